package com.app.foodmandu.util.enums

// Where a store's menu scrolls after it loads: nowhere, or to the chosen category.
enum class StoreScrollNavigationEnum {
    NONE,
    SCROLL_BY_CATEGORY
}
