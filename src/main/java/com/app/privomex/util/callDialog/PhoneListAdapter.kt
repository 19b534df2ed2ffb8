/*
 * Lists the phone numbers as padded TextViews built in code and passes the position of a tapped
 * number to the listener.
 */
package com.app.foodmandu.util.callDialog

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.model.listener.OnViewClickListener

/** The phone numbers of the "call us" dialog; a click passes the number's position on. */
class PhoneListAdapter(
    private val numbers: List<String>,
    private val listener: OnViewClickListener
) : RecyclerView.Adapter<PhoneListAdapter.PhoneViewHolder>() {

    class PhoneViewHolder(val numberText: TextView) : RecyclerView.ViewHolder(numberText)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Turns 16 dp into pixels; at a density of 2.0 this gives 32 px on each side.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        return PhoneViewHolder(textView)
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        holder.numberText.text = numbers[position]
        // The position is read when the click happens, so it follows later changes to the list
        // rather than the position at bind time.
        holder.numberText.setOnClickListener { listener.onClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = numbers.size
}
