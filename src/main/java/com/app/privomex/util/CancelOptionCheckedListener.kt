package com.app.foodmandu.util

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

/** Hides the "choose a reason" error once a cancel reason is checked. */
class CancelOptionCheckedListener(private val errorText: TextView, private val optionModes: IntArray) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        errorText.visibility = View.GONE
    }
}
