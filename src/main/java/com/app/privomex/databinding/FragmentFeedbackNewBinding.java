/*
 * Inflates or binds the feedback screen, a FrameLayout root holding many children. These are an
 * included toolbar, title and note texts, a summary layout and four rating bars. They also include
 * two comment sections, each a layout plus an input, an extra note input, anonymity controls, a
 * read-only layout, and edit and submit buttons. Both inflate overloads funnel into bind, which
 * looks up the nineteen children by id in field declaration order and wraps the toolbar view in
 * its own ToolbarBasicNewBinding. Every child is required, and the first id not found aborts
 * binding with a NullPointerException naming it.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class FragmentFeedbackNewBinding implements ViewBinding {

  /**
   * Nested binding for the included toolbar, built from the view found under R.id.toolbar.
   */
  public final ToolbarBasicNewBinding toolbar;

  public final TextView feedbackTitleText;

  public final TextView feedbackNoteText;

  public final LinearLayout feedbackSummaryLayout;

  /**
   * The four RatingBars are separate required views. bind checks food condition, packaging,
   * customer service and delivery rider in that order and fails on the first one missing.
   */
  public final RatingBar foodConditionRating;

  public final RatingBar packagingRating;

  public final RatingBar customerServiceRating;

  public final RatingBar deliveryRiderRating;

  /**
   * Each comment section is bound as a pair, its LinearLayout container followed by its EditText.
   * The two are looked up separately, so both must carry their own ids.
   */
  public final LinearLayout restaurantCommentLayout;

  public final EditText restaurantCommentInput;

  public final LinearLayout privomexCommentLayout;

  public final EditText privomexCommentInput;

  public final EditText extraNoteInput;

  /**
   * Two anonymity controls are bound, a CheckBox and a Switch, each under its own id, plus a text
   * view for the anonymous name. All three are required.
   */
  public final CheckBox sendAnonymouslyCheckBox;

  public final Switch anonymousToggle;

  public final TextView anonymousNameText;

  public final LinearLayout readOnlyLayout;

  public final Button editFeedbackButton;

  public final Button submitButton;

  /**
   * Returned by getRoot. bind casts the root to FrameLayout only after all children are found.
   */
  private final FrameLayout rootView;

  /**
   * Parameters are assigned one to one with no checks, so the fields are non-null only when built
   * through bind.
   */
  public FragmentFeedbackNewBinding(FrameLayout rootView, ToolbarBasicNewBinding toolbar, TextView feedbackTitleText, TextView feedbackNoteText, LinearLayout feedbackSummaryLayout, RatingBar foodConditionRating, RatingBar packagingRating, RatingBar customerServiceRating, RatingBar deliveryRiderRating, LinearLayout restaurantCommentLayout, EditText restaurantCommentInput, LinearLayout privomexCommentLayout, EditText privomexCommentInput, EditText extraNoteInput, CheckBox sendAnonymouslyCheckBox, Switch anonymousToggle, TextView anonymousNameText, LinearLayout readOnlyLayout, Button editFeedbackButton, Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.feedbackTitleText = feedbackTitleText;
    this.feedbackNoteText = feedbackNoteText;
    this.feedbackSummaryLayout = feedbackSummaryLayout;
    this.foodConditionRating = foodConditionRating;
    this.packagingRating = packagingRating;
    this.customerServiceRating = customerServiceRating;
    this.deliveryRiderRating = deliveryRiderRating;
    this.restaurantCommentLayout = restaurantCommentLayout;
    this.restaurantCommentInput = restaurantCommentInput;
    this.privomexCommentLayout = privomexCommentLayout;
    this.privomexCommentInput = privomexCommentInput;
    this.extraNoteInput = extraNoteInput;
    this.sendAnonymouslyCheckBox = sendAnonymouslyCheckBox;
    this.anonymousToggle = anonymousToggle;
    this.anonymousNameText = anonymousNameText;
    this.readOnlyLayout = readOnlyLayout;
    this.editFeedbackButton = editFeedbackButton;
    this.submitButton = submitButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * until a caller adds it somewhere.
   */
  public static FragmentFeedbackNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeedbackNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. When attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_feedback_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeedbackNewBinding bind(View rootView) {
    int id;
    missingId: {
      // The toolbar is the first lookup, and its binding is built before any other child is
      // searched. A failure inside ToolbarBasicNewBinding.bind therefore takes precedence over
      // later missing views.
      id = R.id.toolbar;
      // Named toolbar_view so that the local name toolbar can hold the nested binding passed to
      // the constructor.
      View toolbar_view = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_view == null) {
        break missingId;
      }
      ToolbarBasicNewBinding toolbar = ToolbarBasicNewBinding.bind(toolbar_view);

      id = R.id.feedbackTitleText;
      TextView feedbackTitleText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleText == null) {
        break missingId;
      }

      id = R.id.feedbackNoteText;
      TextView feedbackNoteText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNoteText == null) {
        break missingId;
      }

      id = R.id.feedbackSummaryLayout;
      LinearLayout feedbackSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSummaryLayout == null) {
        break missingId;
      }

      id = R.id.foodConditionRating;
      RatingBar foodConditionRating = ViewBindings.findChildViewById(rootView, id);
      if (foodConditionRating == null) {
        break missingId;
      }

      id = R.id.packagingRating;
      RatingBar packagingRating = ViewBindings.findChildViewById(rootView, id);
      if (packagingRating == null) {
        break missingId;
      }

      id = R.id.customerServiceRating;
      RatingBar customerServiceRating = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceRating == null) {
        break missingId;
      }

      id = R.id.deliveryRiderRating;
      RatingBar deliveryRiderRating = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRiderRating == null) {
        break missingId;
      }

      id = R.id.restaurantCommentLayout;
      LinearLayout restaurantCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCommentLayout == null) {
        break missingId;
      }

      id = R.id.restaurantCommentInput;
      EditText restaurantCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCommentInput == null) {
        break missingId;
      }

      id = R.id.privomexCommentLayout;
      LinearLayout privomexCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (privomexCommentLayout == null) {
        break missingId;
      }

      id = R.id.privomexCommentInput;
      EditText privomexCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (privomexCommentInput == null) {
        break missingId;
      }

      id = R.id.extraNoteInput;
      EditText extraNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (extraNoteInput == null) {
        break missingId;
      }

      // For example, if every view up to extraNoteInput is present but sendAnonymouslyCheckBox is
      // not, the block is left with id equal to R.id.sendAnonymouslyCheckBox, and the remaining
      // five views are never searched.
      id = R.id.sendAnonymouslyCheckBox;
      CheckBox sendAnonymouslyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sendAnonymouslyCheckBox == null) {
        break missingId;
      }

      id = R.id.anonymousToggle;
      Switch anonymousToggle = ViewBindings.findChildViewById(rootView, id);
      if (anonymousToggle == null) {
        break missingId;
      }

      id = R.id.anonymousNameText;
      TextView anonymousNameText = ViewBindings.findChildViewById(rootView, id);
      if (anonymousNameText == null) {
        break missingId;
      }

      id = R.id.readOnlyLayout;
      LinearLayout readOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyLayout == null) {
        break missingId;
      }

      id = R.id.editFeedbackButton;
      Button editFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Several share a type, such as
      // the four RatingBars and the three EditTexts, so a reordering would still compile but bind
      // views to the wrong fields.
      return new FragmentFeedbackNewBinding((FrameLayout) rootView, toolbar, feedbackTitleText, feedbackNoteText, feedbackSummaryLayout, foodConditionRating, packagingRating, customerServiceRating, deliveryRiderRating, restaurantCommentLayout, restaurantCommentInput, privomexCommentLayout, privomexCommentInput, extraNoteInput, sendAnonymouslyCheckBox, anonymousToggle, anonymousNameText, readOnlyLayout, editFeedbackButton, submitButton);
    }
    // getResourceName yields the full name of the last id assigned, in the form package:id/entry,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
