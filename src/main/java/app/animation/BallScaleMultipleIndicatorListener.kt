/*
 * Feeds ValueAnimator frames into one of three targets, chosen by caseIndex. It writes one ball's
 * scale or alpha in a multiple-ball indicator, or it slides a BottomNavigationBar vertically.
 */
package app.animation

import android.animation.ValueAnimator
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.synevik.library.utils.views.indicator.indicators.BallScaleMultipleIndicator

class BallScaleMultipleIndicatorListener(val offset: Int, val caseIndex: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The meaning of offset depends on the case. In cases 0 and 1 it is an index into scales
        // or alphas. In the else case it is a distance in pixels.
        when(caseIndex){
            0 ->{
                val ballTarget = target as BallScaleMultipleIndicator
                ballTarget.scales[offset] = valueAnimator.animatedValue as Float
                ballTarget.invalidateSelf()
            }
            1 ->{
                val ballTarget = target as BallScaleMultipleIndicator
                ballTarget.alphas[offset] = valueAnimator.animatedValue as Int
                ballTarget.invalidateSelf()
            }
            else ->{
                val ballTarget = target as BottomNavigationBar
                val value = valueAnimator.animatedValue as Float
                // The distance shrinks as the value rises. For example, with offset 120 a value of
                // 0 gives 120, 0.25 gives 90 and 1 gives 0.
                ballTarget.translationY = (1 - value) * offset
            }
        }
    }
}
