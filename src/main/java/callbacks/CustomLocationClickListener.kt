package callbacks

import cn.pedant.SweetAlert.SweetAlertDialog

// The OK of the location notices on the preferred-location screen (28 permission denied,
// 29 location still being fetched): it closes the notice.
class CustomLocationClickListener(val kind: Int) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation()
    }
}
