// Stand-in for DrawableToolbox (top.defaults.drawabletoolbox), which no package registry serves.
// Only the builder calls the app makes.
package top.defaults.drawabletoolbox;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.ColorInt;

/**
 * Builds a {@link GradientDrawable} from the shape, corner radius, fill and stroke set; when a
 * ripple color is set the shape is wrapped in a {@link RippleDrawable} (the shape as its mask).
 */
public class DrawableBuilder {
    private final DrawableProperties properties = new DrawableProperties();

    public DrawableBuilder() {
    }

    public DrawableProperties getProperties() {
        return properties;
    }

    public DrawableBuilder rectangle() {
        properties.shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder oval() {
        properties.shape = GradientDrawable.OVAL;
        return this;
    }

    public DrawableBuilder cornerRadius(int cornerRadius) {
        properties.cornerRadius = cornerRadius;
        return this;
    }

    public DrawableBuilder solidColor(@ColorInt int color) {
        properties.solidColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int strokeWidth) {
        properties.strokeWidth = strokeWidth;
        return this;
    }

    public DrawableBuilder strokeColor(@ColorInt int color) {
        properties.strokeColor = color;
        return this;
    }

    /** Sets the ripple color and turns the ripple on. */
    public DrawableBuilder rippleColor(@ColorInt int color) {
        properties.rippleColor = color;
        properties.useRipple = true;
        return this;
    }

    public Drawable build() {
        GradientDrawable shape = buildShape();
        if (!properties.useRipple) {
            return shape;
        }
        GradientDrawable mask = buildShape();
        mask.setColor(Color.WHITE); // the ripple shows wherever the mask is opaque: the whole shape
        return new RippleDrawable(ColorStateList.valueOf(properties.rippleColor), shape, mask);
    }

    private GradientDrawable buildShape() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(properties.shape);
        if (properties.shape == GradientDrawable.RECTANGLE && properties.cornerRadius > 0) {
            drawable.setCornerRadius(properties.cornerRadius);
        }
        drawable.setColor(properties.solidColor);
        if (properties.strokeWidth > 0) {
            drawable.setStroke(properties.strokeWidth, properties.strokeColor);
        }
        return drawable;
    }
}
