/*
 * Builds the pre-chat form as a RecyclerView list from items, using each row's PreChatItem.Type
 * ordinal as its view type. All row views except the GDPR row are created in code; the GDPR row is
 * inflated from a layout. Binding fills each row and reports user actions to Listener: typed
 * values keyed by PreChatItem.key, picker and GDPR clicks, and submit. items is a plain public
 * list that sends no change notices, so whoever edits it must notify the adapter; only
 * setEmptyDepartments notifies by itself.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.databinding.LayoutHcPreChatCheckboxBinding
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.GdprCheckBoxHolder
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.PickerHolder
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.holders.TitleHolder
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.utils.extensions.LinkListener
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.divider.MarginItemDecoration

/** The rows of the pre-chat form: title, fields, department picker, GDPR checkbox and send button. */
internal class PreChatFormAdapter(
    private val themeController: ThemeController,
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MarginItemDecoration.Listener {

    /**
     * Callbacks of the form; it extends LinkListener, so link handling comes from the same object.
     */
    interface Listener : LinkListener {
        fun onFieldValueChanged(key: String, value: String?)
        fun onPickerRequested(type: PreChatItem.FieldType)
        fun onGdprCheckedChanged(item: PreChatItem, checked: Boolean)
        fun onSubmitClicked()
    }

    /** Asks a row to show its error state again. */
    class Payload

    /**
     * Rows in display order; position n binds items[n].
     */
    val items = ArrayList<PreChatItem>()

    var theme: HCTheme? = null

    /**
     * When true, the department picker row shows the empty-option text instead of its title.
     */
    private var emptyDepartments = false

    fun setEmptyDepartments(empty: Boolean) {
        // An unchanged value returns early, so the picker row is not rebound for nothing.
        if (emptyDepartments == empty) return
        emptyDepartments = empty
        // Only the first DEPARTMENT_PICKER row is refreshed; with no picker row nothing is
        // notified.
        val index = items.indexOfFirst { it.type == PreChatItem.Type.DEPARTMENT_PICKER }
        if (index >= 0) notifyItemChanged(index)
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, [TITLE, INPUT, INPUT, BUTTON] gives view types 0, 1, 1, 4, so the two INPUT
     * rows can share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Turns the ordinal from getItemViewType back into its Type.
        val type = PreChatItem.Type.entries[viewType]
        // The GDPR row needs its layout binding, so it returns before the code-built views.
        if (type == PreChatItem.Type.GDPR_CHECKBOX) {
            return GdprCheckBoxHolder(LayoutHcPreChatCheckboxBinding.inflate(LayoutInflater.from(context), parent, false))
        }
        val view = when (type) {
            PreChatItem.Type.INPUT -> EditText(context)
            PreChatItem.Type.BUTTON -> Button(context)
            else -> TextView(context)
        }
        // Views built without a parent have no layout params, so each row is given the full list
        // width and its content height.
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // TITLE and DEPARTMENT_PICKER get their own holders; INPUT and BUTTON use a bare holder,
        // and binding reaches them through itemView.
        return when (type) {
            PreChatItem.Type.TITLE -> TitleHolder(view as TextView)
            PreChatItem.Type.DEPARTMENT_PICKER -> PickerHolder(view as TextView)
            else -> object : RecyclerView.ViewHolder(view) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // A string resource wins over the plain title; with neither set, the row gets a null hint
        // or label.
        val title = item.titleRes?.let { view.context.getString(it) } ?: item.title
        when (item.type) {
            PreChatItem.Type.TITLE -> (holder as TitleHolder).bind()
            // The field's title is shown as its hint, not as text.
            PreChatItem.Type.INPUT -> (view as EditText).apply {
                hint = title
                (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        listener.onFieldValueChanged(item.key, s?.toString())
                    }
                }
                // The watcher is kept in the view's tag so the next bind of this recycled EditText
                // removes it first; otherwise one field would report its text under every key it
                // was ever bound to.
                tag = watcher
                addTextChangedListener(watcher)
            }
            // The picker row reads emptyDepartments on each bind, which is why setEmptyDepartments
            // rebinds it.
            PreChatItem.Type.DEPARTMENT_PICKER -> (holder as PickerHolder).bind(item, title, emptyDepartments, listener)
            PreChatItem.Type.GDPR_CHECKBOX -> (holder as GdprCheckBoxHolder).bind(item, title, listener)
            // The button always shows the start-chat text, and each bind replaces its click
            // listener.
            PreChatItem.Type.BUTTON -> (view as Button).apply {
                setText(R.string.hc_button_start_chat)
                setOnClickListener { listener.onSubmitClicked() }
            }
        }
    }
}
