/*
 * Holds thirteen public view fields that OrderStub_ViewBinding fills from a source view and sets
 * back to null on unbind. Each field is marked @Nullable because that binder uses optional
 * lookups, so any field stays null when its id is absent from the layout, and callers must check
 * before use.
 */
package com.app.foodmandu.Stub;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.foodmandu.R;

import butterknife.BindView;

public class OrderStub {
    @Nullable
    @BindView(R.id.txtRestaurantName)
    @SuppressLint("NonConstantResourceId")
    public TextView txtRestaurantName;

    @Nullable
    @BindView(R.id.txt_recurr_start)
    @SuppressLint("NonConstantResourceId")
    public TextView txt_recurr_start;

    @Nullable
    @BindView(R.id.txt_recurr_end)
    @SuppressLint("NonConstantResourceId")
    public TextView txt_recurr_end;

    @Nullable
    @BindView(R.id.txt_recurr_time)
    @SuppressLint("NonConstantResourceId")
    public TextView txt_recurr_time;

    @Nullable
    @BindView(R.id.txtOrderNo)
    @SuppressLint("NonConstantResourceId")
    public TextView txtOrderNo;

    @Nullable
    @BindView(R.id.txtStatus)
    @SuppressLint("NonConstantResourceId")
    public TextView txtStatus;

    @Nullable
    @BindView(R.id.txtTotal)
    @SuppressLint("NonConstantResourceId")
    public TextView txtTotal;

    @Nullable
    @BindView(R.id.txtRestaurantLocation)
    @SuppressLint("NonConstantResourceId")
    public TextView txtRestaurantLocation;


    @Nullable
    @BindView(R.id.lblStatus)
    @SuppressLint("NonConstantResourceId")
    public TextView lblStatus;


    @Nullable
    @BindView(R.id.txtDate)
    @SuppressLint("NonConstantResourceId")
    public TextView txtDate;

    @Nullable
    @BindView(R.id.days)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout days;


    /**
     * Typed as plain View, so its binder reads it with findViewById and no type check.
     */
    @Nullable
    @BindView(R.id.repeat_divider)
    @SuppressLint("NonConstantResourceId")
    public View repeatDivider;

    @Nullable
    @BindView(R.id.layout_order_repeat)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout layoutorderRepeat;
}
