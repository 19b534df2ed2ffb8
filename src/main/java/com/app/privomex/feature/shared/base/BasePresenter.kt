package com.app.foodmandu.feature.shared.base

import android.content.Context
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

    fun createContextSingle(): SingleCreate<Context> {
        val context = getView()?.context
        return SingleCreate(SingleOnSubscribe { emitter ->
            if (context != null) emitter.onSuccess(context) else emitter.onError(IllegalStateException())
        })
    }
}
