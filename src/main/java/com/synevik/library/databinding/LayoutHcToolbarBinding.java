/*
 * Wraps an inflated chat toolbar layout: a FrameLayout root with a back container and button, an
 * unread marker, an agents container with an HCAgentsView, several texts, more and close actions
 * and a border view. inflate inflates detached, adds the root when asked and calls bind. Unlike
 * the unchecked bindings in this package, bind requires all twelve children, so every public field
 * is non-null once a binding exists; a single absent ID makes bind throw instead.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.synevik.library.utils.views.toolbar.chat.HCAgentsView;

public final class LayoutHcToolbarBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionBackContainer;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View unread;

  @NonNull
  public final LinearLayout agentsContainer;

  @NonNull
  public final HCAgentsView agents;

  @NonNull
  public final TextView agentsNamesText;

  @NonNull
  public final TextView just;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final View border;

  private LayoutHcToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionBackContainer,
      @NonNull ImageView backBtn,
      @NonNull View unread,
      @NonNull LinearLayout agentsContainer,
      @NonNull HCAgentsView agents,
      @NonNull TextView agentsNamesText,
      @NonNull TextView just,
      @NonNull TextView infoText,
      @NonNull TextView statusText,
      @NonNull ImageView actionMore,
      @NonNull ImageView actionClose,
      @NonNull View border) {
    this.rootView = rootView;
    this.actionBackContainer = actionBackContainer;
    this.backBtn = backBtn;
    this.unread = unread;
    this.agentsContainer = agentsContainer;
    this.agents = agents;
    this.agentsNamesText = agentsNamesText;
    this.just = just;
    this.infoText = infoText;
    this.statusText = statusText;
    this.actionMore = actionMore;
    this.actionClose = actionClose;
    this.border = border;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHcToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the result the toolbar root, which is added to parent afterwards
    // only when requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_hc_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHcToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the child that was not found.
    int id;
    // Lookups run in field order and stop at the first miss: if actionBackContainer and backBtn
    // exist but unread does not, control leaves the block with id set to unread and the later nine
    // IDs are never searched.
    missingId: {
      id = R.id.actionBackContainer;
      // ViewBindings.findChildViewById searches only the root's descendants, not the root itself,
      // and returns null when nothing matches.
      FrameLayout actionBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBackContainer == null) {
        break missingId;
      }
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }
      id = R.id.agentsContainer;
      LinearLayout agentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentsContainer == null) {
        break missingId;
      }
      id = R.id.agents;
      HCAgentsView agents = ViewBindings.findChildViewById(rootView, id);
      if (agents == null) {
        break missingId;
      }
      id = R.id.agentsNamesText;
      TextView agentsNamesText = ViewBindings.findChildViewById(rootView, id);
      if (agentsNamesText == null) {
        break missingId;
      }
      id = R.id.just;
      TextView just = ViewBindings.findChildViewById(rootView, id);
      if (just == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.actionMore;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }
      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new LayoutHcToolbarBinding((FrameLayout) rootView, actionBackContainer, backBtn, unread, agentsContainer, agents, agentsNamesText, just, infoText, statusText, actionMore, actionClose, border);
    }
    // getResourceName turns the numeric ID into its resource name, so the message carries the
    // readable name of the missing child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
