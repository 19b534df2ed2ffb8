/*
 * Keeps direct references to the views of the activity_dorme_nix layout so callers can reach them
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * passes the new root to bind, or from bind alone on a root that is already inflated. bind looks
 * up all eight child views in a fixed order and builds the binding only when each one is found.
 * The first absent view stops the whole bind with a NullPointerException that names its resource.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.app.foodmandu.R;

public final class ActivityDormeNixBinding implements ViewBinding {

  public final ImageView backButton;

  public final LottieAnimationView animationView;

  public final TextView dormeNixText;

  public final TextView foodRatingText;

  public final TextView packageRatingText;

  public final TextView message1Text;

  public final TextView message2Text;

  public final RecyclerView recyclerView;

  /**
   * Returned by getRoot; rootLayout below points to this same LinearLayout, so the two fields are
   * interchangeable.
   */
  private final LinearLayout rootView;

  public final LinearLayout rootLayout;

  /**
   * Stores the views as given without checking them; bind calls this only after every lookup
   * succeeded, so a binding made there never holds a null view.
   */
  public ActivityDormeNixBinding(LinearLayout rootView, ImageView backButton, LottieAnimationView animationView, TextView dormeNixText, TextView foodRatingText, TextView packageRatingText, TextView message1Text, TextView message2Text, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.animationView = animationView;
    this.dormeNixText = dormeNixText;
    this.foodRatingText = foodRatingText;
    this.packageRatingText = packageRatingText;
    this.message1Text = message1Text;
    this.message2Text = message2Text;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDormeNixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters; attaching is done by addView, which needs a non-null parent when attachToParent is
   * true.
   */
  public static ActivityDormeNixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dorme_nix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDormeNixBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.dormeNixText;
      TextView dormeNixText = ViewBindings.findChildViewById(rootView, id);
      if (dormeNixText == null) {
        break missingId;
      }

      id = R.id.foodRatingText;
      TextView foodRatingText = ViewBindings.findChildViewById(rootView, id);
      if (foodRatingText == null) {
        break missingId;
      }

      id = R.id.packageRatingText;
      TextView packageRatingText = ViewBindings.findChildViewById(rootView, id);
      if (packageRatingText == null) {
        break missingId;
      }

      id = R.id.message1Text;
      TextView message1Text = ViewBindings.findChildViewById(rootView, id);
      if (message1Text == null) {
        break missingId;
      }

      id = R.id.message2Text;
      TextView message2Text = ViewBindings.findChildViewById(rootView, id);
      if (message2Text == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityDormeNixBinding((LinearLayout) rootView, backButton, animationView, dormeNixText, foodRatingText, packageRatingText, message1Text, message2Text, recyclerView);
    }
    // Example: if message1Text and recyclerView were both absent, the break at message1Text comes
    // first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
