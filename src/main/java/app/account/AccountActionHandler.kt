/*
 * Runs one account-screen action, chosen by mode, each time it is invoked. Every mode except 4
 * does nothing unless Util.checkInternetConnection passes, and then checks Util.isLoggedIn. A
 * logged-in user gets a destination screen placed in the fragment's containerId with a back-stack
 * entry; a logged-out user is sent to login instead. Mode 4 skips both checks and opens a logout
 * confirmation dialog.
 */
package app.account

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.callbacks4.MessageRouter
import com.app.foodmandu.R
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.mvpArch.feature.account.AccountFragment
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordFragment
import com.app.foodmandu.mvpArch.feature.favourites.FavoritesFragment
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.storeDetail.DialogCancelListener
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileFragment
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultActivity
import com.app.foodmandu.util.DialogClickListener2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.logoutConfirmation
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.routes.Routes

class AccountActionHandler(val fragment: AccountFragment, val mode: Int) :
    Function1<Void?, Unit> {
    override fun invoke(value: Void?) {
        fragment.apply {
            when (mode) {
                // Mode 0 has no else branch for the connection check, and neither do the other
                // connection-gated modes, so with no connection the action is silently ignored.
                0 -> if (Util.checkInternetConnection(context)) {
                    if (Util.isLoggedIn()) {
                        // containerId is read from the fragment here and used inside the
                        // fragment-manager lambda.
                        val id = containerId
                        (activity as AppCompatActivity?)?.supportFragmentManager?.let { fragMgr ->
                            val transaction = fragMgr.beginTransaction()
                            // The fragment is given by class, so the manager creates the instance.
                            // The tag lets later code find it with findFragmentByTag.
                            transaction.replace(id, UpdateProfileFragment::class.java, null, "UpdateProfileFragment")
                            // The back-stack entry lets the back button return to the account
                            // screen instead of leaving it.
                            transaction.addToBackStack(null)
                            transaction.commit()
                        }
                    } else openLoginScreen(true)
                }

                // Modes 1, 2 and 5 differ only in the fragment they pass to
                // Routes.replaceFragment, always with true as the last argument.
                1 -> if (Util.checkInternetConnection(context)) {
                    if (Util.isLoggedIn()) Routes.replaceFragment(
                        containerId,
                        context,
                        ManageDeliveryAddressFragment(),
                        true
                    )
                    else openLoginScreen(true)
                }

                2 -> if (Util.checkInternetConnection(context)) {
                    if (Util.isLoggedIn()) Routes.replaceFragment(
                        containerId,
                        context,
                        ChangePasswordFragment(),
                        true
                    )
                    else openLoginScreen(true)
                }

                3 -> if (Util.checkInternetConnection(context)) {
                    if (Util.isLoggedIn()) {
                        val ctx = requireContext()
                        // The static flag on BaseMvpActivity is set before startActivity, so it
                        // already holds true when VoucherVaultActivity starts.
                        BaseMvpActivity.sessionExpired = true
                        ctx.startActivity(Intent(ctx, VoucherVaultActivity::class.java))
                    }
                    else openLoginScreen(true)
                }

                // Cancel and confirm each get their own listener object. The confirm path goes
                // through a MessageRouter on this fragment with code 2, wrapped with code 3.
                4 -> logoutConfirmation(context).apply {
                    setCancelClickListener(DialogCancelListener(6))
                    setConfirmClickListener(DialogClickListener2(MessageRouter(fragment, 2), 3))
                }.show()

                5 -> if (Util.checkInternetConnection(context)) {
                    if (Util.isLoggedIn()) Routes.replaceFragment(
                        containerId,
                        context,
                        FavoritesFragment(), true
                    )
                    else openLoginScreen(true)
                }

                else -> if (Util.checkInternetConnection(context)) {
                    // This else branch serves every mode not matched above, so 6, 7 or a negative
                    // mode all lead to order history.
                    if (!Util.isLoggedIn()) {
                        Toast.makeText(
                            context,
                            getString(R.string.login_to_view_orders_desc),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Unlike the other modes, a logged-out user gets a toast and a
                        // LoginFragment pushed onto the back stack, not openLoginScreen(true).
                        Routes.replaceFragment(containerId, context, LoginFragment(), true)
                    } else Routes.replaceFragment(
                        containerId,
                        context,
                        OrderHistoryFragmentNew(), true
                    )
                }
            }
        }
    }
}
