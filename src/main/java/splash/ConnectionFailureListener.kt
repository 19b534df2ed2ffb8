package splash

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

class ConnectionFailureListener(private val mode: Int) : GoogleApiClient.OnConnectionFailedListener {
    // Connection failures are ignored by both the splash screen (mode 0) and the deep link screen.
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
