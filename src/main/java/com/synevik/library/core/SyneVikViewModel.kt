package com.synevik.library.core

import androidx.lifecycle.ViewModel

/** The SDK's activity-wide view model, which the chat's screens share. */
class SyneVikViewModel : ViewModel()
