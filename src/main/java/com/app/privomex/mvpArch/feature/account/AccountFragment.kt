/*
 * Shows the signed-in user's account screen: the view is inflated into a nullable binding, then
 * onViewCreated wires throttled row taps, picks a profile image by login type and starts a profile
 * fetch under a progress dialog. onGetUserProfile receives the result, dismisses the progress
 * dialog and either fills the name, phone and email rows, asks for login, or shows an error and
 * leaves the screen. Every view access goes through the binding, so it works only after
 * onCreateView has run. Guest login results come back through setGuestLoginStatus, which hands
 * work to the presenter.
 */
package com.app.foodmandu.mvpArch.feature.account

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AccountActionHandler
import app.callbacks6.ActionDispatcher
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentAccountBinding
import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.http.UserProfileHttpServiceGetUserProfileDetailsClosure
import com.app.foodmandu.model.LoginType
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.listener.GuestLoginHttpListener
import com.app.foodmandu.model.listener.UserProfileListener
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.ImageLoadUtils
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.hideView
import com.app.foodmandu.util.extensions.showView
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.routes.Routes
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

/**
 * Acts as the MVP view for AccountPresenter and as the listener for both the profile request and
 * guest login.
 */
class AccountFragment : MasterFragmentNew<AccountView, AccountPresenter>(),
    AccountView, UserProfileListener.UserProfileGetListener,
    GuestLoginHttpListener {
    val containerId = R.id.main_container

    /**
     * Set in onCreateView; every use is null-safe, so calls made before inflation do nothing to
     * the UI.
     */
    private var binding: FragmentAccountBinding? = null


    /**
     * newTask is passed unchanged to Routes; the session flag is set before LoginFragment is added
     * to the main container.
     */
    fun openLoginScreen(newTask: Boolean) {
        BaseMvpActivity.sessionExpired = true
        Routes.addFragmentToContainer(containerId, requireContext(), LoginFragment(), newTask)
    }

    override fun createPresenter(): AccountPresenter {
        return AccountPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val accountBinding = FragmentAccountBinding.inflate(inflater, container, false)
        binding = accountBinding
        return accountBinding.root
    }

    override fun onGetUserProfile(user: UserInfo?, status: Int, message: String?) {
        Util.dismissProgress()
        // A 401, or a message equal to "noLogin" in any case, asks for login; only 200 fills the
        // screen; any other status is treated as a failure.
        if (401 == status || "noLogin".equals(message, ignoreCase = true)) showConfirmDialog() else if (status == 200) {
            if (user == null) return
            if (user.totalLoyaltyPoints > 0) {
                // With fullName "Ana" and 12 points the text is "Ana  (12rewards)", and the span
                // runs from index 3 to the end, so the two spaces and "(12rewards)" take the
                // primary colour.
                val text = "${user.fullName}  (${user.totalLoyaltyPoints}rewards)"
                val colored = SpannableString(text)

                colored.apply {
                    setSpan(
                        ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary)),
                        user.fullName.length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding?.nameText?.text = colored

            } else binding?.nameText?.text = user.fullName

            //checking phone number and hiding phone row if null
            if (TextUtils.isEmpty(user.phoneNumber)) hideView(binding?.phoneSection) else {
                binding?.phoneText?.text = user.phoneNumber
                binding?.phoneSection.showView()
            }
            binding?.emailText?.text = user.email
        } else {
            Util.showErrorDialog(context, message)
            val manager = fragmentManager
            // popBackStackImmediate throws once the state is saved, so the pop is skipped in that
            // case and only the error dialog remains.
            if (manager != null && !manager.isStateSaved)
                fragmentManager?.popBackStackImmediate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Social-login users have the socialLoginBlock hidden; every other user sees it.
        if (Util.isSocialLogin())
            binding?.socialLoginBlock?.visibility = View.GONE
        else binding?.socialLoginBlock?.visibility = View.VISIBLE
        // each row gets its click handler by index
        binding?.apply {
            // throttleFirst keeps only the first tap in each one-second window, so a double tap
            // does not run the row action twice.
            RxView.clicks(profileRow).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                ActionDispatcher(AccountActionHandler(this@AccountFragment, 0), 22)
            )
            RxView.clicks(ordersRow).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                ActionDispatcher(AccountActionHandler(this@AccountFragment, 5), 23)
            )
            RxView.clicks(addressRow).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                ActionDispatcher(AccountActionHandler(this@AccountFragment, 6), 24)
            )
            RxView.clicks(favouritesRow).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                ActionDispatcher(AccountActionHandler(this@AccountFragment, 1), 18)
            )
            RxView.clicks(walletRow).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                ActionDispatcher(AccountActionHandler(this@AccountFragment, 2), 19)
            )
            RxView.clicks(helpRow).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                ActionDispatcher(AccountActionHandler(this@AccountFragment, 3), 20)
            )
            RxView.clicks(toolbarBinding.imageView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                    ActionDispatcher(AccountActionHandler(this@AccountFragment, 4), 21)
                )
        }

        // Facebook builds a Graph picture URL from the stored id, Google uses a stored image URL
        // or the placeholder when that URL is null or empty, and any other login type leaves the
        // image as it is.
        when (LoginType.getLoginType()) {
            LoginType.Type.FACEBOOK -> {
                val userId = Prefs.getString("prefs_profile_fb_id", "")
                val url = "https://graph.facebook.com/${userId ?: ""}/picture?type=large"
                ImageLoadUtils.loadRoundedImage(url, binding?.profileImage);
            }

            LoginType.Type.GOOGLE -> {
                val url = Prefs.getString("prefs_g_profile_img", "")
                if (url.isNullOrEmpty()) binding?.profileImage?.setImageResource(R.drawable.placeholder)
                else ImageLoadUtils.loadRoundedImage(url, binding?.profileImage);
            }

            else -> {}
        }
        // The progress dialog opened here is dismissed as the first step of onGetUserProfile.
        Util.showProgress(context)
        run {
            val context = requireContext()
            if (Util.isLoggedIn()) {
                PrivoMexRestClient.get(
                    context,
                    UserProfileHttpServiceGetUserProfileDetailsClosure(this@AccountFragment),
                    "user/FullProfile"
                )
            } else {
                // "nologin" matches "noLogin" case-insensitively, so a signed-out user gets the
                // login confirmation and no network call is made.
                onGetUserProfile(null, -1, "nologin")
            }
        }
    }

    override fun setGuestLoginStatus(status: Int, message: String?) {
        if (status == 200) {
            val accountPresenter = presenter
            // Index 25 is dispatched against the presenter only if its view is still attached.
            accountPresenter.ifViewAttached(ActionDispatcher(accountPresenter, 25))
            accountPresenter.getHomePageLayout(AccountFragmentLogOutActionClosure1x2())
            // Only a Favourites sort is cleared; every other sort type is kept.
            if (LocationPreference.sortByType == SortByType.Favourites) {
                LocationPreference.sortByType = null
            }
        } else Util.showErrorDialog(context, message)
    }
}
