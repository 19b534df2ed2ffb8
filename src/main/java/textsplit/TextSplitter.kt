package textsplit

// Splits a text at each match of a regular expression (limit 0: no limit).
object TextSplitter {
    /**
     * A negative limit throws IllegalArgumentException; the pattern is compiled on every call.
     */
    @JvmStatic
    fun split(limit: Int, regex: String, text: String): List<String> = text.split(Regex(regex), limit)
}
