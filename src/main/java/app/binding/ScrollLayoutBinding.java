/*
 * View binding for a scrollable screen with a title, three linear panels, a list, a content frame,
 * an action button and an inner scroll view. The constructor sets every field once, and getRoot
 * returns the outer NestedScrollView that wraps the rest.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollLayoutBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout firstPanel;
    @NonNull
    public final LinearLayout secondPanel;
    @NonNull
    public final NestedScrollView bottomScroll;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout thirdPanel;
    /**
     * Outer scroll container returned by getRoot; bottomScroll is a separate, inner
     * NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollRoot;

    /**
     * thirdPanel is passed right after secondPanel even though its field comes last, so argument
     * order must follow this signature and not the field list.
     */
    public ScrollLayoutBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton actionButton, @NonNull FrameLayout contentFrame, @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel, @NonNull LinearLayout thirdPanel, @NonNull NestedScrollView bottomScroll, @NonNull RecyclerView listView, @NonNull AppCompatTextView titleText) {
        this.scrollRoot = rootView;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.bottomScroll = bottomScroll;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.scrollRoot;
    }
}
