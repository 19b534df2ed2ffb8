package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class CartBtnConfirmLayoutBinding implements ViewBinding {

}
