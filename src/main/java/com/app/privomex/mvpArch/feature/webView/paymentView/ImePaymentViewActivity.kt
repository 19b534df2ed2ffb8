/*
 * Hosts a payment page in a WebView and hands a payment reference back to the caller as the
 * activity result. onCreate reads the request URL, the reference and a return URL from the
 * launching intent, loads the page and installs a client that watches navigations. When the page
 * navigates to the return URL's address without its query, the "success" parameter decides whether
 * the stored reference or an empty string goes to returnWithPrn, which finishes the activity. Back
 * presses step through web history before leaving.
 */
package com.app.foodmandu.mvpArch.feature.webView.paymentView

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.GodFatherActivity
import com.app.foodmandu.databinding.ActivityPaymentBinding
import com.app.foodmandu.util.extensions.setupWindowInsets

class ImePaymentViewActivity : GodFatherActivity() {

    var binding: ActivityPaymentBinding? = null
    var requestUrl: String? = ""
    var prn: String? = ""
    private var returnUrlBase: String? = ""

    /**
     * Puts the value into the launching intent under "intent_prn" and always reports RESULT_OK, so
     * the caller can tell failure from success only by an empty reference. If that throws, it
     * retries with an empty reference.
     */
    fun returnWithPrn(prn: String?) {
        try {
            intent.putExtra("intent_prn", prn)
            setResult(RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            intent.putExtra("intent_prn", "")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        val rootLayout: RelativeLayout? = binding?.rootLayout
        setContentView(rootLayout)
        rootLayout?.setupWindowInsets()

        requestUrl = intent.getStringExtra("intent_request_url")
        prn = intent.getStringExtra("intent_request_prn")
        returnUrlBase = intent.getStringExtra("INTENT_RETURN_URL")?.split("?")?.get(0)

        val webSettings = binding?.webView?.settings

        binding?.webView?.isHorizontalScrollBarEnabled = false
        binding?.webView?.isVerticalScrollBarEnabled = false
        webSettings?.setDisplayZoomControls(false)
        webSettings?.setSupportZoom(false)
        webSettings?.useWideViewPort = true
        webSettings?.javaScriptEnabled = true
        binding?.webView?.loadUrl(requestUrl ?: "")

        binding?.webView?.settings?.allowContentAccess = true
        binding?.webView?.settings?.allowFileAccess = true
        binding?.webView?.settings?.databaseEnabled = true
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url
                url?.let {
                    val urlString = it.toString()
                    val urlBase = urlString.split("?")[0]

                    // Both sides are compared without their query strings, so parameters that the
                    // page adds do not block a match.
                    if (returnUrlBase == urlBase) {
                        val isSuccess = it.getQueryParameter("success") == "true"

                        if (isSuccess) {
                            it.toString()
                            returnWithPrn(prn)
                        } else if (it.getQueryParameter("success") == "false") {
                            it.toString()
                            returnWithPrn("")
                        }
                        return false
                    }
                }
                url.toString()
                return false
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed only while the WebView has history. Otherwise the default
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding?.webView?.canGoBack()!!) {
            binding?.webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
