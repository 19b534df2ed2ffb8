package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class ActivityOrderHistoryFilterBinding implements ViewBinding {

  /** The root view of this binding. */
  public final LinearLayout rootLayout;

  /** The content for this binding. */
  public final LayoutRepeatOrderBinding repeatOrder;

  /** The content for this binding. */
  public final ToolbarOrderHistoryFilterActivityBinding toolbar;

  /** The content for this binding. */
  public final SwipeRefreshLayout swipeRefresh;

  /** The content for this binding. */
  public final RecyclerView recyclerView;

  /** The content for this binding. */
  public final CustomFontTextView headerText;

  public ActivityOrderHistoryFilterBinding(LinearLayout rootView,
      LayoutRepeatOrderBinding repeatOrder,
      ToolbarOrderHistoryFilterActivityBinding toolbar, SwipeRefreshLayout swipeRefresh,
      RecyclerView recyclerView, CustomFontTextView headerText) {
    this.rootLayout = rootView;
    this.repeatOrder = repeatOrder;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
  }

  public static ActivityOrderHistoryFilterBinding inflate(LayoutInflater inflate) {
    
    View view = inflate.inflate(R.layout.activity_order_history_filter,null,false);
    int missingId = 2131428292;
    View repeatOrder = ViewBindings.findChildViewById(view, 2131428292);
    missing: {
      if (repeatOrder != null) {
        LayoutRepeatOrderBinding repeatOrderBinding = LayoutRepeatOrderBinding.bind(repeatOrder);
        missingId = 2131428305;
        View toolbar = ViewBindings.findChildViewById(view, 2131428305);
        if (toolbar != null) {
          int missingToolbarId = 2131428140;
          ImageView toolbarImage = (ImageView) ViewBindings.findChildViewById(toolbar, 2131428140);
          if (toolbarImage != null) {
            Toolbar toolbarView = (Toolbar) toolbar;
            missingToolbarId = 2131429495;
            CustomFontTextView toolbarTitle = (CustomFontTextView) ViewBindings.findChildViewById(toolbar, 2131429495);
            if (toolbarTitle != null) {
              missingToolbarId = 2131429597;
              TextView toolbarText = (TextView) ViewBindings.findChildViewById(toolbar, 2131429597);
              if (toolbarText != null) {
                ToolbarOrderHistoryFilterActivityBinding toolbarBinding =
                    new ToolbarOrderHistoryFilterActivityBinding(toolbarImage, toolbarTitle, toolbarText);
                missingId = 2131428423;
                if ((CustomFontTextView) ViewBindings.findChildViewById(view, 2131428423) != null) {
                  missingId = 2131428424;
                  if ((CustomFontTextView) ViewBindings.findChildViewById(view, 2131428424) != null) {
                    missingId = 2131428959;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                        2131428959);
                    if (swipeRefresh != null) {
                      missingId = 2131429033;
                      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131429033);
                      if (recyclerView != null) {
                        missingId = 2131429497;
                        CustomFontTextView headerText = (CustomFontTextView) ViewBindings.findChildViewById(view,
                            2131429497);
                        if (headerText != null) {
                          return new ActivityOrderHistoryFilterBinding((LinearLayout) view,
                              repeatOrderBinding, toolbarBinding, swipeRefresh, recyclerView, headerText);
                        }
                      }
                    }
                  }
                }
                break missing;
              }
            }
          }
          String resourceName = toolbar.getResources().getResourceName(missingToolbarId);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
