package androidx.privacysandbox.ads.adservices.measurement

// Small helpers the app's checkout and the chat's pre-chat form call.
object b_2 {
    // The element at the index of a list, null past its end (the cart totals' second row is the grand total).
    @JvmStatic
    fun h(index: Int, list: List<*>): Any? = list.getOrNull(index)

    // Whether the whole value matches the pattern.
    @JvmStatic
    fun w(pattern: String, value: String): Boolean = Regex(pattern).matches(value)
}
