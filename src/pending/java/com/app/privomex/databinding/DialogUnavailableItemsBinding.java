package com.app.foodmandu.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogUnavailableItemsBinding implements ViewBinding {

    public final Button confirmButton;

    public final RecyclerView itemsList;

    public final TextView messageText;

    public DialogUnavailableItemsBinding(
            LinearLayout linearLayout,
            Button button,
            RecyclerView recyclerView,
            TextView textView) {
        this.confirmButton = button;
        this.itemsList = recyclerView;
        this.messageText = textView;
    }
}
