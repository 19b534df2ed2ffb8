package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemRecycle1MoreBinding implements ViewBinding {
}
