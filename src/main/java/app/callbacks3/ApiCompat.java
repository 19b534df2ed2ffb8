/*
 * Static one-line wrappers that forward their arguments unchanged to SoundPool.Builder,
 * CursorAnchorInfo.Builder, InputMethodManager and AppCompatActivity methods from newer platform
 * levels.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

// Thin wrappers around newer platform API calls
public abstract class ApiCompat {
    public static void setSoundPoolContext(SoundPool.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder,
                                     float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void delegateStylus(InputMethodManager imm, View delegateView) {
        // Lets delegateView accept stylus handwriting that another view delegates to it.
        imm.acceptStylusHandwritingDelegation(delegateView);
    }

    public static void applyFadeOutTransition(AppCompatActivity act) {
        // For the close transition this passes 0 as the enter animation, meaning none, and the
        // platform fade_out as the exit animation.
        act.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, android.R.anim.fade_out);
    }
}
