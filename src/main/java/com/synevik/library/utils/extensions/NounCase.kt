package com.synevik.library.utils.extensions

/** Grammatical case of a noun, for languages whose strings have a variant for each case. */
enum class NounCase {
    /**
     * The base form of a noun, as a dictionary lists it.
     */
    NOMINATIVE,
    GENITIVE,
    DATIVE,
    ACCUSATIVE,
    INSTRUMENTAL,
    PREPOSITIONAL
}
