package com.synevik.library.ui.screens.chat.chat.adapters.helpers

/** Whether the message rows are laid out right to left. */
class RtlController(val isRtl: Boolean)
