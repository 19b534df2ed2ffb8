/*
 * Robolectric tests that drive the account flows through MainActivity. Each test launches the main
 * screen, acts on views found by id or through the fragments' bindings, and waits with until,
 * whose blocks return null until the awaited state appears. Results are checked on screen (dialog
 * texts, view sizes), in the ActiveAndroid tables UserCredentials, UserInfo and HomeCategoryItems,
 * and in the user record the server keeps. The private helpers chain taps from the account hub to
 * the profile, the delete note and the saved addresses. Some buttons take one click a second, so
 * repeated taps are spaced by sleeps or by advancing the main looper.
 */
package com.app.foodmandu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliverToFragment
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.UserCredentials
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.databinding.ChangePasswordFragmentDialogBinding
import com.app.foodmandu.enums.SocialLoginType
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.event.SocialLoginEvent
import com.app.foodmandu.mvpArch.feature.forgotPasswordDialog.ForgotPasswordDialogFragment
import com.app.foodmandu.mvpArch.feature.account.AccountFragment
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordFragment
import com.app.foodmandu.mvpArch.feature.favourites.FavoritesFragment
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteFragment
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultActivity
import com.app.foodmandu.mvpArch.feature.signUp.SignUpFragment
import com.app.foodmandu.util.Util
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import com.app.foodmandu.util.progresswheel.ProgressDialog
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** B: account and authentication, from the main screen's Account tab, against the stand-in server. */
class AccountTest : AppTest() {
    @Test
    fun logInWithEmailAndPasswordOpensTheAccountHub() {
        val main = launchToMain()
        val hub = signIn(main)

        // After sign-in the credentials row holds the user's email as its userName; after logout
        // or deletion it holds "guest" (see the later tests).
        assertTrue(Util.isLoggedIn())
        assertEquals("asha@example.com", Select().from(UserCredentials::class.java).executeSingle<UserCredentials>()?.userName)
        // the hub shows the signed-in user's profile as the server holds it
        val email = hub.requireView().findViewById<TextView>(R.id.emailText)
        // The email field fills in only when the profile answer arrives, so the wait ends on the
        // first non-empty text.
        until("the user's profile") { email.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("asha@example.com", email.text.toString())
        // the device's push token, asked of Play services after sign-in, is registered for the user (A3)
        assertEquals(ShadowPlayServicesToken.token(), until("the push token on the server") { standin.State.users().first().get("pushToken")?.asString })
    }

    @Test
    fun eachRowOfTheAccountHubOpensItsScreen() {
        val main = launchToMain()
        signIn(main)
        // Each pair names a hub row and the fragment class that tapping it is expected to bring
        // up.
        val rows = listOf(R.id.profileRow to UpdateProfileFragment::class.java, R.id.ordersRow to FavoritesFragment::class.java,
            R.id.addressRow to OrderHistoryFragmentNew::class.java, R.id.favouritesRow to ManageDeliveryAddressFragment::class.java,
            R.id.walletRow to ChangePasswordFragment::class.java)
        for ((row, screen) in rows) {
            // The row's first child is its label, compared below with the title of the screen it
            // opens.
            val label = (hub(main).requireView().findViewById<ViewGroup>(row).getChildAt(0) as TextView).text.toString()
            hub(main).requireView().findViewById<View>(row).performClick()
            // The fragment must also have a view, so an instance that is only being created is not
            // accepted.
            val opened = until(screen.simpleName) { main.supportFragmentManager.fragments.firstOrNull { screen.isInstance(it) && it.view != null } }
            assertEquals(label, opened.requireView().findViewById<TextView>(R.id.textView).text.toString()) // the row names the screen it opens
            // Back to the hub before the next row, so each row is tapped from the same screen.
            main.supportFragmentManager.popBackStackImmediate()
            Thread.sleep(1100) // each row takes one click a second
        }
        hub(main).requireView().findViewById<View>(R.id.helpRow).performClick()
        // The help row starts an activity instead of a fragment; Robolectric's shadow records it
        // as the next started activity.
        assertEquals(VoucherVaultActivity::class.java.name, until("the voucher vault") { shadowOf(main).nextStartedActivity }.component?.className)
    }

    @Test
    fun editTheProfileAndSeeItOnTheAccountHub() {
        val main = launchToMain()
        signIn(main)
        val profile = profile(main)
        val first = profile.requireView().findViewById<EditText>(2131427835)
        // Waits for the loaded first name before editing it, so the server's answer does not
        // overwrite the typed text.
        until("the user's profile") { first.text.toString().takeIf { it == "Asha" } }
        // The name box must span at least nine tenths of the screen, not only its label's width.
        assertTrue(acrossTheScreen(main, first))
        first.setText("Asmita")
        profile.requireView().findViewById<View>(2131427588).performClick() // save

        val saved = alert("the success dialog", SweetAlertDialog.SUCCESS_TYPE)
        assertEquals("Profile updated successfully.", saved.contentText)
        saved.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        val name = hub(main).requireView().findViewById<TextView>(R.id.nameText)
        // The hub shows the full name, so the check is on its start.
        until("the new name on the hub") { name.text.toString().takeIf { it.startsWith("Asmita Gurung") } }
    }

    @Test
    fun changeThePasswordAndTheServerChecksTheCurrentOne() {
        val main = launchToMain()
        signIn(main)
        hub(main).requireView().findViewById<View>(R.id.walletRow).performClick()
        // The wallet row leads to the change-password screen.
        val screen = until("the change-password screen") { main.supportFragmentManager.fragments.firstOrNull { it is ChangePasswordFragment && it.view != null } as ChangePasswordFragment? }
        val form = screen.binding!!
        // Both the field and the submit button are checked for full width.
        assertTrue(acrossTheScreen(main, form.currentPasswordInput, form.submitButton))
        form.currentPasswordInput.setText("not-my-password")
        form.newPasswordInput.setText("newpass123")
        form.confirmPasswordInput.setText("newpass123")
        form.submitButton.performClick()
        val refused = alert("the server's error", SweetAlertDialog.ERROR_TYPE)
        assertEquals("Incorrect password.", refused.contentText)
        // Closed with a real tap so that the dialog's own button handler runs; the next wait
        // confirms the dialog closed.
        tap(refused.findViewById(cn.pedant.SweetAlert.R.id.confirm_button))
        until("the error dialog closed by its button") { refused.takeIf { !it.isShowing } }

        Thread.sleep(1100) // the submit button takes one click a second
        // Only the current password changes; the new and confirm fields keep the earlier value.
        form.currentPasswordInput.setText("secret123")
        form.submitButton.performClick()
        val changed = alert("the success dialog", SweetAlertDialog.SUCCESS_TYPE)
        assertEquals("Password changed successfully.", changed.contentText)
    }

    /** B10: the profile's delete link, the note, the form with the server's reasons, then home as a guest. */
    @Test
    fun deleteMyAccountFromTheProfileThenTheAppIsAGuestAgain() {
        val main = launchToMain()
        signIn(main)
        val note = deleteNote(main)
        // The continue button stays disabled until the agreement box is ticked.
        assertFalse(note.binding!!.continueButton.isEnabled) // until the box is ticked
        note.binding!!.agreeCheckBox.performClick()
        note.binding!!.continueButton.performClick()
        // The form counts as loaded once its reasons from the server are in.
        val form = until("the form") { main.supportFragmentManager.fragments.firstOrNull { it is DeleteAccountFragment && it.reasons.isNotEmpty() } as DeleteAccountFragment? }
        assertEquals("Delete account", form.binding!!.deleteButton.text.toString())
        // assertNotEquals(true, ...) passes both when no progress dialog exists and when it is not
        // showing.
        assertNotEquals(true, ProgressDialog.dialog?.isShowing) // no progress left over the form once it has loaded
        form.binding!!.deleteButton.performClick()

        val done = alert("the success dialog", SweetAlertDialog.SUCCESS_TYPE)
        assertEquals("Your account has been deleted.", done.contentText)
        assertNotEquals(true, ProgressDialog.dialog?.isShowing)
        done.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Deletion returns to the home page in the main container.
        until("the home page") { main.supportFragmentManager.findFragmentById(R.id.main_container) as? HomeFragment }
        // The app signs in again as a guest, seen in the credentials row.
        until("the guest's token") { Select().from(UserCredentials::class.java).executeSingle<UserCredentials>()?.takeIf { it.userName == "guest" } }
        assertFalse(Util.isLoggedIn())
    }

    /** B10 with an order in progress: the note lists it, and Continue gets the server's refusal, not the form. */
    @Test
    fun anAccountWithAnOrderInProgressIsNotDeleted() {
        val main = launchToMain()
        // placeOrder leaves the user signed in with an order in progress.
        placeOrder(main)
        val note = deleteNote(main)
        // The list is laid out on every poll so that rows added by the answer count as children.
        val notes = until("the server's notes") { note.binding!!.noteList.also { layout(note.requireView()) }.takeIf { it.childCount > 0 } }
        assertTrue(notes.getChildAt(0).findViewById<TextView>(R.id.text).text.startsWith("Order PMX-"))
        assertNotEquals(true, ProgressDialog.dialog?.isShowing) // nor over the note
        note.binding!!.agreeCheckBox.performClick()
        note.binding!!.continueButton.performClick()
        assertEquals("You have orders in progress.", alert("the refusal", SweetAlertDialog.ERROR_TYPE).contentText)
        // The refusal keeps the user on the note: no delete form was opened.
        assertTrue(main.supportFragmentManager.fragments.none { it is DeleteAccountFragment })
    }

    /** The profile's delete link tapped (from the Account tab, signed in): the note. */
    private fun deleteNote(main: MainActivity): DeleteAccountImportantNoteFragment {
        // Relies on the caller having signed in, since the profile row is reached from the account
        // hub.
        profile(main).binding!!.deleteAccountView.performClick()
        return until("the note") { main.supportFragmentManager.fragments.firstOrNull { it is DeleteAccountImportantNoteFragment && it.view != null } as DeleteAccountImportantNoteFragment? }
    }

    /** Whether each of a form's [boxes] spans the screen, less a margin (not only its label's width), as the main screen lays it out. */
    private fun acrossTheScreen(main: MainActivity, vararg boxes: View): Boolean {
        // Lays the window out first so the widths are measured. Integer arithmetic multiplies
        // before dividing: on a 1080 px wide window each box needs at least 972 px.
        layout(main.window.decorView)
        return boxes.all { it.width >= main.window.decorView.width * 9 / 10 }
    }

    /**
     * Requires a resumed hub, so an instance left on the back stack is not returned.
     */
    private fun hub(main: MainActivity) = until("the account hub") { main.supportFragmentManager.fragments.firstOrNull { it is AccountFragment && it.isResumed } }

    /** The hub's profile row tapped: the profile screen. */
    private fun profile(main: MainActivity): UpdateProfileFragment {
        hub(main).requireView().findViewById<View>(R.id.profileRow).performClick()
        return until("the profile screen") { main.supportFragmentManager.fragments.firstOrNull { it is UpdateProfileFragment && it.view != null } as UpdateProfileFragment? }
    }

    /** Signed in, the hub's addresses row tapped: the saved addresses screen with the user's [count] addresses (none: once the empty list hides its form's place). */
    private fun savedAddresses(main: MainActivity, count: Int = 2): ManageDeliveryAddressFragment {
        // Signs in here, so the tests using this helper do not sign in themselves.
        val hub = signIn(main)
        Thread.sleep(1100) // each row takes one click a second
        hub.requireView().findViewById<View>(R.id.favouritesRow).performClick()
        // With count 0 the wait also needs the container hidden, because an empty list already
        // matches the count before the screen has settled.
        return until("the saved addresses") { main.supportFragmentManager.fragments.filterIsInstance<ManageDeliveryAddressFragment>().firstOrNull {
            it.addresses.size == count && (count > 0 || it.binding?.container?.visibility == View.GONE) } }
    }

    /** B8: the saved addresses from the server, one deleted after its confirm. */
    @Test
    fun savedAddressesAreListedAndOneIsDeleted() {
        val main = launchToMain()
        val screen = savedAddresses(main)

        // Index 1 of the listed addresses; the delete asks for confirmation first.
        screen.onDeliverToChanged(1) // the office address's delete
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // One of the two addresses remains after the server's answer.
        until("the list without it") { screen.addresses.takeIf { it.size == 1 } }
        assertEquals("Jhamsikhel, Lalitpur", screen.addresses[0].userLocationData?.userAddress)
    }

    /** B9, for a user with no address yet (as a new account): "add address" opens the form on the map screen; a city picked there (the map itself is Google's) is confirmed, the form filled and saved. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun anAddressPickedOnTheMapIsSavedAndListed() {
        // The first user's address list on the server is emptied before launch, so sign-in finds
        // no address.
        standin.State.users().first().add("Addresses", com.google.gson.JsonArray()) // none saved yet
        val main = launchToMain()
        val screen = savedAddresses(main, 0)
        layout(main.window.decorView)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The toolbar must end at or above the list's top.
        assertTrue(screen.binding!!.toolbar.root.bottom <= list.top) // the title above the list
        // With no addresses, row 0 is the entry that adds one.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val map = until("the map screen") { main.supportFragmentManager.fragments.firstOrNull { it is DirectionMapFragment && it.view != null } as DirectionMapFragment? }
        assertEquals(main.getString(R.string.map_confirm), map.binding!!.confirmButton.text.toString())
        // The map screen lists two cities for the picker.
        val cities = until("its cities") { map.binding!!.suggestionList.takeIf { it.adapter!!.itemCount == 2 } }
        layout(main.window.decorView)
        assertTrue(cities.top >= map.binding!!.confirmButton.bottom) // the cities listed under the confirm button
        layout(cities)
        // The city row's own button is tapped, not the row.
        tap(cities.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.button))
        tap(map.binding!!.confirmButton)
        // single() fails unless exactly one address form is present.
        val form = main.supportFragmentManager.fragments.filterIsInstance<CartDeliverToFragment>().single().binding!!
        // The form's location comes from the server's lookup of the picked point.
        until("the server's address for the point, on the form") { form.locationTextView.text.toString().takeIf { it == "Durbar Marg, Kathmandu" } }
        layout(main.window.decorView)
        // The form must be visible and have height, with its switch labelled, before it is filled.
        assertTrue(form.edAddrType.isShown && form.edAddrType.height > 0 && form.btnSave.isShown && form.switchCompat.text.isNotEmpty()) // the form is seen where it is filled, its switch labelled
        form.edAddrType.setText("Gym"); form.edFirstName.setText("Sita"); form.edAddressDn.setText("Behind the stupa"); form.edPhone1.setText("9841000000")
        tap(form.btnSave)
        until("the new address listed") { screen.addresses.takeIf { it.size == 1 } }
        // The saved entry is the last in the list and carries the typed title and the server's
        // address.
        assertEquals("Gym" to "Durbar Marg, Kathmandu", screen.addresses.last().let { it.addressTitle to it.userLocationData?.userAddress })
    }

    @Test
    fun loginFormRefusesEmptyFieldsAndShowsTheServersErrorForAWrongPassword() {
        val main = launchToMain()
        val login = loginScreen(main)
        val form = login.binding!!
        // The home's notice is the latest dialog before any request; assertSame below shows no
        // other dialog appeared, so the empty form sent nothing.
        val notice = ShadowDialog.getLatestDialog() // the home's notice
        assertTrue(acrossTheScreen(main, form.emailEditText, form.signInButton))

        form.signInButton.performClick()
        assertNotNull(form.emailEditText.error)
        assertNotNull(form.passwordEditText.error)
        assertSame(notice, ShadowDialog.getLatestDialog()) // no request was made

        // Advances the main looper's clock by two seconds so the button accepts the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the sign-in button takes one click a second
        form.emailEditText.setText("asha@example.com")
        form.passwordEditText.setText("wrong-password")
        form.signInButton.performClick()
        // Waits for a dialog other than the notice, which would match too.
        val dialog = until("the server's error") { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.takeIf { it !== notice } }
        assertEquals("The user name or password is incorrect.", dialog.contentText)
        assertFalse(Util.isLoggedIn())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun logOutClearsTheSessionAndSignsInAsGuestAgain() {
        val main = launchToMain()
        val hub = signIn(main)
        until("the user's profile") { Select().from(UserInfo::class.java).executeSingle<UserInfo>() }
        // Emptying this table lets the later wait tell when a layout is stored again after logout.
        Delete().from(HomeCategoryItems::class.java).execute<HomeCategoryItems>() // to see the layout stored again

        // Checks that the toolbar's button is labelled as logout and sits beside the account
        // title, then taps it.
        val logout = hub.requireView().findViewById<View>(R.id.toolbarBinding) // the toolbar's log-out button, beside its title
        assertEquals(main.getString(R.string.logout), logout.contentDescription)
        assertEquals(main.getString(R.string.account), ((logout.parent as ViewGroup).getChildAt(0) as? TextView)?.text)
        logout.performClick()
        val confirm = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals("Confirm Logout", confirm.titleText)
        // Logout needs this confirmation.
        confirm.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()

        until("the login screen") { main.supportFragmentManager.fragments.firstOrNull { it is LoginFragment && it.view != null } }
        assertFalse(Util.isLoggedIn())
        until("the guest's token") { Select().from(UserCredentials::class.java).executeSingle<UserCredentials>()?.takeIf { it.userName == "guest" } }
        until("the guest's home layout") { Select().from(HomeCategoryItems::class.java).executeSingle<HomeCategoryItems>() }
        // The stored profile is removed on logout.
        assertEquals(null, Select().from(UserInfo::class.java).executeSingle<UserInfo>())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun createAnAccountThenLogInWithIt() {
        val main = launchToMain()
        val form = openSignUp(main).binding!!
        assertEquals(main.getString(R.string.sign_up), form.submitButton.text.toString())
        assertTrue(acrossTheScreen(main, form.firstName, form.email))
        // Both password fields must mask what is typed.
        assertTrue(listOf(form.password, form.confirmPassword).all { it.transformationMethod is android.text.method.PasswordTransformationMethod }) // typed passwords are masked
        form.firstName.setText("Bina")
        form.lastName.setText("Rai")
        form.phone.setText("9800000042")
        form.email.setText("bina@example.com")
        form.password.setText("bina1234")
        form.confirmPassword.setText("bina1234")
        form.submitButton.performClick()

        val success = alert("the success dialog", SweetAlertDialog.SUCCESS_TYPE)
        assertEquals("Your account has been created. You can now log in.", success.contentText)
        success.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        // Success returns to a resumed login screen.
        until("the login screen again") { main.supportFragmentManager.fragments.firstOrNull { it is LoginFragment && it.isResumed } }

        // Spaces the next sign-in click past the one-click-a-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        signIn(main, "bina@example.com", "bina1234")
        assertTrue(Util.isLoggedIn())
    }

    @Test
    fun signUpFormChecksItsFieldsAndShowsTheServersErrorForATakenEmail() {
        val main = launchToMain()
        val form = openSignUp(main).binding!!
        // First and last names are left empty, so their errors are expected too.
        form.email.setText("not-an-email")
        // A two-digit phone number is expected to be refused.
        form.phone.setText("98")
        form.password.setText("bina1234")
        form.confirmPassword.setText("other1234")
        form.submitButton.performClick()
        assertNotNull(form.firstName.error)
        assertNotNull(form.lastName.error)
        assertNotNull(form.email.error)
        assertNotNull(form.phone.error)

        Thread.sleep(1100) // the submit button takes one click a second
        form.firstName.setText("Asha"); form.lastName.setText("Gurung"); form.email.setText("asha@example.com"); form.phone.setText("9800000043")
        form.submitButton.performClick()
        // The other fields now pass, so only the differing confirmation is flagged.
        assertNotNull(form.confirmPassword.error) // the two passwords differ
        Thread.sleep(1100)
        form.confirmPassword.setText("bina1234")
        form.submitButton.performClick()
        // The email matches an existing account, so the server refuses it.
        val error = alert("the server's error", SweetAlertDialog.ERROR_TYPE)
        assertEquals("An account with this email or phone number already exists.", error.contentText)
    }

    @Test
    fun forgottenPasswordSendsAResetLinkAndAnUnknownEmailIsRefused() {
        val main = launchToMain()
        // The reset dialog is a child fragment of the login screen; its views are read through a
        // binding bound to the dialog's root.
        val reset = openForgotPassword(main)
        assertNotNull(reset.root.background) // its window has none: the dialog draws its own over the login screen
        reset.passwordInput.setText("asha@example.com")
        reset.submitText.performClick()
        val sent = alert("the success dialog", SweetAlertDialog.SUCCESS_TYPE)
        assertEquals("A password reset link has been sent to asha@example.com.", sent.contentText)
        // The progress shown for the request is closed along with the answer.
        assertNotEquals(true, ProgressDialog.dialog?.isShowing) // the request's progress closed with its answer
        sent.dismiss()

        // The dialog is opened again from the login screen for the second address.
        val again = openForgotPassword(main)
        again.passwordInput.setText("nobody@example.com")
        again.submitText.performClick()
        val refused = alert("the error dialog", SweetAlertDialog.ERROR_TYPE)
        // the server refuses it (400, "No account is registered with ..."); the dialog shows the server's message only for a 401
        assertEquals(main.getString(R.string.somethingWentWrong), refused.contentText)
    }

    @Test
    fun logInWithGoogleUpToGoogleThenTheAppSignsInWithItsAnswer() {
        val main = launchToMain()
        val login = loginScreen(main)
        login.binding!!.googleLogin.performClick()
        // Only the start of the external sign-in screen is checked, by class name.
        val started = until("Google's sign-in screen") { shadowOf(main).nextStartedActivityForResult }
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.intent.component?.className)

        // Google's answer as the app's token task hands it on (Google's services are not rebuilt here)
        EventBus.getDefault().post(SocialLoginEvent(true, SocialLogin("gita@example.com", "gita@example.com", "Gita Thapa", SocialLoginType.GOOGLE, "google-access-token", "g-42")))
        val hub = until("the account hub") { main.supportFragmentManager.fragments.firstOrNull { it is AccountFragment && it.view != null } as AccountFragment? }
        // Signed in and marked as a social sign-in.
        assertTrue(Util.isLoggedIn() && Util.isSocialLogin())
        val name = hub.requireView().findViewById<TextView>(R.id.nameText)
        until("the new account's profile") { name.text.toString().takeIf { it == "Gita Thapa" } }
    }

    /** A signed-in user's profile answer that lacks a field the app reads (the user's name) leaves the stored profile as it was. */
    @Test
    fun aProfileAnswerMissingAFieldKeepsTheStoredProfile() {
        val hub = signIn(launchToMain())
        // Waits for the profile stored after sign-in.
        val stored = until("the stored profile") { com.app.foodmandu.model.UserInfo.getAll().firstOrNull() }
        // The callback gets a body with only the user id and status 200; the stored email must
        // stay as it was.
        com.app.foodmandu.feature.http.UserProfileHttpServiceGetUserProfileDetailsClosure(hub).onSuccess("{\"UserId\": ${stored.userId}}".toByteArray(), 200)
        assertEquals(listOf(stored.email), com.app.foodmandu.model.UserInfo.getAll().map { it.email })
    }

    /** A social sign-in on start whose answer carries no access token is a failed sign-in: the app is not signed in with it. */
    @Test
    fun aSocialSignInAnsweredWithoutATokenFails() {
        // setup() moves the splash activity through create, start and resume before its callback
        // is called.
        val splash = org.robolectric.Robolectric.buildActivity(com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity::class.java).setup().get()
        splash.showSocialLoginResult(com.app.foodmandu.model.login.LoginResponseDto(accessToken = ""), SocialLogin("gita@example.com", "gita@example.com", "Gita Thapa", SocialLoginType.GOOGLE, "google-access-token", "g-42"))
        // The app must not be marked as signed in through a social account.
        assertFalse(Util.isSocialLogin())
    }

    /** A social token renewed for two hours at 11:30 in the morning has not run out at 12:30 (the device's clock moved on by its time zone). */
    @Test
    fun aSocialTokenRenewedBeforeNoonIsStillValidAnHourLater() {
        val zone = java.util.TimeZone.getDefault()
        // Milliseconds since midnight in UTC.
        val sinceMidnight = java.time.Instant.now().toEpochMilli() % 86_400_000
        // The default zone's offset is chosen so that local time reads the given hour. At 05:00
        // UTC (18,000,000 ms), clockAt(11.5) gives 41,400,000 − 18,000,000 = 23,400,000 ms, so
        // local time is 11:30. At 20:00 UTC the offset is negative (−30,600,000). Either offset
        // fits in an Int.
        fun clockAt(hour: Double) = java.util.TimeZone.setDefault(java.util.SimpleTimeZone((hour * 3_600_000 - sinceMidnight).toInt(), "clock"))
        try {
            // The token check under test applies to social sign-ins, so the flag is set first.
            Util.setSocialLogin(true)
            clockAt(11.5)
            val gita = SocialLogin("gita@example.com", "gita@example.com", "Gita Thapa", SocialLoginType.GOOGLE, "google-access-token", "g-42")
            com.app.foodmandu.feature.http.SocialLoginServiceRefreshSocialTokenClosure(com.app.foodmandu.feature.http.SocialLoginService(), gita)
                .onSuccess("{\"access_token\": \"renewed\", \"token_type\": \"bearer\", \"expires_in\": 7200}".toByteArray(), 200)
            clockAt(12.5)
            assertFalse(Util.isTokenExpired())
        } finally {
            // Restores the zone so later tests see the original default.
            java.util.TimeZone.setDefault(zone)
        }
    }

    /** B2: the Facebook button starts the Facebook SDK's login screen (Facebook's servers are outside services). */
    @Test
    fun logInWithFacebookStartsFacebooksLoginScreen() {
        val main = launchToMain()
        val login = loginScreen(main)
        login.binding!!.facebookLogin.performClick()
        val started = until("Facebook's login screen") { shadowOf(main).nextStartedActivityForResult }
        // Only the start of the SDK's login screen is checked, by class name.
        assertEquals("com.facebook.FacebookActivity", started.intent.component?.className)
    }

    private fun openForgotPassword(main: MainActivity): ChangePasswordFragmentDialogBinding {
        val login = loginScreen(main)
        login.binding!!.forgotPassword.performClick()
        // Like the reset dialog above, it is looked up among the login screen's child fragments.
        val dialog = until("the reset dialog") { login.childFragmentManager.fragments.firstOrNull { it is ForgotPasswordDialogFragment && it.view != null } }
        return ChangePasswordFragmentDialogBinding.bind(dialog.requireView())
    }

    private fun openSignUp(main: MainActivity): SignUpFragment {
        val login = loginScreen(main)
        login.binding!!.signUp.performClick()
        // Waits for the form to have a view before its binding is used.
        return until("the sign-up form") { main.supportFragmentManager.fragments.firstOrNull { it is SignUpFragment && it.view != null } as SignUpFragment? }
    }
}
