/*
 * Hides the soft keyboard when the user presses the keyboard's Done action in a text field.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.list;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.synevik.library.utils.extensions.ContextExt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final Context context;

    public SearchEditorActionListener(Context context) {
        this.context = context;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only Done is consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Returning true marks the action as handled, so the field's default handling for it
            // does not run.
            ContextExt.hideKeyboard(this.context, null);
            return true;
        }

        // Other actions, such as Search or Next, return false and keep the text view's default
        // behaviour.
        return false;
    }
}
