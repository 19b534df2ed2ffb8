// Stand-in for DrawableToolbox (top.defaults.drawabletoolbox), which no package registry serves.
// Only the properties the app sets.
package top.defaults.drawabletoolbox;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/** What a {@link DrawableBuilder} builds: shape, corners, fill, stroke and ripple. */
public final class DrawableProperties {
    /** {@link GradientDrawable#RECTANGLE}, {@link GradientDrawable#OVAL}, ... */
    public int shape = GradientDrawable.RECTANGLE;
    /** Corner radius in pixels (rectangles only). */
    public int cornerRadius = 0;
    public int solidColor = Color.TRANSPARENT;
    /** Stroke width in pixels; 0 draws no stroke. */
    public int strokeWidth = 0;
    public int strokeColor = Color.TRANSPARENT;
    /** Wrap the shape in a RippleDrawable of {@link #rippleColor}. */
    public boolean useRipple = false;
    public int rippleColor = Color.GRAY;
}
