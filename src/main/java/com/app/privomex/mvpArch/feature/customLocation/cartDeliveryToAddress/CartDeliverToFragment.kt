/*
 * Shows a form for adding or editing a delivery address, with a lite-mode map preview of the
 * chosen location. onCreateView builds the view binding by hand. onViewCreated reads the
 * arguments, fills the form from the passed address or from the first stored user, and, when
 * addressType is 1, either opens DirectionMapFragment to pick a point or uses the saved location.
 * A picked point comes back through onActivityResult under request code 123, which updates
 * userLocation and addressDetail and rebuilds the map. initUI validates the form and hands a
 * UserAddress built from buildAddressDetail to the presenter; onAddorUpdateUserAddress receives
 * the server outcome and returns the result to the target fragment.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import app.callbacks.SingleSubscriptionAction
import app.callbacks4.MessageRouter
import R.ListenerAdapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBindings

import com.app.foodmandu.R
import com.app.foodmandu.databinding.CartDeliverToFragmentNewBinding
import com.app.foodmandu.databinding.ToolbarOrderDetailBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.event.UserLocationData
import com.app.foodmandu.model.listener.UserProfileListener
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapFragment
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.util.CustomFont.CustomFontTextView
import com.app.foodmandu.util.KeyboardUtils
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.setClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import java.util.Locale
import java.util.regex.Pattern

/**
 * Acts as its own MVP view, as the listener for address add/update results and as the map-ready
 * callback, so every callback lands on the fields below.
 */
class CartDeliverToFragment : MasterFragmentNew<CartDeliveryToAddressView, CartDeliveryToAddressPresenter>(), CartDeliveryToAddressView, UserProfileListener.UserAddressAddOrUpdateListener, OnMapReadyCallback {

    /**
     * The address being edited. It is null for a new address until a location is picked, and
     * onMapReady only moves the camera when it is non-null.
     */
    var addressDetail: UserAddressDetail? = null
    /**
     * The location currently chosen for the address. initUI refuses to submit while it is null or
     * has a latitude or longitude of zero or below.
     */
    var userLocation: UserLocationData? = null
    /**
     * Filled by buildAddressDetail from the first stored user; it keeps its previous value, 0 at
     * first, when no user is stored.
     */
    var userId = 0
    /**
     * Replaced with a new instance on every initMap call.
     */
    var mapFragment: SupportMapFragment? = null
    /**
     * Null until onCreateView finds every required view, which is why later code reaches it
     * through safe calls.
     */
    var binding: CartDeliverToFragmentNewBinding? = null

    /**
     * Chooses between two sets of titles, button texts and analytics names, and 1 also starts
     * location picking in onViewCreated. It becomes 0 when the arguments carry no "intent_type".
     */
    var addressType: Int? = 0
    val errorLevel: Int? = 0

    /**
     * Builds a fresh detail from the current form text, trimming each field, so an address title
     * typed as " Home " is stored as "Home". The shipping id is carried over from addressDetail,
     * and the location is taken from userLocation.
     */
    fun buildAddressDetail(): UserAddressDetail {
        val detail = UserAddressDetail()
        // Only the first stored user is used to supply the user id.
        val users: List<UserInfo>? = UserInfo.getAll()
        if (users != null && !users.isEmpty()) {
            val saveUserInfo = users[0]
            userId = saveUserInfo.userId
        } else {
            // Without a stored user, an empty detail is returned only when the error level is above 2
            if ((errorLevel ?: 0) > 2) {
                return detail
            }
            // After the dialog, execution continues and the detail is still built with whatever
            // userId already holds.
            Util.showErrorDialog(context, "User address detail not found")
        }
        detail.userId = userId
        detail.shippingAddressId = addressDetail?.shippingAddressId
        detail.addressTitle = binding?.edAddrType?.text.toString().trim()
        detail.firstName = binding?.edFirstName?.text.toString().trim()
        detail.lastName = binding?.edLastName?.text.toString().trim()
        detail.organisation = binding?.edOrganization?.text.toString().trim()
        detail.addressDirection = binding?.edAddressDn?.text.toString().trim()
        detail.phone1 = binding?.edPhone1?.text.toString().trim()
        detail.phone2 = binding?.edPhone2?.text.toString().trim()
        // Comparing with true turns a missing binding or switch into false.
        detail.isDefault = binding?.switchCompat?.isChecked == true
        detail.userLocationData = userLocation
        return detail
    }

