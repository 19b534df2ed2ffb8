/*
 * Base presenter that ties an RxJava CompositeDisposable to Mosby's attach and detach cycle and
 * offers a Single carrying the view's Context, so subscriptions belong between attachView and
 * detachView.
 */
package com.app.foodmandu.feature.shared.base

import android.content.Context
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

open class BasePresenter<V : BaseView> : MvpBasePresenter<V>() {
    @JvmField var disposables: CompositeDisposable? = null

    override fun detachView() {
        // Disposed here and replaced on the next attachView, because a disposed
        // CompositeDisposable immediately disposes anything added to it later.
        disposables?.dispose()
        super.detachView()
    }

    override fun attachView(view: V) {
        super.attachView(view)
        disposables = CompositeDisposable()
    }

    // Mosby's ifViewAttached is protected; the presenters' callbacks, written as classes of their own, call it from outside.
    @Suppress("UNCHECKED_CAST")
    @JvmName("runIfViewAttached")
    fun ifViewAttached(action: ViewAction<in V>) = super.ifViewAttached(action as ViewAction<V>)

    /**
     * The Context is read once, when this is called, not on subscribe; a missing view or null
     * Context gives IllegalStateException.
     */
    fun createContextSingle(): SingleCreate<Context> {
        val context = getView()?.getContext()
        return SingleCreate(SingleOnSubscribe { emitter ->
            if (context != null) emitter.onSuccess(context) else emitter.onError(IllegalStateException())
        })
    }
}
