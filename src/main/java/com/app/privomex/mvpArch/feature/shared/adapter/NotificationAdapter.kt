/*
 * Binds a list of user notifications into a RecyclerView, where a null entry stands for a loading
 * row. getItemViewType gives 0 for a notification and 1 for a null entry. onCreateViewHolder picks
 * item_notification or item_loading by that type, and onBindViewHolder fills only type-0 rows. A
 * filled row gets a category icon when the filter is "All", the message, a relative time from
 * sentOn, the message title, a click handler and an optional banner image.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.UserNotificationDTO
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.NotificationViewHolder
import com.app.foodmandu.util.DensityUtils
import com.app.foodmandu.util.ImageLoadUtil
import com.app.foodmandu.util.TimeAgo
import com.app.foodmandu.util.extensions.hideView
import com.app.foodmandu.util.extensions.showView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * When bound, each non-null entry of notifications is cast to UserNotificationDTO, so the list may
 * hold only such objects or null.
 */
class NotificationAdapter(
    val context: Context,
    val notifications: ArrayList<out Any?>?,
    val filter: String?,
    val clickListener: ((Any?) -> Any?)?
) : RecyclerView.Adapter<NotificationViewHolder>() {
    override fun getItemCount(): Int {
        return notifications?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (notifications?.get(position) == null) 1 else 0
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        with(holder) {

            // Casting null gives null, so a loading row reaches the type check below without
            // error.
            val notification = notifications?.get(position) as UserNotificationDTO?
            if (getItemViewType(position) == 0 && notification != null) {
                val imageDrawableList = listOf(
                    R.drawable.ic_notifiedon,
                    R.drawable.ic_like,
                    R.drawable.ic_offer
                )
                // The icon is set only when the filter equals "All": General, Order and Offer map
                // to the three drawables in that order. Any other category leaves the icon's image
                // as it was.
                if (filter == "All") {

                    iconView.showView()
                    when (notification.category) {
                        "General" -> iconView?.setImageResource(
                            imageDrawableList[0]
                        )
                        "Order" -> iconView?.setImageResource(
                            imageDrawableList[1]
                        )
                        "Offer" -> iconView?.setImageResource(
                            imageDrawableList[2]
                        )
                    }

                }

                titleText?.text = notification.message
                try {
                    // date stays 0 when sentOn is null or empty, and TimeAgo.format then receives
                    // 0.
                    var date: Long = 0
                    val sentOn = notification.sentOn
                    if (sentOn != null && sentOn.isNotEmpty()) {
                        val calendar = Calendar.getInstance()
                        // sentOn must match this pattern, which has milliseconds and no zone, and
                        // it is read in the device's default time zone. A parse failure goes to
                        // the catch below, which leaves the time text as it was; the title, image
                        // and click handler are still bound.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
                        calendar.time = sdf.parse(sentOn)
                        date = calendar.timeInMillis
                    }

                    val notifiedOn = TimeAgo.format(date)

                    if (!notifiedOn.isNullOrEmpty()) {
                        timeText.showView()
                        timeText?.text = notifiedOn
                    } else {
                        timeText.hideView()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                messageText?.text = notification.messageTitle

                itemView.setOnClickListener { clickListener!!.invoke(notification) }

                // A non-empty image URL shows cornerFrame and loads into imageView with the
                // placeholder; otherwise the whole frame is hidden.
                if (notification.image != null && notification.image?.isNotEmpty() == true) {
                  cornerFrame?.visibility = View.VISIBLE
                    ImageLoadUtil.loadImage(
                        notification.image,
                        imageView,
                        R.drawable.placeholder
                    )

                    if (imageView != null) {
                        // image height follows the screen width
                        val height = DensityUtils.getScreenWidth(itemView.context).toFloat() * 0.436f
                        // For example, a screen 1080 px wide gives 1080 × 0.436 = 470.88, which is
                        // truncated to a 470 px tall image.
                        val params = imageView.layoutParams
                        params.height = height.toInt()
                        imageView.layoutParams = params
                    }
                } else {
                    cornerFrame?.visibility = View.GONE
                }
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationViewHolder {
        // Type-1 rows get the loading layout but still use NotificationViewHolder; binding never
        // fills them because it checks for type 0.
        return if (viewType == 0) {
            NotificationViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_notification,
                    parent,
                    false
                )
            )
        } else {
            NotificationViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_loading,
                    parent,
                    false
                )
            )
        }
    }
}
