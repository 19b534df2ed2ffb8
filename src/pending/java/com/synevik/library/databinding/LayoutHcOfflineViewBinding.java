package com.synevik.library.databinding;

import androidx.viewbinding.ViewBinding;

public final class LayoutHcOfflineViewBinding implements ViewBinding {
}
