/*
 * A bound service that tracks one order's delivery. On binding, it opens a Socket.IO connection
 * keyed by the rider's id and starts two self-reposting tasks on the main-looper handler. Socket
 * events go to listener objects created in init, each tagged with an integer code. The status task
 * fetches the order detail every 10 seconds until setHistoryDetailsData sees a status containing
 * "Complete". The location task checks the rider's last update every 20 seconds. stopTracking
 * stops the service, disconnects the socket and removes both tasks.
 */
package com.app.foodmandu.mvpArch.feature.deliveryBoyTracking

import com.app.foodmandu.util.Hosts
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.tracking.LocationUpdatesServiceListener
import app.tracking.SocketEventListener
import com.app.foodmandu.feature.http.OrderHistoryHttpService
import com.app.foodmandu.feature.http.OrderHistoryHttpServiceGetOrderHistoryDetailClosure
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.listener.HistoryDetailsListener
import com.app.foodmandu.model.orderHistoryDetail.CancelOrder
import com.app.foodmandu.model.orderHistoryDetail.CancelTip
import com.app.foodmandu.model.orderHistoryDetail.CustomerSupport
import com.app.foodmandu.model.orderHistoryDetail.OrderStatusMain
import com.app.foodmandu.mvpArch.feature.shared.listeners.OrderStatusEvent
import com.app.foodmandu.mvpArch.feature.shared.listeners.RiderEvent
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.moreConstants.Constants
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import org.greenrobot.eventbus.EventBus

class LocationUpdatesService : Service(), HistoryDetailsListener {
    var socket: Socket? = null
    var connectErrorListener: Emitter.Listener? = null
    var connectTimeoutListener: Emitter.Listener? = null
    var errorListener: Emitter.Listener? = null
    var connected = false
    var disconnectListener: Emitter.Listener? = null
    var connectListener: Emitter.Listener? = null
    var dataListener: Emitter.Listener? = null
    var activeUsersListener: Emitter.Listener? = null
    var userActiveListener: Emitter.Listener? = null
    var userInactiveListener: Emitter.Listener? = null
    val socketUrl = Hosts.url("https://socket.example/driver")
    /**
     * 10 * 1000 gives 10 000 ms between order-status requests.
     */
    val orderStatusIntervalMillis = (10 * 1000).toLong()
    /**
     * 20 * 1000 gives 20 000 ms between last-location checks; this is longer than the 15-second
     * staleness limit in checkLastLocationUpdate.
     */
    val lastLocationIntervalMillis = (20 * 1000).toLong()
    /**
     * Both tasks are posted here, so they run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var deliveryBoyId: Int? = null
    var orderId: String? = null
    val binder: LocalBinder = LocalBinder()
    var orderHistoryService: OrderHistoryHttpService? = null
    /**
     * The task reposts itself in finally, so the loop continues even if a request throws; only
     * removeCallbacks in stopTracking ends it.
     */
    val checkOrderStatusTask: Runnable = object : Runnable {
        override fun run() {
            val getOrderStatusIntervalMillis = orderStatusIntervalMillis
            val handler = handler

            try {
                val orderId = orderId
                // Once orderComplete is true, or when no order id was bound, the task keeps
                // running but sends no request.
                if (orderId != null && !orderComplete) {
                    val orderHistoryService = orderHistoryService
                    if (orderHistoryService != null) {
                        // The request goes through a closure around orderHistoryService, which
                        // onBind gave this service as its trackingService.
                        PrivoMexRestClient.get(
                            this@LocationUpdatesService,
                            OrderHistoryHttpServiceGetOrderHistoryDetailClosure(orderHistoryService),
                            "order/OrderDetailWithTipCancel/$orderId"
                        )
                    }
                }
            } finally {
                handler.postDelayed(this, getOrderStatusIntervalMillis)
            }
        }
    }
    /**
     * Set to true by setHistoryDetailsData when the order reports a complete status.
     */
    var orderComplete = false
    /**
     * Like the status task, this one reposts in finally, so it runs every 20 seconds until
     * stopTracking removes it.
     */
    val checkLastLocationUpdateTask: Runnable = object : Runnable {
        override fun run() {
            val physicalActivityUpdateInterval = lastLocationIntervalMillis
            val handler = handler
            try {
                checkLastLocationUpdate(this@LocationUpdatesService)
            } finally {
                handler.postDelayed(this, physicalActivityUpdateInterval)
            }
        }
    }
    fun stopTracking() {
        stopSelf()
        if (socket != null) {
            socket!!.disconnect()
        }
        if (socket != null) {
            socket!!.disconnect()
        }
        // Removing both callbacks is what ends the two self-reposting loops.
        handler.removeCallbacks(checkOrderStatusTask)
        handler.removeCallbacks(checkLastLocationUpdateTask)
    }

