package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem12Binding implements ViewBinding {
}
