// Stand-in for AvatarView (com.goodayapps.widget), which no package registry serves.
// Only the members the app uses: an ImageView inflated from layouts and given a drawable.
package com.goodayapps.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/** A user's avatar picture (an ImageView). */
public class AvatarView extends AppCompatImageView {

    public AvatarView(@NonNull Context context) {
        super(context);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
