package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemRecycle6Binding implements ViewBinding {
}
