/*
 * Binds the views of the layout_custom_notification_tab_view layout, a tab with an icon, a title
 * and a count badge made of an image and a text view. The field names differ from the layout ids:
 * tabIcon comes from imgTabIcon, tabTitle from txtTabName, badgeIcon from countBadgeIcon and
 * badgeCount from countBadgeText. bind looks them up in that order and throws naming the layout id
 * of the first one missing.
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

public final class LayoutCustomNotificationTabViewBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final ImageView tabIcon;

  public final TextView tabTitle;

  public final ImageView badgeIcon;

  public final TextView badgeCount;

  /**
   * Public and unchecked; bind is the path that guarantees all four views exist.
   */
  public LayoutCustomNotificationTabViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon, @NonNull TextView tabTitle, @NonNull ImageView badgeIcon, @NonNull TextView badgeCount) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
    this.badgeIcon = badgeIcon;
    this.badgeCount = badgeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params; the view is attached below when requested.
    View root = inflater.inflate(R.layout.layout_custom_notification_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up by imgTabIcon, so renaming the field does not change which view is found.
      id = R.id.imgTabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.txtTabName;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.countBadgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.countBadgeText;
      TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      return new LayoutCustomNotificationTabViewBinding((LinearLayout) rootView, tabIcon, tabTitle, badgeIcon, badgeCount);
    }
    // The message uses the layout id, not the field name: a missing badge text reports
    // countBadgeText, not badgeCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
