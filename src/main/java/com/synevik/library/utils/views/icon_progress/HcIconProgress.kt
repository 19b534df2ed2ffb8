package com.synevik.library.utils.views.icon_progress

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcIconProgressBinding
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.theme_controller.ThemeController

class HcIconProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ThemeController.Listener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding = LayoutHcIconProgressBinding.inflate(LayoutInflater.from(context), this, true)
    var isPrivate: Boolean = false
    var isAuthor: Boolean = false
    var isCancellable: Boolean = true

    init {
        attrs?.let {
            this.context?.obtainStyledAttributes(it, R.styleable.badgeAttrs)?.let { ta ->
                (DEFAULT_VALUE until ta.indexCount).forEach { index ->
                    when (ta.getIndex(index)) {
                        0 -> {
                            val resId = ta.getResourceId(index, -1)
                            if (resId != -1) {
                                this.setImageResource(resId)
                            }
                        }
                    }
                }
                ta.recycle()
            }
        }
    }

    var isLoading: Boolean = false
        set(value) {
            if (field == value) {
                return
            }

            field = value
            if (value) {
                binding.hcProgressBarContainer.animate().alpha(1.0f)
                    .setDuration(220L).setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            binding.hcProgressBarContainer.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.hcProgressBarContainer.visibility = View.VISIBLE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            binding.hcProgressBarContainer.visibility = View.VISIBLE
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    }).start()
            } else {
                binding.hcProgressBarContainer.animate().alpha(0.0f).setDuration(220L)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            binding.hcProgressBarContainer.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.hcProgressBarContainer.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            binding.hcProgressBarContainer.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    }).start()
            }
            if (isCancellable) {
                if (value) {
                    binding.hcActionCancel.visibility = View.VISIBLE
                    binding.hcActionCancel.alpha = 0.0f
                    binding.hcActionCancel.scaleX = 0.5f
                    binding.hcActionCancel.scaleY = 0.5f
                    binding.hcActionCancel.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
                        .setDuration(220L).setListener(null).start()
                    binding.hcIcon.animate().scaleX(0.5f).scaleY(0.5f).alpha(0.0f)
                        .setDuration(220L).setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {}

                            override fun onAnimationCancel(animation: Animator) {
                                binding.hcIcon.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        .start()
                } else {
                    binding.hcActionCancel.animate().scaleX(0.5f).scaleY(0.5f).setDuration(220L)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                binding.hcActionCancel.visibility = View.GONE
                                binding.hcIcon.visibility = View.VISIBLE
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                binding.hcActionCancel.visibility = View.GONE
                                binding.hcIcon.visibility = View.VISIBLE
                            }

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        .start()
                    binding.hcIcon.alpha = 0.0f
                    binding.hcIcon.scaleX = 0.5f
                    binding.hcIcon.scaleY = 0.5f
                    binding.hcIcon.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(220L)
                        .start()
                }
            } else {
                if (value) {
                    binding.hcIcon.animate().scaleX(0.5f).scaleY(0.5f).setDuration(220L).start()
                } else {
                    binding.hcIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(220L).start()
                }
            }
        }

    override fun colorizeViews(themeController: ThemeController) {
        val delegate = themeController.colorDelegate
        val chatArea = themeController.theme.chatArea

        val iconColor =
            if (isPrivate) HcColorDelegate.PRIVATE_COLOR
            else if (chatArea.usesCustomMainColor) {
                if (isAuthor) {
                    delegate.getColor("chatArea.mainColorPrimaryTextColor")
                } else {
                    ThemeController.resolveColor(
                        themeController.mainColor(),
                        delegate.getColor("chatArea.backgroundColor")
                    )
                }
            } else {
                if (isAuthor) {
                    delegate.getColor("chatArea.outcomingFileIconColor")
                } else {
                    delegate.getColor("chatArea.incomingFileIconColor")
                }
            }

        binding.hcIcon.setColorFilter(iconColor)
        binding.circularProgress.setForegroundStrokeColor(iconColor)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.hcIcon.setImageResource(resId)
    }

    fun onCancelClick(action: () -> Unit) {
        binding.hcActionCancel.setOnClickListener { action() }
    }

    fun onProgressChanged(progress: Float) {
        if (progress == -1f) {
            binding.circularProgress.isIndeterminate = true
        } else {
            binding.circularProgress.isIndeterminate = false
            binding.circularProgress.progress = progress
        }
    }
}
