/*
 * Binds the new category detail screen: a LinearLayout root with three included sub-layouts
 * (toolbar, menu tools and vendor slider), each wrapped in its own binding, plus a RecyclerView
 * and an empty-state text. bind finds each include as a plain View and immediately wraps it with
 * that type's bind before moving on. CategoryDetailToolbarBinding.bind checks its own five
 * children, so a toolbar include missing, for example, searchImage fails inside that call with
 * searchImage named, not here.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class FragmentCategoryDetailNewBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CategoryDetailToolbarBinding toolbarBinding;

  @NonNull
  public final LytMenuCategoryToolsBinding menuTools;

  @NonNull
  public final SlideShowRestaurantFragmentListBinding vendorSlider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * A private constructor, so instances come only from bind, after every lookup has passed.
   */
  private FragmentCategoryDetailNewBinding(@NonNull LinearLayout rootView, @NonNull CategoryDetailToolbarBinding toolbarBinding, @NonNull LytMenuCategoryToolsBinding menuTools, @NonNull SlideShowRestaurantFragmentListBinding vendorSlider, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.menuTools = menuTools;
    this.vendorSlider = vendorSlider;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters; the root is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDetailNewBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the message after the block names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      // Found as a plain View so that the null check catches a missing include. It is then handed
      // to CategoryDetailToolbarBinding.bind, which throws on its own first missing child.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      CategoryDetailToolbarBinding binding_toolbarBinding = CategoryDetailToolbarBinding.bind(toolbarBinding);

      id = R.id.menuTools;
      View menuTools = ViewBindings.findChildViewById(rootView, id);
      if (menuTools == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its include is found, so the wrappers run in the
      // order toolbar, menu tools, vendor slider.
      LytMenuCategoryToolsBinding binding_menuTools = LytMenuCategoryToolsBinding.bind(menuTools);

      id = R.id.vendorSlider;
      View vendorSlider = ViewBindings.findChildViewById(rootView, id);
      if (vendorSlider == null) {
        break missingId;
      }
      SlideShowRestaurantFragmentListBinding binding_vendorSlider = SlideShowRestaurantFragmentListBinding.bind(vendorSlider);

      // Plain views follow the includes; a missing recyclerView is reported only after all three
      // includes were found and wrapped.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the nested bindings are stored, not their raw include
      // views.
      return new FragmentCategoryDetailNewBinding((LinearLayout) rootView, binding_toolbarBinding, binding_menuTools, binding_vendorSlider, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
