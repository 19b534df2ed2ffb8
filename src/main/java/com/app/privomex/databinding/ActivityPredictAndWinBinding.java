package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityPredictAndWinBinding implements ViewBinding {

    /** The content for this binding. */
    public final RecyclerView recyclerView;

    /** The content for this binding. */
    public final ToolbarRedBinding toolbar;

    public ActivityPredictAndWinBinding(RelativeLayout rootView, RecyclerView recyclerView,
                                         ToolbarRedBinding toolbar) {
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return null;
    }
}
