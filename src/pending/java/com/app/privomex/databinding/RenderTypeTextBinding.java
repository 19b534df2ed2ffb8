package com.app.foodmandu.databinding;

import androidx.viewbinding.ViewBinding;

public final class RenderTypeTextBinding implements ViewBinding {
}
