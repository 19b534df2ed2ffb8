/*
 * Click callback that hands the receiver a nullable Android Context.
 */
package com.app.foodmandu.model.listener

import android.content.Context

interface OnClickedListener {
    fun onClicked(context: Context?)
}
