/*
 * Shows and edits the user's first name, last name and phone number, acting as the view side of an
 * MVP pair with UpdateProfilePresenter. onCreateView builds the binding by hand. onViewCreated
 * then wires the toolbar, a phone-length watcher, an avatar load chosen by login type, a throttled
 * save button and a route to the delete-account note screen. The presenter calls back into the
 * show and hide methods to report field errors, fill the fields, store an address id in shared
 * preferences and show a success dialog. Every view access goes through the nullable binding, so
 * view updates are skipped while it is null.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import app.callbacks7.CallbackAdapter
import app.callbacks.LambdaDispatcher
import app.click.SwitchClickListener
import app.callbacks4.MessageRouter

import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentProfileBinding
import com.app.foodmandu.databinding.ToolbarBasicNewBinding
import com.app.foodmandu.model.LoginType
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteFragment
import com.app.foodmandu.util.CustomFont.CustomFontTextView
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.setClickListener
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.routes.Routes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.jakewharton.rxbinding.view.RxView
import com.makeramen.roundedimageview.RoundedImageView

import java.util.concurrent.TimeUnit

class UpdateProfileFragment : MasterFragmentNew<UpdateProfileView, UpdateProfilePresenter>(), UpdateProfileView {

    /**
     * Null until onCreateView finds every required child view. It keeps only the views this class
     * later uses; the other views are only checked to be present.
     */
    var binding: FragmentProfileBinding? = null

    override fun showInvalidPhoneError() {
        // The error is set on the phone field itself, so the EditText shows its own error
        // indicator. The text comes from a string resource referenced by its numeric id, as in the
        // three methods below.
        binding?.phone?.error = requireContext().resources.getString(2132017351)
    }

    override fun showPhoneError() {
        binding?.phone?.error = requireContext().resources.getString(2132017358)
    }

    override fun showFirstNameError() {
        binding?.firstName?.error = requireContext().resources.getString(2132017402)
    }

    override fun showLastNameError() {
        binding?.lastName?.error = requireContext().resources.getString(2132017584)
    }

    override fun hideProgress() {
        Util.dismissProgress()
    }

    /**
     * Fills the three fields, then writes one address id under ADDRESS_ID in the private
     * "application" preferences.
     */
    override fun showUserInfo(userInfo: UserInfo) {
        binding?.firstName?.setText(userInfo.firstName)
        binding?.lastName?.setText(userInfo.lastName)
        binding?.phone?.setText(userInfo.phoneNumber)

        val sharedPreferences = requireContext().getSharedPreferences("application", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val addresses = userInfo.userAddresses

        if (!addresses.isNullOrEmpty()) {
            // Prefer the default address, otherwise fall back to the first one
            val isAddress = addresses.firstOrNull { it.isDefault }
            // The return skips the first-address fallback below. Example: addresses [id 5 not
            // default, id 9 default] store 9; with no default, [id 5, id 9] store 5.
            isAddress?.let {
                editor.putInt("ADDRESS_ID", it.addressId)
                editor.apply()
                return
            }
            addresses[0].let {
                // A null first element stores 0.
                editor.putInt("ADDRESS_ID", it?.addressId ?: 0)
                editor.apply()
                return
            }
        } else {
            // With a null or empty address list, clear() removes every key in the "application"
            // file, not only ADDRESS_ID.
            editor.clear()
            editor.apply()
        }
    }


    override fun showSuccessMessage(response: GeneralSuccessResponse?) {
        // A null response passes a null message text to the dialog.
        Util.showSuccessDialogWithCallback(context, response?.msgText, MessageRouter(this, 3))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the container argument is not used and the root gets no
        // layout params from it.
        val inflate = layoutInflater.inflate(R.layout.fragment_profile, null, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.profileActionButton
        // The block is left early through return@run at the first null lookup, with missingId
        // still naming that view. A full pass returns root straight from onCreateView.
        run {
            ViewBindings.findChildViewById<Button>(inflate, missingId) ?: return@run
            missingId = R.id.saveButton
            val saveButton = ViewBindings.findChildViewById<Button>(inflate, missingId) ?: return@run
            missingId = R.id.email
            ViewBindings.findChildViewById<EditText>(inflate, missingId) ?: return@run
            missingId = R.id.firstName
            val firstName = ViewBindings.findChildViewById<EditText>(inflate, missingId) ?: return@run
            missingId = R.id.lastName
            val lastName = ViewBindings.findChildViewById<EditText>(inflate, missingId) ?: return@run
            missingId = R.id.phone
            val phone = ViewBindings.findChildViewById<EditText>(inflate, missingId) ?: return@run
            missingId = R.id.profileBackgroundImage
            ViewBindings.findChildViewById<ImageView>(inflate, missingId) ?: return@run
            missingId = R.id.profileEditIcon
            ViewBindings.findChildViewById<ImageView>(inflate, missingId) ?: return@run
            missingId = R.id.profileImage
            val rounded = ViewBindings.findChildViewById<RoundedImageView>(inflate, missingId) ?: return@run
            missingId = R.id.firstNameLayout
            ViewBindings.findChildViewById<LinearLayout>(inflate, missingId) ?: return@run
            missingId = R.id.lastNameLayout
            ViewBindings.findChildViewById<LinearLayout>(inflate, missingId) ?: return@run
            missingId = R.id.phoneLayout
            ViewBindings.findChildViewById<LinearLayout>(inflate, missingId) ?: return@run
            missingId = R.id.profileImageContainer
            ViewBindings.findChildViewById<RelativeLayout>(inflate, missingId) ?: return@run
            missingId = R.id.profileToolbar
            val toolbar = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@run
            // The toolbar is an included layout, so its own binding is built from the view that
            // was found.
            val toolbarDescriptor = ToolbarBasicNewBinding.bind(toolbar)
            missingId = R.id.firstNameLabel
            ViewBindings.findChildViewById<CustomFontTextView>(inflate, missingId) ?: return@run
            missingId = R.id.deleteAccount
            val deleteAccountView = ViewBindings.findChildViewById<TextView>(inflate, missingId) ?: return@run
            missingId = R.id.lastNameLabel
            ViewBindings.findChildViewById<CustomFontTextView>(inflate, missingId) ?: return@run
            missingId = R.id.phoneNumberLabel
            ViewBindings.findChildViewById<CustomFontTextView>(inflate, missingId) ?: return@run
            missingId = R.id.emailLabel
            ViewBindings.findChildViewById<CustomFontTextView>(inflate, missingId) ?: return@run
            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            val root = inflate as RelativeLayout
            binding = FragmentProfileBinding(root, saveButton, firstName, lastName, phone, rounded, toolbarDescriptor, deleteAccountView)
            return root
        }
        // Reached only after a failed lookup; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.imageView?.visibility = View.VISIBLE
        binding?.toolbar?.imageView?.setOnClickListener(SwitchClickListener(this, 13))

        // Keeps at most 10 digits in the phone field
        binding?.phone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Nothing happens at 10 characters or fewer, so non-digits typed within that
                // length stay. Example: "98-1234-56789" (13 chars) becomes "9812345678".
                if (editable != null && editable.length > 10) {
                    // The watcher is detached during setText so its own edit doesn't call
                    // afterTextChanged again, and it is reattached afterwards.
                    binding?.phone?.removeTextChangedListener(this)
                    var cleanString = editable.toString().replace("[^0-9]".toRegex(), "")
                    cleanString = cleanString.take(10)
                    // When cleaning changes nothing, the text and cursor are left alone.
                    if (!cleanString.equals(editable.toString())) {
                        binding?.phone?.setText(cleanString)
                        binding?.phone?.setSelection(cleanString.length)
                    }
                    binding?.phone?.addTextChangedListener(this)
                }
            }
        })

        binding?.toolbar?.textView?.text = getString(2132017152)
        // Only Facebook and Google logins change the avatar; other login types keep the layout's
        // image.
        if (LoginType.getLoginType() === LoginType.Type.FACEBOOK) {
            // The Facebook Graph picture address is built from the stored user id, and the
            // placeholder shows while it loads.
            val fbUserId = Prefs.getString("prefs_profile_fb_id", "")
            // The !! throws if binding or profileImage is null.
            val context = binding?.profileImage?.context!!
            Glide.with(context)
                .load(fbUserId?.let { "https://graph.facebook.com/$it/picture?type=large" })
                .placeholder(R.drawable.ic_profile_placeholder)
                .override(100, 100)
                .centerInside()
                .into(binding?.profileImage!!)
        } else if (LoginType.getLoginType() === LoginType.Type.GOOGLE) {
            val profilePicUrl = Prefs.getString("prefs_g_profile_img", "") ?: ""
            // An empty stored URL shows the placeholder without calling Glide.
            if (TextUtils.isEmpty(profilePicUrl)) {
                binding?.profileImage?.setImageResource(R.drawable.ic_profile_placeholder)
            } else {
                val context = binding?.profileImage?.context!!
                // Requests a 100x100 decode scaled to fit inside those bounds.
                Glide.with(context)
                    .load(profilePicUrl)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .override(100, 100)
                    .centerInside()
                    .into(binding?.profileImage!!)
            }
        }

        // The presenter work is queued only when Util.isLoggedIn() is true.
        if (Util.isLoggedIn()) {
            presenter.ifViewAttached(CallbackAdapter(presenter, 29))
        }

        // Save clicks are throttled to one per second
        binding?.saveButton?.let {
            // throttleFirst lets the first click in each 1000 ms window through and drops the
            // rest, so a double tap starts one save.
            RxView.clicks(it)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(CallbackAdapter(LambdaDispatcher(this, 11), 28))
        }

        binding?.deleteAccountView?.let {
            it.setClickListener(object : OnClickListener {
                override fun onClicked() {
                    // Swaps DeleteAccountImportantNoteFragment into main_container, and the final
                    // true flag is passed through to Routes.
                    Routes.replaceFragment(R.id.main_container, requireContext(), DeleteAccountImportantNoteFragment(), true)
                }
            })
        }
    }

    override fun createPresenter(): UpdateProfilePresenter {
        // Returns a new presenter, which builds its own interactor.
        return UpdateProfilePresenter()
    }

}
