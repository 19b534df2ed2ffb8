/*
 * A no-op callback taking a nullable text and three integers, and ignoring them all.
 */
package com.synevik.library.utils.views.input

class HcInputViewAddTextChangedListenerClosure : Function4<CharSequence?, Int, Int, Int, Unit> {
    override operator fun invoke(text: CharSequence?, start: Int, count: Int, after: Int) {}
}
