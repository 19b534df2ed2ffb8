/*
 * Holds a nullable listener and context; the listener interface declares no methods.
 */
package com.app.foodmandu.feature.http

import android.content.Context

class CartPostService(var listener: OnBulkUpdateSuccessListener?, var context: Context?) {

    interface OnBulkUpdateSuccessListener
}
