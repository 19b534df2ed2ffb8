/*
 * Shows web content in a WebViewFragment under a toolbar and adds no page logic of its own.
 * onCreate passes the menu type, URL and optional title from the extras to a new fragment shown
 * through showMasterFragment. It then hides two toolbar icons and sets the toolbar title from a
 * separate "customTitle" extra. Every finish plays a slide-down exit animation.
 */
package com.app.foodmandu.mvpArch.feature.webView.webViewActivity

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityWebviewBinding
import com.app.foodmandu.enums.MenuType
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.mvpArch.feature.webView.WebViewFragment
import com.app.foodmandu.util.extensions.applySystemInsets
import com.app.foodmandu.util.extensions.hideView

class WebViewActivity : BaseMvpActivity<WebViewActivityView, WebViewActivityPresenter>() {
    var binding: ActivityWebviewBinding? = null

    /**
     * Runs on every finish, including the one issued from onBackPressed.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
                R.anim.nothing,
                R.anim.slide_out_down
        );
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        sessionExpired = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.rootLayout?.let { applySystemInsets(it) }
        val decorView = window.decorView
        // Assigning a single flag replaces any other system UI flags already set on the decor
        // view.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions

        val bundle = intent.extras
        if (null != bundle && bundle!!.containsKey("intent_menu_type")) {
            val menuType: MenuType?
            menuType = if (bundle!!.getSerializable("intent_menu_type") === MenuType.URL) {
                MenuType.URL
            } else {
                bundle!!.getSerializable("intent_menu_type") as? MenuType
            }
            val url = bundle!!.getString("intent_url")
            var customTitle: String? = ""
            // Without the key the title stays empty; with a null value it becomes null and is
            // skipped below, leaving the fragment's own default.
            if (bundle!!.containsKey("intent_custom_title")) {
                customTitle = bundle!!.getString("intent_custom_title")
            }

            WebViewFragment().apply {
                this.menuType = menuType
                // A missing URL leaves the fragment's default URL in place.
                if (url != null) {
                    this.url = url
                }
                if (customTitle != null) {
                    this.customTitle = customTitle
                }
                showMasterFragment(this)
            }
        }
        binding?.toolbar?.imageView4.hideView()
        binding?.toolbar?.imageView.hideView()
        // Uses a different key from "intent_custom_title"; the toolbar text changes only when this
        // one is non-empty.
        val customTitle = intent.getStringExtra("customTitle")
        if (customTitle != "" && customTitle != null) {
            binding?.toolbar?.textView?.text = customTitle
        }
    }

    /**
     * Hides the toolbar icon and cart button each time the activity resumes, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        hideToolbarIcon()
        hideCartButton()
    }

    companion object {
    }

    override fun createPresenter(): WebViewActivityPresenter {
        return WebViewActivityPresenter()
    }
}
