package com.app.foodmandu.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentAddVoucherBottomSheetBinding implements ViewBinding {

    public final Button applyButton;

    public final ImageView closeIcon;

    public final EditText voucherInput;

    public FragmentAddVoucherBottomSheetBinding(
            RelativeLayout relativeLayout,
            Button button,
            EditText editText,
            ImageView imageView) {
        this.applyButton = button;
        this.voucherInput = editText;
        this.closeIcon = imageView;
    }
}
