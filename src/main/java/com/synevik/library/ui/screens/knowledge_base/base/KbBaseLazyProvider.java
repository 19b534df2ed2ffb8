/*
 * Mode-selected provider for the knowledge base fragment: mode 0 performs a back press, mode 1
 * builds Koin parameters holding the fragment's context, and any other value returns a new
 * listener closure over the fragment. Callers must cast the Object result to suit the mode they
 * passed.
 */
package com.synevik.library.ui.screens.knowledge_base.base;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class KbBaseLazyProvider implements Function0<Object> {

    public final int mode;
    public final HcKbBaseFragment fragment;

    public KbBaseLazyProvider(HcKbBaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ComponentActivity activity = this.fragment.getActivity();

                // With no host activity, the dispatcher stays null and the back press is skipped.
                OnBackPressedDispatcher dispatcher = activity != null ? activity.getOnBackPressedDispatcher() : null;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // requireContext throws if the fragment is not attached to a context.
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{this.fragment.requireContext()}), null);
            default: {
                return new HcKbBaseFragmentCreateUrlWrapperListenerClosure(this.fragment);
            }
        }
    }
}
