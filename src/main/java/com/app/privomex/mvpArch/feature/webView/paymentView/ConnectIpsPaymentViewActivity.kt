/*
 * Opens a payment page in an embedded WebView by posting form-encoded transaction fields, then
 * watches navigation for a return to a callback address and reports the outcome to the calling
 * screen. onCreate reads the serialized request from the launching intent and stores the callback
 * address and payment reference in fields. It then configures the WebView and its client, and
 * posts the form last. The client hands results to finishWithResult, and onKeyDown walks back
 * through page history before leaving.
 */
package com.app.foodmandu.mvpArch.feature.webView.paymentView

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.GodFatherActivity
import com.app.foodmandu.databinding.ActivityPaymentBinding
import com.app.foodmandu.model.connectips.ConnectIpsMain
import com.app.foodmandu.util.extensions.applyWindowInsets
import java.net.URLEncoder

class ConnectIpsPaymentViewActivity : GodFatherActivity() {
    var binding : ActivityPaymentBinding? = null
    var request : ConnectIpsMain? = null
    var callbackUrl : String? = null
    var paymentRef : String? = ""

    /**
     * A null value becomes empty, so a missing field is posted as "KEY=" rather than the text
     * "null"; characters such as "&" are escaped so a value cannot split the form.
     */
    private fun urlEncode(value: String?): String {
        return URLEncoder.encode(value ?: "", "UTF-8")
    }

    /**
     * Puts the result under "intent_prn" in this activity's own launching intent and always
     * returns RESULT_OK. Callers can tell failure only by an empty value. If anything throws, it
     * retries with an empty value.
     */
    fun finishWithResult(
        res: String?
    ) {
        try {
            intent.putExtra("intent_prn", res)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            intent.putExtra("intent_prn", "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        /**put binding*/
        binding = ActivityPaymentBinding.inflate(layoutInflater)

        enableEdgeToEdge()
        setContentView(binding?.rootLayout)

        binding?.rootLayout?.applyWindowInsets()

        request = intent.getSerializableExtra("intent_request_obj") as ConnectIpsMain?
        callbackUrl = request?.ru?.split("?")?.get(0)
        paymentRef = request?.prn

        /**web configurations*/
        val webSettings = binding?.webView?.settings
        binding?.webView?.isHorizontalScrollBarEnabled = false
        binding?.webView?.isVerticalScrollBarEnabled = false
        webSettings?.setDisplayZoomControls(false)
        webSettings?.setSupportZoom(false)
        webSettings?.setUseWideViewPort(true)
        webSettings?.setJavaScriptEnabled(true)
        binding?.webView?.settings?.setAllowContentAccess(true)
        binding?.webView?.settings?.setAllowFileAccess(true)
        binding?.webView?.settings?.setDatabaseEnabled(true)
        binding?.webView?.settings?.setDomStorageEnabled(true)
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                // Only addresses whose query-free part equals callbackUrl are inspected; when
                // callbackUrl is null nothing matches and every page loads normally.
                if (request?.url != null && ((request.url ?: "") as Uri).toString().split("?")[0] == callbackUrl) {
                    // success=true returns the stored payment reference and success=false returns
                    // an empty string. Any other value leaves the activity open. Returning false
                    // still lets the WebView load the address.
                    if ( request.url.getQueryParameter("success") == "true") {
                        request.url.toString()
                        finishWithResult(res = paymentRef)
                        return false
                    } else if ( request.url.getQueryParameter("success") == "false") {
                        request.url.toString()
                        finishWithResult(res = "")
                    }

                    return false
                } else {
                    request?.url.toString()
                    return false
                }
            }
        }

        /**For Post*/

        val sb = StringBuilder()
        sb.append("APPID=" + urlEncode(request?.mainData?.appId))
        sb.append("&APPNAME=" + urlEncode(request?.mainData?.appName))
        sb.append("&MERCHANTID=" + urlEncode(request?.mainData?.merchantId))
        sb.append("&PARTICULARS=" + urlEncode(request?.mainData?.particulars))
        sb.append("&REFERENCEID=" + urlEncode(request?.mainData?.referenceId))
        sb.append("&REMARKS=" + urlEncode(request?.mainData?.remarks))
        sb.append("&TOKEN=" + urlEncode(request?.mainData?.tokenEnc))
        sb.append("&TXNAMT=" + urlEncode(request?.mainData?.txnAmt))
        sb.append("&TXNCRNCY=" + urlEncode(request?.mainData?.txnCrncy))
        sb.append("&TXNDATE=" + urlEncode(request?.mainData?.txnDate))
        sb.append("&TXNID=" + urlEncode(request?.mainData?.txnId))
        val postData = sb.toString()

        // The form string is sent as its raw bytes; a null request URL posts to an empty address.
        binding?.webView?.postUrl(request?.requestUrl ?: "", postData.toByteArray())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While page history exists, the back key moves to the previous page; otherwise default
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding?.webView?.canGoBack()!!) {

            binding?.webView?.goBack()

            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
