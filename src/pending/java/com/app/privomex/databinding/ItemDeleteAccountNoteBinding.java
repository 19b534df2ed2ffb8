package com.app.foodmandu.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemDeleteAccountNoteBinding implements ViewBinding {
  @NonNull
  public final TextView text;

  public ItemDeleteAccountNoteBinding(@NonNull CardView rootView, @NonNull TextView text) {
    this.text = text;
  }

}
