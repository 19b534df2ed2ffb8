/*
 * Screen that shows one notification's HTML body in a WebView, with its title in the toolbar.
 * Title, content and url are read from the launching intent's extras. The toolbar image acts as
 * back through BackClickListener, and links tapped in the page go to NotificationWebViewClient.
 */
package com.app.foodmandu.mvpArch.feature.notification.notificationDetail

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.app.foodmandu.databinding.ActivityNotificationDetailBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.util.extensions.applyWindowInsets
import com.app.foodmandu.util.extensions.setClickListener

class NotificationDetailActivity : BaseMvpActivity<NotificationDetailView, NotificationDetailPresenter>(),
        NotificationDetailView {
    private var title: String? = null
    private var content: String? = null
    private var url: String? = null

    private var binding: ActivityNotificationDetailBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNotificationDetailBinding.inflate(layoutInflater)

        setContentView(binding?.root)
        // Insets are applied here because edge-to-edge drawing was turned on above.
        binding?.root?.applyWindowInsets()

        content = intent.getStringExtra("content")
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        binding?.toolbar?.imageView?.setClickListener (BackClickListener(this))
        binding?.toolbar?.textView?.text = title
        // Missing content loads an empty page; url only serves as the base for relative links and
        // may be null.
        binding?.webView?.loadDataWithBaseURL(url, content ?: "", "text/html", "UTF-8", null)
        binding?.webView?.webViewClient = NotificationWebViewClient(this)
    }


    override fun createPresenter(): NotificationDetailPresenter {
        return NotificationDetailPresenter()
    }

    companion object
}
