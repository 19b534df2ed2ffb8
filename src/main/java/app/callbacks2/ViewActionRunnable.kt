/*
 * Runs one of several unrelated UI or background actions on an untyped target. The action is
 * chosen by an integer id given at construction. Each branch casts the target to the type that id
 * expects and then calls into it, so the caller must pair each id with a matching object. The map
 * branch reads rider coordinates and a flag from shared static fields in Constants. It then either
 * places an offline rider marker or removes one, depending on that flag.
 */
package app.callbacks2

import android.app.Activity
import android.os.RemoteException
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.http.LanlaToHttpServiceGetMatchListClosure
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity
import com.app.foodmandu.mvpArch.feature.account.AccountFragment
import com.app.foodmandu.mvpArch.feature.deliveryBoyTracking.MapActivity
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.shared.helper.RiderOfflineInfoAdapter
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.CategoryDetailViewHolder
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogFragment
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.moreConstants.Constants
import com.app.foodmandu.util.progresswheel.LoadProgressWheel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.synevik.library.utils.views.under_keyboard.KeyboardHeightProvider
import com.synevik.library.utils.views.under_keyboard.UnderKeyboardView
import app.serialization.CartRemoveErrorHandler
import app.helpers.ViewHelper
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

/**
 * target is nullable and untyped. Only branch 7 accepts null, because every other branch casts to
 * a non-null type and throws when the target is null or of the wrong type.
 */
class ViewActionRunnable(private val target: Any?, private val callbackId: Int) : Runnable {
    override fun run() {
        // Ids that no branch lists fall through to else and are treated as a
        // CategoryDetailViewHolder. These include 2, 6, 9 to 16, 19 and anything above 20.
        when (callbackId) {
            0 -> {
                // The bare cast smart-casts target for the rest of the branch. If mediaPlayer is
                // null, nothing plays.
                target as OffersOnDeviceShakeActivity
                target.mediaPlayer?.start()
            }
            1 -> {
                target as ShoppingCartDialogFragment
                val ctx = target.context
                // A safe cast, so a null context or a non-Activity context skips the flag change.
                // Clearing FLAG_NOT_TOUCHABLE lets the window receive touches again.
                val activity = ctx as? Activity
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
            3 -> {
                target as StoreSearchActivity
                target.showNoResults()
            }
            4 -> {
                target as LanlaToHttpServiceGetMatchListClosure
                PrivoMexRestClient.getV1(target)
            }
            5 -> {
                target as MapActivity
                // With the flag off, an offline marker is placed once. With it on, an existing
                // marker is taken down, but only after its info window has been shown.
                if (!Constants.enabledFlag) {
                    if (target.initialized == false) {
                        target.initialized = true
                    }

                    var latitude = Constants.riderLatitude

                    // Missing rider coordinates fall back to the vendor's position plus 0.0001
                    // degrees, for example vendorLat 27.7 becomes 27.7001. Without an order
                    // history the fallback is 0.0. The !! throws if an order history exists but
                    // has no vendor coordinate.
                    if (latitude == null) {
                        latitude = if ((target.orderHistory != null)) {
                            target.orderHistory?.vendorLat!! + 0.0001
                        } else {
                            0.0
                        }
                    }
                    var longitude = Constants.riderLongitude
                    if (longitude == null) {
                        longitude = if ((target.orderHistory != null)) {
                            target.orderHistory?.vendorLng!! + 0.0001
                        } else {
                            0.0
                        }
                    }

                    // The marker is built only while none exists and the map is ready, so repeated
                    // runs do not stack duplicate markers.
                    if ((target.riderMarker == null) && (target.googleMap != null)) {
                        val infoWindowAdapter = RiderOfflineInfoAdapter()
                        val infoWindow = target.layoutInflater.inflate(R.layout.info_window_layout_rider, null)
                        infoWindowAdapter.infoWindow = infoWindow
                        target.googleMap!!.setInfoWindowAdapter(infoWindowAdapter)
                        val markerOptions = MarkerOptions()
                        // The marker uses the offline rider icon and the offline title, and its
                        // info window comes from the adapter just set on the map.
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(target.loadBitmap(R.drawable.icon_rider_offline)))
                        markerOptions.title(target.getString(R.string.offline))
                        if (target.googleMap != null) {
                            markerOptions.position(LatLng(latitude, longitude))
                            target.riderMarker = target.googleMap!!.addMarker(markerOptions)
                        }
                        target.riderMarker?.showInfoWindow()

                        // The camera centres on the marker only when the marker is first created,
                        // at the activity's zoomLevel.
                        target.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), target.zoomLevel))
                    }
                } else {
                    val riderMarker = target.riderMarker
                    if (riderMarker != null) {
                        // The marker state is read through the maps binder, whose failures are rethrown unchecked
                        val infoWindowShown = try {
                            riderMarker.isInfoWindowShown
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                        // Nulling the field after removal lets a later run with the flag off
                        // create a fresh marker.
                        if (infoWindowShown) {
                            target.riderMarker?.remove()
                            target.riderMarker = null
                        }
                    }
                }
            }
            7 -> {
                // The nullable cast lets a null job pass, and the call is then skipped. cancel is
                // given no cause.
                target as Job?
                target?.cancel(null)
            }
            8 -> {
                target as LoadProgressWheel
                // Turns on the swipe-refresh spinner; nothing happens if swipeRefresh is null.
                target.swipeRefresh?.setRefreshing(true)
            }
            17 -> {
                target as LoginFragment
                // The progress dialog is dismissed before any navigation, whichever path follows.
                Util.dismissProgress()
                if (target.activity != null) {
                    // Inside MainActivity, login is replaced in main_container by a new
                    // AccountFragment pushed on the back stack, so Back returns to it. In any
                    // other host, the host activity is finished instead. The cast of context
                    // throws if it is not an AppCompatActivity.
                    if (target.activity is MainActivity) {
                        val activity = target.context as AppCompatActivity?
                        val accountFragment = AccountFragment()
                        if (activity != null) {
                            val ft = activity.supportFragmentManager?.beginTransaction()
                            if (ft != null) {
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                ft.addToBackStack("AccountFragment")
                                ft.replace(R.id.main_container, accountFragment, "AccountFragment")
                                ft.commit()
                            }
                        }
                    } else {
                        target.activity?.finish()
                    }
                }
                // This runs whether or not navigation happened. The instance id is fetched
                // asynchronously, and its completion is handled by CartRemoveErrorHandler with id
                // 1.
                FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getInstanceId()
                    .addOnCompleteListener(CartRemoveErrorHandler(target, 1))

                // Posts a cart change so listeners on the default EventBus can refresh.
                ViewHelper.postCartChangeEvent(EventBus.getDefault())
            }
            18 -> {
                target as KeyboardHeightProvider
                UnderKeyboardView.startProvider(target)
            }
            20 -> {
                target as RestaurantDetailActivityK
                target.updateCartBar()
            }
            else -> {
                target as CategoryDetailViewHolder
                // Sets the banner height to half its current width, for example a width of 800
                // gives 800 by 400. The fresh params keep none of the earlier layout rules or
                // margins.
                val params = RelativeLayout.LayoutParams(
                    target.bannerImage!!.width,
                    (target.bannerImage!!.width * 0.5).toInt()
                )
                target.bannerImage!!.layoutParams = params
            }
        }
    }
}
