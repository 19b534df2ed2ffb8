package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class OrderHistoryAdapterBinding implements ViewBinding {
}
