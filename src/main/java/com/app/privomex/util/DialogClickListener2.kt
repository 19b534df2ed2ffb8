package com.app.foodmandu.util

import android.os.Handler
import android.os.Message
import cn.pedant.SweetAlert.SweetAlertDialog

// A dialog button that closes its dialog and then runs [callback].
class DialogClickListener2(private val callback: Handler.Callback, private val kind: Int) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismiss()
        callback.handleMessage(Message.obtain())
    }
}
