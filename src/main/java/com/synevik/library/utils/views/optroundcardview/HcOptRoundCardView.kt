/*
 * Keeps an on/off flag for each corner plus one radius, and rebuilds the card's shape so that
 * corners switched off are square (size 0) and the rest share the radius. Both setRoundedCorners
 * and setRadius end in applyCorners, so changing either the flags or the radius reshapes the card
 * at once.
 */
package com.synevik.library.utils.views.optroundcardview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/** A card whose corners can be rounded one by one. */
class HcOptRoundCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    private var topLeft = true
    private var topRight = true
    private var bottomLeft = true
    private var bottomRight = true
    private var cornerRadius: Float? = null

    fun setRoundedCorners(topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean) {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight
        applyCorners()
    }

    override fun setRadius(radius: Float) {
        cornerRadius = radius
        super.setRadius(radius)
        applyCorners()
    }

    private fun applyCorners() {
        // With no radius set yet, this takes the card's current radius and stores it, so every
        // later call uses that same value.
        val r = cornerRadius ?: radius.also { cornerRadius = it }
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(if (topLeft) r else 0f)
            .setTopRightCornerSize(if (topRight) r else 0f)
            .setBottomLeftCornerSize(if (bottomLeft) r else 0f)
            .setBottomRightCornerSize(if (bottomRight) r else 0f)
            .build()
    }
}
