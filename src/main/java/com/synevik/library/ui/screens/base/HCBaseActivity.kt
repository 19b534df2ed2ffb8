/*
 * Base activity that takes its injected dependencies from the container returned by koinApp(),
 * applies the light theme on creation and then calls setupViews so subclasses can build their
 * views.
 */
package com.synevik.library.ui.screens.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.synevik.library.R
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.theme_controller.ThemeController
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class HCBaseActivity : AppCompatActivity(), KoinComponent {

    /**
     * Final, so every subclass injects from this same container.
     */
    final override fun getKoin(): Koin = koinApp()

    val themeController: ThemeController by inject()

    open fun setupViews() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Synevik_Light)

        setupViews()
    }
}
