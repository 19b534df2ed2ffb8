/*
 * Drives an HCSmoothCheckBox's check and uncheck animations. On each frame, the animator's Float
 * value is written into the box's scale or floor fields and a redraw is posted. Types 0 and 2
 * animate scale plus floor colour for checking and unchecking, while type 1 and any other type
 * animate floorScale only.
 */
package checkbox

import android.animation.ValueAnimator
import com.synevik.library.utils.views.HCSmoothCheckBox

class CheckBoxAnimatorListener(
        val checkBox: HCSmoothCheckBox
        ,  val type: Int

) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        when(type)
         {
             0 -> {
                 val f = animation.animatedValue as Float
                 checkBox.scaleValue = f
                 checkBox.floorColor = HCSmoothCheckBox.gradientColor(checkBox.checkedColor, f, HCSmoothCheckBox.DEFAULT_FLOOR_COLOR)
                 checkBox.postInvalidate()
             }
             1 -> {
                 checkBox.floorScale = animation.animatedValue as Float
                 checkBox.postInvalidate()
             }
             2 -> {
                 val f = animation.animatedValue as Float
                 checkBox.scaleValue = f
                 // Passes 1 - f, so the colour blend runs opposite to the checking branch as f
                 // advances.
                 checkBox.floorColor = HCSmoothCheckBox.gradientColor(checkBox.uncheckedColor, 1 - f, checkBox.checkedColor)
                 checkBox.postInvalidate()
             }
             else -> {
                 checkBox.floorScale = animation.animatedValue as Float
                 checkBox.postInvalidate()
             }
         }


    }
}
