package app.callbacks3;

import android.content.Context;
import android.media.SoundPool;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

// Thin wrappers around newer platform API calls
public abstract class ApiCompat {
    public static void setSoundPoolContext(SoundPool.Builder $this, Context context) {
        $this.setContext(context);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder $this,
                                     float left, float top, float right, float bottom) {
        $this.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void delegateStylus(InputMethodManager $this, View delegateView) {
        $this.acceptStylusHandwritingDelegation(delegateView);
    }

    public static void applyFadeOutTransition(AppCompatActivity act) {
        act.overrideActivityTransition(1, 0, android.R.anim.fade_out);
    }
}
