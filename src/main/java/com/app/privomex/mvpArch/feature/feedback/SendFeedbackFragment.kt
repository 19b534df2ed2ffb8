/*
 * Builds the feedback form from the arguments and the stored user, then switches between two
 * modes. One is an editable form, with its restaurant and delivery sections shown only for an
 * order. The other is a read-only summary, used once the presenter returns an existing rating.
 * Clicks go to FeedbackClickListener and the click closures. The presenter loads and sends, and
 * answers through the SendFeedbackView methods below.
 */
package com.app.foodmandu.mvpArch.feature.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks8.FeedbackClickListener
import app.feedback.rx.FeedbackCallback
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentFeedbackNewBinding
import com.app.foodmandu.model.RateFeedBack
import com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.onSafeClick

// Feedback about the app, or about one order (restaurant and delivery ratings) when an order id is given
class SendFeedbackFragment : MasterFragmentNew<SendFeedbackView, SendFeedbackPresenter>(), SendFeedbackView {

    var binding: FragmentFeedbackNewBinding? = null
    var orderId: String? = null
    /**
     * Bundle.getInt gives 0 when the key is absent, so 0 here means no id was passed; the same
     * holds for feedbackPosition.
     */
    var feedbackId: Int = 0
    var feedbackPosition: Int = 0
    var feedbackNote: String? = null
    var extraNote: String? = null
    var userName: String? = null
    var userEmail: String? = null
    /**
     * Replaced, not added to, each time an existing feedback is shown.
     */
    var imageUrls: ArrayList<String> = arrayListOf()
    // Ids of the uploaded feedback images, sent with the order feedback
    var multimediaIds: ArrayList<Int> = arrayListOf()

    override fun createPresenter(): SendFeedbackPresenter {
        return SendFeedbackPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFeedbackNewBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            orderId = it.getString("inter_order_id")
            feedbackId = it.getInt("inter_order_feedback_id")
            feedbackPosition = it.getInt("inter_order_feedback_position")
            feedbackNote = it.getString("inter_feedback_note")
        }
        val userInfo = Util.getUserInfo()
        // Only the name parts that exist are joined. A first name with no last name gives just the
        // first name with no trailing space, and no user gives an empty string, not null.
        userName = listOfNotNull(userInfo?.firstName, userInfo?.lastName).joinToString(" ")
        userEmail = userInfo?.email

        binding?.toolbar?.textView?.text = getString(R.string.lab_foodmandufeedback)
        binding?.toolbar?.imageView?.visibility = View.VISIBLE
        binding?.toolbar?.imageView?.setOnClickListener(FeedbackClickListener(this, 1))
        binding?.anonymousToggle?.setOnClickListener(FeedbackClickListener(this, 0))
        binding?.submitButton?.onSafeClick(SendFeedbackFragmentInitClickListenerClosure(this))
        binding?.editFeedbackButton?.onSafeClick(SendFeedbackFragmentInitClickListenerClosure3(this))

        // Any order id, even an empty one, turns on the order sections; without one only the
        // general feedback remains.
        val orderFeedback = orderId != null
        binding?.restaurantCommentLayout?.visibility = if (orderFeedback) View.VISIBLE else View.GONE
        binding?.privomexCommentLayout?.visibility = if (orderFeedback) View.VISIBLE else View.GONE
        binding?.feedbackSummaryLayout?.visibility = if (orderFeedback) View.VISIBLE else View.GONE
        // The read-only summary and the edit button stay hidden until showFeedbackResponse decides
        // on them.
        binding?.readOnlyLayout?.visibility = View.GONE
        binding?.editFeedbackButton?.visibility = View.GONE
        if (!feedbackNote.isNullOrEmpty()) {
            binding?.feedbackNoteText?.visibility = View.VISIBLE
            binding?.feedbackNoteText?.text = feedbackNote
        } else {
            binding?.feedbackNoteText?.visibility = View.GONE
        }
        // Only an order can have earlier feedback to load; ifViewAttached runs the callback only
        // while a view is attached.
        orderId?.let { presenter.ifViewAttached(FeedbackCallback(presenter, it)) }
    }

    /**
     * Success and error messages appear as dialogs; only showInfoToast shows an actual toast.
     */
    override fun showSuccessToast(s: String) {
        Util.showSuccessDialog(context, s)
    }

    override fun showProgress5() {
        Util.showProgress(context)
    }

    override fun hideProgress4() {
        Util.dismissProgress()
    }

    override fun showErrorToast(s: String?) {
        Util.showWarningDialog(context, s)
    }

    override fun showInfoToast(s: String) {
        Util.showToast(context, s)
    }

    // An order already rated is shown read-only, with the edit button when the server allows editing
    override fun showFeedbackResponse(feedbackRateResponse: FeedbackResponseNew?) {
        // A null response leaves the editable form as it is.
        val response = feedbackRateResponse ?: return
        binding?.foodConditionRating?.rating = response.restaurantFeedback.foodConditionScore
        binding?.packagingRating?.rating = response.restaurantFeedback.packagingScore
        binding?.customerServiceRating?.rating = response.privomexFeedback.customerServiceScore
        binding?.deliveryRiderRating?.rating = response.privomexFeedback.deliveryRiderScore
        binding?.restaurantCommentInput?.setText(response.restaurantFeedback.comment)
        binding?.privomexCommentInput?.setText(response.privomexFeedback.comment)
        binding?.sendAnonymouslyCheckBox?.isChecked = response.restaurantFeedback.sendAnonymously
        imageUrls.clear()
        imageUrls.addAll(response.restaurantFeedback.images)
        // setIsIndicator(true) turns each rating bar into a display the user can no longer change.
        binding?.foodConditionRating?.setIsIndicator(true)
        binding?.packagingRating?.setIsIndicator(true)
        binding?.customerServiceRating?.setIsIndicator(true)
        binding?.deliveryRiderRating?.setIsIndicator(true)
        // Hiding the comment layouts and the submit button stops a second submission from this
        // view; editFeedbackButton appears only when response.editable is true.
        binding?.restaurantCommentLayout?.visibility = View.GONE
        binding?.privomexCommentLayout?.visibility = View.GONE
        binding?.submitButton?.visibility = View.GONE
        binding?.readOnlyLayout?.visibility = View.VISIBLE
        binding?.editFeedbackButton?.visibility = if (response.editable) View.VISIBLE else View.GONE
    }

    override fun showRateFeedback(message: RateFeedBack?) {
        // A null message clears the title.
        binding?.feedbackTitleText?.text = message?.title
    }
}
