/*
 * Shows an order's destination pin and the rider's live pin on a Google map built in code.
 * onCreate adds or reuses the map fragment and asks for the map, and onMapReady keeps the map in
 * googleMap and drops the destination pin. onStart registers the receiver and binds the service,
 * and onStop undoes both. Rider positions are therefore only drawn while the screen is started and
 * after the map is ready.
 */
package com.app.foodmandu.mvpArch.feature.deliveryBoyTracking

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks2.ViewActionRunnable
import com.app.foodmandu.R
import com.app.foodmandu.model.OrderHistory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Tracks the rider of an order on a map (extras `deliveryBoyID`, `orderData`, `orderID`): binds
 * [LocationUpdatesService], which relays the rider's positions from the socket feed as the local
 * broadcast "GPSLocationUpdates", and moves the rider's marker to each one.
 */
class MapActivity : AppCompatActivity(), OnMapReadyCallback {

    var googleMap: GoogleMap? = null
    var marker: Marker? = null
    var riderMarker: Marker? = null
    var initialized: Boolean? = false
    var orderHistory: OrderHistory? = null
    /**
     * This zoom is used both for the first view of the destination and for every rider position.
     */
    var zoomLevel = 16f
    private val containerId = R.id.container

    /**
     * Both callbacks are empty, so the binding with BIND_AUTO_CREATE only creates the service and
     * keeps it bound while this screen is started.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing coordinate extra becomes 0.0.
            val position = LatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("lng", 0.0))
            // Positions that arrive before onMapReady has set googleMap are dropped, not queued.
            val map = googleMap ?: return
            // The previous rider pin is removed first, so at most one rider pin is on the map at a
            // time.
            riderMarker?.remove()
            riderMarker = map.addMarker(
                MarkerOptions().position(position).title(getString(R.string.app_name))
                    .icon(BitmapDescriptorFactory.fromBitmap(loadBitmap(R.drawable.icon_rider_offline)))
            )
            // Animates to each new position, unlike the instant move to the destination in
            // onMapReady.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoomLevel))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        orderHistory = intent.getSerializableExtra("orderData") as OrderHistory?
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        // After recreation the restored fragment is found by the container id and reused, instead
        // of a second map fragment being added.
        val mapFragment = supportFragmentManager.findFragmentById(containerId) as? SupportMapFragment
            ?: SupportMapFragment().also { supportFragmentManager.beginTransaction().add(container.id, it).commit() }
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        orderHistory?.let { order ->
            val destination = LatLng(order.locationLat, order.locationLng)
            marker = map.addMarker(
                MarkerOptions().position(destination).title(order.deliveryAddress)
                    .icon(BitmapDescriptorFactory.fromBitmap(loadBitmap(R.drawable.ic_restaurant_pin)))
            )
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(destination, zoomLevel))
        }
        // Posted to the main looper, so it runs after onMapReady has returned rather than inside
        // it.
        Handler(Looper.getMainLooper()).post(ViewActionRunnable(this, 5))
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, IntentFilter("GPSLocationUpdates"))
        val serviceIntent = Intent(this, LocationUpdatesService::class.java)
        // The service gets the same extras this activity was started with, such as the rider and
        // order ids.
        intent.extras?.let { serviceIntent.putExtras(it) }
        bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver)
        unbindService(connection)
        super.onStop()
    }

    fun loadBitmap(resId: Int): Bitmap {
        // Throws if the resource cannot be loaded as a drawable.
        val drawable = ContextCompat.getDrawable(this, resId)!!
        // A drawable without an intrinsic size reports -1, and createBitmap rejects a width or
        // height below 1, so both are raised to at least 1 pixel.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
