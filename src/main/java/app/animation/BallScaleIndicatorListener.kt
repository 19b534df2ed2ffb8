/*
 * Drives a ball-scale indicator from a ValueAnimator. Each frame writes either the scale or the
 * alpha, depending on caseIndex, and then calls invalidateSelf.
 */
package app.animation

import android.animation.ValueAnimator
import com.synevik.library.utils.views.indicator.indicators.BallScaleIndicator

class BallScaleIndicatorListener(val indicator: BallScaleIndicator, val caseIndex: Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // A caseIndex of 0 needs a float animator. Any other value needs an int animator, or the
        // cast throws.
        when(caseIndex){
            0 ->{
                indicator.scale = valueAnimator.animatedValue as Float
                indicator.invalidateSelf()
            }
            else ->{
                indicator.alpha = valueAnimator.animatedValue as Int
                indicator.invalidateSelf()
            }
        }
    }
}
