package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form

import com.synevik.library.ui.models.departments.DepartmentItem
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem

/** A department picked in the pre-chat form's menu: the form sends it with the user. */
internal class HcPreChatFragmentOnPickerClickedClosure2(
    val fragment: HcPreChatFragment,
    val departments: List<DepartmentItem>,
) : BottomMenuController.Listener() {
    override fun onItemSelected(index: Int, action: BottomMenuDataItem.Action) {
        val department = departments.getOrNull(index) ?: return
        fragment.validator.departmentId = department.id
    }
}
