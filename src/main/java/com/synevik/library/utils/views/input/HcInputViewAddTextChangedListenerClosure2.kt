/*
 * A no-op callback taking a nullable text, a start and two length integers, and ignoring them all.
 */
package com.synevik.library.utils.views.input

class HcInputViewAddTextChangedListenerClosure2 : Function4<CharSequence?, Int, Int, Int, Unit> {
    override fun invoke(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
    }

}
