/*
 * Gives typed access to the one image view in the item_hc_media_camera_layout layout under a
 * FrameLayout root. inflate builds the layout and hands the root to bind, which finds cameraImage
 * by id and either returns the binding or throws a NullPointerException naming the id.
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

public final class ItemHcMediaCameraLayoutBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cameraImage;

  private ItemHcMediaCameraLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cameraImage) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHcMediaCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_hc_media_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHcMediaCameraLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraImage;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }
      // The cast needs the root to be a FrameLayout, else ClassCastException is thrown.
      return new ItemHcMediaCameraLayoutBinding((FrameLayout) rootView, cameraImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
