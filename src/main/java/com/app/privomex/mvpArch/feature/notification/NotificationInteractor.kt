/*
 * Builds lazy RxJava Singles that fetch notification pages through one NotificationRepository per
 * interactor. Both methods wrap a RepositoryCallSubscriber built with selector 4 in SingleCreate,
 * so nothing is requested until the Single is subscribed.
 */
package com.app.foodmandu.mvpArch.feature.notification

import app.callback.RepositoryCallSubscriber
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.mvpArch.feature.repository.NotificationRepository
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

class NotificationInteractor {

    private val repository: NotificationRepository = NotificationRepository()

    /**
     * pageSize is parsed with toIntOrNull, so "20" becomes 20 and "abc" or null become null.
     * notificationType is passed as its decimal string, so 3 becomes "3".
     */
    fun fetchNotifications(pageSize: String?, pageNumber: Int?, notificationType: Int?, authToken: String?, compositeDisposable: CompositeDisposable): SingleCreate<NotificationResponse> {
        @Suppress("UNCHECKED_CAST")
        return SingleCreate(RepositoryCallSubscriber(repository, authToken, pageNumber, pageSize?.toIntOrNull(), notificationType?.toString(), compositeDisposable, 4) as SingleOnSubscribe<NotificationResponse>)
    }

    /**
     * Passes its arguments through unchanged, with the category already a string and the
     * disposable container allowed to be null.
     */
    fun getNotifications(authToken: String?, pageNumber: Int?, pageSize: Int?, category: String?, compositeDisposable: CompositeDisposable?): SingleCreate<NotificationResponse> {
        @Suppress("UNCHECKED_CAST")
        return SingleCreate(RepositoryCallSubscriber(repository, authToken, pageNumber, pageSize, category, compositeDisposable, 4) as SingleOnSubscribe<NotificationResponse>)
    }
}
