/*
 * Wraps an inflated category section header in typed references to its root card, a divider and a
 * title text. inflate inflates detached, adds the view to the parent only when asked, then calls
 * bind, which requires both children and throws otherwise; card doubles as getRoot.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class ItemHckbCategorySectionHeaderBinding implements ViewBinding {

  @NonNull
  public final HcOptRoundCardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView title;

  public ItemHckbCategorySectionHeaderBinding(@NonNull HcOptRoundCardView card, @NonNull View divider, @NonNull AppCompatTextView title) {
    this.card = card;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public HcOptRoundCardView getRoot() {
    return card;
  }

  @NonNull
  public static ItemHckbCategorySectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; when
    // attachToParent is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_hckb_category_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHckbCategorySectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child the block is left early with id still holding the ID that failed, so the
    // exception names it; a missing title, for example, gives hckb_section_title.
    missingId: {
      id = R.id.hckb_section_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hckb_section_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHckbCategorySectionHeaderBinding((HcOptRoundCardView) rootView, divider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
