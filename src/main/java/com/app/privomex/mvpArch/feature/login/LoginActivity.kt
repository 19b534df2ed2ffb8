/*
 * Hosts the login screen. It inflates the layout, draws edge-to-edge with system-inset padding,
 * and places a LoginFragment through the base showFragment. The toolbar home button acts like
 * back, the toolbar icon and cart button are hidden on each resume, and finishing plays a
 * slide-down animation.
 */
package com.app.foodmandu.mvpArch.feature.login

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityLoginBinding
import com.app.foodmandu.feature.base.BaseActivityPresenter
import com.app.foodmandu.feature.base.BaseActivityView
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.util.extensions.applySystemInsets

class LoginActivity : BaseMvpActivity<BaseActivityView, BaseActivityPresenter>(), BaseActivityView {

    override fun finish() {
        super.finish()
        // Called after finish so the animation applies to this exit. The same animation is passed
        // for both enter and exit.
        overridePendingTransition(R.anim.slide_down_out, R.anim.slide_down_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        // Edge-to-edge is enabled before the content is set, and the insets are applied to the
        // root so content stays clear of the system bars.
        enableEdgeToEdge()
        setContentView(binding.root)
        applySystemInsets(binding.root)
        // Requests dark status-bar icons. Assigning the flag replaces any other visibility flags.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        showFragment(LoginFragment())

        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow takes the same path as a system back press. The super result is still
            // returned.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        hideToolbarIcon()
        hideCartButton()
    }

    override fun createPresenter(): BaseActivityPresenter {
        return BaseActivityPresenter()
    }
}
