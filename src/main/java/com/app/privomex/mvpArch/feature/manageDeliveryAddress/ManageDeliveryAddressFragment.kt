/*
 * Shows a list of delivery addresses and lets the user open, add or delete an entry. Presenter
 * callbacks rebuild the shared addresses list in place, sort it with AddressComparator and refresh
 * the adapter that was given that same list in onViewCreated. Tapping an entry pushes an edit
 * fragment over the container with this fragment as its target, and a RESULT_OK reply reloads the
 * list. The chosen address id is kept in the "application" preferences through one editor made in
 * onViewCreated, so writes from presenter callbacks that arrive earlier are skipped.
 */
package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentProfileEditAddressBinding
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.event.UserLocationData
import com.app.foodmandu.model.listener.UserProfileListener
import com.app.foodmandu.model.response.userinfo.Addresse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartDeliverAdapter.CartDeliverToAdapter
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener
import com.app.foodmandu.util.AddressComparator
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.SwitchedFunction2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.HorizontalDividerItemDecoration
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.show
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.routes.Routes
import com.jakewharton.rxbinding.view.RxView
import app.callbacks.SingleSubscriptionAction
import app.cart.actions.ConfirmationHandler
import app.delivery.DeliveryAddressAction
import dialogs.DialogClickAction
import java.util.concurrent.TimeUnit

