/*
 * A RecyclerView adapter that shows each Match as a prediction row with a question, two team names
 * with round flag images, and an optional draw choice. onCreateViewHolder inflates the row and
 * checks that every child view is present. It stores the views the row needs in the holder and
 * wires the team and draw areas to the click listener. onBindViewHolder later fills those stored
 * views from the match at the bound position. The matches list is read by reference, so the item
 * count follows its current size.
 */
package com.app.foodmandu.feature.predictAndWin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import butterknife.ButterKnife
import com.app.foodmandu.R
import com.app.foodmandu.model.Match
import com.app.foodmandu.model.listener.LanlaToClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * activity is the context Glide loads flags with, matches is read by position, and clickListener
 * receives the row index of each tap.
 */
class LanlaToAdapter(
    val activity: LanlaToActivity,
    val matches: ArrayList<Match>,
    val clickListener: LanlaToClickListener
) : RecyclerView.Adapter<LanlaToAdapter.MatchPredectionViewHolder>() {
    /**
     * The count is read live from the shared list, so a caller that changes matches must notify
     * the adapter for rows to match.
     */
    override fun getItemCount() = matches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchPredectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_predection, parent, false)

        // Every child of the row layout is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val teamOneFlagView = requireView<ImageView>(R.id.teamOneFlagView)
        val teamTwoFlagView = requireView<ImageView>(R.id.teamTwoFlagView)
        // These three are only checked for presence, and the holder keeps no reference to them.
        requireView<LinearLayout>(R.id.teamsLayout)
        requireView<View>(R.id.teamOneDivider)
        requireView<View>(R.id.teamTwoDivider)
        val teamOneLayout = requireView<RelativeLayout>(R.id.teamOneLayout)
        val teamTwoLayout = requireView<RelativeLayout>(R.id.teamTwoLayout)
        val drawLayout = requireView<RelativeLayout>(R.id.drawLayout)
        val questionView = requireView<TextView>(R.id.questionView)
        val teamOneView = requireView<TextView>(R.id.teamOneView)
        val teamTwoView = requireView<TextView>(R.id.teamTwoView)
        val drawView = requireView<TextView>(R.id.drawView)

        // The root of item_match_predection must be a RelativeLayout, or this cast throws a
        // ClassCastException.
        val holder = MatchPredectionViewHolder(view as RelativeLayout)
        holder.questionView = questionView
        holder.teamOneView = teamOneView
        holder.teamTwoView = teamTwoView
        holder.teamOneFlagView = teamOneFlagView
        holder.teamTwoFlagView = teamTwoFlagView
        holder.drawView = drawView
        holder.drawLayout = drawLayout
        ButterKnife.bind(holder, holder.itemView)
        // The position is read when the tap happens, not when the holder is created, so a recycled
        // or moved row reports its current index. It can be RecyclerView.NO_POSITION (-1) while a
        // removal is still pending layout.
        teamOneLayout.setOnClickListener { clickListener.onFirstTeamClicked(holder.adapterPosition) }
        teamTwoLayout.setOnClickListener { clickListener.onSecondTeamClicked(holder.adapterPosition) }
        drawLayout.setOnClickListener { clickListener.onDrawSelected(holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: MatchPredectionViewHolder, position: Int) {
        val prediction = matches[position]
        prediction?.let { match ->

            var teamOne = ""
            if (match.teamOne != null && match.teamOne.isNotEmpty()) teamOne = match.teamOne

            var teamTwo = ""
            if (match.teamTwo != null && match.teamTwo.isNotEmpty()) teamTwo = match.teamTwo

            holder.questionView.text = match.question
            holder.teamOneView.text = teamOne
            holder.teamTwoView.text = teamTwo

            // The same round placeholder is shown while a flag loads and if the load fails.
            val options = RequestOptions()
                .placeholder(R.drawable.ic_image_placeholder_round)
                .error(R.drawable.ic_image_placeholder_round)

            // Each flag is cropped to a circle on top of the placeholder settings.
            val option = options.circleCrop()

            // With no flag URL, no request is made and the ImageView is left as it was.
            if (match.teamOneFlag != null && match.teamOneFlag.isNotEmpty()) {
                Glide.with(activity).load(match.teamOneFlag).apply(option).into(holder.teamOneFlagView)
            }

            if (match.teamTwoFlag != null && match.teamTwoFlag.isNotEmpty()) {
                Glide.with(activity).load(match.teamTwoFlag).apply(option).into(holder.teamTwoFlagView)
            }

            // The draw label and its tappable area are shown or removed together, and GONE frees
            // their space in the row.
            if (match.isHasDrawOption){
                holder.drawView.visibility = android.view.View.VISIBLE
                holder.drawLayout.visibility = android.view.View.VISIBLE
            } else {
                holder.drawView.visibility = android.view.View.GONE
                holder.drawLayout.visibility = android.view.View.GONE
            }
        }
    }

    /**
     * Every lateinit view is set in onCreateViewHolder before any bind, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    class MatchPredectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var questionView: TextView

        lateinit var teamOneView: TextView

        lateinit var teamTwoView: TextView

        lateinit var teamOneFlagView: ImageView

        lateinit var teamTwoFlagView: ImageView

        lateinit var drawView: TextView

        lateinit var drawLayout: RelativeLayout

        companion object {
            const val INITIAL_INDEX = 0
        }
    }
}
