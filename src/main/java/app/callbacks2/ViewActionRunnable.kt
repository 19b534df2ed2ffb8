package app.callbacks2

import android.app.Activity
import android.os.RemoteException
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ripple.RippleHostView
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
import com.app.foodmandu.mvpArch.feature.storeDetail.CallbackDispatcher
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.moreConstants.Constants
import com.app.foodmandu.util.progresswheel.LoadProgressWheel
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.screens.knowledge_base.article.ArticleWebView
import com.synevik.library.utils.HCAppExtKt
import com.synevik.library.utils.cancel_popup.HcBottomPopupView
import com.synevik.library.utils.extensions.b
import com.synevik.library.utils.text.DebounceTypingWatcher
import com.synevik.library.utils.text.ThrottleTypingWatcher
import com.synevik.library.utils.views.toolbar.chat.HCAgentsView
import com.synevik.library.utils.views.under_keyboard.KeyboardHeightProvider
import com.synevik.library.utils.views.under_keyboard.UnderKeyboardView
import app.serialization.CartRemoveErrorHandler
import app.helpers.ViewHelper
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class ViewActionRunnable(private val target: Any?, private val callbackId: Int) : Runnable {
    override fun run() {
        when (callbackId) {
            0 -> {
                target as OffersOnDeviceShakeActivity
                target.mediaPlayer?.start()
            }
            1 -> {
                target as ShoppingCartDialogFragment
                val ctx = target.context
                val activity = ctx as? Activity
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
            2 -> {
                target as HcBottomPopupView
                target.b(100L)
                target.a.removeCallbacksAndMessages(null)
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
                if (!Constants.enabledFlag) {
                    if (target.initialized == false) {
                        target.initialized = true
                    }

                    var latitude = Constants.latitudeOverride

                    if (latitude == null) {
                        latitude = if ((target.orderHistory != null)) {
                            target.orderHistory?.vendorLat!! + 0.0001
                        } else {
                            0.0
                        }
                    }
                    var longitude = Constants.longitudeOverride
                    if (longitude == null) {
                        longitude = if ((target.orderHistory != null)) {
                            target.orderHistory?.vendorLng!! + 0.0001
                        } else {
                            0.0
                        }
                    }

                    if ((target.riderMarker == null) && (target.googleMap != null)) {
                        val infoWindowAdapter = RiderOfflineInfoAdapter()
                        val infoWindow = target.layoutInflater.inflate(R.layout.info_window_layout_rider, null)
                        infoWindowAdapter.infoWindow = infoWindow
                        target.googleMap!!.setInfoWindowAdapter(infoWindowAdapter)
                        val markerOptions = MarkerOptions()
                        markerOptions.d = BitmapDescriptorFactory.a(target.loadBitmap(R.drawable.icon_rider_offline))
                        markerOptions.b = target.getString(R.string.offline)
                        if (target.googleMap != null) {
                            markerOptions.a = LatLng(latitude, longitude)
                            target.riderMarker = target.googleMap!!.addMarker(markerOptions)
                        }
                        target.riderMarker?.c()

                        target.googleMap?.c(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), target.zoomLevel))
                    }
                } else {
                    val riderMarker = target.riderMarker
                    if (riderMarker != null) {
                        // The marker state is read through the maps binder, whose failures are rethrown unchecked
                        val infoWindowShown = try {
                            riderMarker.a.o()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                        if (infoWindowShown) {
                            target.riderMarker?.b()
                            target.riderMarker = null
                        }
                    }
                }
            }
            6 -> {
                target as RippleHostView
                RippleHostView.a(target)
            }
            7 -> {
                target as Job?
                target?.cancel(null)
            }
            8 -> {
                target as LoadProgressWheel
                target.swipeRefresh?.setRefreshing(true)
            }
            9 -> {
                target as FlushReason
                // Skipped while the crash shield has disabled this class
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.d(target)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            10 -> {
                target as CodelessMatcher
                if (!CrashShieldHandler.b(CodelessMatcher::class.java)) {
                    try {
                        target.b()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessMatcher::class.java, e)
                    }
                }
            }
            11 -> {
                target as WorkInitializer
                target.d.b(CallbackDispatcher(target, 25))
            }
            12 -> {
                target as CarouselLayoutManager
                target.i1()
            }
            13 -> {
                target as ArticleWebView.JavaScriptInterface
                target.a?.f()
            }
            14 -> {
                target as DebounceTypingWatcher
                if (System.currentTimeMillis() > target.c + target.a - 500) {
                    target.b.invoke()
                }
            }
            15 -> {
                target as ThrottleTypingWatcher
                if (System.currentTimeMillis() > target.d + 1000L - 500) {
                    target.c = false
                    target.a.a(false)
                }
            }
            16 -> {
                target as HCAgentsView
                for (index in 0 until target.f) {
                    try {
                        val agent = target.c[index] as HcUserModel
                        val isActive = agent.s || HCAppExtKt.a.a()
                        target.e.a(index, isActive)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            17 -> {
                target as LoginFragment
                Util.dismissProgress()
                if (target.activity != null) {
                    if (target.activity is MainActivity) {
                        val activity = target.context as AppCompatActivity?
                        val accountFragment = AccountFragment()
                        if (activity != null) {
                            val ft = activity.supportFragmentManager?.beginTransaction()
                            if (ft != null) {
                                ft.h = 4099
                                ft.d("AccountFragment")
                                ft.m(R.id.container_body, accountFragment, "AccountFragment")
                                ft.f()
                            }
                        }
                    } else {
                        target.activity?.finish()
                    }
                }
                FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getInstanceId()
                    .b(CartRemoveErrorHandler(target, 1))

                ViewHelper.postCartChangeEvent(EventBus.b())
            }
            18 -> {
                target as KeyboardHeightProvider
                UnderKeyboardView.startProvider(target)
            }
            19 -> {
                target as ViewObserver
                if (!CrashShieldHandler.b(ViewObserver::class.java)) {
                    try {
                        val rootView = AppEventUtility.a(target.a.get() as Activity?)
                        val activity = target.a.get() as Activity?
                        if (!(rootView == null || activity == null)) {
                            val clickableViews = SuggestedEventViewHierarchy.a(rootView)
                            for (view in clickableViews) {
                                if (SensitiveUserDataUtils.a(view)) {
                                    continue
                                }
                                val buttonText = SuggestedEventViewHierarchy.d(view)
                                if (buttonText.isNotEmpty() && buttonText.length <= 300) {
                                    ViewOnClickListener.b(view, rootView, activity.localClassName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewObserver::class.java, e)
                    }
                }
            }
            20 -> {
                target as RestaurantDetailActivityK
                target.updateCartBar()
            }
            else -> {
                target as CategoryDetailViewHolder
                val params = RelativeLayout.LayoutParams(
                    target.bannerImage.width,
                    (target.bannerImage.width * 0.5).toInt()
                )
                target.bannerImage.layoutParams = params
            }
        }
    }
}
