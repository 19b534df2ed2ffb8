/*
 * Fills an OrderStub's thirteen view fields from a source view and clears them again. The
 * constructor looks up each id under source with an optional lookup, leaving a field null when no
 * view has that id. unbind nulls every field and drops the target, so a binder can be unbound only
 * once.
 */
package com.app.foodmandu.Stub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.app.foodmandu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderStub_ViewBinding implements Unbinder {
  public OrderStub target;

  @UiThread
  public OrderStub_ViewBinding(OrderStub target, View source) {
    this.target = target;

    // The quoted description only labels the field for error messages from the lookup; it does not
    // affect which view is found.
    target.txtRestaurantName = Utils.findOptionalViewAsType(source, R.id.txtRestaurantName, "field 'txtRestaurantName'", TextView.class);
    target.txtOrderNo = Utils.findOptionalViewAsType(source, R.id.txtOrderNo, "field 'txtOrderNo'", TextView.class);
    target.txtStatus = Utils.findOptionalViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtTotal = Utils.findOptionalViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.txtRestaurantLocation = Utils.findOptionalViewAsType(source, R.id.txtRestaurantLocation, "field 'txtRestaurantLocation'", TextView.class);
    target.lblStatus = Utils.findOptionalViewAsType(source, R.id.lblStatus, "field 'lblStatus'", TextView.class);
    target.txtDate = Utils.findOptionalViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.days = Utils.findOptionalViewAsType(source, R.id.days, "field 'days'", LinearLayout.class);
    // Uses findViewById directly because the field is a plain View; the result is null when the id
    // is absent.
    target.repeatDivider = source.findViewById(R.id.repeat_divider);
    target.layoutorderRepeat = Utils.findOptionalViewAsType(source, R.id.layout_order_repeat, "field 'layoutorderRepeat'", LinearLayout.class);
    target.txt_recurr_start = Utils.findOptionalViewAsType(source, R.id.txt_recurr_start, "field 'txt_recurr_start'", TextView.class);
    target.txt_recurr_end = Utils.findOptionalViewAsType(source, R.id.txt_recurr_end, "field 'txt_recurr_end'", TextView.class);
    target.txt_recurr_time = Utils.findOptionalViewAsType(source, R.id.txt_recurr_time, "field 'txt_recurr_time'", TextView.class);
  }

  @Override
  public final void unbind() {
    OrderStub target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRestaurantName = null;
    target.txtOrderNo = null;
    target.txtStatus = null;
    target.txtTotal = null;
    target.txtRestaurantLocation = null;
    target.lblStatus = null;
    target.txtDate = null;
    target.days = null;
    target.repeatDivider = null;
    target.layoutorderRepeat = null;
    target.txt_recurr_start = null;
    target.txt_recurr_end = null;
    target.txt_recurr_time = null;
  }
}
