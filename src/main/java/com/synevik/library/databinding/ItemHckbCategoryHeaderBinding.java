/*
 * Gives typed access to the description and title texts of the item_hckb_category_header layout.
 * bind looks up description, then title, and throws a NullPointerException naming the first
 * missing id; unlike the other bindings here it keeps no root reference and derives the root from
 * title when asked.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class ItemHckbCategoryHeaderBinding implements ViewBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public ItemHckbCategoryHeaderBinding(@NonNull TextView description, @NonNull TextView title) {
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns title's direct parent cast to LinearLayout, so it equals the inflated root only
    // while title sits directly inside a LinearLayout root.
    return (LinearLayout) title.getParent();
  }

  @NonNull
  public static ItemHckbCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_hckb_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHckbCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hckb_header_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hckb_header_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView itself is not stored; getRoot later reaches it through title.
      return new ItemHckbCategoryHeaderBinding(description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
