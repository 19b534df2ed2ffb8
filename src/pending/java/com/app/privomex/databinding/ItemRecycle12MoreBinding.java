package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemRecycle12MoreBinding implements ViewBinding {
}
