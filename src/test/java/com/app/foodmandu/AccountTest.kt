package com.app.foodmandu

import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.UserCredentials
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.util.Util
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** B: account and authentication, from the main screen's Account tab, against the stand-in server. */
class AccountTest : AppTest() {
    @Test
    fun logInWithEmailAndPasswordOpensTheAccountHub() {
        val main = launchToMain()
        val hub = signIn(main)

        assertTrue(Util.isLoggedIn())
        assertEquals("asha@example.com", Select().from(UserCredentials::class.java).executeSingle<UserCredentials>()?.userName)
        // the hub shows the signed-in user's profile as the server holds it
        val email = hub.requireView().findViewById<TextView>(R.id.emailText)
        until("the user's profile") { email.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("asha@example.com", email.text.toString())
    }

    @Test
    fun loginFormRefusesEmptyFieldsAndShowsTheServersErrorForAWrongPassword() {
        val main = launchToMain()
        tabs(main).let { it.getChildAt(it.childCount - 2).performClick() }
        val login = until("the login screen") { main.supportFragmentManager.fragments.firstOrNull { it is LoginFragment && it.view != null } as LoginFragment? }
        val form = login.binding!!

        form.signInButton.performClick()
        assertNotNull(form.emailEditText.error)
        assertNotNull(form.passwordEditText.error)
        assertFalse(ShadowDialog.getLatestDialog() is SweetAlertDialog) // no request was made

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the sign-in button takes one click a second
        form.emailEditText.setText("asha@example.com")
        form.passwordEditText.setText("wrong-password")
        form.signInButton.performClick()
        val dialog = until("the server's error") { ShadowDialog.getLatestDialog() as? SweetAlertDialog }
        assertEquals("The user name or password is incorrect.", dialog.contentText)
        assertFalse(Util.isLoggedIn())
    }

    @Test
    fun logOutClearsTheSessionAndSignsInAsGuestAgain() {
        val main = launchToMain()
        val hub = signIn(main)
        until("the user's profile") { Select().from(UserInfo::class.java).executeSingle<UserInfo>() }
        Delete().from(HomeCategoryItems::class.java).execute<HomeCategoryItems>() // to see the layout stored again

        hub.requireView().findViewById<View>(R.id.toolbarBinding).performClick() // the toolbar's log-out button
        val confirm = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals("Confirm Logout", confirm.titleText)
        confirm.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()

        until("the login screen") { main.supportFragmentManager.fragments.firstOrNull { it is LoginFragment && it.view != null } }
        assertFalse(Util.isLoggedIn())
        until("the guest's token") { Select().from(UserCredentials::class.java).executeSingle<UserCredentials>()?.takeIf { it.userName == "guest" } }
        until("the guest's home layout") { Select().from(HomeCategoryItems::class.java).executeSingle<HomeCategoryItems>() }
        assertEquals(null, Select().from(UserInfo::class.java).executeSingle<UserInfo>())
    }
}
