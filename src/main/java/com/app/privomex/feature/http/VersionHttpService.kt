/*
 * Keeps app-wide update state in a companion object, beside two routines. One saves credentials
 * read from a JSON object. The other compares the stored app version with a fixed version string
 * and, when the comparison sets its flag, shows a forced or optional update dialog.
 */
package com.app.foodmandu.feature.http

import android.content.Context
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.model.AppContacts
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.util.Util
import org.json.JSONObject

class VersionHttpService {
    companion object {
        var homeFragment: HomeFragment? = null
        val contacts = ArrayList<AppContacts>()
        /**
         * Set to true by checkVersion after either update dialog is shown.
         */
        var updateDialogShown = false

        fun saveSyneVikCredentials(versionHttpService: VersionHttpService, syneVikObj: JSONObject?) {
            try {
                // A null object saves nothing. Missing keys fall back to an empty string or 0, and
                // any exception while building or saving is printed and swallowed.
                if (syneVikObj == null) return

                val syneVikCredentials = SyneVikCredentials()
                syneVikCredentials.organisation = syneVikObj.optString("organisation")
                syneVikCredentials.appId = syneVikObj.optInt("appId")
                syneVikCredentials.secret = syneVikObj.optString("secret")
                syneVikCredentials.save()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun checkVersion(versionHttpService: VersionHttpService, context: Context) {
            // Needs at least one AppInfo entry with a non-null version, otherwise this line
            // throws.
            val localVersion = AppInfo.getAll()[0].version!!
            var updateRequired = false
            val expectedVersion = "4.12.0"
            if (!localVersion.equals(expectedVersion)) {
                val serverVersionSplits = expectedVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val localVersionSplits = localVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val maxLen = if (serverVersionSplits.size > localVersionSplits.size) serverVersionSplits.size else localVersionSplits.size
                // Compares part by part; a missing part counts as newer only when the fetched version has more parts
                for (i in 0 until maxLen) {
                    try {
                        // Local 4.11.5 stops at 11 < 12 with no update, while local 4.13.0 sets
                        // the flag at 13 > 12. Once set, a later smaller part only breaks the loop
                        // and leaves the flag set.
                        if (localVersionSplits[i].toInt() < serverVersionSplits[i].toInt()) break
                        if (localVersionSplits[i].toInt() > serverVersionSplits[i].toInt()) {
                            updateRequired = true
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        if (localVersionSplits.size > serverVersionSplits.size) {
                            updateRequired = true
                        }
                    }
                }
            }

            if (updateRequired) {
                // The stored forceUpdate flag picks the mandatory or optional dialog, and both
                // messages quote the local version.
                if (AppInfo.getAll()[0].forceUpdate) {
                    Util.showUpdateDialog(context, "A new version update ($localVersion) for Tastybox is available.\nDo you want to update?")
                } else {
                    Util.showOptionalUpdateDialog(context, "A new version update ($localVersion) for Tastybox is available.\nDo you want to update?")
                }
                updateDialogShown = true
            }
        }

    }
}
