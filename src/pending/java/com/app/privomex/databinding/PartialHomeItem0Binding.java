package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem0Binding implements ViewBinding {
}
