package com.app.foodmandu.util.enums

/**
 * Two store scroll modes: none, or scrolling by category.
 */
enum class StoreScrollNavigationEnum {
    NONE,
    SCROLL_BY_CATEGORY
}
