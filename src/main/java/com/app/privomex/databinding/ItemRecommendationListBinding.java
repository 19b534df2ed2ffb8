/*
 * Binds the item_recommendation_list layout, an image and three text views under a LinearLayout
 * root. bind looks up image, title, subTitle1 and subTitle2 in that order and builds the binding
 * only when all four exist; otherwise it throws a NullPointerException naming the first missing
 * id. Both inflate overloads end in bind, the shorter one with no parent.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class ItemRecommendationListBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final ImageView image;

  public final TextView title;

  public final TextView subTitle1;

  public final TextView subTitle2;

  /**
   * Public, so a caller holding the views can skip bind; nothing here checks them.
   */
  public ItemRecommendationListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subTitle1, @NonNull TextView subTitle2) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params; attachment is done below so bind receives the item root.
    View root = inflater.inflate(R.layout.item_recommendation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error after the block can name it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subTitle1;
      TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.subTitle2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      return new ItemRecommendationListBinding((LinearLayout) rootView, image, title, subTitle1, subTitle2);
    }
    // getResourceName turns the int id into a readable name; a missing subTitle2, for example,
    // gives a message ending in id/subTitle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
