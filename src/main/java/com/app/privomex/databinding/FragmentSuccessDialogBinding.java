/*
 * Binds a LinearLayout-rooted success dialog layout. Its seven required children include two
 * included sub-layouts, which become nested bindings built from their container views. inflate
 * creates the view tree and delegates to bind, which checks ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

/**
 * The root is held in a private field and exposed only through getRoot. The constructor is public,
 * so code can also build an instance from views it already holds, bypassing the lookups in bind.
 */
public final class FragmentSuccessDialogBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final NestedScrollView contentRoot;

  /**
   * detailBinding and buttonsBinding are nested bindings over included containers. bind finds each
   * container as a plain View under a name ending in _view and then passes it to the nested type's
   * bind.
   */
  public final LayoutCheckoutSuccessDetailBinding detailBinding;

  public final LinearLayout eventContainer;

  public final TextView eventLabel;

  public final ImageView eventImage;

  public final RecyclerView recommendationList;

  public final LayoutCheckoutSuccessButtonsBinding buttonsBinding;

  public FragmentSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView contentRoot, @NonNull LayoutCheckoutSuccessDetailBinding detailBinding, @NonNull LinearLayout eventContainer, @NonNull TextView eventLabel, @NonNull ImageView eventImage, @NonNull RecyclerView recommendationList, @NonNull LayoutCheckoutSuccessButtonsBinding buttonsBinding) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.detailBinding = detailBinding;
    this.eventContainer = eventContainer;
    this.eventLabel = eventLabel;
    this.eventImage = eventImage;
    this.recommendationList = recommendationList;
    this.buttonsBinding = buttonsBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the new root rather than the
   * parent. addView then attaches it, which needs parent to be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static FragmentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks contentRoot first and buttonsBinding last. If, for example, eventLabel is missing, id
   * still equals R.id.eventLabel when the block is left, and the exception message ends with that
   * id's full resource name. The final cast requires rootView to be a LinearLayout.
   */
  @NonNull
  public static FragmentSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentRoot;
      NestedScrollView contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      // The null check applies only to the include container. The nested bind call that follows
      // runs before eventContainer is looked up.
      id = R.id.detailBinding;
      View detailBinding_view = ViewBindings.findChildViewById(rootView, id);
      if (detailBinding_view == null) {
        break missingId;
      }
      LayoutCheckoutSuccessDetailBinding detailBinding = LayoutCheckoutSuccessDetailBinding.bind(detailBinding_view);

      id = R.id.eventContainer;
      LinearLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.eventLabel;
      TextView eventLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      id = R.id.eventImage;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.recommendationList;
      RecyclerView recommendationList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationList == null) {
        break missingId;
      }

      id = R.id.buttonsBinding;
      View buttonsBinding_view = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBinding_view == null) {
        break missingId;
      }
      LayoutCheckoutSuccessButtonsBinding buttonsBinding = LayoutCheckoutSuccessButtonsBinding.bind(buttonsBinding_view);

      return new FragmentSuccessDialogBinding((LinearLayout) rootView, contentRoot, detailBinding, eventContainer, eventLabel, eventImage, recommendationList, buttonsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
