/*
 * Acts only when the prize animation ends: shows the title, stops the activity's media player and
 * opens a result dialog. It reads prize, offline, won and claimCode from the activity, so those
 * must be set before the animation finishes. A win opens Game_Win with WinDismissListener, an
 * online loss opens Game_Loose with LooseDismissListener, and an offline loss opens no dialog.
 */
package com.app.foodmandu.feature.offersOnShake

import android.animation.Animator
import android.view.View
import app.callbacks2.ShareDialogCallback
import com.app.foodmandu.R
import com.app.foodmandu.util.Util
import java.util.Locale

class LottieAnimationListener(private val activity: OffersOnDeviceShakeActivity) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        activity.binding?.titleText?.visibility = View.VISIBLE

        // Upper-casing makes "Try again" or "tryAgain" match, so those prizes, like being offline,
        // show the message_offline text instead of the prize.
        val shouldShowPrizeText = activity.prize.uppercase(Locale.getDefault()) != "TRYAGAIN"
                && activity.prize.uppercase(Locale.getDefault()) != "TRY AGAIN"
                && !activity.offline

        if (shouldShowPrizeText) {
            activity.binding?.titleText?.text = activity.prize
        } else {
            activity.binding?.titleText?.text = activity.getString(R.string.message_offline)
        }

        activity.mediaPlayer?.stop()

        if (activity.won) {
            Util.showMessageDialog(activity, activity.claimCode, "Game_Win",
                ShareDialogCallback(activity, 0), false, WinDismissListener(activity))
        } else if (!activity.offline) {
            Util.showMessageDialog(activity, activity.claimCode, "Game_Loose",
                ShareDialogCallback(activity, 1), false, LooseDismissListener(activity))
        }
    }
}
