/*
 * Checks connectivity and then builds a feedback payload from the fragment's input fields,
 * choosing between two submission paths. When the fragment holds an order id, it builds an order
 * request with scores and comments for the service and for the restaurant, plus the attached media
 * ids. It sends that request only if all four ratings are at least one star. Without an order id,
 * it sends a general feedback object carrying only the extra note, user name, email and platform.
 * Anything else shows a warning dialog, and having no network shows the no-internet dialog
 * instead.
 */
package com.app.foodmandu.mvpArch.feature.feedback

import android.text.TextUtils
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.request.feedback.PrivomexFeedback
import com.app.foodmandu.model.request.feedback.RestaurantFeedback
import com.app.foodmandu.model.request.feedback.SendOrderFeedbackRequest
import com.app.foodmandu.model.response.customerFeedback.CustomerFeedBack
import com.app.foodmandu.util.Util

class SendFeedbackFragmentInitClickListenerClosure(val fragment: SendFeedbackFragment) : OnClickListener {
    override fun onClicked() {
        if (Util.isNetworkConnected(fragment.context)) {
            fragment.binding?.restaurantCommentInput?.text.toString()
            fragment.binding?.privomexCommentInput?.text.toString()
            // The extra note is stored on the fragment before the branches because both the
            // general feedback object and the note-only check read it from there.
            fragment.extraNote = fragment.binding?.extraNoteInput?.text.toString()

            // This object is built on every click but is submitted only on the path with no order
            // id.
            val feedBack = CustomerFeedBack().apply {
                email = fragment.userEmail
                platform = "Android"
                feedback = fragment.extraNote
                name = fragment.userName
            }

            if (fragment.orderId != null) {
                val request = SendOrderFeedbackRequest()
                val privomexFeedback = PrivomexFeedback()
                val restaurantFeedback = RestaurantFeedback()

                request.orderId = fragment.orderId
                request.multimedia = fragment.multimediaIds
                privomexFeedback.comment = fragment.binding?.privomexCommentInput?.text.toString()
                privomexFeedback.customerServiceScore = fragment.binding?.customerServiceRating?.rating
                privomexFeedback.deliveryRiderScore = fragment.binding?.deliveryRiderRating?.rating
                // Overall score is the mean of the customer service and rider ratings
                privomexFeedback.overall = fragment.binding?.customerServiceRating?.rating?.plus((fragment.binding?.deliveryRiderRating?.rating ?: 0f))?.div(2)
                request.privomexFeedback = privomexFeedback
                restaurantFeedback.comment = fragment.binding?.restaurantCommentInput?.text.toString()
                restaurantFeedback.foodConditionScore = fragment.binding?.foodConditionRating?.rating
                restaurantFeedback.packagingScore = fragment.binding?.packagingRating?.rating
                restaurantFeedback.sendAnonymously = fragment.binding?.sendAnonymouslyCheckBox?.isChecked
                request.restaurantFeedback = restaurantFeedback
                // Every rating has to be at least one star
                if ((fragment.binding?.foodConditionRating?.rating ?: 0f) < 1f || (fragment.binding?.packagingRating?.rating ?: 0f) < 1f || (fragment.binding?.customerServiceRating?.rating ?: 0f) < 1f || (fragment.binding?.deliveryRiderRating?.rating ?: 0f) < 1f) {
                    Util.showWarningDialog(fragment.context, fragment.getString(R.string.label_fill_all_values))
                } else {
                    val presenter = fragment.presenter as SendFeedbackPresenter
                    // The order request goes out with code 3, while the note-only feedback below
                    // uses code 4, and it is sent only if a view is attached to the presenter.
                    presenter.ifViewAttached(SendFeedbackAction(presenter, request, 3))
                }
            } else if (!TextUtils.isEmpty(fragment.extraNote)) {
                val presenter = fragment.presenter as SendFeedbackPresenter
                presenter.ifViewAttached(SendFeedbackAction(presenter, feedBack, 4))
            } else {
                Util.showWarningDialog(fragment.context, fragment.getString(R.string.label_fill_all_values))
            }
        } else {
            Util.showNoInternetDialog(fragment.context)
        }
    }
}
