/*
 * Acts as a lazily invoked no-argument factory whose result depends only on the integer chosen at
 * construction. Each call to invoke builds a fresh object for that integer: a main-thread Handler,
 * an empty ArrayList, Kotlin's Unit, the system display density or a zero Long.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.app.foodmandu.feature.bottomNav.MainActivity;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.SubCategoryListViewHolder;
import com.synevik.library.utils.views.toolbar.simple.HcToolbarSimple;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;
import kotlin.time.AbstractLongTimeSource;

public final class StoreDetailSupplier implements Function0 {
    /**
     * Fixed at construction, this selects the branch that invoke takes on every call.
     */
    public final int type;

    public StoreDetailSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.type) {
            case 0:
                // Each call makes a new Handler bound to the main looper, so posted work runs on
                // the UI thread.
                obj = new Handler(Looper.getMainLooper());
                break;
            case 1:
                // A new empty list per call means separate callers never share contents.
                obj = new ArrayList<>();
                break;
            case 2:
                obj = new ArrayList<>();
                break;
            case 3:
                obj = new ArrayList<>();
                break;
            case 4:
                obj = new Handler(Looper.getMainLooper());
                break;
            case 5:
                obj = new Handler(Looper.getMainLooper());
                break;
            case 6:
                obj = new Handler(Looper.getMainLooper());
                break;
            case 7:
                obj = new Handler(Looper.getMainLooper());
                break;
            case 8:
                obj = Unit.INSTANCE;
                break;
            case 9:
                // Reads density from the system Resources, boxed as a Float, for example 2.0 where
                // one dp equals two pixels.
                obj = Resources.getSystem().getDisplayMetrics().density;
                break;
            case 10:
                obj = Unit.INSTANCE;
                break;
            case 11:
                obj = Unit.INSTANCE;
                break;
            case 13:
                obj = 0L;
                break;
            case 14:
                obj = new Handler(Looper.getMainLooper());
                break;
            default:
                // Any other value, such as 12 or a negative number, yields Unit.
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }

    /**
     * The source argument is ignored, and type is always 13, so invoke returns 0L.
     */
    public StoreDetailSupplier(AbstractLongTimeSource source) {
        this.type = 13;
    }
}
