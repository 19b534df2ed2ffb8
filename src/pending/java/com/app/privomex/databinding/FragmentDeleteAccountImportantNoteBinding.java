package com.app.foodmandu.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeleteAccountImportantNoteBinding implements ViewBinding {

  public final CheckBox agreeCheckBox;

  public final Button continueButton;

  public final RecyclerView noteList;

  public final ToolbarBasicNewBinding toolbar;

  public FragmentDeleteAccountImportantNoteBinding(RelativeLayout relativeLayout, Button button, CheckBox checkBox, RecyclerView recyclerView, ToolbarBasicNewBinding toolbarBasicNewBinding) {
    this.continueButton = button;
    this.agreeCheckBox = checkBox;
    this.noteList = recyclerView;
    this.toolbar = toolbarBasicNewBinding;
  }
}
