/*
 * Wraps an inflated layout whose RelativeLayout root holds an ItalicTextView with id
 * descriptionTextView. bind finds that child, throws when it is missing, and otherwise stores both
 * views in public final fields.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.italic.ItalicTextView;

public final class RestaurantDetailCenteredDescriptionBinding implements ViewBinding {

  public final RelativeLayout root;
  public final ItalicTextView descriptionTextView;

  public RestaurantDetailCenteredDescriptionBinding(RelativeLayout root, ItalicTextView descriptionTextView) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RestaurantDetailCenteredDescriptionBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // There is only one lookup. A missing descriptionTextView breaks to the throw, which puts the
    // id's resource name in the message.
    missingId: {
      id = R.id.descriptionTextView;
      // findChildViewById returns its result typed as this variable, so a view of another class
      // under this id fails here with ClassCastException.
      ItalicTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      return new RestaurantDetailCenteredDescriptionBinding((RelativeLayout) rootView, descriptionTextView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
