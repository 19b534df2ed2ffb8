/*
 * Repository that builds one SyneVikDbManager and one OutOfServiceDbManager per instance, and
 * whose factory makes a new Single around SyneVikCallable(5) on every call.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.mvpArch.database.SyneVikDbManager
import com.app.foodmandu.mvpArch.database.OutOfServiceDbManager
import app.callbacks.SyneVikCallable
import io.reactivex.internal.operators.single.SingleCreate

class HomeRepository : BaseRepository() {
    val syneVikDb = SyneVikDbManager()
    val outOfServiceDb = OutOfServiceDbManager()

    // The store config saved with the last home layout.
    fun createHomeSingle() = SingleCreate(SyneVikCallable(5))
}
