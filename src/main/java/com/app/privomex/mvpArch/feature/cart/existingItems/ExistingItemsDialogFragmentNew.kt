/*
 * Shows a dialog that lists the food items already in a cart, chosen by the restaurant id passed
 * under INTENT_EXISTING_CART_ID. show adds the fragment through a transaction, onCreateView
 * inflates the binding, and onStart widens the window. onViewCreated then fills the list and wires
 * the two buttons.
 */
package com.app.foodmandu.mvpArch.feature.cart.existingItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.databinding.DialogExistingCartItemsNewBinding
import com.app.foodmandu.model.Food
import com.app.foodmandu.util.DensityUtils

class ExistingItemsDialogFragmentNew(val callback: OnExistingItemsClickedNew) :
    DialogFragment() {

    var binding: DialogExistingCartItemsNewBinding? = null

    /**
     * The tag argument is ignored, and the dialog is always added under a fixed tag. commit throws
     * IllegalStateException once the manager has saved its state; that error is only printed and
     * the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, "ExistingItemsDialogFragment")
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used rather than the inflater parameter. The
        // binding is kept so onViewCreated can reach the list and buttons.
        binding = DialogExistingCartItemsNewBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val context = requireContext()
            // With a 1080 px wide screen at 3x density, 32 dp becomes 96 px and the width becomes
            // 984 px, which leaves a 16 dp gap on each side.
            val width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(32)
            val height = LinearLayout.LayoutParams.WRAP_CONTENT
            it.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Without arguments the list stays empty and neither button gets a listener.
        arguments?.let { bundle ->
            if (requireArguments().containsKey("INTENT_EXISTING_CART_ID")) {
                val foods =
                    Food.getFoodByRestaurantid(arguments?.getString("INTENT_EXISTING_CART_ID"))
                binding?.itemsList?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                binding?.itemsList?.adapter = ExistingItemsAdapter(foods)
                // The food list must not be null here. From 10 items up, the list is fixed at 300
                // dp tall so that it scrolls; shorter lists keep their layout height.
                if (foods?.size!! >= 10) {
                    binding?.itemsList?.layoutParams?.apply {
                        this.height = DensityUtils.dpToPx(300)
                    }
                }
            }

            binding?.positiveButton?.setOnClickListener {
                // The tap goes to ExistingItemsOrderClickListener together with this dialog and
                // the value 1.
                app.clicks.ExistingItemsOrderClickListener(this, 1).onClick(it)
            }
            binding?.negativeButton?.setOnClickListener {
                dismiss()
            }

        }
    }
}
