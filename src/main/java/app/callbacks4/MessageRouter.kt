package app.callbacks4

import android.app.Activity
import android.os.Handler
import android.os.Message
import androidx.fragment.app.Fragment
import com.app.foodmandu.mvpArch.feature.account.AccountFragment
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.feature.http.GuestLoginHttpService
import com.app.foodmandu.model.event.LoginEvent
import com.app.foodmandu.util.Util
import org.greenrobot.eventbus.EventBus

// What a screen does once its message dialog is closed: 2 logs out (session cleared, guest token) and opens the login screen,
// 3 and 5 go back, 6 closes the activity, 12 loads the orders again; 10 only closes the dialog.
class MessageRouter(private val target: Any, private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (kind) {
            2 -> {
                val fragment = target as AccountFragment
                Util.logout()
                EventBus.getDefault().post(LoginEvent())
                // a guest token again; once stored, the account screen clears the user's tables and reloads the home layout
                val guestLogin = GuestLoginHttpService()
                guestLogin.context = fragment.context
                guestLogin.listener = fragment
                guestLogin.doGuestLoginAndRefreshToken()
                fragment.openLoginScreen(true)
            }
            3, 5 -> (target as Fragment).activity?.onBackPressed()
            6 -> (target as Activity).finish()
            12 -> (target as OrderHistoryFragmentNew).loadOrders(null)
        }
        return false
    }
}
