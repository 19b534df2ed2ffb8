package com.app.foodmandu.util.constants

/**
 * Process-wide; whoever sets it must clear it when the dialog closes, or it stays true.
 */
object StateConstants {
    /** Set while an add-to-cart dialog is open. */
    var addToCartDialogOpen: Boolean = false
}
