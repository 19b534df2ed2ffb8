/*
 * Dialog that lists cancel-tip feedback options as selectable chips and, on OK, joins the chosen
 * values into one string for the TipListener. feedbackList is the shared state: showFeedback fills
 * it, the adapter displays it, and the click listener toggles its items by position. The reason
 * title and feedback entries come from CancelTipReason and CancelTipFeedback, and every entry
 * starts unselected.
 */
package com.app.foodmandu.mvpArch.feature.cart.cancelTip

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.databinding.FragmentCancelTipBinding
import com.app.foodmandu.feature.base.BaseDialogFragment
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.TipListener
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.model.CancelTipReason
import com.app.foodmandu.model.listener.OnItemClickListener
import com.google.android.flexbox.FlexboxLayoutManager

class CancelTipDialogFragment(
    val cancelTipId: String,
    @JvmField var tipNote: String,
    val tipListener: TipListener
) : BaseDialogFragment(),
    CancelTipView {

    @JvmField var binding: FragmentCancelTipBinding? = null
    var presenter: CancelTipPresenter? = null
    private var adapter: CancelTipAdapter? = null
    @JvmField val feedbackList = arrayListOf<CancelTipFeedback>()
    /**
     * Flips the tapped item's selection and redraws the whole list; the position indexes
     * feedbackList directly.
     */
    private val listener = object : OnItemClickListener {
        override fun onClick(position: Int) {
            val feedback = feedbackList[position]
            feedback.isSelected = feedback.isSelected.not()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCancelTipBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps and back press do not close the dialog; the close icon or the OK button
        // must be used.
        dialog?.setCancelable(false)


    presenter = CancelTipPresenter(this)

        // presenter was just assigned and interactor is never null, so this block runs each time
        // the view is created.
        presenter?.interactor?.let { _ ->
            val cancelTipReason = CancelTipReason.get()
            val feedbacks = CancelTipFeedback.getAll()

            showFeedback(cancelTipReason, feedbacks)
        }

        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }
        binding?.okButton?.setOnClickListener {
            val feedbacks = feedbackList.filter {
                it.isSelected
            }
            // Each selected value gets a ", " prefix and the leading comma is stripped. So picks
            // "Late" and "Rude" give " Late, Rude", and with nothing picked an empty string is
            // sent.
            var text = ""
            feedbacks.forEach {
                text += ", ${it.value}"
            }
            text = text.trimStart(',')

            tipListener.onCancelTipOkButtonClicked(text, cancelTipId)
            app.handlers.CancelTipClickListener(this, 1).onClick(it)
        }
        // The adapter is built after showFeedback, so it starts with the already-filled
        // feedbackList.
        adapter = CancelTipAdapter(feedbackList, listener)

        val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
            setFlexWrap(1)
            setJustifyContent(0)
            setFlexDirection(0)
        }

        binding?.feedbackRecycler?.layoutManager = flexboxLayoutManager
        binding?.feedbackRecycler?.adapter = adapter

    }

    private fun showFeedback(
        reason: CancelTipReason?,
        feedbacks: List<CancelTipFeedback>?
    ) {
        binding?.title?.text = reason?.title

        with(feedbackList){
            clear()
            feedbacks?.let {
                it.forEach { feedback ->
                    feedback.isSelected = false
                    add(feedback)
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }
}
