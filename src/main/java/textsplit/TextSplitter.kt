package textsplit

import java.util.regex.Pattern

// Splits text around a regular expression the way String.split(regex, limit) does
// (limit 0: trailing empty parts dropped).
object TextSplitter {
    @JvmStatic
    fun split(limit: Int, regex: String, input: String): List<String> =
        Pattern.compile(regex).split(input, limit).toList()
}
