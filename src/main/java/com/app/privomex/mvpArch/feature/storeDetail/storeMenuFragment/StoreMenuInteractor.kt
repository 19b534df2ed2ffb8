/*
 * Declares an empty class with no members and no constructor parameters.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment

class StoreMenuInteractor()
