/*
 * Callback interface that reports a changed location preference by list position and integer
 * state.
 */
package com.app.foodmandu.mvpArch.feature.shared.listeners

interface LocationPreferenceListener {
    fun onPreferenceChanged(position: Int, state: Int)
}
