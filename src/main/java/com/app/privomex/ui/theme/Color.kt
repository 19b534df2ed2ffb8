/*
 * Compose color constants in ARGB hex, and only the light grey is partly transparent.
 */
package com.app.foodmandu.ui.theme

import androidx.compose.ui.graphics.Color

val ColorCharcoal = Color(0xFF2D2C2C)
val ColorLightGrey = Color(0xC3DDDDDD)
val ColorDarkGrey = Color(0xFF3F3F3F)
val ColorYellow = Color(0xFFFDDB00)
val ColorGrey = Color(0xFFA0A0A0)
