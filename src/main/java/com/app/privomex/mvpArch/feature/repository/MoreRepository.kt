/*
 * Builds two lazy Singles from MoreInfoLoader, one typed as app info and one as SyneVik
 * credentials, and holds both database managers.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.cart.handler.MoreInfoLoader
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.mvpArch.database.AppInfoDbManager
import com.app.foodmandu.mvpArch.database.SyneVikDbManager
import io.reactivex.SingleOnSubscribe
import io.reactivex.internal.operators.single.SingleCreate

@Suppress("UNCHECKED_CAST")
class MoreRepository {

    val syneVikDbManager = SyneVikDbManager()

    val appInfoDbManager = AppInfoDbManager()

    /**
     * The selector 1 gives the AppInfo Single and 0 the credentials Single; the cast is unchecked,
     * so a wrong emitted type fails only downstream.
     */
    fun getMoreInfo() = SingleCreate(MoreInfoLoader(this, 1) as SingleOnSubscribe<AppInfo>)

    fun getSynevikCredentials() = SingleCreate(MoreInfoLoader(this, 0) as SingleOnSubscribe<SyneVikCredentials>)
}
