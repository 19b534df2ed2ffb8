package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem11Binding implements ViewBinding {
}
