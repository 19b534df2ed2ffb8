package com.app.foodmandu.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AdapterOrderStatusBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
