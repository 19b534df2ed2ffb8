package com.app.foodmandu.ui.theme

import androidx.compose.ui.graphics.Color

val ColorDarkRed = Color(0xFF2D2C2C)
val ColorSlate = Color(0xC3DDDDDD)
val ColorSkyBlue = Color(0xFF3F3F3F)
val ColorOrangeRed = Color(0xFFFDDB00)
val ColorGrey = Color(0xFFA0A0A0)
