/*
 * Shows the notes a user must read before deleting the account and controls the move to the
 * deletion form. The view asks the presenter for the info list twice: with false when the view is
 * created, to fill the list, and with true when Continue is pressed. Both answers arrive in
 * showInfoList, which refills the list that the adapter shares. Only for the Continue call does it
 * then open DeleteAccountFragment or show the alert message. The agree checkbox switches the
 * Continue button on and off.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentDeleteAccountImportantNoteBinding
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.model.response.deleteAccount.InfoList
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.DeleteAccountNoteAdapter
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountFragment
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.setClickListener
import com.app.foodmandu.util.routes.Routes

class DeleteAccountImportantNoteFragment :
    MasterFragmentNew<DeleteAccountImportantNoteView, DeleteAccountImportantNotePresenter>(),
    DeleteAccountImportantNoteView {

    var binding: FragmentDeleteAccountImportantNoteBinding? = null
    var noteAdapter: DeleteAccountNoteAdapter?= null
    /**
     * The adapter holds this same list instance, so showInfoList changes it in place and notifies
     * the adapter instead of building a new one.
     */
    val infoList = ArrayList<InfoList>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeleteAccountImportantNoteBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.imageView?.visibility = View.VISIBLE
        binding?.toolbar?.imageView?.setOnClickListener { activity?.onBackPressed() }
        binding?.toolbar?.textView?.text = getString(R.string.delete_account)

        // The button's enabled state follows each checkbox change; until the first change, its
        // state comes from the layout.
        binding?.agreeCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            binding?.continueButton?.isEnabled = isChecked
        }

        binding?.continueButton.setClickListener(object : OnClickListener {
            override fun onClicked() {
                // true marks this fetch as a continue attempt, so showInfoList will navigate or
                // show an error.
                presenter.checkInfoList(true)
            }
        })

        noteAdapter = DeleteAccountNoteAdapter(infoList)
        binding?.noteList?.adapter = noteAdapter

        // false only loads the notes for display, with no navigation.
        presenter.checkInfoList(false)
    }

    override fun showInfoList(response: DeleteAccountFormResponse?, isContinue: Boolean) {
        infoList.clear()
        (response?.infoList as? MutableList<InfoList>)?.let { infoList.addAll(it) }
        noteAdapter?.notifyDataSetChanged()

        if(isContinue) {

            // Navigation requires hasError to be exactly false. A value of true, or null from a
            // missing response or field, leads to the error dialog; with a null response, the
            // alert message passed is also null.
            if(response?.hasError == false){
                Routes.replaceFragment(
                    R.id.main_container,
                    requireContext(),
                    DeleteAccountFragment(),
                    true
                )
            } else {
                Util.showErrorDialog(
                    context,
                    response?.alertMessage
                )
            }

        }
    }

    /**
     * The interactor is attached when the presenter is created, before any checkInfoList call
     * reaches it.
     */
    override fun createPresenter() =
        DeleteAccountImportantNotePresenter().apply { interactor = DeleteAccountImportantNoteInteractor() }
}
