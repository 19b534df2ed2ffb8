/*
 * Shows a pre-chat form as a RecyclerView and reports what the user enters to a parent fragment
 * that implements Listener. In onViewCreated the view model's pre-chat delegate is initialized and
 * a data load starts. Departments then arrive through departmentsLiveData into onGotDepartments,
 * which stores them, asks the validator for the form fields and rebuilds the adapter rows. The
 * department picker reads the stored departments. If it is opened before they arrive, a pending
 * flag makes onGotDepartments reopen it. submitForm turns the validator's values into an HCUser,
 * or sends only the chosen department id when the fragment runs in departments mode.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.core.SyneVik
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.databinding.FragmentHcPreChatBinding
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.departments.DepartmentItem
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.helpers.PreChatValidatorHelper
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.extensions.loadFont
import com.synevik.library.utils.extensions.sendEvent
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.views.divider.MarginItemDecoration

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.qualifier.named

internal class HcPreChatFragment : BaseFragment(), PreChatValidatorHelper.Listener {

    companion object {
        /**
         * Argument key read in onCreate. When true, the fields come from preChatDataUseCase and
         * submitForm reports only the department id.
         */
        const val EXTRA_HAS_DEPARTMENTS = "departments"
    }

    private val viewModel by viewModel<HCPreChatViewModel>()

    private var listener: Listener? = null

    /**
     * Built lazily on first use; its listener closure wraps this fragment so adapter events reach
     * it.
     */
    private val adapter: PreChatFormAdapter by lazy {
        PreChatFormAdapter(
            themeController = themeController,
            listener = HcPreChatFragmentCreatePreChatAdapterClosure(this)
        )
    }

    /**
     * Copied from the arguments in onCreate; false when the argument or the bundle is missing.
     */
    private var hasDepartments: Boolean = false

    private var binding: FragmentHcPreChatBinding? = null

    /**
     * Filled by onGotDepartments, including the optional placeholder with id -1, and read by
     * onPickerClicked to build the menu entries.
     */
    private val departments = ArrayList<DepartmentItem>()

    /**
     * Set by onPickerClicked when it finds no departments; onGotDepartments checks it after
     * refilling the list.
     */
    private var departmentPickerPending = false

    /**
     * Its host is set in onViewCreated and its items in onGotDepartments; submitForm reads its
     * values and departmentId.
     */
    val validator = PreChatValidatorHelper()

    private val textParser: TextParsingTools by inject(named(MessageModel.From.CUSTOMER))

    override fun setupObservers() {
        binding!!.run {
            preChatRecyclerView.apply {
                setHasFixedSize(true)
                adapter = this@HcPreChatFragment.adapter
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(MarginItemDecoration(this@HcPreChatFragment.adapter, false, 30))
            }
        }
    }

    override fun onBindFlow() {
        viewModel.departmentsLiveData.observe(
            viewLifecycleOwner,
            HcPreChatFragmentSamAndroidxLifecycleObserverClosure0(::onGotDepartments)
        )
    }

    override fun setupListeners() {
        // Looks up the form background color under the pre-chat theme key, then passes the current
        // theme to the adapter and redraws every row so rows already shown pick it up.
        themeController.colorDelegate["preChatTheme.backgroundColor"]
            .run {
                binding!!.preChatRecyclerView.setBackgroundColor(this)
            }
        adapter.theme = themeController.theme
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment that implements Listener receives results; otherwise submissions
        // are dropped silently.
        parentFragment?.let {
            if (it is Listener) {
                listener = it
            }
        }
        ContextExt.hideKeyboard(context, null)

        sendEvent(context, SyneVik.Event.SCREEN_OPENED, SyneVik.Screen.PRE_CHAT_FORM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hasDepartments = arguments?.getBoolean(EXTRA_HAS_DEPARTMENTS) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHcPreChatBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding belongs to the view, so it is cleared here; any binding!! access before the
        // next onCreateView would throw.
        binding = null
    }

    override fun onDetach() {
        // Sent before super.onDetach, while the fragment still has its host context.
        sendEvent(context, SyneVik.Event.SCREEN_CLOSED, SyneVik.Screen.PRE_CHAT_FORM)
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            preChatDelegate.initialize()
            // Starts the data load through the view model; its result comes back through
            // departmentsLiveData, observed in onBindFlow.
            launch(block = HCPreChatViewModelInitializeDataClosure(this))
        }
        validator.host = this
    }

    /**
     * Rebuilds the department list and the form rows. With allowNoDepartment, a placeholder with
     * id -1 goes first, so departments A and B become [none, A, B]. The adapter then holds a TITLE
     * row, the validator's fields and a BUTTON row; two fields give four rows.
     */
    fun onGotDepartments(departments: List<DepartmentItem>) {
        this.departments.clear()
        val departmentsList = arrayListOf<DepartmentItem>()
        departmentsList.addAll(departments)
        if (viewModel.preChatDelegate.allowNoDepartment) {
            val noDepartmentItem = DepartmentItem(
                -1,
                getString(R.string.hc_department_picker_empty_option)
            )
            departmentsList.add(0, noDepartmentItem)
        }
        this.departments.addAll(departmentsList)
        // The picker was requested while the departments list was still empty
        if (departmentPickerPending) {
            // Now that the list is filled, the picker shows the entries that were missing when the
            // user asked for it.
            onPickerClicked()
        }
        if (hasDepartments) {
            validator.setItems(viewModel.preChatDataUseCase.execute(true))
        } else {
            validator.setItems(viewModel.preChatDelegate.fields)
        }
        // If the validator has no items, the form shows only the title and the button.
        val items = validator.items ?: listOf()
        adapter.items.run {
            clear()
            add(PreChatItem(PreChatItem.Type.TITLE, false))
            addAll(items)
            add(PreChatItem(PreChatItem.Type.BUTTON, false))
        }
        adapter.notifyDataSetChanged()
    }

    fun openLink(link: Link) {
        when (link) {
            is Link.Web, is Link.Deep -> context?.let { ContextExt.openUrl(it, link.url) }
            is Link.Email -> context?.let { ContextExt.openEmail(it, link.url) }
            is Link.Phone -> context?.let { ContextExt.openPhone(it, link.url) }
        }
    }

    /**
     * Opens a bottom menu of departments, one entry per department with its id and name. Nothing
     * happens once the fragment has no context. With an empty list it marks the adapter as empty
     * and defers the picker until departments arrive.
     */
    fun onPickerClicked() {
        context?.let { ctx ->
            if (departments.isEmpty()) {
                Log.d("HCLog", "Departments list is empty")
                departmentPickerPending = true
                adapter.setEmptyDepartments(true)
                return
            } else {
                adapter.setEmptyDepartments(false)
            }
            val items = arrayListOf<BottomMenuDataItem>().apply {
                departments.forEach { departmentItem ->
                    add(
                        BottomMenuDataItem.create(
                            departmentItem.id,
                            10,
                            null,
                            departmentItem.name
                        )
                    )
                }
            }
            val menu = BottomMenuController.Menu.Builder()
                .withTitle(ctx.getString(R.string.hc_title_department_picker))
                .withItems(items)
                .build()
            val controller = themeController
            // The pick listener gets the same departments list the menu entries were built from.
            val pickListener = HcPreChatFragmentOnPickerClickedClosure2(this, departments)
            val theme = controller.theme
            // With a custom main color, the icon color is derived from the menu background as an
            // accent; otherwise the theme's own menu icon color is used.
            val iconColor = if (theme.usesCustomMainColor()) {
                controller.accentColorFor(theme.messageArea.messageMenuBackgroundColor)
            } else {
                theme.messageArea.messageMenuIconColor
            }
            val primaryTypeface = ctx.loadFont(R.font.hc_pre_chat_font_primary)
            val secondaryTypeface = ctx.loadFont(R.font.hc_pre_chat_font_primary)
            val tertiaryTypeface = ctx.loadFont(R.font.hc_pre_chat_font_tertiary)
            val builder = BottomMenuController.Builder(ctx)
            builder.menu = menu
            builder.summaryTextColor = theme.messageArea.messageMenuSummaryTextColor
            builder.textColor = theme.messageArea.messageMenuTextColor
            builder.iconColor = iconColor
            builder.backgroundColor = theme.messageArea.messageMenuBackgroundColor
            builder.primaryTypeface = primaryTypeface
            builder.tertiaryTypeface = tertiaryTypeface
            builder.secondaryTypeface = secondaryTypeface
            builder.listener = pickListener
            BottomMenuController(builder).show()
        }
    }

    /**
     * Reacts to a failed validation. A GDPR checkbox error redraws only that row with a payload,
     * and nothing happens if the form has no such row. A department error opens the picker. Other
     * field types are ignored here.
     */
    fun showFieldError(type: PreChatItem.Type, reason: PreChatValidatorHelper.FailedReason) {
        when (type) {
            PreChatItem.Type.GDPR_CHECKBOX -> {
                val idx = adapter.items.indexOfFirst { it.type == PreChatItem.Type.GDPR_CHECKBOX }
                if (idx < 0) {
                    return
                }
                adapter.notifyItemChanged(idx, PreChatFormAdapter.Payload())
            }
            PreChatItem.Type.DEPARTMENT_PICKER -> onPickerClicked()
            else -> { }
        }
    }

    /**
     * In departments mode, only the validator's department id is reported. Otherwise the name,
     * email, phone and company entries are removed from the values map. Each one that is not a
     * String becomes null and is left out of the builder. Every key that remains goes into
     * customData. For example, values with keys name, phone and plan give a user with a name and
     * phone and custom data holding only plan.
     */
    fun submitForm() {
        if (hasDepartments) {
            listener?.onDepartmentSelected(validator.departmentId)
            return
        }

        listener?.let { listener ->
            val data = validator.values
            val name = data["name"] as? String
            data.remove("name")
            val email = data["email"] as? String
            data.remove("email")
            val phone = data["phone"] as? String
            data.remove("phone")
            val company = data["company"] as? String
            data.remove("company")

            val customData = HashMap<String, Any?>()
            data.keys.forEach { key ->
                customData[key] = data[key]
            }

            val user = HCUser.Builder().apply {
                name?.let { withName(it) }
                email?.let { withEmail(it) }
                phone?.let { withPhone(it) }
                company?.let { withCompany(it) }
                withCustomData(customData)
            }.build()
            listener.onUserSubmitted(user, validator.departmentId)
        }
    }

/**
 * Implemented by the parent fragment that hosts the form. onUserSubmitted carries the built user,
 * and onDepartmentSelected is used in departments-only mode; both may receive a null department
 * id.
 */
interface Listener {
    fun onUserSubmitted(user: HCUser, departmentId: Int?)
    fun onDepartmentSelected(departmentId: Int?)
}
}
