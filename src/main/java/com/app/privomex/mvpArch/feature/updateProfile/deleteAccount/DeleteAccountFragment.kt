/*
 * Lets the user pick a reason from a spinner and submit a confirmed account-deletion request.
 * onViewCreated wires the toolbar back button, the spinner and the delete button, then asks the
 * presenter for reasons. The presenter returns them through showReasons, which fills two parallel
 * lists and picks the first entry as the default. The delete button builds a request from the
 * current selection and hands it to the presenter, and showDeleteSuccess shows the server's
 * message in a success dialog.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentDeleteAccountBinding
import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.model.deleteAccount.DeleteAccountRequest
import com.app.foodmandu.model.listener.GuestLoginHttpListener
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.setClickListener
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.routes.Routes
import app.cart.actions.DispatchingAction

class DeleteAccountFragment : MasterFragmentNew<DeleteAccountView, DeleteAccountPresenter>(),
    DeleteAccountView, GuestLoginHttpListener {

    var binding: FragmentDeleteAccountBinding? = null
    /**
     * reasonCodes and reasons are parallel: index i in both comes from the same reason entry, so
     * one spinner position yields a matching code and text.
     */
    val reasonCodes = ArrayList<String>()
    val reasons = ArrayList<String>()
    /**
     * Current selection; it stays null until showReasons runs, and stays null if the list is
     * empty, in which case the request carries null values.
     */
    var reasonType: String? = null
    var reason: String? = null
    var request: DeleteAccountRequest? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.imageView?.visibility = View.VISIBLE
        binding?.toolbar?.imageView?.setOnClickListener { activity?.onBackPressed() }
        binding?.toolbar?.textView?.text = getString(R.string.delete_account)

        binding?.reasonSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // position indexes the adapter built over reasons, which always has the same size as
            // reasonCodes.
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                reasonType = reasonCodes[position]
                reason = reasons[position]
            }

            override fun onNothingSelected(view: AdapterView<*>?) {}
        }

        binding?.deleteButton.setClickListener(object : OnClickListener {
            override fun onClicked() {
                // A new request is built on each click, always with hasConfirmed true, from
                // whatever selection is current at that moment.
                request = DeleteAccountRequest()
                request?.hasConfirmed = true
                request?.reasonType = reasonType
                request?.reason = reason

                presenter.postDeleteAccount(request)
            }
        })

        // Reasons are requested each time the view is created, and the result arrives in
        // showReasons.
        presenter.fetchReasons(true)
    }

    override fun showReasons(response: DeleteAccountFormResponse?) {

        // Clearing first keeps a repeated call, such as the refetch after guest login, from
        // appending duplicates. Null codes or texts become empty strings, so both lists keep the
        // same length and stay aligned. For example, entries (A, "Moving") and (null, "Other")
        // give codes [A, ""] and reasons ["Moving", "Other"].
        reasonCodes.clear()
        reasons.clear()
        response?.reasonList?.forEach { reasonCodes.add(it.reasonCode ?: "") }
        response?.reasonList?.forEach { reasons.add(it.reason ?: "") }

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            reasons
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.reasonSpinner?.adapter = adapter

        // The default is set here directly so that a submit made before any selection event still
        // sends the first reason; getOrNull leaves both values null on an empty list.
        reasonType = reasonCodes.getOrNull(0)
        reason = reasons.getOrNull(0)

    }

    /**
     * Only status 200 counts as success: reasons are fetched again and a Favourites sort
     * preference is reset to null. Any other code shows the message in an error dialog.
     */
    override fun setGuestLoginStatus(statusCode: Int, message: String?) {
        if (statusCode == 200) {
            presenter.fetchReasons(true)

            if (LocationPreference.sortByType == SortByType.Favourites)
                LocationPreference.sortByType = null
            return
        }
        Util.showErrorDialog(context, message)
    }

    override fun showDeleteSuccess(generalSuccessResponse: GeneralSuccessResponse) {
        val sweetAlertDialog = SweetAlertDialog(requireContext(), SweetAlertDialog.SUCCESS_TYPE)
        sweetAlertDialog.setTitleText(requireContext().getString(R.string.thank_you))
        sweetAlertDialog.setContentText(generalSuccessResponse.message)
        // Confirming the dialog passes the click to a DispatchingAction built with this fragment.
        sweetAlertDialog.setConfirmClickListener {
            DispatchingAction(this, 0).onClick(it)
        }
        sweetAlertDialog.show()
    }

    override fun createPresenter() = DeleteAccountPresenter()
}
