package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class CartContinueFragmentNewBinding implements ViewBinding {

}
