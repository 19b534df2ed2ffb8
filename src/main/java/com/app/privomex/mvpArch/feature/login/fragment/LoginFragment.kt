/*
 * Runs the login screen: it reports e-mail login results from the presenter, and it starts Google
 * and Facebook sign-in and sends their account data on as a social login request. Successful
 * results store the access token, token type and login flags through Util and Prefs. They then
 * post a LoginEvent on the EventBus and hand the presenter an EmitterErrorAdapter. socialLoginType
 * is shared state: startSocialLogin sets it, and handleSocialLoginResult later reads it to choose
 * the Facebook or Google message. The fragment registers itself on the EventBus in onViewCreated
 * and onResume, and unregisters in onPause, onStop and onDestroy, so onEvent is only delivered
 * while the screen is resumed.
 */
package com.app.foodmandu.mvpArch.feature.login.fragment

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.activeandroid.query.Select
import com.app.foodmandu.R
import com.app.foodmandu.databinding.LoginFragmentBinding
import com.app.foodmandu.enums.SocialLoginType
import com.app.foodmandu.model.LoginType
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.UserCredentials
import com.app.foodmandu.model.event.LoginEvent
import com.app.foodmandu.model.event.SocialLoginEvent
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.login.SocialLoginRequest
import com.app.foodmandu.model.response.userinfo.Addresse
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter
import com.app.foodmandu.mvpArch.feature.login.LoginView
import com.app.foodmandu.mvpArch.feature.login.reqClass.GetGoogleAuthToken
import com.app.foodmandu.mvpArch.feature.login.reqClass.GoogleAsync
import com.app.foodmandu.mvpArch.feature.signUp.SignUpFragment
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.clicks
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.routes.Routes
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import tokens.LoginCallbackDispatcher
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.jakewharton.rxbinding.view.RxView

