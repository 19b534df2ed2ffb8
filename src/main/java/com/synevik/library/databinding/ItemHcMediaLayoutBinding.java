/*
 * Gives typed access to the preview image and duration text of the item_hc_media_layout layout,
 * under a FrameLayout root. inflate builds the layout and passes its root to bind, which finds
 * previewImage and then durationLabel, returning the binding only when both exist and otherwise
 * throwing a NullPointerException naming the first missing id.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class ItemHcMediaLayoutBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView durationLabel;

  private ItemHcMediaLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView previewImage,
      @NonNull TextView durationLabel) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.durationLabel = durationLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHcMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout params; a true attachToParent requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_hc_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHcMediaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If previewImage is absent, durationLabel is never searched and the error names previewImage
    // even if both are gone.
    missingId: {
      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }
      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }
      return new ItemHcMediaLayoutBinding((FrameLayout) rootView, previewImage, durationLabel);
    }
    // id still holds the failed lookup here and is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
