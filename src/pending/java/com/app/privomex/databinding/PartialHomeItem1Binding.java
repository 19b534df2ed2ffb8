package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class PartialHomeItem1Binding implements ViewBinding {
}
