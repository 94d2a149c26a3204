package app.sdk

/** A count as a list shows it: 12345 is "1.2万". */
fun Int.formatCount(): String = if (this >= 10000) String.format("%.1f万", this / 10000.0) else toString()
