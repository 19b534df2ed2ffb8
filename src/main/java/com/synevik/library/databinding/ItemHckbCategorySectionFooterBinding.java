/*
 * Gives typed access to the card and text of the item_hckb_category_section_footer layout, keeping
 * the FrameLayout root in the public container field. inflate builds the layout and passes its
 * root to bind, which finds the card and then the text by their hckb_footer_ ids and returns the
 * binding only when both exist; the first missing id ends bind with a NullPointerException.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class ItemHckbCategorySectionFooterBinding implements ViewBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HcOptRoundCardView card;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Public, so callers can assemble a binding from their own views without bind's lookups.
   */
  public ItemHckbCategorySectionFooterBinding(@NonNull FrameLayout container, @NonNull HcOptRoundCardView card, @NonNull AppCompatTextView text) {
    this.container = container;
    this.card = card;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static ItemHckbCategorySectionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent needs it non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_hckb_category_section_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHckbCategorySectionFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hckb_footer_card;
      HcOptRoundCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.hckb_footer_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, else the cast throws ClassCastException.
      return new ItemHckbCategorySectionFooterBinding((FrameLayout) rootView, card, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
