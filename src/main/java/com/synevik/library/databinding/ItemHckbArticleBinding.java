/*
 * Gives typed access to the title, description and card of the item_hckb_article layout, with the
 * FrameLayout root kept in the public container field. inflate builds the layout and passes its
 * root to bind, which looks up description, title and card in that order and returns the binding
 * only when all three exist; the first missing id is reported through a NullPointerException.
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

public final class ItemHckbArticleBinding implements ViewBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final HcOptRoundCardView card;

  /**
   * The constructor is public, so a binding can also be built from views obtained elsewhere
   * without bind's checks.
   */
  public ItemHckbArticleBinding(@NonNull FrameLayout container, @NonNull AppCompatTextView description, @NonNull AppCompatTextView title, @NonNull HcOptRoundCardView card) {
    this.container = container;
    this.description = description;
    this.title = title;
    this.card = card;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static ItemHckbArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only; a true attachToParent adds the view below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hckb_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHckbArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids carry an hckb_article_ prefix while the fields drop it, so renaming either side
      // must keep this mapping.
      id = R.id.hckb_article_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hckb_article_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.hckb_article_card;
      HcOptRoundCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemHckbArticleBinding((FrameLayout) rootView, description, title, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