    /**
     * Lite mode renders a non-interactive snapshot of the map. Each call creates a new
     * SupportMapFragment inside mapContainer using the child fragment manager, so the map stays
     * tied to this fragment's lifecycle.
     */
    fun initMap() {
        val options: GoogleMapOptions = GoogleMapOptions()
        options.liteMode(true)
        mapFragment = SupportMapFragment.newInstance(options)
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.mapContainer, mapFragment!!, null)
        fragmentTransaction.commit()
        // The map is delivered asynchronously to onMapReady. The camera position therefore comes
        // from addressDetail at that moment, not from when this call was made.
        mapFragment?.getMapAsync(this)
    }

    /**
     * Opens the location picker over this fragment in the activity's baseLayout container and adds
     * it to the back stack, so pressing back returns to the form.
     */
    fun openDirectionMap() {
        val directionMapFragment: Fragment = DirectionMapFragment()
        // Request code 123 must match the check in onActivityResult, or the picked location is
        // ignored.
        directionMapFragment.setTargetFragment(this, 123)
        val fragmentTransaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        val location = userLocation
        val bundle = Bundle()
        // The current location is passed only when one exists, so the picker can start from it;
        // otherwise it gets an empty bundle.
        if (location != null) {
            bundle.putSerializable("intent_user_location_data", location)
        }
        directionMapFragment.arguments = bundle
        fragmentTransaction.add(R.id.baseLayout, directionMapFragment, "DirectionMapFragment")
        fragmentTransaction.addToBackStack("DirectionMapFragment")
        fragmentTransaction.commit()
    }

    /**
     * Validates the form and submits it only when every check passes. Each failed check marks the
     * form invalid without returning early, so all field errors appear together. If context is
     * null, nothing is checked, the flag stays false and nothing is sent.
     */
    fun initUI() {
        var isAllValidData: Boolean = false
        if (context != null) {
            isAllValidData = true
            val mobile: String = binding?.edPhone1?.text.toString()
            // A character class of punctuation, including a literal backslash; any single match
            // anywhere in the mobile number makes it invalid.
            val specialChar: Pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]")
            // The four required fields match the ones whose hints get a red asterisk in
            // onViewCreated.
            if (binding?.edAddrType?.text.toString().trim().isEmpty()) {
                binding?.edAddrType?.error = requireContext().resources.getString(R.string.field_required)
                isAllValidData = false
            }
            if (binding?.edFirstName?.text.toString().trim().isEmpty()) {
                binding?.edFirstName?.error = requireContext().resources.getString(R.string.field_required)
                isAllValidData = false
            }
            if (binding?.edAddressDn?.text.toString().trim().isEmpty()) {
                binding?.edAddressDn?.error = requireContext().resources.getString(R.string.field_required)
                isAllValidData = false
            }
            if (binding?.edPhone1?.text.toString().trim().isEmpty()) {
                binding?.edPhone1?.error = requireContext().resources.getString(R.string.field_required)
                isAllValidData = false
            }
            if (binding?.edPhone1?.text.toString().trim().isEmpty()) {
                binding?.edPhone1?.error = requireContext().resources.getString(R.string.mobile_number_required)
                val phoneInput: EditText? = binding?.edPhone1
                phoneInput?.requestFocus()
                // Simulate a tap so the keyboard opens on the phone field
                phoneInput?.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                phoneInput?.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0f, 0f, 0))
                phoneInput?.setSelection(phoneInput.text.length)
                isAllValidData = false
            } else if ((binding?.edPhone1?.length() ?: 0) > 10) {
                if (specialChar.matcher(mobile).find() || mobile.contains(" ")) {
                    showSnackbar(getString(R.string.invalid_mobile_number))
                } else {
                    showSnackbar(getString(R.string.invalid_mobile_nepali))
                }
                isAllValidData = false
            } else if ((binding?.edPhone1?.length() ?: 0) < 10) {
                if (specialChar.matcher(mobile).find() || mobile.contains(" ")) {
                    showSnackbar(getString(R.string.invalid_mobile_number))
                } else {
                    showSnackbar(getString(R.string.invalid_mobile_number_min_lenght))
                }
                isAllValidData = false
            } else if (specialChar.matcher(mobile).find() || mobile.contains(" ")) {
                showSnackbar(getString(R.string.invalid_mobile_number))
                isAllValidData = false
            }
            // The location is checked only once the form fields pass, so the location warning
            // never stacks on top of field errors.
            if (isAllValidData) {
                // Coordinates of zero or below count as missing. For example, latitude 0.0 with
                // longitude 85.3 blocks submission just like a null location.
                if (userLocation == null || userLocation!!.latitude <= 0.0 || userLocation!!.longitude <= 0.0) {
                    isAllValidData = false
                    // Without a location the warning is only shown when no address text is set
                    if (userLocation != null || binding?.locationTextView?.text.toString().isEmpty()) {
                        Util.showWarningDialogWithCallback(context, getString(R.string.location_null_warning_message),
                            MessageRouter(this, 10))
                    }
                }
            }
        }
        if (isAllValidData) {
            // Clears the selected address id before the request, the same reset done when a new
            // location is picked.
            LocationPreference.selectedAddressId = -1
            // The progress indicator shown here is dismissed in onAddorUpdateUserAddress.
            Util.showProgress(context)
            val cartDeliveryToAddressPresenter: CartDeliveryToAddressPresenter? = presenter
            if (cartDeliveryToAddressPresenter != null) {
                // Copies the freshly built detail into the request bean field by field, mapping
                // addressDirection to address2 and the picked location's text to address1.
                val info: UserAddressDetail = buildAddressDetail()
                val serviceRequestDataBean = UserAddress()
                serviceRequestDataBean.fullName = info.fullName
                serviceRequestDataBean.firstName = info.firstName
                serviceRequestDataBean.lastName = info.lastName
                serviceRequestDataBean.address2 = info.addressDirection
                serviceRequestDataBean.organization = info.organisation
                serviceRequestDataBean.addressId = info.shippingAddressId.toInt()
                serviceRequestDataBean.phone1 = info.phone1
                serviceRequestDataBean.phone2 = info.phone2
                serviceRequestDataBean.address1 = info.userLocationData.userAddress
                // Coordinates travel as strings in the request.
                serviceRequestDataBean.locationLat = info.userLocationData.latitude.toString()
                serviceRequestDataBean.locationLng = info.userLocationData.longitude.toString()
                serviceRequestDataBean.isDefault = info.isDefault
                serviceRequestDataBean.addressTitle = info.addressTitle
                serviceRequestDataBean.userId = info.userId
                serviceRequestDataBean.addressTitle = info.addressTitle
                // The request bean, the code 18, the presenter and this fragment, which is also
                // the add/update listener, are wrapped in a SingleSubscriptionAction and given to
                // the presenter's ifViewAttached.
                cartDeliveryToAddressPresenter.ifViewAttached(SingleSubscriptionAction(serviceRequestDataBean, 18, cartDeliveryToAddressPresenter, this))
            }
        }
    }

    /**
     * Handles the result of the location picker. The toolbar title is set again on every result,
     * before the request code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding?.lytToolbar?.textView?.text = if (addressType != 1) "Edit Address" else "Add Address"
        // Only a RESULT_OK answer to request code 123 that carries data changes anything; other
        // results leave the form as it was.
        if ((requestCode == 123) &&
            (resultCode == Activity.RESULT_OK) && (data != null)) {
            LocationPreference.selectedAddressId = -1
            userLocation = data.getSerializableExtra("intent_back_user_address") as UserLocationData?
            if (addressDetail == null) {
                addressDetail = UserAddressDetail()
            }
            addressDetail?.userLocationData = userLocation
            binding?.locationTextView?.text = userLocation?.userAddress
            LatLng(userLocation?.latitude ?: 0.0, userLocation?.longitude ?: 0.0)
            // Rebuilds the map so the preview shows the newly picked coordinates.
            initMap()
        }
    }

    /**
     * Receives the outcome of the address request. Status 200 is the only success case; any other
     * status shows the message in an error dialog.
     */
    override fun onAddorUpdateUserAddress(status: Int, message: String?, addresId: String?) {
        // The progress indicator is dismissed first, whatever the status.
        Util.dismissProgress()
        if (status == 200) {
            val intent: Intent = Intent()
            // The result detail is rebuilt from the form as it is now, not taken from the
            // submitted bean.
            intent.putExtra("intent_user_detail", buildAddressDetail())
            intent.putExtra("intent_type", addressType)
            intent.putExtra("intent_address_id", addresId)
            // This fragment is popped from the back stack, and the result is then passed directly
            // to the target fragment's onActivityResult using
            // ManageDeliveryAddressFragment.REQUEST_CODE.
            fragmentManager?.popBackStack()
            targetFragment?.onActivityResult(ManageDeliveryAddressFragment.REQUEST_CODE, Activity.RESULT_OK, intent)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            Util.showErrorDialog(context, message)
        }
    }

    /**
     * Builds the view binding by hand. Every required child is looked up in order, and id is
     * updated before each lookup. If one is missing, for example ed_phone_2, id still holds that
     * resource, and the exception below names it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cart_deliver_to_fragment_new, container, false)
        var id = R.id.btn_save
        val button = ViewBindings.findChildViewById<Button>(view, R.id.btn_save)
        if (button != null) {
            id = R.id.ed_address_dn
            val editText = ViewBindings.findChildViewById<EditText>(view, R.id.ed_address_dn)
            if (editText != null) {
                id = R.id.ed_addr_type
                val editText2 = ViewBindings.findChildViewById<EditText>(view, R.id.ed_addr_type)
                if (editText2 != null) {
                    id = R.id.ed_first_name
                    val editText3 = ViewBindings.findChildViewById<EditText>(view, R.id.ed_first_name)
                    if (editText3 != null) {
                        id = R.id.ed_last_name
                        val editText4 = ViewBindings.findChildViewById<EditText>(view, R.id.ed_last_name)
                        if (editText4 != null) {
                            id = R.id.ed_organization
                            val editText5 = ViewBindings.findChildViewById<EditText>(view, R.id.ed_organization)
                            if (editText5 != null) {
                                id = R.id.ed_phone_1
                                val editText6 = ViewBindings.findChildViewById<EditText>(view, R.id.ed_phone_1)
                                if (editText6 != null) {
                                    id = R.id.ed_phone_2
                                    val editText7 = ViewBindings.findChildViewById<EditText>(view, R.id.ed_phone_2)
                                    if (editText7 != null) {
                                        id = R.id.lyt_toolbar
                                        val findViewById = ViewBindings.findChildViewById<View>(view, R.id.lyt_toolbar)
                                        if (findViewById != null) {
                                            // The toolbar is an included layout, so it gets its
                                            // own binding from the found root.
                                            val toolbarBinding: ToolbarOrderDetailBinding = ToolbarOrderDetailBinding.bind(findViewById)
                                            id = R.id.location_text_view
                                            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.location_text_view)
                                            if (textView != null) {
                                                id = R.id.mapContainer
                                                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mapContainer)
                                                if (frameLayout != null) {
                                                    id = R.id.submit_button_text_view
                                                    val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.submit_button_text_view)
                                                    if (textView2 != null) {
                                                        id = R.id.switch_compat
                                                        val switchCompat = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_compat)
                                                        if (switchCompat != null) {
                                                            id = R.id.tvDefaultAddress
                                                            val customFontTextView = ViewBindings.findChildViewById<CustomFontTextView>(view, R.id.tvDefaultAddress)
                                                            if (customFontTextView != null) {
                                                                id = R.id.tvHintText
                                                                val customFontTextView1 = ViewBindings.findChildViewById<CustomFontTextView>(view, R.id.tvHintText)
                                                                if (customFontTextView1 != null) {
                                                                    id = R.id.tvUpdate
                                                                    val customFontTextView2 = ViewBindings.findChildViewById<CustomFontTextView>(view, R.id.tvUpdate)
                                                                    if (customFontTextView2 != null) {
                                                                        id = R.id.user_address_detail_nested_scroll_view
                                                                        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.user_address_detail_nested_scroll_view)
                                                                        if (nestedScrollView != null) {
                                                                            // The root view must be a LinearLayout; any other
                                                                            // type throws a ClassCastException here.
                                                                            binding = CartDeliverToFragmentNewBinding(view as LinearLayout, button, editText, editText2, editText3, editText4, editText5, editText6, editText7, toolbarBinding, textView, textView2, switchCompat, nestedScrollView)
                                                                            return view
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and names the first missing view.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * Supplies the presenter that initUI uses to submit the address.
     */
    override fun createPresenter(): CartDeliveryToAddressPresenter {
        return CartDeliveryToAddressPresenter()
    }

    override fun onPause() {
        super.onPause()
        // The navigation icon is hidden only when the host is a BaseMvpActivity; other hosts are
        // left unchanged.
        if (activity is BaseMvpActivity<*, *>) {
            val baseMvpActivity: BaseMvpActivity<*, *>? = activity as BaseMvpActivity<*, *>?
            baseMvpActivity?.hideNavIcon()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name logged follows the same addressType split as the titles.
        logAnalyticsEvent(getString(if (addressType != 1) R.string.add_user_address_screen_name else R.string.add_user_location_screen_name))
    }

    /**
     * Sets up the form. The arguments are read first because the texts, the prefill and the
     * location flow below all depend on addressDetail and addressType.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            addressDetail = arguments?.getSerializable("intent_user_detail") as UserAddressDetail?
            addressType = arguments?.getInt("intent_type")
            arguments?.getString("intent_event_source")
        }
        binding?.edPhone1?.addTextChangedListener(CartDeliverToFragmentInitViewsClosure(this))
        binding?.edPhone2?.addTextChangedListener(CartDeliverToFragmentInitViewsClosure2(this))
        binding?.btnSave?.text = getString(if (addressType != 1) R.string.add_user_address_requirement_note else R.string.user_location_description_note)
        binding?.submitButtonTextView?.text = (if (addressType != 1) getString(R.string.btn_add_address).uppercase(Locale.getDefault()) else getString(R.string.tv_update).uppercase(Locale.getDefault()))
        val keyboardUtils = KeyboardUtils(activity as Activity)
        keyboardUtils.attach(binding?.userAddressDetailNestedScrollView)
        // HTML hints add a red asterisk to the four fields that initUI requires.
        binding?.edAddrType?.hint = Html.fromHtml("Address Title e.g. Home, Office <font color='#FF0000'> *</font>", Html.FROM_HTML_MODE_LEGACY)
        binding?.edFirstName?.hint = Html.fromHtml("First Name <font color='#FF0000'> *</font>", Html.FROM_HTML_MODE_LEGACY)
        binding?.edAddressDn?.hint = Html.fromHtml("Detail Address Direction <font color='#FF0000'> *</font>", Html.FROM_HTML_MODE_LEGACY)
        binding?.edPhone1?.hint = Html.fromHtml("Mobile Number <font color='#FF0000'> *</font>", Html.FROM_HTML_MODE_LEGACY)
        // An existing address fills every field, the default switch and the location text, and its
        // stored location becomes userLocation so validation can pass without picking again.
        if (addressDetail != null) {
            binding?.edAddrType?.setText(addressDetail?.addressTitle)
            binding?.edFirstName?.setText(addressDetail?.firstName)
            binding?.edLastName?.setText(addressDetail?.lastName)
            binding?.edOrganization?.setText(addressDetail?.organisation)
            binding?.edAddressDn?.setText(addressDetail?.addressDirection)
            binding?.edPhone1?.setText(addressDetail?.phone1)
            binding?.edPhone2?.setText(addressDetail?.phone2)
            binding?.locationTextView?.text = addressDetail?.userLocationData?.userAddress
            binding?.switchCompat?.isChecked = addressDetail?.isDefault!!
            userLocation = addressDetail?.userLocationData
        } else {
            // A new address is prefilled only with the first stored user's names and phone number.
            val users: List<UserInfo>? = UserInfo.getAll()
            if (users != null && users.size > 0) {
                val saveUserInfo: UserInfo = users[0]
                binding?.edFirstName?.setText(saveUserInfo.firstName)
                binding?.edLastName?.setText(saveUserInfo.lastName)
                binding?.edPhone1?.setText(saveUserInfo.phoneNumber)
            }
        }
        // With addressType 1, an existing address goes straight to the picker. A new address
        // starts from the saved location when one exists and opens the picker only when none does.
        if (addressType == 1) {
            if (addressDetail != null) {
                openDirectionMap()
            } else {
                val savedLocation = LocationPreference.savedAddress
                if (savedLocation != null) {
                    val address = savedLocation.address1
                    val lat = LocationPreference.latitude.toDouble()
                    val longitude = LocationPreference.longitude.toDouble()
                    // The saved location's address text is combined with the separately stored
                    // latitude and longitude.
                    userLocation = UserLocationData(address, lat, longitude)
                    if (addressDetail == null) {
                        addressDetail = UserAddressDetail()
                    }
                    addressDetail?.userLocationData = userLocation
                    binding?.locationTextView?.text = userLocation?.userAddress
                    LatLng(userLocation?.latitude ?: 0.0, userLocation?.longitude ?: 0.0)
                    initMap()
                } else {
                    openDirectionMap()
                }
            }
        }
        // Both the save text and the submit text view get click handlers, and these are attached
        // only when the binding exists.
        binding?.let { it.btnSave.setClickListener(CartDeliverToFragmentInitListenersClosure(this)) }
        binding?.let { it.submitButtonTextView.setClickListener(CartDeliverToFragmentInitListenersClosure2(this)) }
        // Runs on every view creation, so a map preview exists even when no location has been
        // chosen yet.
        initMap()
        // The toolbar title follows the same addressType check as onActivityResult, so it stays
        // consistent after returning from the picker.
        binding?.lytToolbar?.textView?.text = if (addressType != 1) "Edit Address" else "Add Address"
        binding?.lytToolbar?.rightIcon?.visibility = View.VISIBLE
        binding?.lytToolbar?.rightIcon.setClickListener(CartDeliverToFragmentShowFragToolBarClosure(this))
        binding?.lytToolbar?.leftIcon.setClickListener(CartDeliverToFragmentShowFragToolBarClosure2(this))
        binding?.lytToolbar?.leftIcon?.visibility = View.VISIBLE
    }

    /**
     * Centres the camera at zoom level 16 on the location stored in addressDetail. A missing
     * location falls back to the coordinates 0.0, 0.0. No camera move happens without a detail.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (addressDetail != null) {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        addressDetail?.userLocationData?.latitude ?: 0.0,
                        addressDetail?.userLocationData?.longitude ?: 0.0
                    ),
                    16f
                )
            )
            googleMap.resetMinMaxZoomPreference()
            googleMap.uiSettings.setZoomControlsEnabled(false)
        }

        // The click listener is registered even when there is no detail to centre on.
        googleMap.setOnMapClickListener(ListenerAdapter(this, 29))
    }

    /**
     * Empty; it declares no members.
     */
    companion object
}
