package app.sdk

/** A count as shown to the user: as it is below ten thousand, else in 万 with one decimal, e.g. 12345 is "1.2万". */
fun Int.formatCount(): String = if (this < 10000) toString() else String.format("%.1f万", this / 10000.0)
