/*
 * Opens one social network page each time it is invoked, chosen by the action number fixed at
 * construction. Each branch builds an ACTION_VIEW intent from a URL in appInfo or from a fixed
 * address. Most branches wrap the first launch in try/catch, so an exception sends control to a
 * second intent built in the catch.
 */
package com.app.foodmandu.mvpArch.feature.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.foodmandu.model.AppInfo

// action picks the network: 0 Facebook, 1 Twitter, 2 Instagram, 3 LinkedIn, 4 TikTok, otherwise YouTube
class SocialLinkOpener(
    private val context: Context,
    private val appInfo: AppInfo?,
    private val action: Int
) :
    Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                try {
                    // getPackageInfo throws when the Facebook app is not installed, so control
                    // moves to the catch and the configured facebook_url is used instead.
                    context.getPackageManager()?.getPackageInfo("com.facebook.katana", 0)
                    val uri = Uri.parse("fb://page/100000000000000")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: java.lang.Exception) {
                    val uri: Uri? = appInfo?.facebook_url?.let { Uri.parse(it) }
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            1 -> {
                // The configured twitter_url is tried first; the fixed address is used only when
                // building or starting that intent throws.
                try {
                    val uri: Uri? = appInfo?.twitter_url?.let { Uri.parse(it) }
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: java.lang.Exception) {
                    val uri = Uri.parse("https://twitter.com/#!/example_company")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            2 -> {
                // Nothing happens for Instagram unless appInfo carries an instragram_url.
                appInfo?.instragram_url?.let { instagramLink ->
                    var url = instagramLink
                    val likeIng = Intent(Intent.ACTION_VIEW)
                    try {
                        val applicationInfo =
                            context.getPackageManager()?.getPackageInfo("com.instagram.android", 0)
                        if (applicationInfo != null) {
                            // A trailing slash is trimmed first so that the last path segment is
                            // the user name: a url ending in /shop/ gives shop.
                            if (url.endsWith("/")) {
                                url = url.substring(0, url.length - 1)
                            }
                            val username =
                                url.substring(url.lastIndexOf("/") + 1)
                            likeIng.data =
                                Uri.parse("http://instagram.com/_u/$username")
                            // setPackage restricts the intent to the Instagram app.
                            likeIng.setPackage("com.instagram.android")
                            context.startActivity(likeIng)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If the package check threw, url is still the untrimmed value; it is
                        // trimmed only when the check passed.
                        val uri = Uri.parse(url)
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
            }
            3 -> {
                try {
                    val uri = Intent(Intent.ACTION_VIEW)
                    uri.setPackage("https://www.linkedin.com/company/example-company/")
                    // The first launch happens only with a non-null linkedin_url; the catch
                    // retries with a plain ACTION_VIEW intent that carries the same URL but no
                    // package.
                    appInfo?.let {
                        if (it.linkedin_url != null) {
                            uri.data = it.linkedin_url?.let { url -> Uri.parse(url) }
                            context.startActivity(uri)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val uri: Intent = Intent(Intent.ACTION_VIEW)
                    uri.data = appInfo?.linkedin_url?.let { Uri.parse(it) }
                    context.startActivity(uri)
                }
            }
            4 -> {
                try {
                    val uri = Intent(Intent.ACTION_VIEW)
                    uri.setPackage("https://www.tiktok.com/@example_company?lang=en")
                    // Same pattern as LinkedIn, using tiktok_url.
                    appInfo?.let {
                        if (it.tiktok_url != null) {
                            uri.data = it.tiktok_url?.let { url -> Uri.parse(url) }
                            context.startActivity(uri)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val uri: Intent = Intent(Intent.ACTION_VIEW)
                    uri.data = appInfo?.tiktok_url?.let { Uri.parse(it) }
                    context.startActivity(uri)
                }
            }
            else -> {
                // Any action other than 0 to 4 lands here. The first intent is limited to the
                // YouTube package, and the catch retries without a package.
                try {
                    val uri = Intent(Intent.ACTION_VIEW)
                    uri.setPackage("com.google.android.youtube")
                    appInfo?.let {
                        if (it.youtube_url != null) {
                            uri.data = it.youtube_url?.let { url -> Uri.parse(url) }
                            context.startActivity(uri)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val uri: Intent = Intent(Intent.ACTION_VIEW)
                    uri.data = appInfo?.youtube_url?.let { Uri.parse(it) }
                    context.startActivity(uri)
                }
            }
        }
    }
}