    override fun onBind(intent: Intent): IBinder? {
        // A missing or non-numeric id gives null, and then no socket is created at all.
        deliveryBoyId = intent.getStringExtra("deliveryBoyID")?.toIntOrNull() // the order detail hands the rider's id as text
        orderId = intent.getStringExtra("orderID")
        // The HTTP service exists only when an order id was given; without it, the status task
        // never sends a request.
        if (orderId != null) {
            orderHistoryService = OrderHistoryHttpService(this)
            orderHistoryService!!.trackingService = this
        }
        if (deliveryBoyId != null) {
            try {
                val options: IO.Options = IO.Options()
                options.transports = arrayOf("websocket")
                // Reconnection is off, so a dropped socket stays disconnected.
                options.reconnection = false
                // The rider's id travels in the uid query parameter of the connection URL.
                socket = IO.socket(
                    "$socketUrl?uid=$deliveryBoyId&key=YOUR_SOCKET_KEY",
                    options
                )
                // All listeners are attached before connect() so that the first connection events
                // reach them.
                socket!!.on("connect", connectListener)
                    .on("disconnect", disconnectListener)
                    .on("connect_error", connectErrorListener)
                    .on("connect_timeout", connectTimeoutListener)
                    .on("error", errorListener)
                    .on("data", dataListener)
                    .on("active users", activeUsersListener)
                    .on("user active", userActiveListener)
                    .on("user inactive", userInactiveListener)
                socket!!.connect()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // "fetch users" is emitted right after connect() without waiting for the connect
            // event.
            socket?.emit("fetch users", null as Any?)
        }
        // the order's status is polled until it is complete, the rider's last position checked
        handler.post(checkOrderStatusTask)
        // The status check starts at once, but the first location check waits a full interval, 20
        // 000 ms.
        handler.postDelayed(checkLastLocationUpdateTask, lastLocationIntervalMillis)
        return binder
    }

    override fun onRebind(intent: Intent) {
        // When a client binds again, this removes any foreground notification the service may have
        // had.
        stopForeground(true)
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        // Returning true makes the system call onRebind instead of onBind for later clients, so
        // the socket and tasks are not set up twice.
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // After being killed, the service is not recreated unless intents are pending.
        return START_NOT_STICKY
    }

    override fun setHistoryDetailsData(
        history: OrderHistory?,
        orderItems: List<Food>?,
        totals: List<ShoppingCartTotals>?,
        statusMain: OrderStatusMain?,
        cancelOrder: CancelOrder?,
        customerSupport: CustomerSupport?,
        cancelTip: CancelTip?
    ) {
        // A status must be present, non-empty and contain "complete" in any case. For example,
        // "Order Completed" matches, posts an event with status "Complete" and sets orderComplete.
        if (statusMain != null) {
            if (statusMain.status != null && statusMain.status.length > 0) {
                if (statusMain.status.contains("Complete", ignoreCase = true)) {
                    val event = OrderStatusEvent()
                    event.status = "Complete"
                    EventBus.getDefault().post(event)
                    orderComplete = true
                }
            }
        }
    }

    override fun onError() {}
    override fun onServiceUnavailable(error: String?) {}

    /**
     * Binder returned to clients that bind to this service.
     */
    inner class LocalBinder : Binder()
    /**
     * Null means no update time has been recorded yet; checkLastLocationUpdate reads it to decide
     * between the staleness check and a fresh fetch.
     */
    var lastUpdateTime: Long? = null

    companion object {
        /**
         * The argument must be non-null, because the first access uses !!. For example, with now
         * at 100 000 and the last update at 80 000, the gap is 20 000, which exceeds 15 000, so
         * enabledFlag is cleared and a RiderEvent is posted.
         */
        fun checkLastLocationUpdate(locationUpdatesService: LocationUpdatesService?) {
            if (locationUpdatesService!!.lastUpdateTime != null) {
                if (System.currentTimeMillis() - locationUpdatesService.lastUpdateTime!! > 15 * 1000) {
                    Constants.enabledFlag = false
                    EventBus.getDefault().post(RiderEvent())
                }
            } else {
                // With no update time yet, it asks the socket for users again, but only if a rider
                // id and socket exist.
                if (locationUpdatesService.deliveryBoyId != null) {
                    if (locationUpdatesService.socket != null) {
                        locationUpdatesService.socket!!.emit("fetch users", null as Any?)
                    }
                }
            }
        }
    }

    /**
     * Builds each socket listener once per instance. Connect, disconnect, connect-error, data and
     * the three user events share LocationUpdatesServiceListener with codes 2, 1, 0, 3, 4, 5 and
     * 6. Timeout and error use SocketEventListener with codes 0 and 1.
     */
    init {
        connectListener = LocationUpdatesServiceListener(this, 2)
        disconnectListener = LocationUpdatesServiceListener(this, 1)
        connectErrorListener = LocationUpdatesServiceListener(this, 0)
        connectTimeoutListener = SocketEventListener(0)
        errorListener = SocketEventListener(1)
        dataListener = LocationUpdatesServiceListener(this, 3)
        activeUsersListener = LocationUpdatesServiceListener(this, 4)
        userActiveListener = LocationUpdatesServiceListener(this, 5)
        userInactiveListener = LocationUpdatesServiceListener(this, 6)
    }
}
