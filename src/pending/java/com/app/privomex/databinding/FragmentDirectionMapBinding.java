package com.app.foodmandu.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDirectionMapBinding implements ViewBinding {

    public final Button confirmButton;

    public final TextView addressText;

    public final RecyclerView suggestionList;

    public FragmentDirectionMapBinding(
            RelativeLayout relativeLayout,
            Button button,
            TextView textView,
            RecyclerView recyclerView) {
        this.confirmButton = button;
        this.addressText = textView;
        this.suggestionList = recyclerView;
    }
}
