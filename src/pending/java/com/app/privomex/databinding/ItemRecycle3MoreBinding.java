package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemRecycle3MoreBinding implements ViewBinding {
}
