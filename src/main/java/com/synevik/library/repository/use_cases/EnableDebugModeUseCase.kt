/*
 * Use case that keeps a SharedPreferences reference and declares no members itself.
 */
package com.synevik.library.repository.use_cases

import android.content.SharedPreferences

internal class EnableDebugModeUseCase(
    private val preferences: SharedPreferences
) : UseCase
