/*
 * Gives typed access to the nine views of the fragment_hc_chat layout, from the toolbar and
 * message list down to the input view and under-keyboard container, all inside a FrameLayout root.
 * Both inflate overloads create the layout and hand its root to bind; bind searches for each view
 * by id in declaration order and builds the binding only once all nine are found. If one is
 * missing, bind stops at that first gap and throws a NullPointerException naming its id, so later
 * views are never searched.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.synevik.library.utils.views.additional_chat_container.UnderKeyboardAdditionalChatContainer;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer;
import com.synevik.library.utils.views.fab_down.FabDownView;
import com.synevik.library.utils.views.input.HcInputView;
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;
import com.synevik.library.utils.views.toolbar.chat.HCToolbarView;

public final class FragmentHcChatBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HCToolbarView toolbar;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final HcPlaceholderView stateView;

  @NonNull
  public final FabDownView fabDown;

  @NonNull
  public final TextView typingText;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final AdditionalChatContainer additionalChatContainer;

  @NonNull
  public final HcInputView inputView;

  @NonNull
  public final UnderKeyboardAdditionalChatContainer underKeyboardContainer;

  /**
   * Private, so every instance comes from bind with all ten references non-null.
   */
  private FragmentHcChatBinding(@NonNull FrameLayout rootView, @NonNull HCToolbarView toolbar, @NonNull RecyclerView messagesList, @NonNull HcPlaceholderView stateView, @NonNull FabDownView fabDown, @NonNull TextView typingText, @NonNull LinearLayout mediaContainer, @NonNull AdditionalChatContainer additionalChatContainer, @NonNull HcInputView inputView, @NonNull UnderKeyboardAdditionalChatContainer underKeyboardContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messagesList = messagesList;
    this.stateView = stateView;
    this.fabDown = fabDown;
    this.typingText = typingText;
    this.mediaContainer = mediaContainer;
    this.additionalChatContainer = additionalChatContainer;
    this.inputView = inputView;
    this.underKeyboardContainer = underKeyboardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHcChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHcChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; attaching, if asked,
    // happens just below.
    View root = inflater.inflate(R.layout.fragment_hc_chat, parent, false);
    // attachToParent true requires a non-null parent, because addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHcChatBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the children of rootView, not rootView itself, so a root that
      // is not a ViewGroup makes every lookup null.
      HCToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.messagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.stateView;
      HcPlaceholderView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.fabDown;
      FabDownView fabDown = ViewBindings.findChildViewById(rootView, id);
      if (fabDown == null) {
        break missingId;
      }

      // Trace: if typingText is absent, the first four lookups succeed, id becomes
      // R.id.typingText, and the break reports that name.
      id = R.id.typingText;
      TextView typingText = ViewBindings.findChildViewById(rootView, id);
      if (typingText == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.additionalChatContainer;
      AdditionalChatContainer additionalChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalChatContainer == null) {
        break missingId;
      }

      id = R.id.inputView;
      HcInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.underKeyboardContainer;
      UnderKeyboardAdditionalChatContainer underKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (underKeyboardContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; otherwise ClassCastException is thrown
      // here instead of the missing-id error.
      return new FragmentHcChatBinding((FrameLayout) rootView, toolbar, messagesList, stateView, fabDown, typingText, mediaContainer, additionalChatContainer, inputView, underKeyboardContainer);
    }
    // Resolves the failed id to its full resource name, in package:id/name form, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
