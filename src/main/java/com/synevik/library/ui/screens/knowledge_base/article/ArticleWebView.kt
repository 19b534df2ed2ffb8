/*
 * A WebView that shows knowledge-base articles. After each page finishes loading, it reads a
 * stylesheet on the IO dispatcher and injects it, Base64-encoded, into the page head, optionally
 * with a dark-theme body class. It also makes every img element report clicks through a JavaScript
 * bridge registered as AndroidCallback. Image requests matching a URL pattern are loaded as
 * drawables, scaled to the view's width and served as PNG bytes. Navigation is intercepted so that
 * scrollto URLs become pixel scroll requests and all other URLs become link clicks, both delivered
 * to a Listener installed through setListener.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.graphics.drawable.toBitmap
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.utils.extensions.isLightColor
import com.synevik.library.utils.extensions.loadDrawable
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

@SuppressLint("SetJavaScriptEnabled")
internal class ArticleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs, 0), CoroutineScope {

    /**
     * When null, scroll and link URLs are still consumed, because shouldOverrideUrlLoading returns
     * true, but nobody is told about them.
     */
    private var listener: Listener? = null
    var javaScriptInterface: JavaScriptInterface? = null

    /**
     * Read each time a page finishes loading, so setTheme only affects pages that finish after it
     * is called.
     */
    private var lightTheme = true
    private val imageUrlRegex = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    init {
        setBackgroundColor(Color.TRANSPARENT)
        settings.javaScriptEnabled = true

        webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {

                // Runs on the Main dispatcher, so the stylesheet read is moved to IO and the
                // loadUrl calls below happen back on the UI thread, as WebView requires.
                launch {

                    // Remote stylesheet first, bundled asset as fallback, Base64 encoded for window.atob
                    val styles = withContext(Dispatchers.IO) {
                        // The bundled kb.css is tried only if the remote read throws. If both
                        // fail, styles is an empty string and the injection script is still
                        // loaded.
                        val sdkStyles = try {
                            URL("https://cdn.example/assets/css/sdk/main.min.css")
                                .openStream()
                                .buffered()
                                .use { it.readBytes() }
                        } catch (e: Exception) {
                            try {
                            context.assets.open("kb.css")
                                    .buffered().use { it.readBytes() }
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                                return@withContext ""
                            }
                        }

                        try {
                            // NO_WRAP keeps the output on one line so it can sit inside the
                            // single-quoted JavaScript string passed to window.atob.
                            Base64.encodeToString(sdkStyles, Base64.NO_WRAP)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                    }
                    try {
                        // The style script runs first and calls AndroidCallback.onScriptLoaded.
                        // The image script then attaches click handlers. Both scripts rely on
                        // setListener having registered the AndroidCallback interface.
                        loadUrl(buildInjectionScript(this@ArticleWebView, styles, lightTheme))
                        var scriptImage = StringBuilder()
                        scriptImage.append("javascript:(function(){")
                        scriptImage.append("var imgs=document.getElementsByTagName(\"img\");")
                        scriptImage.append("for(var i=0;i<imgs.length;i++){")
                        scriptImage.append("imgs[i].pos = i;")
                        scriptImage.append("imgs[i].onclick=function(){")
                        scriptImage.append("AndroidCallback.onImageClicked(this.src);")
                        scriptImage.append("}}})()")
                        loadUrl(scriptImage.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            @SuppressLint("NewApi")
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {

                // Image requests are served as bitmaps scaled to the view's width
                if (imageUrlRegex.matches(url.orEmpty())) {
                    // runBlocking holds the WebView's request thread until the drawable is loaded.
                    // The height keeps the aspect ratio: a 400x300 drawable in a 1080 px wide view
                    // becomes 1080/400*300 = 810 px tall.
                    val bitmap = url?.let { runBlocking { loadDrawable(context, it) } } ?.run {
                        val drawableWidth = intrinsicWidth.toFloat()
                        val drawableHeight = intrinsicHeight.toFloat()
                        val width = getWidth()
                        // Before layout the width is 0, so no bitmap is built and the request
                        // falls through to default loading.
                        if (width <= 0) return@run null
                        toBitmap(width, (width / drawableWidth * drawableHeight).roundToInt())
                    }
                    if (bitmap != null) {
                        val format = Bitmap.CompressFormat.PNG
                        val quality = 80
                        val stream = ByteArrayOutputStream()
                        bitmap.compress(format, quality, stream)
                        val byteArray = stream.toByteArray()
                        val inputStream = ByteArrayInputStream(byteArray)

                        return WebResourceResponse( "image/gif", "UTF-8", inputStream)
                    }
                    // Reached when the drawable could not be loaded or the view has no width yet.
                    return super.shouldInterceptRequest(view, url)
                } else {
                    return super.shouldInterceptRequest(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                return when {
                    url == null -> false

                    // "scrollto://<dp>" asks the host to scroll by the given offset
                    url.startsWith("scrollto") -> {
                        val scrollDp = url.replace("scrollto://", "").toFloat()
                        val scrollPx = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            scrollDp,
                            context.resources.displayMetrics
                        ).toInt()
                        listener?.onScrollRequested(scrollPx)
                        true
                    }

                    else -> {
                        // Returning true stops the WebView from navigating, which leaves the host
                        // in charge of every non-scroll URL.
                        listener?.onLinkClicked(url.toString())
                        true
                    }
                }
            }
        }

        webChromeClient = object : WebChromeClient() {}
    }

    /**
     * Replaces the bridge entirely. The old interface's pending onPageLoaded is cancelled and its
     * listener detached, so it cannot call the previous listener. A new interface is created only
     * for a non-null listener.
     */
    fun setListener(newListener: Listener?) {
        listener = newListener

        removeJavascriptInterface("AndroidCallback")

        javaScriptInterface?.run {
            handler.removeCallbacks(pendingScriptLoad)
            listener = null
        }

        javaScriptInterface = newListener?.let { JavaScriptInterface(it) }
        javaScriptInterface?.run { addJavascriptInterface(this, "AndroidCallback") }
    }

    fun setTheme(theme: HCTheme) {
        // Dark styling is injected only when the message area's background color is not light.
        lightTheme = theme.messageArea.backgroundColor.isLightColor()
    }

    interface Listener {
        fun onLinkClicked(url: String)
        fun onImageClicked(src: String)
        fun onScrollRequested(offset: Int)
        fun onPageLoaded()
    }

    /**
     * Its methods are called from JavaScript on a WebView background thread. onScriptLoaded hands
     * off to the main looper, while onImageClicked calls the listener directly on that thread.
     */
    class JavaScriptInterface(var listener: Listener?) {
        internal val handler = Handler(Looper.getMainLooper())
        internal val pendingScriptLoad = Runnable { listener?.onPageLoaded() }

        @JavascriptInterface
        fun onScriptLoaded() {
            // Reports onPageLoaded 500 ms later on the main thread. Each call posts the same
            // runnable again, so repeated calls can produce repeated onPageLoaded callbacks.
            handler.postDelayed(pendingScriptLoad, 500)
        }

        @JavascriptInterface
        fun onImageClicked(src: String) {
            listener?.onImageClicked(src)
        }

        companion object
    }

    companion object {

        /**
         * Returns a javascript: URL for loadUrl. styles is spliced into single quotes, which
         * Base64 characters cannot break out of. The view parameter is not read.
         */
        fun buildInjectionScript(view: ArticleWebView, styles: String, lightTheme: Boolean): String {

            val builder = StringBuilder(
                "javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('" +
                    styles + "');parent.appendChild(style);"
            )
            builder.append("AndroidCallback.onScriptLoaded();")
            if (!lightTheme) {
                // Adds the dark-theme class to body only when lightTheme is false.
                builder.append("var body = document.body; body.classList.add(\"dark-theme\");")
            }
            return builder.append("})()").toString()
        }
    }
}
