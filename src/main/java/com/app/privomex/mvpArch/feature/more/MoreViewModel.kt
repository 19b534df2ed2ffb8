/*
 * Loads the More screen's app info and chat credentials once, in init, and exposes each as
 * read-only Compose state. Results arrive through Rx subscriptions that are all kept in one
 * CompositeDisposable. onCleared disposes it, so no subscription keeps writing state after the
 * view model is cleared.
 */
package com.app.foodmandu.mvpArch.feature.more

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.util.extensions.wrapSingle
import io.reactivex.disposables.CompositeDisposable

class MoreViewModel : ViewModel() {
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Mutable holder, null until loaded; syneVikCredentials below exposes the same object as
     * read-only State.
     */
    @JvmField val mutableSyneVikCredentials = mutableStateOf<SyneVikCredentials?>(null)
    val syneVikCredentials: State<SyneVikCredentials?> = mutableSyneVikCredentials

    /**
     * Set by the getMoreInfo subscription; appInfo is its read-only view.
     */
    @JvmField val mutableAppInfo = mutableStateOf<AppInfo?>(null)
    val appInfo: State<AppInfo?> = mutableAppInfo

    private val mutableMessage = mutableStateOf("")

    // Message text; starts out empty.
    val message: State<String> = mutableMessage

    init {
        var interactor: MoreInteractor = MoreInteractor()
        val repository = interactor.repository
        // If wrapSingle returns null, no request is made and appInfo stays null; an error is only
        // printed, which also leaves it null.
        repository.getMoreInfo().wrapSingle()?.let { single ->
            disposables.add(
                single.subscribe({ mutableAppInfo.value = it }, { it.printStackTrace() }))
        }

        // Same pattern for the chat credentials, which stay null on a null single or an error.
        repository.getSynevikCredentials().wrapSingle()?.let { single ->
            disposables.add(
                single.subscribe({ mutableSyneVikCredentials.value = it }, { it.printStackTrace() }))
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
