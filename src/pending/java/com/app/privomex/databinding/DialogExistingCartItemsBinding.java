package com.app.foodmandu.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogExistingCartItemsBinding implements ViewBinding {

  public final RecyclerView itemsList;

  public final Button negativeButton;

  public final Button positiveButton;

  public DialogExistingCartItemsBinding(LinearLayout linearLayout, Button button, Button button2, RecyclerView recyclerView) {
    this.positiveButton = button;
    this.negativeButton = button2;
    this.itemsList = recyclerView;
  }
}
