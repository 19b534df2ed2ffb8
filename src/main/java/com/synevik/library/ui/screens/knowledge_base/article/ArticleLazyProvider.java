/*
 * Supplies one of two lazily built values for the article fragment, chosen by the mode passed at
 * construction.
 */
package com.synevik.library.ui.screens.knowledge_base.article;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ArticleLazyProvider implements Function0<Object> {

    public final int mode;
    public final HcKbArticleFragment fragment;

    public ArticleLazyProvider(HcKbArticleFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 builds Koin parameters; every other mode value falls to the default branch.
        switch (this.mode) {
            case 0: {
                // requireContext runs only when invoked, so the fragment must be attached by then
                // or it throws IllegalStateException.
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{this.fragment.requireContext()}), null);
            }
            default:
                // A new closure over the fragment is created on each call.
                return new HcKbArticleFragmentCreateUrlWrapperListenerClosure(this.fragment);
        }
    }
}
