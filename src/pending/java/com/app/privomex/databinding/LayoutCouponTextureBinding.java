package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class LayoutCouponTextureBinding implements ViewBinding {
}
