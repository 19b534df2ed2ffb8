/*
 * Hosts the feedback fragment and picks how to open it from the launching intent's extras. One key
 * opens a plain fragment with empty arguments. Another copies order id, feedback id, position and
 * note into the fragment's arguments and marks the inter-order flow. That flag later chooses the
 * closing animation in finish.
 */
package com.app.foodmandu.mvpArch.feature.feedback.sendFeedbackActivity

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityFeedbackBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackFragment
import com.app.foodmandu.util.extensions.setupRootInsets

class SendFeedbackActivity : BaseMvpActivity<SendFeedbackActivityView, SendFeedbackActivityPresenter>() {
    var binding: ActivityFeedbackBinding? = null
    /**
     * Set only in onCreate on the inter-order branch, and read by finish to choose the exit
     * animation.
     */
    var isInterOrderFlow = false


    override fun createPresenter(): SendFeedbackActivityPresenter {
        return SendFeedbackActivityPresenter()
    }

    /**
     * The transition is set after super.finish so it applies to this closing; the inter-order flow
     * slides down, and other flows use the screen-close pair.
     */
    override fun finish() {
        super.finish()
        if (isInterOrderFlow) {
            overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down)
        } else {
            overridePendingTransition(R.anim.screen_close_enter, R.anim.screen_close_exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.rootLayout)
        binding?.rootLayout?.setupRootInsets()

        // This key is checked first, so if both keys are present the plain fragment wins; with
        // neither key no fragment is shown here.
        if (intent?.extras != null && intent.extras?.containsKey("open feedback fragment") == true) {
            val feedbackFragment = SendFeedbackFragment().apply {
                arguments = Bundle()
            }
            showFragment(feedbackFragment)
        } else if (intent?.extras != null && intent.extras?.containsKey("inter_order_id") == true) {
            isInterOrderFlow = true
            val orderId = intent.extras?.getString("inter_order_id")
            // The not-null assertion holds because the branch condition already found extras
            // present; a missing int key reads as 0.
            val feedbackId = intent.extras!!.getInt("inter_order_feedback_id")
            val feedbackPosition = intent.extras!!.getInt("inter_order_feedback_position")
            // A missing note becomes an empty string, so the fragment always receives a non-null
            // note argument.
            val feedbackNote = intent.extras?.getString("inter_feedback_note") ?: ""

            val interOrderFeedbackFragment = SendFeedbackFragment().apply {
                arguments = Bundle().apply {
                    putString("inter_order_id", orderId)
                    putInt("inter_order_feedback_id", feedbackId)
                    putInt("inter_order_feedback_position", feedbackPosition)
                    putString("inter_feedback_note", feedbackNote)
                }
            }
            showFragment(interOrderFeedbackFragment)
        }

        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        hideToolbarIcon()
        hideCartButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The logout item sets the shared session-expired flag before going back; the item still
        // reaches the superclass handler.
        if (item.itemId == R.id.action_logout) {
            BaseMvpActivity.sessionExpired = true
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
