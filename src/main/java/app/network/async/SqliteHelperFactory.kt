/*
 * Serves two roles: as a SupportSQLiteOpenHelper.Factory it rebuilds each incoming configuration
 * and passes it to the framework factory, and as a SingleOnSubscribe it hands each subscriber's
 * emitter to PrivoMexRestClient.ensureLoggedIn. withToken chains that Single into a caller's
 * request.
 */
package app.network.async

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.handlers.MessageDispatcher
import com.app.foodmandu.network.PrivoMexRestClient
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.SingleOnSubscribe

class SqliteHelperFactory(
    private val context: Context?) : SingleOnSubscribe<Any>, SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Only the name and callback carry over from the incoming configuration; this factory's
        // own context replaces it, so a null context throws here.
        val config = SupportSQLiteOpenHelper.Configuration.builder(context!!)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
        val strategy = FrameworkSQLiteOpenHelperFactory();
        return strategy.create(config.build());
    }



    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The emitter goes inside a MessageDispatcher, so what the Single emits or fails with is
        // decided by that call, not here.
        PrivoMexRestClient.ensureLoggedIn(MessageDispatcher(emitter, context, 5))
  }

    companion object {
        // For the flat-map functions fed by BasePresenter.createContextSingle(): the signed-in user's token is
        // fetched with the context, then handed to the request.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun withToken(context: Context, request: (Any?) -> Any?): Single<Any?> =
            SingleCreate(SqliteHelperFactory(context)).flatMap { token -> request(token) as SingleSource<Any?> }
    }
}
