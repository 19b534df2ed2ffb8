/*
 * Lets RxJava call the app's Kotlin function objects. apply passes a value through a callback
 * whose result is returned as a SingleSource, acting as an Rx Function. accept hands a value to a
 * callback acting as an Rx Consumer. The same type code picks the callback class in both methods,
 * so the callback given must be of that class or the cast throws.
 */
package profile

import app.callback.ApiCallbackFunction
import app.callbacks.LambdaDispatcher
import app.cart.actions.CartCheckoutCallback3
import app.cart.actions.CheckoutErrorHandler
import app.cart.actions.GatewayPaymentFunction
import app.cart.actions.TokenSingleFactory
import app.privomex.lambda.DispatchFunction
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Adapts a Kotlin function to RxJava's Function or Consumer; type selects which callback it wraps
class RxDispatcher<T>(
    val callback: Function1<*, *>,
    val type: Int
) : Function<T, SingleSource<T>>, Consumer<T> {

    override fun apply(`in`: T & Any): SingleSource<T> {
        return when (type) {
            // Types 0, 3 and 17 map to named callbacks, and any other type is treated as a
            // TokenSingleFactory.
            0 -> (callback as DispatchFunction).invoke(`in`) as SingleSource<T>
            3 -> (callback as LambdaDispatcher).invoke(`in`) as SingleSource<T>
            17 -> (callback as ApiCallbackFunction).invoke(`in`) as SingleSource<T>
            else -> (callback as TokenSingleFactory).invoke(`in`) as SingleSource<T>
        }
    }

    override fun accept(`in`: T) {

        when (type) {
            // Unlisted types, for example 7, fall through to CheckoutErrorHandler. The callback's
            // return value is discarded.
            6, 8, 11, 14, 15, 21, 24, 26, 28 -> (callback as CartCheckoutCallback3).invoke(`in`)
            1, 2, 4, 5 ->  (callback as UpdateProfileCallback).invoke(`in`)
            18 ->  (callback as GatewayPaymentFunction).invoke(`in`)
            else -> (callback as CheckoutErrorHandler).invoke(`in`)
        }

    }
}
