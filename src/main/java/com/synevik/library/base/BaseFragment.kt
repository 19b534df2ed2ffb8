/*
 * Base for this module's screens, with Koin injection resolved through koinApp. On view creation
 * it calls setupViews, setupObservers, setupListeners and onBindFlow in that order. A back press
 * first pops the child fragment stack when it holds more than one entry. Otherwise the callback
 * disables itself and passes the press to the main activity, or to the activity dispatcher.
 * enableBackPressCallback needs a view, because it registers against viewLifecycleOwner.
 */
package com.synevik.library.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.theme_controller.ThemeController
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal abstract class BaseFragment : Fragment(), KoinComponent {

    val themeController: ThemeController by inject()

    override fun getKoin(): Koin = koinApp()

    open fun setupViews() = Unit

    abstract fun setupObservers()

    abstract fun setupListeners()

    open fun onTitleChanged(title: String) {}

    /** Starts collecting the screen's flows and live data once its views exist. */
    open fun onBindFlow() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupObservers()
        setupListeners()
        onBindFlow()
    }

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                hasMultipleScreens() -> clearBackStack()
                else -> {
                    // Disabled first so that the press forwarded to the dispatcher does not loop
                    // back into this callback.
                    isEnabled = false
                    (activity as? SyneVikMainActivity)?.handleBackPressed()
                        ?: activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    fun enableBackPressCallback(isEnabled: Boolean) {
        // Removing the callback before adding it again keeps repeated calls from registering it
        // twice.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        backPressedCallback.isEnabled = isEnabled
    }

    open fun clearBackStack() {
        childFragmentManager.popBackStackImmediate()

        // Runs on the next main-loop pass after the pop
        Handler(Looper.getMainLooper()).post { childFragmentManager.executePendingTransactions() }
    }

    open fun hasMultipleScreens(): Boolean {
        // A single entry is never popped; popping starts at two.
        return childFragmentManager.backStackEntryCount > 1
    }

    interface Listener {
        fun onAction() {}
    }
}
