/*
 * Shows a bottom sheet that lists categories in a vertical RecyclerView built from the list passed
 * to the constructor. onCreateDialog opens it expanded, and onCreateView inflates the binding.
 * onViewCreated hides the list when it is empty; otherwise it attaches a
 * StoreFilterCategoryAdapter whose callback is a MultiActionFunction bound to this fragment.
 * newInstance adapts a one-argument Int callback to the two-argument onCategorySelected.
 */
package com.app.foodmandu.mvpArch.feature.storeCartDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.StoreCategoryBottomSheetBinding
import com.app.foodmandu.mvpArch.feature.shared.adapter.storeFilterAdapter.StoreFilterCategoryAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs.BottomSheetShowListener
import app.callbacks5.MultiActionFunction
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem

/**
 * The elements must be StoreCategoryResponseItem or null, because onViewCreated casts the list to
 * that type. Since generics are erased, a wrong element fails only when the adapter reads it.
 */
class StoreSubCategoryBottomSheet(subCategoryResponse: List<Any?> = emptyList(),
                                  val onCategorySelected: (Any?, Any?) -> Unit = { _, _ -> }
):BottomSheetDialogFragment(){

    val subCategories: List<Any?> = subCategoryResponse

    var binding: StoreCategoryBottomSheetBinding? = null

    // This is assigned only when the list is non-empty, so reading it after an empty list throws
    // UninitializedPropertyAccessException.
    lateinit var storeCategoryListAdapter: StoreFilterCategoryAdapter

    var layoutManager: LinearLayoutManager? = null

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Setting the state before showing makes the sheet open fully expanded.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 4))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent; the dialog attaches the returned root.
        binding = StoreCategoryBottomSheetBinding.bind(layoutInflater.inflate(R.layout.store_category_bottom_sheet, null, false))
        return binding?.root!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // re-created by the framework (a rotation, a process restore) without what its page handed it: closed
        if (savedInstanceState != null) return dismiss()


        // With an empty list, only the RecyclerView is hidden; no layout manager or adapter is
        // set.
        if (subCategories.isEmpty()) {
            binding?.recyclerView?.visibility= View.GONE

        } else {

            binding?.recyclerView?.visibility= View.VISIBLE
            // The list scrolls vertically and is not reversed, so items appear in the order they
            // were given.
            layoutManager =  LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The adapter's callback is bound to this fragment with action code 0.
            storeCategoryListAdapter = StoreFilterCategoryAdapter(subCategories as List<StoreCategoryResponseItem?>, MultiActionFunction(this, 0))
            binding?.recyclerView?.layoutManager = layoutManager
            binding?.recyclerView?.adapter = storeCategoryListAdapter

        }
    }



    // The first callback argument is cast to Int?, so a non-Int value throws ClassCastException;
    // the second argument is dropped.
    companion object {
        // The sheet listing the store's categories, opened from a sub-category row: the chosen
        // category is handed to [onCategorySelected].
        fun newInstance(
            subCategoryId: Int?,
            restaurantId: String?,
            sortingCode: String?,
            showSoldOutAtBottom: Boolean,
            categories: List<Any?>,
            brandIds: ArrayList<Int>,
            onCategorySelected: (Int?) -> Unit
        ) = StoreSubCategoryBottomSheet(categories) { categoryId, _ -> onCategorySelected(categoryId as Int?) }
    }
}