class ManageDeliveryAddressFragment : MasterFragmentNew<ManageDeliveryAddressView, ManageDeliveryAddressPresenter>(),
    ManageDeliveryAddressView,
    OnCartDeliverToListener, UserProfileListener.UserProfileGetListener {

    /**
     * Set in onCreateView, and every use goes through ?., so calls made before the view exists do
     * nothing.
     */
    var binding: FragmentProfileEditAddressBinding? = null
    var cartAdapter: CartDeliverToAdapter? = null
    /**
     * Index into addresses of the row last opened through setDefaultAddress. showError and
     * onAddressDeleted read it, so it must still point at a valid row when they run.
     */
    var selectedPosition: Int = 0

    override fun createPresenter(): ManageDeliveryAddressPresenter {
        return ManageDeliveryAddressPresenter()
    }

    /**
     * The notify is what makes the adapter drop its rows, because the adapter holds this same
     * list.
     */
    override fun showEmptyState() {
        binding?.container.hide()
        addresses.clear()
        cartAdapter?.notifyDataSetChanged()
    }

    override fun showAddresses(list: ArrayList<Addresse>) {
        if (list.isEmpty()) {
            binding?.container.hide()
        } else {
            binding?.container.show()
        }

        addresses.clear()
        val userAddresses = mutableListOf<UserAddressDetail>()
        list.forEach {
            val addressDetail = UserAddressDetail()
            addressDetail.fullName = it.fullName
            addressDetail.firstName = it.firstName
            addressDetail.lastName = it.lastName
            addressDetail.addressDirection = it.address2
            addressDetail.organisation = it.organization
            addressDetail.shippingAddressId = it.addressId.toString()
            addressDetail.phone1 = it.phone1
            addressDetail.phone2 = it.phone2
            // Latitude and longitude go through their string form before becoming Double, so a
            // value whose text is not a number throws NumberFormatException here.
            addressDetail.userLocationData = UserLocationData(
                it.address1,
                it.locationLat.toString().toDouble(),
                it.locationLng.toString().toDouble()
            )
            addressDetail.isDefault = it.isDefault
            addressDetail.addressTitle = it.addressTitle
            addressDetail.userId = it.userId
            userAddresses.add(addressDetail)
        }
        // Sorting runs on the temporary list before it is copied into addresses, so the adapter
        // never sees the unsorted order.
        userAddresses.sortWith(AddressComparator(SwitchedFunction2(2), 2))
        addresses.addAll(userAddresses)
        // showAddresses calls no notify itself; the adapter refresh comes from the last line of
        // promptSaveCustomLocation.
        promptSaveCustomLocation()

        // The selection comes from the unsorted server list. For [A, B] with only B marked
        // default, ADDRESS_ID becomes B's id; with none marked it becomes A's id, whatever the
        // sort put first.
        var selectedAddress: Addresse?
        if (list.isNotEmpty()) {
            // Pick the default address, or the first one if none is marked as default
            val firstOrDefault: Addresse? = list.firstOrNull { it.isDefault }
            if (firstOrDefault != null) {
                selectedAddress = firstOrDefault
            } else {
                selectedAddress = list[0]
            }

            // Persist the selected delivery address
            prefsEditor?.putInt("ADDRESS_ID", selectedAddress.addressId)
            prefsEditor?.apply()
        } else {
            // clear() makes apply() remove every key in the "application" file, not only
            // ADDRESS_ID.
            prefsEditor?.clear()
            prefsEditor?.apply()
        }
    }

    override fun showError(message: String) {
        Util.showErrorDialog(context, message)
        cartAdapter?.notifyDataSetChanged()
        // Besides the dialog, the row at selectedPosition is reset through the adapter.
        cartAdapter?.resetItemState(selectedPosition)
    }

    /**
     * The logic to handle the scenario when user deletes a Delivery Address
     */
    override fun onAddressDeleted(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // if user deletes the current location then we reset the location preference data
        if (LocationPreference.isSameAddress(addresses[selectedPosition])) {
            LocationPreference.selectedAddressId = -1
        }

        // The list is requested again right after the toast, before the checks below compare
        // against the deleted row.
        presenter.ifViewAttached(DeliveryAddressAction(presenter, 1))

        // This runs only when the deleted row is the stored address. For example, with addressId
        // 42 and shippingAddressId "42", the stored id and position drop to 0 and the saved
        // location loses its id. The last address is overwritten with the current one, and a
        // SingleSubscriptionAction reports through HomePageDataListener.
        if (addresses[selectedPosition].shippingAddressId == addressId.toString()) {
            prefsEditor?.putInt("ADDRESS_ID_POSITION", 0)
            prefsEditor?.putInt("ADDRESS_ID", 0)
            prefsEditor?.apply()

            LocationPreference.savedAddress?.addressId = 0
            Prefs.putLastAddress(
                "prefs_user_last_address",
                Prefs.getLastAddress("prefs_user_current_address")
            )
            presenter?.let {
                it.ifViewAttached(
                    SingleSubscriptionAction(
                        it, 27,
                        requireActivity(), HomePageDataListener(this)
                    )
                )
            }
        }
        if (addresses[selectedPosition].shippingAddressId == addressId.toString()) {
            prefs = requireContext().getSharedPreferences("application", Context.MODE_PRIVATE)
            prefsEditor?.putInt("ADDRESS_ID_POSITION", 0)
            prefsEditor?.apply()
        }
    }

    /**
     * This is the one list instance given to CartDeliverToAdapter. Every refresh clears and
     * refills it rather than replacing it, so the adapter always reads the current rows.
     */
    val addresses = ArrayList<UserAddressDetail>()

    override fun showUserAddresses(list: ArrayList<UserAddress>?) {
        // Unlike showAddresses, the container is shown even for a null or empty list; null just
        // leaves addresses empty.
        binding?.container.show()
        addresses.clear()
        val userAddresses = mutableListOf<UserAddressDetail>()
        if (list != null) {
            list.forEach {
                val addressDetail = UserAddressDetail()
                addressDetail.fullName = it.fullName
                addressDetail.firstName = it.firstName
                addressDetail.lastName = it.lastName
                addressDetail.addressDirection = it.address2
                addressDetail.organisation = it.organization
                addressDetail.shippingAddressId = it.addressId.toString()
                addressDetail.phone1 = it.phone1
                addressDetail.phone2 = it.phone2
                addressDetail.userLocationData =
                    UserLocationData(it.address1, it.locationLat.toDouble(), it.locationLng.toDouble())
                addressDetail.isDefault = it.isDefault
                addressDetail.addressTitle = it.addressTitle
                addressDetail.userId = it.userId
                userAddresses.add(addressDetail)
            }
        }
        // This is the same ordering step as in showAddresses, with the comparator built on 0, and
        // no ADDRESS_ID is written here.
        userAddresses.sortWith(AddressComparator(SwitchedFunction2(0), 0))
        addresses.addAll(userAddresses)
        promptSaveCustomLocation()
    }

    override fun onDeliverToChanged(p: Int) {
        // The answer goes to ConfirmationHandler with position p. The row is reset right after the
        // dialog is shown, before any answer.
        Util.showConfirmDeleteDialog(context, getString(R.string.rmAddress_confirm), ConfirmationHandler(p, 1, this))
        cartAdapter?.resetItemState(p)
    }

    override fun onAddressSelected(addressDetail: UserAddressDetail?, p: Int) {
        val fragment = Routes.createCartDeliverToFragment(addressDetail, p, "Profile Edit")
        // Registering this fragment as target with REQUEST_CODE is what routes the edit screen's
        // result to onActivityResult.
        fragment.setTargetFragment(this, REQUEST_CODE)
        val tag = "CartDeliverToFragment"
        binding?.container.show() // the form's place, hidden while the list is empty
        // The edit fragment is added over R.id.container rather than replacing it, and the
        // back-stack entry lets Back pop it to reveal the list.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(R.id.container, fragment, tag)
            addToBackStack(tag)
            commit()
        }
    }

    // An address of the list was tapped (the adapter passes its e-mail too): it opens for editing.
    fun setDefaultAddress(position: Int, email: String?) {
        selectedPosition = position
        onAddressSelected(addresses[position], 0)
    }

    // "Add address" was tapped: a new address opens on the map picker.
    fun onAddAddressClick() {
        onAddressSelected(UserAddressDetail(), 1)
    }

    fun promptSaveCustomLocation() {
        // Within this class cartAdapter is assigned only in onViewCreated. So the prompt can
        // appear only for calls made before that, or when no context existed; later calls just
        // refresh the adapter.
        if (LocationPreference.savedAddress != null && cartAdapter == null) {
            if (!LocationPreference.isLocationSet && Util.getUserInfo() != null) {
                val userInfo = Util.getUserInfo()
                // The stored user info must hold at least one address; a null list counts as zero.
                val size = userInfo?.userAddresses?.size ?: 0
                if (size > 0) {
                    val sweetAlertDialog = SweetAlertDialog(context)
                    sweetAlertDialog.setContentText(
                        "It seems you have specified a custom location(" + LocationPreference.savedAddress?.address1 + "). Would you like to save it as your address?"
                    )
                    sweetAlertDialog.setConfirmClickListener(
                        tokens.LoginCallbackDispatcher(this, 20))
                    sweetAlertDialog.setTitleText(null)
                    sweetAlertDialog.setConfirmText("Yes")
                    sweetAlertDialog.setCancelText("No")
                    sweetAlertDialog.setCancelable(true)
                    sweetAlertDialog.show()
                    // The cancel listener is attached only after show().
                    sweetAlertDialog.setCancelClickListener(DialogClickAction(3))
                }
            }
        }
        // This line runs on every call and is the adapter refresh that both address callbacks rely
        // on.
        cartAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves the list unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.ifViewAttached(DeliveryAddressAction(presenter, 1))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, and the binding wraps this root view.
        val inflate = layoutInflater.inflate(R.layout.fragment_profile_edit_address, null, false)
        binding = FragmentProfileEditAddressBinding.bind(inflate)

        return inflate
    }

    var prefs: SharedPreferences? = null
    /**
     * One editor, created in onViewCreated, is reused for every write.
     */
    var prefsEditor: SharedPreferences.Editor? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Preferences are opened before the presenter request at the end, because the address
        // callbacks write through prefsEditor.
        prefs = requireContext().getSharedPreferences("application", Context.MODE_PRIVATE)
        prefsEditor = prefs?.edit()

        binding?.toolbar?.textView?.text = getString(R.string.manageDelivery_title)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.addItemDecoration(HorizontalDividerItemDecoration(context))
        // The adapter is created only when a context exists.
        cartAdapter = context?.let {
            CartDeliverToAdapter(
                it, addresses, this
            ).apply { isSelectable = true }
        }
        binding?.recyclerView?.adapter = cartAdapter

        binding?.let {
            // throttleFirst passes the first tap and drops the rest for 1000 ms, so a double tap
            // triggers only one back press.
            RxView.clicks(it.toolbar.imageView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { requireActivity().onBackPressed() }
        }

        val isUserLocationSet = prefs?.getInt("ADDRESS_ID_POSITION", 0)
        if (isUserLocationSet != 0) {
            prefs?.getInt("ADDRESS_ID", 0)
        }
        // addressId is loaded before the request so onAddressDeleted can tell whether the deleted
        // row is the stored address; a missing key gives 0.
        addressId = prefs?.getInt("ADDRESS_ID", 0)
        presenter.ifViewAttached(DeliveryAddressAction(presenter, 0))
    }

    /**
     * Holds the id read from ADDRESS_ID in onViewCreated; it is not updated when showAddresses
     * writes a new ADDRESS_ID.
     */
    var addressId: Int? = 0

    override fun onGetUserProfile(userInfo: UserInfo?, statusCode: Int, message: String?) {
        // The profile result is ignored; only the progress indicator is dismissed.
        Util.dismissProgress()
    }

    companion object {
        const val REQUEST_CODE = 222
    }
}
