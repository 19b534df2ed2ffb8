/*
 * Turns the feedback screen from its read-only summary into an editable form. It sets the note
 * text and titles, shows the comment layouts, note and submit button, and hides the edit button,
 * the read-only layout and the summary. It also unlocks the four rating bars so the user can
 * change them.
 */
package com.app.foodmandu.mvpArch.feature.feedback

import android.view.View
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.show

// Switches the feedback screen into editing mode
class SendFeedbackFragmentInitClickListenerClosure3(val fragment: SendFeedbackFragment) : OnClickListener {
    override fun onClicked() {
        // Without a context the fragment cannot resolve strings, so the whole switch is skipped.
        if (fragment.context != null) {
            if (!fragment.feedbackNote.isNullOrEmpty()) {
                fragment.binding?.feedbackNoteText.show()
                fragment.binding?.feedbackNoteText?.text =fragment.feedbackNote
            } else {
                fragment.binding?.feedbackNoteText.hide()
            }
            fragment.binding?.feedbackTitleText?.text = fragment.getString(R.string.text_feedback_about_restaurant)
            fragment.binding?.toolbar?.textView?.text = fragment.getString(R.string.lab_foodmandufeedback)
            fragment.binding?.restaurantCommentLayout?.visibility = View.VISIBLE
            fragment.binding?.privomexCommentLayout?.visibility = View.VISIBLE
            fragment.binding?.submitButton?.visibility = View.VISIBLE
            fragment.binding?.feedbackNoteText?.visibility = View.VISIBLE
            fragment.binding?.editFeedbackButton?.visibility = View.GONE
            fragment.binding?.readOnlyLayout?.visibility = View.GONE
            // Setting indicator to false lets the user change the rating bar; each of the four
            // bars that the submit check reads is unlocked here.
            fragment.binding?.foodConditionRating?.setIsIndicator(false)
            fragment.binding?.deliveryRiderRating?.setIsIndicator(false)
            fragment.binding?.customerServiceRating?.setIsIndicator(false)
            fragment.binding?.packagingRating?.setIsIndicator(false)
            fragment.binding?.feedbackSummaryLayout.hide()
        }
    }
}
