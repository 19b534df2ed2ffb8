/*
 * Handles clicks on the feedback screen by actionId: 0 shows or hides the anonymous-name preview
 * from the toggle state, and any other value marks the session expired and backs out of the
 * fragment's activity.
 */
package app.callbacks8

import android.view.View
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackFragment

class FeedbackClickListener(private val fragment: SendFeedbackFragment, private val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {

                // If binding or toggle is null, neither branch runs; userName "Sam" gives "( Your
                // name will be shown as S**** )".
                if (fragment.binding?.anonymousToggle?.isChecked == true) {
                    fragment.binding?.anonymousNameText?.visibility = View.VISIBLE
                    fragment.binding?.anonymousNameText?.text = String.format("( Your name will be shown as " + (fragment.userName?.firstOrNull() ?: "") + "**** )")
                } else if (fragment.binding?.anonymousToggle?.isChecked == false) {
                    fragment.binding?.anonymousNameText?.visibility = View.GONE
                }
            }
            else -> {
                BaseMvpActivity.sessionExpired = true

                fragment.activity?.onBackPressed()
            }


        }

    }
}
