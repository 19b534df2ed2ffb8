package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShoppingCartlistFragmentBinding implements ViewBinding {

  public final LinearLayout root;
  public final TextView textView;
  public final ToolbarBasicNewBinding toolbar;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ShoppingCartlistFragmentBinding(LinearLayout root, TextView textView, ToolbarBasicNewBinding toolbar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.textView = textView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static ShoppingCartlistFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(2131624489, parent, false);
    int id = 2131427848;
    TextView text = (TextView) ViewBindings.findChildViewById(view, 2131427848);
    if (text != null) {
      id = 2131428305;
      View toolbarView = ViewBindings.findChildViewById(view, 2131428305);
      if (toolbarView != null) {
        ToolbarBasicNewBinding toolbarBinding = ToolbarBasicNewBinding.bind(toolbarView);
        id = 2131429002;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131429002);
        if (list != null) {
          id = 2131429279;
          SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131429279);
          if (refreshLayout != null) {
            return new ShoppingCartlistFragmentBinding((LinearLayout) view, text, toolbarBinding, list, refreshLayout);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
