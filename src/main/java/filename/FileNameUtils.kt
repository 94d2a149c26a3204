package filename

/** File names for downloaded titles. */
object FileNameUtils {
    /** "name_episode", with the characters a file name cannot hold replaced by '_'. */
    fun buildFileName(name: String, episode: Int): String = "${name}_$episode".replace(Regex("[\\\\/:*?\"<>|\\s]"), "_")
}
