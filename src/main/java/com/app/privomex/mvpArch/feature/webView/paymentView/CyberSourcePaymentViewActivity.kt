/*
 * Runs a payment checkout inside a WebView and reports the outcome to whichever activity started
 * this one. onCreate reads the request object from the intent and keeps the return URL without its
 * query as a match base. It then configures the WebView, installs a navigation client, builds a
 * URL-encoded form body in a fixed key order and POSTs it to the request URL. When a later
 * navigation's URL matches the base, its "success" query parameter decides whether returnWithPrn
 * hands back the stored reference or an empty string. The back key walks the WebView's history
 * before leaving the screen.
 */
package com.app.foodmandu.mvpArch.feature.webView.paymentView

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.GodFatherActivity
import com.app.foodmandu.databinding.ActivityPaymentBinding
import com.app.foodmandu.model.cyberSource.CyberSourceMain
import com.app.foodmandu.util.extensions.setupWindowInsets
import java.net.URLEncoder

class CyberSourcePaymentViewActivity : GodFatherActivity() {

    /**
     * Null until onCreate inflates it, which is why every later access goes through the safe-call
     * operator.
     */
    var binding: ActivityPaymentBinding? = null
    private var cyberSourceMain: CyberSourceMain? = null
    private var expectedUrlBase: String? = null
    /**
     * Reference handed back only when the return URL reports success=true.
     */
    private var paymentRef: String? = ""

    /**
     * A null receiver is encoded as an empty string, so a missing field posts as "key=" rather
     * than "key=null"; form encoding turns spaces into "+".
     */
    private fun String?.urlEncode(): String {
        return URLEncoder.encode(this ?: "", "UTF-8")
    }

    // Appends the value of the current field followed by the key of the next one
    private fun String.appendPaymentText(value: String?, nextKey: String): String {
        // For example, "access_key=".appendPaymentText("a b", "&profile_id=") gives
        // "access_key=a+b&profile_id=".
        return this + value.urlEncode() + nextKey
    }

    /**
     * Stores the reference under "intent_prn" in this activity's own launch intent and returns
     * that intent as the result. Success and failure both report RESULT_OK, so callers tell them
     * apart by whether the extra is empty.
     */
    private fun returnWithPrn(prn: String?) {
        try {
            intent.putExtra("intent_prn", prn)
            setResult(RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            // Fallback that still finishes with RESULT_OK but an empty reference.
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

        // If the extra is absent, this is null, and every later field resolves to null or an empty
        // string.
        cyberSourceMain = intent.getSerializableExtra("intent_request_obj") as CyberSourceMain?

        expectedUrlBase = cyberSourceMain?.ru?.split("?")?.get(0)

        val paymentUrl = cyberSourceMain?.ru
        val uri = Uri.parse(paymentUrl)
        val scheme = uri.scheme
        val host = uri.authority
        val path = uri.path

        paymentRef = cyberSourceMain?.prn

        val webSettings = binding?.webView?.settings

        binding?.webView?.isHorizontalScrollBarEnabled = false
        binding?.webView?.isVerticalScrollBarEnabled = false
        webSettings?.setDisplayZoomControls(false)
        webSettings?.setSupportZoom(false)
        webSettings?.useWideViewPort = true
        webSettings?.javaScriptEnabled = true
        binding?.webView?.settings?.allowContentAccess = true
        binding?.webView?.settings?.allowFileAccess = true
        binding?.webView?.settings?.databaseEnabled = true
        binding?.webView?.settings?.domStorageEnabled = true

        // Only intercepts navigations to check for the return URL; every branch returns false, so
        // the WebView always goes on loading the URL itself.
        binding?.webView?.webViewClient = (object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url
                url?.let {
                    val urlString = it.toString()
                    // split always yields at least one element, so index 0 is safe even without a
                    // "?".
                    val urlBase = urlString.split("?")[0]

                    // A null expected base never equals a String, so with no return URL this check
                    // never matches.
                    if (expectedUrlBase == urlBase) {
                        val isSuccess = it.getQueryParameter("success") == "true"

                        if (isSuccess) {
                            it.toString()
                            returnWithPrn(paymentRef)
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
        })

        // Keys are literal and already joined by "&"; only the values pass through urlEncode, in
        // the order the keys appear here.
        var postData = "access_key="
        postData = postData.appendPaymentText(cyberSourceMain?.mainData?.accessKey, "&profile_id=")
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.profileId,
            "&transaction_uuid="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.transactionUuid,
            "&signed_field_names="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.signedFieldNames,
            "&unsigned_field_names="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.unsignedFieldNames,
            "&signed_date_time="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.signedDateTime,
            "&locale="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.locale,
            "&transaction_type="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.transactionType,
            "&reference_number="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.referenceNumber,
            "&amount="
        )
        postData = postData.appendPaymentText(cyberSourceMain?.mainData?.amount, "&currency=")
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.currency,
            "&payment_method="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.paymentMethod,
            "&bill_to_forename="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.billToForename,
            "&bill_to_surname="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.billToSurname,
            "&bill_to_email="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.billToEmail,
            "&bill_to_phone="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.billToPhone,
            "&bill_to_address_line1="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.billToAddressLine1,
            "&bill_to_address_city="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.billToAddressCity,
            "&bill_to_address_state="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.billToAddressState,
            "&bill_to_address_country="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.billToAddressCountry,
            "&bill_to_address_postal_code="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.billToAddressPostalCode,
            "&auth_trans_ref_no="
        )
        postData = postData.appendPaymentText(
            cyberSourceMain?.mainData?.authTransRefNo,
            "&signature="
        )
        // The signature comes last because no further key follows it.
        postData += cyberSourceMain?.mainData?.signature.urlEncode()

        // The body is already percent-encoded ASCII, so converting it to bytes does not change its
        // content; a null request URL becomes an empty string.
        binding?.webView?.postUrl(
            cyberSourceMain?.requestUrl ?: "",
            postData.toByteArray())

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through the WebView's own history while there is any; once there is none, the
        // default handling runs, and this class sets no result for that path.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding?.webView?.canGoBack()!!) {
            binding?.webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
