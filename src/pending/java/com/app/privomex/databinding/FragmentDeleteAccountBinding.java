package com.app.foodmandu.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

public final class FragmentDeleteAccountBinding implements ViewBinding {

  public final Button deleteButton;

  public final Spinner reasonSpinner;

  public final ToolbarBasicNewBinding toolbar;

  public FragmentDeleteAccountBinding(RelativeLayout relativeLayout, Button button, Spinner spinner, ToolbarBasicNewBinding toolbarBasicNewBinding) {
    this.deleteButton = button;
    this.reasonSpinner = spinner;
    this.toolbar = toolbarBasicNewBinding;
  }
}
