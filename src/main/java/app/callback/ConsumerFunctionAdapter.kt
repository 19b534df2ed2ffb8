/*
 * Wraps a one-argument Kotlin function and an integer selector so one object can act as an RxJava
 * Consumer through accept or as a Function returning a SingleSource through apply. The selector
 * decides which concrete type the stored function is cast to before it is invoked. Callers must
 * pair each index with a matching function type, or the cast throws ClassCastException.
 * StoreProductSubscriber, for example, passes index 0 with a StoreResponseMapper and index 1 with
 * an ErrorHandler.
 */
package app.callback

import app.privomex.lambda.DispatchFunction
import app.callbacks6.FavouriteViewCallback
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ConsumerFunctionAdapter(val function: Function1<*, *>, val caseIndex: Int) : Consumer<Any>, Function<Any, SingleSource<*>> {

    /**
     * Indices with no branch here, such as 17, 20, 23, 26, anything above 27 or a negative value,
     * fall to else and are cast to FavouriteViewCallback. Whatever invoke returns is discarded.
     */
    override fun accept(t: Any){
        when (this.caseIndex){
            0-> (this.function as StoreResponseMapper).invoke(t)
            1-> (this.function as ErrorHandler).invoke(t)
            2-> (this.function as ErrorHandler).invoke(t)
            3-> (this.function as ErrorHandler).invoke(t)
            4-> (this.function as ErrorHandler).invoke(t)
            5-> (this.function as ErrorHandler).invoke(t)
            6-> (this.function as StoreResponseMapper).invoke(t)
            7-> (this.function as StoreSearchResponseMapper).invoke(t)
            8-> (this.function as ErrorHandler).invoke(t)
            9-> (this.function as StoreSearchResponseMapper).invoke(t)
            10-> (this.function as ErrorHandler).invoke(t)
            11-> (this.function as UniversalSearchResponseMapper).invoke(t)
            12-> (this.function as ErrorHandler).invoke(t)
            13-> (this.function as UniversalSearchResponseMapper).invoke(t)
            14-> (this.function as ErrorHandler).invoke(t)
            15-> (this.function as DispatchFunction).invoke(t)
            16-> (this.function as ErrorEmitter).invoke(t)
            18-> (this.function as FavouriteViewCallback).invoke(t)
            19-> (this.function as FavouriteViewCallback).invoke(t)
            21-> (this.function as FavouriteViewCallback).invoke(t)
            22-> (this.function as FavouriteViewCallback).invoke(t)
            24-> (this.function as FavouriteViewCallback).invoke(t)
            25-> (this.function as FavouriteViewCallback).invoke(t)
            27-> (this.function as DispatchFunction).invoke(t)
            else-> (this.function as FavouriteViewCallback).invoke(t)
        }
    }

    /**
     * Only index 23 casts to ApiCallbackFunction, and every other index, including else, casts to
     * DispatchFunction. A null result passes through, but a non-null value that is not a
     * SingleSource throws ClassCastException.
     */
    override fun apply(t: Any): SingleSource<*>? {
        return when (this.caseIndex){
            17-> (this.function as DispatchFunction).invoke(t) as SingleSource<*>?
            20-> (this.function as DispatchFunction).invoke(t) as SingleSource<*>?
            23-> (this.function as ApiCallbackFunction).invoke(t) as SingleSource<*>?
            26-> (this.function as DispatchFunction).invoke(t) as SingleSource<*>?
            else -> (this.function as DispatchFunction).invoke(t) as SingleSource<*>?
        }
    }

}
