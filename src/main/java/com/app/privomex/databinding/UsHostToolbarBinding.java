/*
 * Binds the us_host_toolbar layout to typed fields: a RelativeLayout root holding an icon, a title
 * text, a search field (etSearch) and a cart image (ivCart). inflate creates the layout
 * unattached, adds it to the parent on request and hands it to bind. bind resolves the four
 * children in order and stops at the first one absent. It then throws a NullPointerException that
 * names that id's resource.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class UsHostToolbarBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCart;

  private UsHostToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull EditText etSearch, @NonNull ImageView ivCart) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.etSearch = etSearch;
    this.ivCart = ivCart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsHostToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsHostToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, inflate would return the parent instead of the layout root. So the
    // view is added separately and bind still receives the RelativeLayout.
    View root = inflater.inflate(R.layout.us_host_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsHostToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      // bind expects the layout's root RelativeLayout; passing another view fails one of the
      // lookups or this cast.
      return new UsHostToolbarBinding((RelativeLayout) rootView, iconView, titleView, etSearch, ivCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
