/*
 * Hosts a payment page in a WebView and reports the outcome to the calling activity. onCreate
 * reads the request URL, return URL and PRN from intent extras, configures and loads the WebView,
 * then installs a client that inspects each navigation. When a navigation's URL without its query
 * equals the stored return URL, its "success" parameter decides the result: "true" finishes with
 * the request PRN, "false" with an empty one. Any other or missing value keeps the page open.
 */
package com.app.foodmandu.mvpArch.feature.webView.paymentView

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.GodFatherActivity
import com.app.foodmandu.databinding.ActivityPaymentBinding
import com.app.foodmandu.util.extensions.applySystemInsets

class PaymentViewActivity : GodFatherActivity() {

    var binding: ActivityPaymentBinding? = null

    var requestUrl: String? = ""
    /**
     * Held without its query so it can be compared with navigation URLs stripped the same way.
     */
    var returnUrl: String? = null
    var requestPrn: String? = ""

    /**
     * Success and failure both set RESULT_OK, so the caller tells them apart only by "intent_prn":
     * the PRN on success, empty otherwise. The catch branch repeats the same steps with an empty
     * PRN.
     */
    fun finishWithPrn(prn: String?) {
        try {
            intent.putExtra("intent_prn", prn)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            intent.putExtra("intent_prn", "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.rootLayout?.let { applySystemInsets(it) }

        requestUrl = intent.getStringExtra("intent_request_url")
        // Keeps only the text before the first "?", e.g. "pay/done?ref=1" becomes "pay/done"; a
        // missing extra leaves this null, so no navigation ever matches.
        returnUrl = intent.getStringExtra("INTENT_RETURN_URL")?.split("?")?.get(0)
        requestPrn = intent.getStringExtra("intent_request_prn")

        val webSettings = binding?.webView?.settings
        binding?.webView?.isHorizontalScrollBarEnabled = false
        binding?.webView?.isVerticalScrollBarEnabled = false
        webSettings?.displayZoomControls = false
        webSettings?.setSupportZoom(false)
        webSettings?.useWideViewPort = true
        webSettings?.javaScriptEnabled = true

        binding?.webView?.loadUrl(requestUrl ?: "")
        binding?.webView?.settings?.allowContentAccess = true
        binding?.webView?.settings?.allowFileAccess = true
        binding?.webView?.settings?.databaseEnabled = true
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url
                uri?.let { url ->
                    // Compare the loaded URL without its query part against the expected return URL
                    val prunedUrl = url.toString().split("?")[0]
                    if (prunedUrl == returnUrl) {
                        // Read from the real URI, not the pruned string, since pruning removed the
                        // query.
                        val success = uri.getQueryParameter("success")
                        if (success == "true") {
                            finishWithPrn(requestPrn)
                            // Returning false lets the WebView go on loading the URL while the
                            // activity finishes.
                            return false
                        }
                        if (success == "false") {
                            finishWithPrn("")
                            return false
                        }
                    }
                }
                return false
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through the page history first; the default back handling runs only once the
        // WebView has nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding?.webView?.canGoBack()!!) {
            binding?.webView?.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
