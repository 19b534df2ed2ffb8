package com.app.foodmandu.feature.shared.base

import app.network.async.SqliteHelperFactory
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

open class BasePresenter<V : BaseView> : MvpBasePresenter<V>() {
    var disposables: CompositeDisposable? = null

    override fun detachView() {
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

    // The authorization header ("type token") of the signed-in user, fetched with the view's context.
    fun createContextSingle(): SingleCreate<Any> {
        val context = getView()?.getContext()
        return SingleCreate(if (context != null) SqliteHelperFactory(context) else SingleOnSubscribe { emitter ->
            emitter.onError(IllegalStateException())
        })
    }
}
