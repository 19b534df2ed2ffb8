package com.app.foodmandu.mvpArch.feature.storeDetail

import cn.pedant.SweetAlert.SweetAlertDialog
import io.reactivex.functions.Consumer

// Two jobs under one name: a dialog's cancel button that just closes the dialog (kind only),
// and the error side of a subscription that hands the throwable to [onError].
class DialogCancelListener(private val onError: ((Any?) -> Unit)?, private val kind: Int) :
    SweetAlertDialog.OnSweetClickListener, Consumer<Throwable> {

    constructor(kind: Int) : this(null, kind)

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
    }

    override fun accept(t: Throwable) {
        onError?.invoke(t)
    }
}
