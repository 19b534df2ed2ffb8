/*
 * Shows a web page in an embedded WebView inside a host activity. During onViewCreated it picks
 * the address and toolbar title from menuType. The fixed menu entries set url to a built-in page
 * and a fixed title, and URL_CUS_TITLE uses customTitle. For URL, the title comes from DoAsync,
 * which downloads the page off the main thread and writes its HTML title into the activity's
 * titleView. A WebViewClient shows the progress wheel while each page loads, and pull-to-refresh
 * reloads url through onRefresh. menuType and customTitle are read only in onViewCreated, so
 * callers set them before the view is created.
 */
package com.app.foodmandu.mvpArch.feature.webView

import android.os.Handler
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentWebviewBinding
import com.app.foodmandu.enums.MenuType
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.util.Hosts
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.progresswheel.LoadProgressWheel
import org.jsoup.Jsoup

class WebViewFragment : MasterFragmentNew<BaseView, BasePresenter<BaseView>>(), BaseView,
    SwipeRefreshLayout.OnRefreshListener {
    var menuType: MenuType? = null
    /**
     * Every assignment is stored as Hosts.url's result, including the fixed addresses set in
     * onViewCreated; null stays null.
     */
    var url: String? = null
        set(value) { field = value?.let { Hosts.url(it) } } // the pages' hosts go through the hosts setting, as the API's do
    var customTitle: String? = null
    private var binding: FragmentWebviewBinding? = null
    private var progressWheel: LoadProgressWheel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and attachToRoot false, because the fragment attaches the
        // returned root itself.
        binding = FragmentWebviewBinding.inflate(
            layoutInflater,
            null,
            false
        )
        return binding!!.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button closes the whole host activity rather than popping this fragment.
            android.R.id.home -> {
                activity?.finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onOptionsItemSelected never receives the up-button item.
        setHasOptionsMenu(true)
        var title = ""
        title = when (menuType) {
            MenuType.URL -> {
                if (activity is BaseMvpActivity<*, *>) (activity as BaseMvpActivity<*, *>?)?.setupToolbar()
                // Starts the background title download; the check after the when skips writing
                // this empty title, leaving titleView to DoAsync.onPostExecute.
                DoAsync(activity, url).execute(url)
                ""
            }

            MenuType.URL_CUS_TITLE -> {
                if (activity is BaseMvpActivity<*, *>) (activity as BaseMvpActivity<*, *>?)?.setupToolbar()
                // Keeps the caller's url unchanged; a null customTitle shows as an empty title.
                customTitle ?: ""
            }

            MenuType.FAQS -> {
                if (activity is BaseMvpActivity<*, *>) (activity as BaseMvpActivity<*, *>?)?.setupToolbar()
                // Assigned through the setter, so this built-in page also passes through
                // Hosts.url.
                url = "https://shop.example/Home/FAQsM"
                "FAQS"
            }

            MenuType.TERMSANDCONDITION -> {
                if (activity is BaseMvpActivity<*, *>) (activity as BaseMvpActivity<*, *>?)?.setupToolbar()
                url = "https://shop.example/Home/TermsOfUseM"
                "Terms & Conditions"
            }

            MenuType.PRIVACYPOLICY -> {
                if (activity is BaseMvpActivity<*, *>) (activity as BaseMvpActivity<*, *>?)?.setupToolbar()
                url = "https://shop.example/Home/PrivacyPolicyM"
                "Privacy Policy"
            }

            MenuType.ABOUTUS -> {
                if (activity is BaseMvpActivity<*, *>) (activity as BaseMvpActivity<*, *>?)?.setupToolbar()
                url = "https://shop.example/Home/AboutM"
                "About Us"
            }

            MenuType.DELIVERYCHARGE -> {
                if (activity is BaseMvpActivity<*, *>) (activity as BaseMvpActivity<*, *>?)?.setupToolbar()
                url = "https://shop.example/Home/DeliveryChargeM"
                "Delivery Charge"
            }

            else -> {
                // Any other or null menuType keeps whatever url the caller set and shows an empty
                // title.
                if (activity is BaseMvpActivity<*, *>) (activity as BaseMvpActivity<*, *>?)?.setupToolbar()
                ""
            }
        }

        if (menuType != MenuType.URL) {
            if (activity is BaseMvpActivity<*, *>) {
                (activity as BaseMvpActivity<*, *>?)?.titleView?.setText(title)
            }
        }

        restoreOverlayAlpha()

        if (binding != null) {
            binding!!.swipeRefresh.setOnRefreshListener(this)
        }

        // Built after the refresh listener, on the same swipeRefresh view.
        progressWheel = LoadProgressWheel(binding?.swipeRefresh, requireContext())

        val webSettings: WebSettings? = binding?.webView?.settings
        webSettings?.setJavaScriptEnabled(true)
        webSettings?.setDisplayZoomControls(true)
        webSettings?.setSupportZoom(true)
        webSettings?.setUseWideViewPort(true)
        webSettings?.setBuiltInZoomControls(true)

        if (binding != null) {
            binding!!.webView.setWebViewClient(object : WebViewClient() {

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Fires for every navigation, including links followed inside the page, so the
                    // wheel shows for each load.
                    progressWheel?.showProgress()
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    progressWheel?.hideProgress()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    val url = request.url.toString()
                    return false //Allow WebView to load url
                }

            })
        }

        // isValidUrl is false for a null url, for example URL_CUS_TITLE opened without a url; the
        // failure dialog's callback then retries through onRefresh.
        if (URLUtil.isValidUrl(url)) {
            if (binding != null) {
                binding!!.webView.loadUrl(url ?: "")
            }
        } else {
            Util.showFailedDialogWithOkay(
                context, context?.getString(R.string.oops),
                Handler.Callback { onRefresh(); false })
        }
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter<BaseView>()
    }

    /**
     * Reached from the swipe gesture and from the failure dialog's callback.
     */
    override fun onRefresh() {
        if (!Util.isNetworkConnected(context)) {
            Util.showNoInternetDialog(context)
            // No load starts on this path, so onPageFinished will not hide the wheel and it is
            // hidden here.
            progressWheel?.hideProgress()
            return
        }
        if (binding?.webView != null) {
            // Reloads from url rather than the WebView's current page, so after following links a
            // refresh returns to the starting address.
            binding?.webView!!.loadUrl(url ?: "")
        }
    }

    @SuppressLint("StaticFieldLeak")
    internal class DoAsync(activity: FragmentActivity?, url: String?) :
        AsyncTask<String?, Void?, String?>() {
        val activity: FragmentActivity?
        val url: String?

        init {
            this.activity = activity
            this.url = url
        }

        // Downloads the page and returns its title for the toolbar
        override fun doInBackground(vararg params: String?): String {
            // Stays empty when url is null or empty or when the download throws, so the toolbar
            // then shows a blank title.
            var x = ""
            try {
                if (url != null && url.isNotEmpty()) {
                    // Uses the url passed to the constructor; Jsoup fetches and parses the whole
                    // page on this background thread only to read its title.
                    x = Jsoup.connect(url).get().title()
                }
            } catch (je: Exception) {
                je.printStackTrace()
            }
            return x
        }

        override fun onPostExecute(s: String?) {
            super.onPostExecute(s)
            // Runs on the main thread after the download; only a BaseMvpActivity host receives the
            // title.
            if (activity is BaseMvpActivity<*, *>) {
                (activity as BaseMvpActivity<*, *>).titleView?.setText(s)
            }
        }
    }
}
