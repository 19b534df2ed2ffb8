/*
 * Declares a class with no body that can be passed wherever a DialogClass.OnShareClickListener is
 * expected.
 */
package com.app.foodmandu.util

class UtilPrizeDialogCallbackClosure : DialogClass.OnShareClickListener
