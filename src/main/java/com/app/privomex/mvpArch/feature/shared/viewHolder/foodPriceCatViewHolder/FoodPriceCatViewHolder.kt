/*
 * Holds one food price category row for a RecyclerView and implements View.OnClickListener, though
 * onClick leaves clicks unhandled.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.foodPriceCatViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
* View Holder for Food category item
* */
class FoodPriceCatViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    override fun onClick(view: View) {
    }
}
