/*
 * Lets the user swipe a chat container sideways to dismiss it. DOWN records the start point and
 * starts velocity tracking. MOVE begins a swipe once the drag passes the touch slop mostly
 * horizontally, then slides and fades the container. UP or CANCEL animates the container
 * off-screen or back to rest and resets the gesture fields, which only hold meaning between one
 * DOWN and the next UP or CANCEL. After the off-screen animation, performDismiss collapses the
 * height, hides the container through the owner and restores its look.
 */
package com.synevik.library.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.app.foodmandu.R
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainerOffline
import kotlin.math.max
import kotlin.math.min

class HcSwipeDismissTouchListener(
    private val container: AdditionalChatContainer,
    private val owner: AdditionalChatContainerOffline
) : View.OnTouchListener {

    /**
     * Pixel distance a drag must exceed before it can count as a swipe, taken from the platform
     * configuration.
     */
    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private val animationDuration: Long

    private var downX = 0f
    private var downY = 0f
    private var swiping = false
    /**
     * Holds touchSlop with the swipe's sign and is subtracted from the translation, so the
     * container moves from where the slop was crossed instead of jumping by the slop.
     */
    private var slopSign = 0
    /**
     * Horizontal offset of the current swipe, added back to each event's location at the top of
     * onTouch and reset to 0 at UP and CANCEL.
     */
    private var lastTranslation = 0f
    private var viewWidth = 1 // 1 and not 0 to prevent dividing by zero
    private var velocityTracker: VelocityTracker? = VelocityTracker.obtain()

    interface DismissCallbacks

    init {
        val configuration = ViewConfiguration.get(container.context)
        touchSlop = configuration.scaledTouchSlop
        // Sixteen times the platform minimum, so a fling that hasn't crossed half the width must
        // be fast to dismiss.
        minFlingVelocity = configuration.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        animationDuration = container.context.resources.getInteger(R.integer.hc_swipe_dismiss_animation_duration).toLong()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        motionEvent.offsetLocation(lastTranslation, 0f)
        // While the stored width is below 2 it is re-read on every touch, so a container not yet
        // laid out is measured again later.
        if (viewWidth < 2) {
            viewWidth = container.width
        }

        return when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.rawX
                downY = motionEvent.rawY
                // Each gesture gets a fresh tracker, which UP or CANCEL recycles and nulls.
                velocityTracker = VelocityTracker.obtain()
                velocityTracker!!.addMovement(motionEvent)

                true
            }

            MotionEvent.ACTION_UP -> {
                val velocityTracker = velocityTracker!!
                val deltaX = motionEvent.rawX - downX

                velocityTracker.addMovement(motionEvent)
                velocityTracker.computeCurrentVelocity(1000)
                val velocityX = velocityTracker.xVelocity

                val absVelocityX = Math.abs(velocityX)
                val absVelocityY = Math.abs(velocityTracker.yVelocity)

                var dismiss = false
                var dismissRight = false

                // Distance wins regardless of speed: with viewWidth 400 and deltaX -250, 250
                // exceeds 400 / 2 = 200, so the container is dismissed to the left.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true
                    dismissRight = deltaX > 0
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                    && absVelocityY < absVelocityX && swiping
                ) {
                    // A fling only dismisses when it points the same way as the whole drag;
                    // dragging right then flicking left gives velocityX < 0 but deltaX > 0, so the
                    // cancel branch springs it back.
                    dismiss = velocityX < 0 == deltaX < 0
                    dismissRight = velocityTracker.xVelocity > 0
                }

                if (dismiss) {
                    // dismiss
                    container.animate()
                        .translationX((if (dismissRight) viewWidth else -viewWidth).toFloat())
                        .alpha(0f)
                        .setDuration(animationDuration)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                performDismiss()
                            }
                        })
                } else if (swiping) {
                    // cancel
                    container.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(animationDuration)
                        .setListener(null)
                }
                // After nulling, later MOVE or CANCEL events without a new DOWN stop at their null
                // check and return false.
                velocityTracker.recycle()
                this.velocityTracker = null
                lastTranslation = 0f
                downX = 0f
                downY = 0f
                swiping = false
                false
            }

            MotionEvent.ACTION_CANCEL -> {
                // With no tracker (no DOWN seen, or the gesture already ended) CANCEL does
                // nothing.
                velocityTracker ?: return false
                container.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .setDuration(animationDuration)
                    .setListener(null)
                velocityTracker!!.recycle()
                velocityTracker = null
                lastTranslation = 0f
                downX = 0f
                downY = 0f
                swiping = false
                false
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker ?: return false
                velocityTracker!!.addMovement(motionEvent)
                val deltaX = motionEvent.rawX - downX
                val deltaY = motionEvent.rawY - downY
                // A swipe starts when horizontal movement passes the slop and vertical movement
                // stays under half of it; with slop 16 and deltaX 30, deltaY 10 qualifies but
                // deltaY 20 does not.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true
                    slopSign = if (deltaX > 0) touchSlop else -touchSlop
                    // Stops the parent from intercepting the rest of the gesture once the swipe
                    // has begun.
                    container.parent.requestDisallowInterceptTouchEvent(true)
                    // A copy of this event turned into CANCEL is sent to the container, so its own
                    // touch handling ends when the swipe takes over.
                    val cancelEvent = MotionEvent.obtain(motionEvent)
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or (motionEvent.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    container.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                if (swiping) {
                    lastTranslation = deltaX
                    container.translationX = deltaX - slopSign
                    // Alpha falls linearly and reaches 0 at half the width: viewWidth 400 and
                    // deltaX 100 give 1 - 200 / 400 = 0.5, clamped to the range 0..1.
                    container.alpha = max(0f, min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth))
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    private fun performDismiss() {
        // Collapse the container's height, then report the dismissal and restore its look.
        val lp = container.layoutParams
        // Height is captured first so it can be restored after the owner hides the container.
        val originalHeight = container.height

        // Animates the height from its original value down to 1, and the update listener writes
        // each value into the layout params to trigger relayout.
        val animator = ValueAnimator
            .ofInt(originalHeight, 1)
            .setDuration(animationDuration)

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                owner.container.changeVisibility(false, false)
                // Reset view presentation
                container.alpha = 1f
                container.translationX = 0f
                // Restoring height, alpha and translation after hiding leaves the container ready
                // to show again at full size.
                lp.height = originalHeight
                container.layoutParams = lp
            }
        })

        animator.addUpdateListener { valueAnimator ->
            lp.height = valueAnimator.animatedValue as Int
            container.layoutParams = lp
        }
        animator.start()
    }


}
