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
                 checkBox.j = f
                 checkBox.q = HCSmoothCheckBox.Companion.a(checkBox.o, f, HCSmoothCheckBox.w)
                 checkBox.postInvalidate()
             }
             1 -> {
                 checkBox.k = animation.animatedValue as Float
                 checkBox.postInvalidate()
             }
             2 -> {
                 val f = animation.animatedValue as Float
                 checkBox.j = f
                 checkBox.q = HCSmoothCheckBox.Companion.a(checkBox.p, 1 - f, checkBox.o)
                 checkBox.postInvalidate()
             }
             else -> {
                 checkBox.k = animation.animatedValue as Float
                 checkBox.postInvalidate()
             }
         }


    }
}