import app.callbacks.SingleSubscriptionAction
import emitters.EmitterErrorAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginFragment : MasterFragmentNew<LoginView, LoginPresenter>(), LoginView,
    FacebookCallback<LoginResult> {
    /**
     * Stays null until onCreateView sets it. Every view access goes through ?., so calls that
     * arrive without a view change nothing on screen.
     */
    var binding: LoginFragmentBinding? = null
    /**
     * Replaced with a new instance on every onViewCreated. While it is still null,
     * onActivityResult forwards nothing to Facebook.
     */
    var callbackManager: CallbackManagerImpl? = null
    /**
     * Holds the Facebook access token string from the latest onSuccess.
     */
    var savedText: String? = null

    override fun registerAddressLater() {
        LocationPreference.isLocationPending = true
        // Sets the pending flag first, then asks the presenter 1500 ms later on the main thread.
        // If the presenter is null by then, the call is skipped and the flag stays true.
        Handler(Looper.getMainLooper()).postDelayed({ presenter?.registerAddressAndGetAddressId() }, 1500)
    }

    override fun hideProgress5() { Util.dismissProgress() }

    /**
     * Chooses which address id to keep in the "application" preferences file.
     */
    override fun showUserInfo(response: UserInfoResponse?) {
        val sharedPreference = requireContext().getSharedPreferences("application", Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()

        val selectedAddress: Addresse?
        val addressList: List<Addresse>? = response?.userAddresses
        // Example: addresses with ids 5 (not default) and 9 (default) store 9. If neither is
        // default, the first one, 5, is stored. A null or empty list clears every key in this
        // file, not only ADDRESS_ID.
        if (addressList.isNullOrEmpty()) {
            editor.clear()
            editor.apply()
        } else {
            selectedAddress = response?.userAddresses?.firstOrNull { address -> address.isDefault }
            if (selectedAddress != null) {
                editor.putInt("ADDRESS_ID", selectedAddress.addressId)
                editor.apply()
            } else {
                // Falls back to 0 when the first address or its id is null.
                editor.putInt("ADDRESS_ID", response?.userAddresses?.get(0)?.addressId?:0)
                editor.apply()
            }
        }
    }



    /**
     * Every stored UserCredentials row is deleted before anything is saved, so at most the new one
     * remains. A null dto or a null or empty token skips the success block and falls through to
     * the error dialog and toast below.
     */
    override fun onLoginSuccess(dto: LoginResponseDto?) {
        val credentialsList = Select().from(UserCredentials::class.java).execute<UserCredentials>()
        if (!credentialsList.isNullOrEmpty()) {
            for (credentials in credentialsList) {
                credentials?.delete()
            }
        }
        dto?.accessToken?.let {
            if(it.isNotEmpty()) {
                Util.setAccessToken(it)
                Util.setTokenType(dto.tokenType)
                Util.setLogin(true)
                // The success path marks the login as non-social. It sets the login type here and
                // clears the social flag further down.
                MasterFragmentNew.setLoginType(LoginType.Type.PRIVOMEX)
                //Save in Shared Preference
                Prefs.removeKey("prefs_fmd_profile_name")
                Prefs.removeKey("prefs_fmd_profile_email")
                Prefs.putString("prefs_fmd_profile_name", dto.fullName)
                Prefs.putString("prefs_fmd_profile_email", dto.userName)
                // The English locale keeps day and month names independent of the device language.
                // The social path uses a different, numeric pattern.
                val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH)
                val issueDate = dateFormat.format(Calendar.getInstance().time)
                // A credentials row is only built and saved when expiresIn is present. Without it
                // the token is still set through Util, but the table is left empty.
                dto.expiresIn?.let { expiresIn ->
                    UserCredentials(dto.accessToken, dto.tokenType, expiresIn.toInt(), dto.refreshToken, dto.userName, dto.fullName, issueDate, dto.expiresDate)
                }?.save()
                Util.setSocialLogin(false)

                EventBus.getDefault().post(LoginEvent())
                // Reached only after the token and profile are stored and the LoginEvent is
                // posted. The return keeps the error messages below from also showing.
                presenter?.let { loginPresenter -> loginPresenter.ifViewAttached(EmitterErrorAdapter(loginPresenter, 1)) }
                return
            }
        }
        val string = getString(R.string.error_internet)
        Util.dismissProgress()
        string?.let { message -> Util.showErrorDialog(context, message) }
        Util.showToast(context, getString(R.string.login_failed))
    }

    override fun showErrorMessage() {
        Util.dismissProgress()
        Util.showErrorDialog(context, getString(R.string.error))
    }

    /**
     * Reports failure for whichever provider socialLoginType names. When it is null, no message is
     * shown.
     */
    override fun onLoginFailed() {
        handleSocialLoginResult(false, socialLoginType)
    }

    override fun onSocialLoginSuccess(dto: LoginResponseDto?, socialLogin: SocialLogin?) {
        try {
            // Example: expiresIn 3600 with a token succeeds, and a null expiresIn also passes this
            // test. expiresIn 0 fails. A null dto enters this branch but fails the inner check.
            if ((dto == null) || (dto.expiresIn != 0)) {
                val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
                val issueDate = dateFormat.format(Calendar.getInstance().time)
                if ((dto != null) && (dto.accessToken != null) && (dto.accessToken!!.isNotEmpty())) {
                    Prefs.putString("social_issue_date", issueDate)
                    Util.setAccessToken(dto.accessToken)
                    Util.setTokenType(dto.tokenType)
                    dto.expiresIn?.let { Util.setExpireDate(it.toDouble()) }
                    Util.setLogin(true)
                    // The provider id is stored so that later code can read which social account
                    // is logged in.
                    Prefs.putString("pref_social_user_id", socialLogin?.providerId)
                    handleSocialLoginResult(true, socialLoginType)
                } else {
                    handleSocialLoginResult(false, socialLoginType)
                }
            } else {
                handleSocialLoginResult(false, socialLoginType)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            handleSocialLoginResult(false, socialLoginType)
        }
    }

    override fun showErrorResId(resId: Int) {
        // Resource-based errors are shown on the password field, and showMessageResId shows its
        // messages on the e-mail field.
        binding?.passwordEditText?.error = getString(resId)
    }

    override fun showMessageResId(resId: Int) {
        binding?.emailEditText?.error = getString(resId)
    }

    override fun showMessage5(string: String?) {
        // A null message does nothing, so any progress dialog stays up.
        string?.let { msg ->
            Util.dismissProgress()
            Util.showErrorDialog(context, msg)
            Util.showToast(context, getString(R.string.login_failed))
        }
    }


    var googleSignInOptions: GoogleSignInOptions? = null
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Compared in onActivityResult to tell Google sign-in results apart.
     */
    val googleSignInRequestCode = 3434
    /**
     * Stays null until startSocialLogin sets it. onLoginFailed and onSocialLoginSuccess read it.
     */
    var socialLoginType: SocialLoginType? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result goes to the Facebook callback manager first, whatever the request code.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == googleSignInRequestCode) {
            val googleSignInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in did not succeed. In that case the
                // catch below reads the status code and does nothing else.
                val googleAccount: GoogleSignInAccount? = googleSignInAccountTask.getResult(ApiException::class.java)
                handleGoogleAccount(googleAccount)
            } catch (apiException: ApiException) {
                apiException.statusCode
            }
        }
    }

    /**
     * A null account does nothing. Otherwise an Account is built from the e-mail (empty when null)
     * with the "com.google" type and passed to GetGoogleAuthToken. Its context is set before
     * execute.
     */
    fun handleGoogleAccount(account: GoogleSignInAccount? ) {
        account?.run {
            val photoUrlText = photoUrl?.toString().orEmpty()
            val googleAccountId = email
            val googleAccount = Account(googleAccountId.orEmpty(), "com.google")

            @Suppress("DEPRECATION")
            val data = GoogleAsync(googleAccount, googleAccountId, displayName, photoUrlText, id)
            val getGoogleAuthToken = GetGoogleAuthToken()
            getGoogleAuthToken.context = context
            getGoogleAuthToken.execute(data)
        }
    }

    fun startSocialLogin(socialLogin: SocialLogin?) {
        if (socialLogin == null) {
            Util.dismissProgress()
        } else {
            // Google is the default. Example: a FACEBOOK login becomes FACEBOOK with provider name
            // "Facebook", and any other type becomes GOOGLE with "Google".
            socialLoginType =  SocialLoginType.GOOGLE

            val providerName: String
            if(socialLogin.socialLoginType.equals(SocialLoginType.FACEBOOK)){
                socialLoginType = SocialLoginType.FACEBOOK
                providerName = "Facebook"
            } else {
                providerName = "Google"
            }
            // The platform "Android" and the string "false" are sent as fixed values for every
            // social request.
            val data = SocialLoginRequest(socialLogin.email, socialLogin.userName,
                socialLogin.token, socialLogin.fullName, "Android",
                providerName, "false", socialLogin.providerId
            )
            presenter?.let { loginPresenter -> loginPresenter.ifViewAttached(SingleSubscriptionAction(loginPresenter, 25, data, socialLogin ) ) }
        }
    }

    // Facebook sign-in: the account's name, e-mail and id are read with its token (LoginCallbackDispatcher), then logged in like Google's
    override fun onSuccess(result: LoginResult) {
        // The token is kept before the Graph request runs, because that request finishes
        // asynchronously.
        savedText = result.accessToken.token
        val request = GraphRequest.newMeRequest(result.accessToken, LoginCallbackDispatcher(this, 0))
        val parameters = Bundle()
        // Limits the Graph response to the three fields the callback reads.
        parameters.putString("fields", "id,name,email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * A cancelled Facebook dialog only removes the progress dialog, with no message.
     */
    override fun onCancel() {
        Util.dismissProgress()
    }

    override fun onError(error: FacebookException) {
        Util.dismissProgress()
        showSnackbar(getString(R.string.error_social_facebook_signin))
    }

    /**
     * Runs the shared success or failure path for a provider. A null provider, or any provider
     * other than Facebook or Google, does nothing.
     */
    fun handleSocialLoginResult(success: Boolean, provider: SocialLoginType?) {
        if (provider == SocialLoginType.FACEBOOK) {
            if (!success) {
                showSnackbar(getString(R.string.error_social_facebook))
            } else {
                // Success sets the provider's login type and the social flag before posting the
                // LoginEvent.
                MasterFragmentNew.setLoginType(LoginType.Type.FACEBOOK)
                Util.setSocialLogin(true)
                EventBus.getDefault().post(LoginEvent())
                presenter?.let { loginPresenter -> loginPresenter.ifViewAttached(EmitterErrorAdapter(loginPresenter, 1)) }
            }
        } else if (provider == SocialLoginType.GOOGLE) {
            if (!success) {
                showSnackbar(getString(R.string.error_social_google))
            } else {
                MasterFragmentNew.setLoginType(LoginType.Type.GOOGLE)
                Util.setSocialLogin(true)
                EventBus.getDefault().post(LoginEvent())
                presenter?.let { loginPresenter -> loginPresenter.ifViewAttached(EmitterErrorAdapter(loginPresenter, 1)) }
            }
        }
    }


    override fun createPresenter() = LoginPresenter()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without the container; the framework attaches the returned root.
        binding = LoginFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here again covers a fragment that is destroyed while still registered.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registration exists only between resume and pause, so events posted while paused are not
     * delivered here.
     */
    @Subscribe
    fun onEvent(event: SocialLoginEvent) {
        if (event.isSuccess) {
            // The progress dialog shown here is dismissed by startSocialLogin when the login is
            // null, or by the result callbacks.
            Util.showProgress(context)
            startSocialLogin(event.socialLogin)
        } else {
            // A failed event with a null login does nothing, so any progress dialog stays up.
            val socialLogin = event.socialLogin
            if (socialLogin != null) {
                val socialPlatform = socialLogin.socialLoginType
                Util.dismissProgress()
                if (socialPlatform == SocialLoginType.GOOGLE) {
                    val errorMessage = resources.getString(R.string.error_social_google_signin)
                    showSnackbar(errorMessage)
                } else if (socialPlatform == SocialLoginType.FACEBOOK) {
                    val errorMessage = resources.getString(R.string.error_social_facebook_signin)
                    showSnackbar(errorMessage)
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // onResume registers again, so leaving and returning to the screen restores event
        // delivery.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Logs the "Login" screen on every resume.
        logAnalyticsEvent("Login")
        // EventBus throws when an already registered subscriber registers again. onViewCreated may
        // already have registered, hence this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Options are rebuilt on each view creation, but an existing client is kept.
        val googleSigInbuilder: GoogleSignInOptions.Builder =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        googleSigInbuilder.requestEmail()
        googleSignInOptions = googleSigInbuilder.build()
        if (googleSignInClient == null) {
            val googleActivity: Activity? = activity
            val googleOptions = googleSignInOptions
            // With no activity attached, the client stays null and can be built on a later view
            // creation.
            val googleClient = if (googleActivity != null && googleOptions != null) {
                GoogleSignIn.getClient(googleActivity, googleOptions)
            } else {
                null
            }
            googleSignInClient = googleClient
        }

        // A fresh manager is registered with both LoginManager and the button, so results reach
        // this fragment's onSuccess, onCancel and onError.
        callbackManager = CallbackManagerImpl()
        LoginManager.getInstance().registerCallback(callbackManager, this)
        // Logging out first means each Facebook login starts without an earlier session.
        LoginManager.getInstance().logOut()
        binding?.loginButton?.setPermissions("public_profile", "email", "user_photos")
        // The !! holds because callbackManager was assigned just above.
        binding?.loginButton?.registerCallback(callbackManager!!, this)
        // The cast throws if the fragment has no activity at this point.
        val keyboardUtils = KeyboardUtils(activity as Activity)
        keyboardUtils.attachTo(binding?.rootLayout)
        binding?.toolbar?.textView?.text = getString(R.string.login_header)

        if (activity is LoginActivity) {
            binding?.toolbar?.imageView?.visibility = View.VISIBLE
            // throttleFirst takes the first tap and ignores further taps for 1000 ms. The
            // presenter is told before the activity handles back.
            binding?.let { loginBinding ->
                RxView.clicks(loginBinding.toolbar.imageView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        presenter?.backPressedAction()
                        (activity as LoginActivity?)!!.onBackPressed()
                    }
            }
        } else {
            binding?.toolbar?.imageView?.visibility = View.GONE
        }
        // Flag 0 parses the markup in legacy mode, so the asterisk keeps its colour inside the
        // hint.
        binding?.emailEditText?.hint = Html.fromHtml(
            "Email <font color='#FF0000'> *</font>",
            0
        )
        binding?.passwordEditText?.hint = Html.fromHtml(
            "Password <font color='#FF0000'> *</font>",
            0
        )

        binding?.signUp.clicks(object : OnClickListener {
            override fun onClicked() {
                // Uses this fragment's own id as the container in which SignUpFragment replaces
                // it.
                Routes.replaceFragment(id, context, SignUpFragment(), true)
            }
        })
        // The remaining buttons are wired to listener classes that each receive this fragment.
        binding?.googleLogin.clicks(LoginFragmentInitListenersClosure2(this))
        binding?.forgotPassword.clicks(LoginFragmentInitListenersClosure3(this))
        binding?.signInButton.clicks(LoginFragmentInitListenersClosure4(this))
        binding?.facebookLogin.clicks(LoginFragmentInitListenersClosure5(this))
    }

}
