/*
 * Runs one entry of the More menu each time it is invoked, chosen by the integer action fixed at
 * construction. The entries route through shared helpers: Routes for fragments and web pages,
 * DialogUtil for the contact picker, the SyneVik library for chat, a share chooser, and a
 * confirmation dialog for logout. The feedback entry casts the context to Activity, so that entry
 * needs an Activity context. An action outside 0 to 9 matches no branch and does nothing.
 */
package com.app.foodmandu.mvpArch.feature.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.app.foodmandu.feature.http.GuestLoginHttpService
import com.app.foodmandu.model.event.LoginEvent
import com.app.foodmandu.util.logoutConfirmation
import org.greenrobot.eventbus.EventBus
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.app.foodmandu.R
import com.app.foodmandu.enums.MenuType
import com.app.foodmandu.feature.bottomNav.home.SynevikInitializerUtil
import com.app.foodmandu.model.AppContacts
import com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackFragment
import com.app.foodmandu.util.DialogUtil
import com.app.foodmandu.util.DialogUtilShowCallUsAlertDialogClosure
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.routes.Routes
import com.synevik.library.core.SyneVik

// action selects the menu entry: 0 feedback, 1 FAQs, 2 about us, 3 delivery charge,
// 4 terms, 5 privacy policy, 6 call us, 7 live chat
// (8 share the app, 9 log out: below)
class MoreMenuActionLambda(private val context: Context, private val action: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                // With no connection the feedback entry does nothing and shows no message.
                if (Util.checkInternetConnection(context)) {
                    if (Util.isLoggedIn()) {
                        // A logged-in user gets SendFeedbackFragment in main_container, then a
                        // slide-in transition on the activity.
                        Routes.replaceFragment(
                            R.id.main_container,
                            context,
                            SendFeedbackFragment(),
                            true
                        )
                        (context as Activity).overridePendingTransition(
                            R.anim.activity_slide_in_right,
                            R.anim.activity_stay_still
                        )
                    } else if (!Util.isLoggedIn()) {
                        // A guest gets a toast instead of the feedback screen, and the transition
                        // is still overridden.
                        Toast.makeText(
                            context,
                            context.getString(R.string.unable_to_process_login_user),
                            Toast.LENGTH_SHORT
                        ).show()
                        (context as Activity).overridePendingTransition(
                            R.anim.activity_slide_in_right,
                            R.anim.activity_stay_still
                        )
                    }
                }
            }
            1 -> {
                // Entries 1 to 5 differ only in the MenuType and the title string passed to
                // Routes.openWebView.
                Routes.openWebView(
                    context,
                    MenuType.FAQS,
                    "FAQs"
                )
            }
            2 -> {
                Routes.openWebView(
                    context,
                    MenuType.ABOUTUS,
                    "ABOUT US"
                )
            }
            3 -> {
                Routes.openWebView(
                    context,
                    MenuType.DELIVERYCHARGE,
                    "DELIVERY CHARGE"
                )
            }
            4 -> {
                Routes.openWebView(
                    context,
                    MenuType.TERMSANDCONDITION,
                    "TERMS & CONDITIONS"
                )
            }
            5 -> {
                Routes.openWebView(
                    context,
                    MenuType.PRIVACYPOLICY,
                    "PRIVACY POLICY"
                )
            }
            6 -> {
                AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.text_call_with))
                // The contact list is checked for emptiness first; with no contacts only a toast
                // is shown.
                val contacts = AppContacts.getAll()
                if (contacts.isNotEmpty()) {
                    // Each contact's getappContacts() text becomes one row, in list order; for
                    // three contacts, items holds three strings.
                    val items = arrayListOf<String>()
                    for (x in 0 until AppContacts.getAll().size) {
                        val item = contacts.get(x).getappContacts()
                        items.add(item)
                    }
                    // The closure gets the same items list that the dialog shows.
                    DialogUtil.showContactListDialog(
                        context,
                        items,
                        DialogUtilShowCallUsAlertDialogClosure(context, items)
                    )
                } else
                    Toast.makeText(
                        context,
                        context.getString(R.string.empty_content),
                        Toast.LENGTH_SHORT
                    ).show()
            }
            7 -> {
                // Sets the stored chat-notification flag to false before the chat screen opens.
                Prefs.putBoolean("PREF_HELP_CRUNCH_NOTIFICATION", false)
                // The chat options are built from this context on every tap.
                SyneVik.showChatScreen(SynevikInitializerUtil.createSyneVikOptions(context))
            }
            // 8 shares the app's store link
            8 -> context.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}"),
                    context.getString(R.string.msg_share_app)
                )
            )
            // 9 logs out once confirmed, as the account hub does: the session cleared, a guest token again
            9 -> logoutConfirmation(context).apply {
                // On confirm, the dialog is dismissed, local login state is cleared, LoginEvent is
                // posted on the default EventBus, and a guest login then fetches a fresh token.
                setConfirmClickListener { dialog ->
                    dialog.dismissWithAnimation()
                    Util.logout()
                    EventBus.getDefault().post(LoginEvent())
                    // also sets the service's context before doGuestLoginAndRefreshToken is called
                    // on it.
                    GuestLoginHttpService().also { it.context = context }.doGuestLoginAndRefreshToken()
                }
            }.show()
        }
    }
}
