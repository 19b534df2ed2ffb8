/*
 * Immutable holder of six values; every constructor argument is required, none defaulted.
 */
package com.app.foodmandu.model.FoodFest.shakeGame

class ShakeGamePreResult(
    val id: Int,
    val allow: Boolean,
    val prize: String,
    val disallowMsg: String,
    val code: String,
    val rules: String
)
