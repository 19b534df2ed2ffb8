/*
 * Shows a bottom sheet that lists the categories passed in its arguments. onCreateView inflates
 * the layout and keeps its binding. onViewCreated runs after it and needs that binding to attach
 * an adapter built from those categories, with the hosting activity as the click listener.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.bottomSheetCategoryList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentCategoryBottomSheetBinding
import com.app.foodmandu.model.Category
import com.app.foodmandu.model.listener.OnCategoryBottomSheetClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CategoryListBottomSheet : BottomSheetDialogFragment()  {
    private lateinit var binding: FragmentCategoryBottomSheetBinding
    private var categories : MutableList<Category>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryBottomSheetBinding.bind(
            inflater.inflate(
                R.layout.fragment_category_bottom_sheet,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this key, categories stays null and the adapter is given null.
        if(arguments?.containsKey("INTENT_CATEGORY_LIST") == true) {
            categories = arguments?.getSerializable("INTENT_CATEGORY_LIST") as MutableList<Category>
        }

        // The as? cast gives null when the activity does not implement
        // OnCategoryBottomSheetClickListener, so the adapter then gets no listener.
        val categoryAdapter = BottomSheetCategoryAdapter(categories, activity as? OnCategoryBottomSheetClickListener)
        binding.categoryList.adapter = categoryAdapter


    }
}
