package com.app.foodmandu.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetDeliveryDateAndTimeBinding implements ViewBinding {

    public final Button confirmButton;

    public final ImageView closeIcon;

    public final RecyclerView dateList;

    public final RecyclerView timeList;

    public BottomSheetDeliveryDateAndTimeBinding(
            RelativeLayout relativeLayout,
            Button button,
            ImageView imageView,
            RecyclerView recyclerView,
            RecyclerView recyclerView2) {
        this.confirmButton = button;
        this.closeIcon = imageView;
        this.dateList = recyclerView;
        this.timeList = recyclerView2;
    }
}
