/*
 * Click handler that opens the SyneVik chat screen when the camera permission is already granted,
 * and otherwise asks the user for that permission. The chat options come from
 * SynevikInitializerUtil.createSyneVikOptions, built with the fragment's context.
 */
package com.app.foodmandu.feature.bottomNav.home

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.prefs.Prefs
import com.synevik.library.core.SyneVik

class HomeFragmentInitClosure4(private val homeFragment: HomeFragment) : OnClickListener {
    override fun onClicked() {
        // requireActivity and requireContext throw if the fragment is not attached, so the click
        // must arrive while the fragment is shown.
        if (ContextCompat.checkSelfPermission(
                homeFragment.requireActivity(), Manifest.permission.CAMERA
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Clears this stored flag each time the chat is opened from here.
            Prefs.putBoolean("PREF_HELP_CRUNCH_NOTIFICATION", false)
            SyneVik.showChatScreen(
                SynevikInitializerUtil.createSyneVikOptions(
                    homeFragment.requireContext()
                )
            )
        } else {
            // 1004 is the request code for the camera permission
            ActivityCompat.requestPermissions(
                homeFragment.requireActivity(), arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.CAMERA
                ), 1004
            )
        }
    }
}
