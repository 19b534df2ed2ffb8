package com.synevik.library.ui.screens.chat.additional_views.welcome_form

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcWelcomeViewBinding
import com.synevik.library.utils.uri.Link

/** The welcome message shown while the customer waits for an agent; links in it open outside. */
class HCWaitingMessageFormFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the destroyed view isn't held.
     */
    private var binding: LayoutHcWelcomeViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LayoutHcWelcomeViewBinding.bind(inflater.inflate(R.layout.layout_hc_welcome_view, container, false))
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text comes from the arguments under EXTRA_WELCOME_TEXT; without it the loading
        // indicator shows.
        val text = arguments?.getCharSequence(EXTRA_WELCOME_TEXT)
        showWelcomeText(text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows [text], or the loading indicator while there is none yet. */
    fun showWelcomeText(text: CharSequence?) {
        // Called before the view exists or after it is destroyed, the text is dropped, not kept
        // for later.
        val b = binding ?: return
        b.welcomeText.text = text
        // Null or blank text, e.g. "  ", hides the label and shows the loading indicator instead.
        b.welcomeText.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        if (text.isNullOrBlank()) b.loadingIndicator.show() else b.loadingIndicator.hide()
    }

    /** Opens a link of the welcome message in the app that handles it. */
    fun openLink(link: Link) {
        // Email and phone links get their scheme only when it is missing, e.g. "123" becomes
        // "tel:123".
        val uri = when (link) {
            is Link.Email -> Uri.parse(if (link.url.startsWith("mailto:")) link.url else "mailto:${link.url}")
            is Link.Phone -> Uri.parse(if (link.url.startsWith("tel:")) link.url else "tel:${link.url}")
            else -> Uri.parse(link.url)
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; leave it unopened.
        }
    }

    companion object {
        const val EXTRA_WELCOME_TEXT = "welcome_text"
    }
}
