package app.shoppingcart.dialog

import android.content.Context
import app.network.async.SqliteHelperFactory
import io.reactivex.internal.operators.single.SingleCreate

// Runs a moment after a cart change or a login check. With a context it asks for the
// access token again (the token single of BasePresenter.createContextSingle); the numbered
// kinds (2, 3 store favourites, 10, 11 edit cart dialog) only mark the pause after the dialog closed.
class AccountResultTask private constructor(private val context: Context?, private val kind: Int) : Runnable {

    constructor(context: Context) : this(context, 0)

    constructor(kind: Int) : this(null, kind)

    override fun run() {
        if (context != null) {
            SingleCreate(SqliteHelperFactory(context))
        }
    }
}
