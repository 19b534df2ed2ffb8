package com.app.foodmandu.feature.base

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.app.foodmandu.R
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.util.Util
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Base of the app's MVP screens (Mosby): the shared toolbar (R.id.toolbar with its title
 * R.id.textTitle and cart icon), a fragment host (R.id.container_body), progress and error
 * dialogs of [Util], and the app-wide refresh flags the screens set for each other.
 */
abstract class BaseMvpActivity<V : MvpView, P : MvpPresenter<V>> : MvpActivity<V, P>(), BaseView {

    var titleView: TextView? = null

    val toolbar: View?
        get() = findViewById(R.id.toolbar)

    override fun getContext(): Context = this

    override fun showMessage(message: String?) {
        Util.showErrorDialog(this, message)
    }

    // as in MasterFragmentNew: the app's callbacks call hideProgress() when a request starts and showProgress() when its answer is in
    override fun showProgress() {
        Util.dismissProgress()
    }

    override fun hideProgress() {
        Util.showProgress(this)
    }

    override fun isOnline(): Boolean {
        return Util.checkInternetConnection(this)
    }

    open fun onServiceUnavailable(msg: String?) {
        Util.showErrorDialog(this, msg)
    }

    open fun setGuestLoginStatus(responseCode: Int, responseMessage: String?) {
    }

    open fun onGuestLogin(message: String?) {
    }

    open fun loadFoods() {
    }

    open fun setupToolbar() {
        val bar = toolbar ?: return
        bar.visibility = View.VISIBLE
        if (titleView == null) titleView = findViewById(R.id.textTitle)
        (bar as? Toolbar)?.setNavigationOnClickListener { onBackPressed() }
    }

    fun hideActionBar() {
        supportActionBar?.hide()
        toolbar?.visibility = View.GONE
    }

    fun hideNavIcon() {
        (toolbar as? Toolbar)?.navigationIcon = null
    }

    fun hideToolbarIcon() {
        findViewById<View?>(R.id.toolbarRightIcon)?.visibility = View.GONE
    }

    // Shows the toolbar's cart icon while the cart holds items.
    open fun updateCartIcon(count: Int) {
        findViewById<View?>(R.id.cartIcon)?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    open fun hideCartButton() {
        findViewById<View?>(R.id.cartIcon)?.visibility = View.GONE
    }

    fun hideBadge() {
        hideToolbarIcon()
        hideCartButton()
    }

    fun showFragment(fragment: Fragment) {
        val tag = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_body, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun addFragment(fragment: Fragment) {
        val tag = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction()
            .add(R.id.container_body, fragment, tag)
            .commit()
    }

    fun showMasterFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_body, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    companion object {
        /** Set before a screen hands over to another one, so that the next one reloads. */
        @JvmField
        var sessionExpired = false

        @JvmField
        var shouldRefresh = false

        @JvmField
        var shouldRefreshCart = false

        @JvmField
        var reviewAndAdd = false

        @JvmField
        var isNavigatingToVendor = false
    }
}
