/*
 * Feeds ValueAnimator frames into a ball-scale ripple indicator, writing its scale or its alpha by
 * caseIndex and then calling invalidateSelf.
 */
package app.animation

import android.animation.ValueAnimator
import com.synevik.library.utils.views.indicator.indicators.BallScaleRippleIndicator

class BallScaleRippleIndicatorListener(val indicator: BallScaleRippleIndicator, val caseIndex: Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Case 0 casts the animated value to Float. Every other caseIndex casts it to Int, so the
        // animator type must match.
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
