package com.hannesdorfmann.mosby3.mvp.viewstate.lce;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpViewStateDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceDialogFragment;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

/**
 * An extension of {@link MvpLceDialogFragment} that providing also a {@link com.hannesdorfmann.mosby3.mvp.viewstate.ViewState}
 * and all its functionality to MvpLceFragments.
 *
 * @param <CV> The contentView that displays the loaded data
 * @param <M>  The type of data that will loaded by the Presenter and displayed in the contentView
 * @param <V>  The view interface that extends {@link MvpLceView}
 * @param <P>  The presenter implementation
 */
public abstract class MvpLceViewStateDialogFragment<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends MvpLceDialogFragment<CV, M, V, P> implements MvpLceView<M>,
        MvpViewStateDelegateCallback<V, P, LceViewState<M, V>> {

    public LceViewState viewState;


    public boolean restoringViewState = false;



    @Override
    public final void I3(boolean pullToRefresh) {
        super.I3(pullToRefresh);
        viewState.a(pullToRefresh);
    }

    @Override
    public final void M3(Throwable e, boolean pullToRefresh) {
        super.M3(e, pullToRefresh);
        viewState.f(e, pullToRefresh);
    }

    @Override
    public final void P3() {
        super.P3();
        viewState.d(m4());
    }


    @Override
    public final void Z0() {
        S3();
    }

    @Override
    public final ViewState getViewState() {
        return viewState;
    }


    @Override
    public final FragmentMvpDelegate j4() {
        if (q == null) {
            q = new FragmentMvpViewStateDelegateImpl<>(this, this);
        }
        return q;
    }

    @Override
    public final void k3(boolean isStale) {
        if (!isStale && viewState.c()) {
            viewState.getClass();
            S3();
        }
    }

    @Override
    public final void l4(String message) {
        if (restoringViewState) { return; }
        super.l4(message);
    }

    @Override
    public final void setRestoringViewState(boolean restoreViewState) {
        this.restoringViewState = restoreViewState;
    }

    @Override
    public final void setViewState(ViewState viewState) {
        this.viewState = (LceViewState)viewState;
    }

    public abstract Object m4();
}
