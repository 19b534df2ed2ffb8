package com.app.privomex.mvpArch.feature.cart.existingItems

interface OnExistingItemsClicked {
}
