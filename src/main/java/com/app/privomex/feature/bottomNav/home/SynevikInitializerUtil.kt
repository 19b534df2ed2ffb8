/*
 * Sets up the SyneVik chat library for the signed-in user and builds the look of its chat screen.
 * configureSyneVikChat reads the user from Util.getUserInfo and builds an HCUser and options. It
 * updates the user if the library is already initialized, then initializes the library when
 * credentials are given. createSyneVikOptions turns app and platform colors into chat and toolbar
 * themes, and it is also called on its own when the chat screen is opened.
 */
package com.app.foodmandu.feature.bottomNav.home

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.app.foodmandu.R
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.util.Util
import com.synevik.library.core.Callback
import com.synevik.library.core.SyneVik
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.core.options.theme.HCChatAreaTheme
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.core.options.theme.HCToolbarAreaTheme

@StabilityInferred(parameters = 0)
object SynevikInitializerUtil {

    @JvmStatic
    fun configureSyneVikChat(context: Context, syneVikCredentials: SyneVikCredentials?) {
        var phoneNumber: String = ""
        var userId: String = ""
        var name: String = ""
        var email: String = ""
        // Without user info every field stays empty, so an HCUser with empty id, name, email and
        // phone is still built.
        val userInfo = Util.getUserInfo()
        if (userInfo != null) {
            userId = userInfo.getUserId().toString()
            name = userInfo.getFullName()
            email = userInfo.getEmail()
            phoneNumber = userInfo.getPhoneNumber()
        }
        val options = createSyneVikOptions(context)
        // The company is the credentials' organisation, or an empty string when there are no
        // credentials or no organisation.
        val user: HCUser = HCUser.Builder().withUserId(userId).withName(
            name
        ).withEmail(email).withPhone(phoneNumber).withCompany(
            if (syneVikCredentials != null && syneVikCredentials.organisation != null)
                syneVikCredentials.organisation
            else
                ""
        ).build()

        // An already initialized library gets the new user first; initialize is still called
        // afterward whenever credentials are present.
        if (SyneVik.isInitialized()) {
            SyneVik.updateUser(user)
        }

        // With null credentials nothing is initialized, so only the update above can take effect.
        syneVikCredentials?.let { syneVikCredentials ->
            SyneVik.initialize(syneVikCredentials.organisation,
                syneVikCredentials.appId,
                syneVikCredentials.secret,
                user, options, object : Callback<Any>() {
                    // Both outcomes only defer to the base Callback; nothing in this object reacts
                    // to them.
                    override fun onSuccess(result: Any?) {
                        super.onSuccess(result)
                    }

                    override fun onError(message: String) {
                        super.onError(message)
                    }
                })
        }
    }

    @JvmStatic
    fun createSyneVikOptions(context: Context): HCOptions? {
        // Bubble, background, system message and time colors are resolved through context.getColor
        // on every call rather than cached.
        val chatAreaTheme: HCChatAreaTheme = HCChatAreaTheme.Builder()
            .setIncomingBubbleTextColor(
                context.getColor(R.color.white)
            )
            .setOutcomingBubbleTextColor(
                context.getColor(android.R.color.white)
            )
            .setIncomingBubbleColor(
                context.getColor(R.color.view_action_color)
            )
            .setOutcomingBubbleColor(
                context.getColor(R.color.colorPrimary)
            )
            .setBackgroundColor(
                context.getColor(R.color.all_bg)
            )
            .setSystemMessageColor(
                context.getColor(android.R.color.background_dark)
            )
            .setTimeTextColor(
                context.getColor(android.R.color.background_dark)
            )
            .build()

        val toolbarAreaTheme: HCToolbarAreaTheme = HCToolbarAreaTheme.Builder()
            .setBackgroundColor(
                context.getColor(R.color.status_bar)
            )
            .setStatusBarColor(
                context.getColor(R.color.status_bar)
            )
            .setOutlineColor(
                context.getColor(R.color.view_action_color)
            )
            .setAgentsTextColor(
                context.getColor(R.color.textColorPrimary)
            )
            .build()

        val mTheme: HCTheme = HCTheme.Builder()
            .setToolbarAreaTheme(toolbarAreaTheme)
            .setChatAreaTheme(chatAreaTheme)
            .build();
        val builder = HCOptions.Builder()
        // This is set on the same builder before setTheme, so both settings go into the built
        // options.
        builder.setChatViewType(HcChatViewType.CHAT_FIRST)
        return builder
            .setTheme(mTheme)
            .build();
    }
}
