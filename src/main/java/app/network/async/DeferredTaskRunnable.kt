package app.network.async

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.feature.shared.repository.HostActivityRepositoryGetWithTagClosure1x1
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryAdapterNew
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryItemAction
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.common.util.concurrent.ListenableFuture
import app.callbacks6.ActionInvoker
import app.billing.PurchaseLogTask
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

class DeferredTaskRunnable(
    private val first : Any?,
    private val selector : Int,
    private val second: Any?,
    private val third : Any?,
) : Runnable {
    constructor(
        ref: AtomicReference<InAppPurchaseBillingClientWrapper?>,
        version: InAppPurchaseUtils.BillingClientVersion,
        context: Context
    ) : this(context,7,ref, version) {

    }


    override fun run() {
        when(selector){
            0 ->{
                PrivoMexRestClient.get(first as Context,third as AsyncHttpResponseHandler, second as String)
            }
            1 ->{
                PrivoMexRestClient.ensureLoggedIn(RequestMessageHandler(
                    second as String,third as HostActivityRepositoryGetWithTagClosure1x1, first as Context,1))
            }
            2 ->{
                val processor = first as Processor
                val future = second as ListenableFuture<Boolean>
                val wrapper = third as WorkerWrapper
                var needsReschedule = true
                try {
                    needsReschedule = future.get()
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(processor.k) {
                    val id = wrapper.a.generationalId()
                    val workSpecId = id.a
                    // only the wrapper that is still tracked gets cleaned up
                    if (processor.c(workSpecId) === wrapper) {
                        processor.b(workSpecId)
                    }
                    Logger.e()
                        .a(
                            Processor.l,
                            processor.javaClass.simpleName + " " + workSpecId + " executed; reschedule = " + needsReschedule
                        )
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.c(id, needsReschedule)
                    }
                }

            }
            3->{
                val launcher = first as WorkLauncherImpl
                val token = second as StartStopToken
                val runtimeExtras = third as WorkerParameters.RuntimeExtras
                launcher.a.g(token, runtimeExtras)

            }
            4 ->
                run {
                    val fragment = first as OrderHistoryFragmentNew
                    val list = second as ArrayList<Nothing>?
                    val orderStatus = third as OrderStatus?
                    if (fragment.adapter == null) {
                        if (list != null) {
                            fragment.orders.addAll(list)
                        }
                        fragment.adapter = fragment.context?.let {
                            OrderHistoryAdapterNew(
                                it, fragment.orders, orderStatus,
                                ActionInvoker(fragment, 3),
                                OrderHistoryItemAction(fragment, 0),
                                OrderHistoryItemAction(fragment, 1),
                                OrderHistoryItemAction(fragment, 2)
                            )
                        }
                        fragment.binding?.recyclerView?.adapter = fragment.adapter
                    } else {
                        if(fragment.orders.contains(null)) {
                            fragment.orders.removeAt(fragment.orders.size - 1)
                            fragment.adapter?.notifyItemRemoved(fragment.orders.size)
                        }


                        if (list != null) {
                            fragment.orders.addAll(list)
                        }
                        if (fragment.page == 1) {
                            fragment.adapter?.notifyDataSetChanged()
                        } else if (list != null) {
                            fragment.adapter?.notifyItemRangeInserted(
                                fragment.orders.size - list.size + 1,
                                list.size
                            )
                        }
                    }
                    if (fragment.orders.size > 0) {
                        fragment.updateListVisibility(false)
                        fragment.binding?.emptyText?.visibility = View.GONE
                    } else {
                        fragment.updateListVisibility(true)
                    }
                    if (fragment.orders.size < 1) {
                        fragment.binding?.emptyText?.visibility = View.VISIBLE
                    }
                }
            5 ->{
                val loginHandler = first as CustomTabLoginMethodHandler
                val request = second as LoginClient.Request
                val values = third as Bundle
                try {
                    loginHandler.i(request, values)
                    loginHandler.q(request, values, null)
                } catch (e: FacebookException) {
                    loginHandler.q(request, null, e)
                }
            }
            6 ->{
                val loginHandler = first as NativeAppLoginMethodHandler
                val request = second as LoginClient.Request
                val values = third as Bundle
                try {
                    loginHandler.i(request, values)
                    loginHandler.r(request, values)
                } catch (e: FacebookServiceException) {
                    val requestError = e.requestError
                    loginHandler.q(request, requestError.d, requestError.a(), requestError.b.toString())
                } catch (e: FacebookException) {
                    loginHandler.q(request, null, e.message, null)
                }

            }
            7 ->{
                val ref = second as AtomicReference<InAppPurchaseBillingClientWrapper?>
                val version = third as InAppPurchaseUtils.BillingClientVersion
                val context = first as Context
                if (!CrashShieldHandler.b(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        (ref.get() as InAppPurchaseBillingClientWrapper)
                            .a(InAppPurchaseUtils.IAPProductType.SUBS, PurchaseLogTask(version, context, 1))
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseAutoLogger::class.java, e)
                    }
                }
            }
            8->{
                val wrapper = first as InAppPurchaseBillingClientWrapperV2V4
                val productType = second as InAppPurchaseUtils.IAPProductType
                val completionHandler = third as Runnable
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        val listenerClass = wrapper.f
                        val listenerProxy = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            wrapper.PurchaseHistoryResponseListenerWrapper(productType, completionHandler)
                        )
                        val billingClientClass = wrapper.b
                        val method = wrapper.j
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                billingClient = wrapper.a
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(wrapper, e)
                            }
                        }
                        InAppPurchaseUtils.d(method, billingClientClass, billingClient, productType.type, listenerProxy)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, e)
                    }
                }
            }
            9->{
                val wrapper = first as InAppPurchaseBillingClientWrapperV5V7
                val productType = second as InAppPurchaseUtils.IAPProductType
                val completionHandler = third as Runnable
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        val listenerClass = wrapper.o
                        val listenerProxy = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            wrapper.ListenerWrapper(arrayOf(productType, completionHandler))
                        )
                        val billingClientClass = wrapper.b
                        val method = wrapper.q
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                billingClient = wrapper.a
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(wrapper, e)
                            }
                        }
                        val paramsBuilderClass = wrapper.k
                        var queryParams: Any? = null
                        if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                val paramsClass = wrapper.i
                                val builder = InAppPurchaseUtils.d(wrapper.r, paramsClass, null)
                                val typedBuilder = InAppPurchaseUtils.d(wrapper.t, paramsBuilderClass, builder, productType.type)
                                queryParams = InAppPurchaseUtils.d(wrapper.s, paramsBuilderClass, typedBuilder)
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(wrapper, e)
                            }
                        }
                        InAppPurchaseUtils.d(method, billingClientClass, billingClient, queryParams, listenerProxy)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, e)
                    }
                }
            }
            else -> {
                val suggestions = first as ArrayList<String>
                val listener = third as EmptyListener

                if (suggestions.size == 0) {
                    if (suggestions.size == 0) {
                        listener.onEmpty()
                    } else {
                        listener.onNotEmpty()
                    }
                }
                Util.dismissProgress()
            }
        }

    }
}
