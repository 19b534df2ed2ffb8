/*
 * Bridges several listener interfaces onto one stored target object: the RxJava 2 Consumer and
 * Function, the RxJava 1 Action1, the Play services OnSuccessListener, the map click listener and
 * the keyboard content-commit listener. Each callback casts target to the type it needs. For
 * accept and apply, the key given at construction picks that type. The other callbacks always use
 * one fixed type and ignore key. If target has the wrong type for a key, the cast throws
 * ClassCastException when the callback fires, not when the adapter is built.
 */
package R

import android.os.Bundle
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.cart.actions.SwitchFunction
import app.callbacks.AppInfoHandler
import app.callbacks.LambdaDispatcher
import app.listeners.ViewUpdateAction
import app.singlefactory.RestaurantSingleFactory
import app.singlefactory.VendorTypeCheckCallback
import app.ui.changepassword.ChangePasswordCallback
import app.ui.vouchervault.VoucherVaultCallback2
import app.dormenix.DormeNixResultCallback
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliverToFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.edit_text.RichEditText
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import rx.functions.Action1

// key selects which kind of callback target holds
class ListenerAdapter(@JvmField val target: Any?, @JvmField val key: Int) : Consumer<Any?>, Function<Any, SingleSource<*>?>,
    OnSuccessListener<Any?>, InputConnectionCompat.OnCommitContentListener, Action1<Any?>, GoogleMap.OnMapClickListener {

    /**
     * The tapped position is ignored. The tap is replayed as a click on the fragment's
     * mapClickView, and nothing happens if the binding or that view is null.
     */
    override fun onMapClick(latLng: LatLng) {
        val binding = (target as CartDeliverToFragment).binding
        binding?.mapClickView?.performClick()
    }

    override fun accept(`object`: Any?) {
        // For example, key 4 casts target to CartViewCallback. Keys not listed here, such as 30,
        // go to ChangePasswordCallback, just as key 27 does.
        when (key) {
            0, 6 -> (target as SwitchFunction).invoke(`object`)
            1, 3, 4, 7 -> (target as CartViewCallback).invoke(`object`)
            9 -> (target as ViewUpdateAction).invoke(`object`)
            10 -> (target as LambdaDispatcher).invoke(`object`)
            12, 13 -> (target as DormeNixResultCallback).invoke(`object`)
            16, 17 -> (target as VendorTypeCheckCallback).invoke(`object`)
            19, 20, 22, 23 -> (target as VoucherVaultCallback2).invoke(`object`)
            27 -> (target as ChangePasswordCallback).invoke(`object`)
            else -> (target as ChangePasswordCallback).invoke(`object`)
        }
    }

    override fun apply(`object`: Any): SingleSource<*>? {
        when (key) {
            // The result of invoke is cast to SingleSource so the adapter can act as a Function
            // returning a Single source. Unlisted keys, such as 0, use SwitchFunction like key 2.
            2, 5, 11, 24 -> return (target as SwitchFunction).invoke(`object`) as SingleSource<*>?
            8 -> return (target as LambdaDispatcher).invoke(`object`) as SingleSource<*>?
            15 -> return (target as RestaurantSingleFactory).invoke(`object`) as SingleSource<*>?
            21 -> return (target as AppInfoHandler).invoke(`object`) as SingleSource<*>?
            else -> return (target as SwitchFunction).invoke(`object`) as SingleSource<*>?
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        val vRichEditText = target as RichEditText
        // flag 1 asks for read permission on the content URI
        if ((i and 1) != 0) {
            // If the permission request throws, the method returns false so the content counts as
            // not handled.
            try {
                inputContentInfo.requestPermission()
            } catch (unused: Exception) {
                return false
            }
        }
        // A non-blank link URI is sent as text. Otherwise the content URI is wrapped in SUri and
        // passed to onUriSelected. Past the permission step the method always returns true, even
        // when there is no listener.
        val toString = inputContentInfo.linkUri?.toString()
        if (toString != null && !toString.isBlank()) {
            if (vRichEditText.listener != null) {
                vRichEditText.listener!!.onTextSent(toString)
                return true
            }
        } else if (vRichEditText.listener != null) {
            vRichEditText.listener!!.onUriSelected(SUri(vRichEditText.context, inputContentInfo.contentUri))
        }
        return true
    }

    /**
     * The RxJava 1 path ignores key and always calls LambdaDispatcher.
     */
    override fun call(`object`: Any?) {
        val lambdaDispatcher: LambdaDispatcher = target as LambdaDispatcher
        lambdaDispatcher.invoke(`object`)
    }

    /**
     * The success path ignores key and always calls SwitchFunction.
     */
    override fun onSuccess(`object`: Any?) {
        (target as SwitchFunction).invoke(`object`)
    }
}
