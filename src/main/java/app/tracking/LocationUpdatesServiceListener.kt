/*
 * Socket.io listener whose behaviour is fixed by the case index given at construction, so each
 * instance serves one socket event for a LocationUpdatesService. Cases 0 to 2 track the service's
 * connected flag. Case 3 turns a JSON rider position into Constants fields and a local broadcast.
 * The remaining cases set Constants.enabledFlag by matching the service's deliveryBoyId against
 * the payload, then post a RiderEvent on the default EventBus so subscribers can read the new
 * flag.
 */
package app.tracking

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.foodmandu.mvpArch.feature.deliveryBoyTracking.LocationUpdatesService
import com.app.foodmandu.mvpArch.feature.shared.listeners.RiderEvent
import com.app.foodmandu.util.moreConstants.Constants
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * caseIndex picks the branch in call; any value other than 0 to 5 falls through to the else
 * branch.
 */
class LocationUpdatesServiceListener(val service: LocationUpdatesService, val caseIndex: Int) : Emitter.Listener{
    override fun call(vararg args: Any?) {
        when(caseIndex){
            0 ->{
                service.connected = false
            }
            1 ->{
                // the event payload is read but not used
                args[0]?.toString()
                service.connected = false
            }
            2 ->{
                if (!service.connected) {
                    service.connected = true
                }
            }
            3 ->{
                if (args.isNotEmpty()) {
                    val data = args[0] as JSONObject
                    try {
                        // The timestamp is set before any key is read, so it still advances when a
                        // missing key makes getInt or getDouble throw and the broadcast is
                        // skipped.
                        service.lastUpdateTime = System.currentTimeMillis()
                        val userId = data.getInt("userId")
                        val lat = data.getDouble("lat")
                        val lng = data.getDouble("lng")
                        // Latitude and longitude are written to Constants only after all three
                        // keys parse, so a partial payload leaves the previous position in place.
                        Constants.riderLatitude = lat
                        Constants.riderLongitude = lng

                        // Receivers registered with LocalBroadcastManager for the action
                        // "GPSLocationUpdates" get lat and lng as double extras.
                        val intent = Intent("GPSLocationUpdates")
                        intent.putExtra("lat", lat)
                        intent.putExtra("lng", lng)
                        LocalBroadcastManager.getInstance(service).sendBroadcast(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            4 ->{
                if (args.isNotEmpty()) {
                    try {
                        val response = ArrayList<String>()
                        // A null array leaves response empty, so isExist stays false and the rider
                        // is disabled.
                        val onlineRid = args[0] as JSONArray?
                        if (onlineRid != null) {
                            for (i in 0 until onlineRid!!.length()) {
                                response.add(onlineRid!!.getString(i))
                            }
                        }

                        // Ids are compared as strings, and JSONArray.getString turns numbers into
                        // strings. For example, deliveryBoyId 42 matches both ["7","42"] and
                        // [7,42], which sets enabledFlag to true.
                        val rID = service.deliveryBoyId.toString()
                        var isExist = false
                        for (riderId in response) {
                            if (riderId == rID) {
                                isExist = true
                                break
                            }
                        }
                        if (isExist) {
                            try
                            {
                                Constants.enabledFlag = true
                                EventBus.getDefault().post(RiderEvent())
                            }
                            catch (e :Exception)
                            {
                                EventBus.getDefault().post(RiderEvent())
                                e.printStackTrace()
                            }

                        } else {
                            // Every path that reaches the id check posts a RiderEvent, whether the
                            // flag ends up true or false.
                            Constants.enabledFlag = false
                            EventBus.getDefault().post(RiderEvent())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            5 ->{
                if (args.isNotEmpty()) {
                    try {
                        // Case 5 expects a single id string and enables the rider only on an exact
                        // match. A payload of another type makes the cast throw, and the outer
                        // catch then skips both the flag change and the event.
                        val idToken = args[0] as String?
                        if (idToken != null && idToken!!.equals(
                                service.deliveryBoyId.toString()
                            )
                        ) {
                            try
                            {
                                Constants.enabledFlag = true
                                EventBus.getDefault().post(RiderEvent())
                            }
                            catch (e :Exception)
                            {
                                EventBus.getDefault().post(RiderEvent())
                                e.printStackTrace()
                            }
                        } else {
                            Constants.enabledFlag = false
                            EventBus.getDefault().post(RiderEvent())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            else ->{
                // This branch inverts case 5: a matching id disables the rider and any other
                // string enables it.
                if (args.isNotEmpty()) {
                    try {
                        val idToken = args[0] as String?
                        if (idToken != null && idToken!!.equals(
                                service.deliveryBoyId.toString()
                            )
                        ) {
                            Constants.enabledFlag = false
                            try
                            {
                                EventBus.getDefault().post(RiderEvent())
                            }
                            catch (e :Exception)
                            {
                                EventBus.getDefault().post(RiderEvent())
                                e.printStackTrace()
                            }
                        } else {
                            // Unlike the other branches, this one posts the event before it
                            // changes the flag.
                            EventBus.getDefault().post(RiderEvent())
                            Constants.enabledFlag = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }
}
