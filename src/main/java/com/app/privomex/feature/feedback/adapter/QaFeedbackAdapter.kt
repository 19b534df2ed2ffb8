/*
 * RecyclerView adapter that inflates item_qa_feedback rows, each with a title and yes/no radio
 * buttons, into QaFeedbackVH holders. getItemCount returns 0, so RecyclerView asks for no rows and
 * neither create nor bind runs.
 */
package com.app.foodmandu.feature.feedback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

class QaFeedbackAdapter : RecyclerView.Adapter<QaFeedbackVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QaFeedbackVH {
        // attachToRoot is false because RecyclerView adds the holder's view itself, while passing
        // parent still applies the layout params of the XML root.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_qa_feedback, parent, false)
        val vh = QaFeedbackVH(view)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val rbNo = view.findViewById<RadioButton>(R.id.rbNo)
        val rbYes = view.findViewById<RadioButton>(R.id.rbYes)
        return vh
    }

    override fun onBindViewHolder(holder: QaFeedbackVH, position: Int) {

    }

    override fun getItemCount(): Int {
        return 0
    }
}
