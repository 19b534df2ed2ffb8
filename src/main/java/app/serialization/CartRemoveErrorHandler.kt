/*
 * Holds several callback implementations in one class, with the integer variant choosing the
 * behaviour in subscribe and onApplyWindowInsets. The inset callback pads a view for system bars
 * or the bottom inset. The Single source either clears stored user records or emits collected
 * rating feedback. The dialog click closes the dialog and marks the location as set. The instance
 * ID callback sends the device token to the backend's push registration endpoint.
 */
package app.serialization

import android.util.Log
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.activeandroid.query.Delete
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.model.QaFeedback
import com.app.foodmandu.model.RateFeedBack
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.LocationPreference
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.responseHandler.EmptyResponseHandler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.completable.CompletableEmpty
import app.network.async.MethodRetryMessageHandler

/**
 * The variant is fixed at construction and read only by subscribe and onApplyWindowInsets; the
 * other callbacks behave the same for every variant.
 */
class CartRemoveErrorHandler(
    val variant: Int
    ) :
    OnApplyWindowInsetsListener, OnCompleteListener<InstanceIdResult>,
    SweetAlertDialog.OnSweetClickListener, SingleOnSubscribe<Any>,
    Consumer<Any>, GoogleMap.OnMapClickListener {

    /**
     * The source argument is dropped and only variant is kept, so both constructors yield the same
     * behaviour.
     */
    constructor(source: Any?, variant: Int) : this(variant)

    override fun onMapClick(latLng: LatLng) {
    }

    override fun accept(value: Any) {
        // Errors (variants 9, 11, 12) and success responses are deliberately ignored.
    }

    override fun onClick(dialog: SweetAlertDialog) {
        // The dialog is dismissed first, then the location flag is set to true whatever the dialog
        // was showing.
        dialog.dismiss()
        LocationPreference.isLocationSet = true
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (this.variant) {
            8 -> {
                // Variant 8 deletes every UserInfo row and then every UserAddress row through
                // ActiveAndroid before emitting, so subscribers run only after both deletes
                // return.
                Delete().from(UserInfo::class.java).execute<UserInfo>()
                Delete().from(UserAddress::class.java).execute<UserAddress>()
                // A Single must deliver a non-null value, so CompletableEmpty.INSTANCE is emitted
                // as a value with no content.
                emitter.onSuccess(CompletableEmpty.INSTANCE)
                return
            }
            else -> {
                // Any other variant emits a RateFeedBack from the stored feedback's title, which
                // is null when get returns null, and all QaFeedback entries.
                emitter.onSuccess(RateFeedBack(RateFeedBack.get()?.title, QaFeedback.getAll()))
                return
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (variant) {
            0 -> {
                // Variants 0 and 2 pad left, top and right by the system bar insets and set bottom
                // to zero; a 63px status bar gives top padding 63. Returning CONSUMED keeps
                // children from receiving these insets.
                val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    insets.left, insets.top, insets.right, 0
                )
                return WindowInsetsCompat.CONSUMED
            }
            2 -> {
                val insets2: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    insets2.left, insets2.top, insets2.right, 0
                )
                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                // Other variants keep the current left, top and right padding and set only the
                // bottom to the system window bottom inset, e.g. 120px gives bottom padding 120.
                // The insets are returned unconsumed so children still see them.
                view.setPadding(
                    view.paddingLeft, view.paddingTop, view.paddingRight, windowInsets.systemWindowInsetBottom
                )
                return windowInsets
            }
        }
    }

    override fun onComplete(task: Task<InstanceIdResult>) {
        if (task.isSuccessful) {
            val result: InstanceIdResult? = task.result
            val iidToken = result?.token
            // A successful task with no token sends no request.
            if (iidToken == null) {
                return
            }
            val requestParams = RequestParams()
            requestParams.put("RegistrationId", iidToken)
            requestParams.put("platform", "android")
            val responseHandler = EmptyResponseHandler().responseHandler
            // The request goes through ensureLoggedIn, wrapped in MethodRetryMessageHandler with
            // the endpoint, parameters, an empty response handler and 1, so no response body is
            // read here.
            PrivoMexRestClient.ensureLoggedIn( MethodRetryMessageHandler(
                "PushNotification/RegisterClient",
                requestParams, responseHandler, 1))
        } else {
            val cause = task.exception
            if (cause != null) {
                cause.message
            }
        }
    }

}
