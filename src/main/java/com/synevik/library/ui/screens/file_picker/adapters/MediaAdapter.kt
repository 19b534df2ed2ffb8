/*
 * Feeds a RecyclerView with a camera tile followed by media previews and reports taps through
 * Listener. setItems replaces the whole list and always puts a placeholder MediaFile at index 0.
 * Because getItemViewType returns the position, only index 0 becomes a CameraHolder and every
 * other index a Holder. Binding loads previews with Coil, adds a duration badge only for VideoFile
 * entries, and styles the camera tile from ThemeController colours.
 */
package com.synevik.library.ui.screens.file_picker.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil3.load

import com.app.foodmandu.R
import com.synevik.library.databinding.ItemHcMediaCameraLayoutBinding
import com.synevik.library.databinding.ItemHcMediaLayoutBinding
import com.synevik.library.ui.screens.file_picker.models.MediaFile
import com.synevik.library.ui.screens.file_picker.models.VideoFile
import com.synevik.library.utils.extensions.withAlpha
import com.synevik.library.utils.extensions.darken
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.theme_controller.ThemeController

import top.defaults.drawabletoolbox.DrawableBuilder

internal class MediaAdapter(
    private val themeController: ThemeController,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; after any setItems call it is one longer than the data passed in,
     * because index 0 holds the camera placeholder.
     */
    private val items = mutableListOf<MediaFile>()

    fun setItems(data: List<MediaFile>) {
        val oldSize = items.size
        items.clear()
        // Removal is notified with the old size: with 5 old entries and 3 new files, range 0..4 is
        // removed, then 4 entries are inserted at 0.
        notifyItemRangeRemoved(0, oldSize)
        // The first item is a placeholder for the camera tile
        val newItems = listOf(MediaFile(0L, null)) + data
        // Always 0 here, since the list was just cleared.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each position gets its own view type, and only position 0 equals
     * CameraHolder.VIEW_TYPE_CAMERA, so only the first row is inflated as the camera tile.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CameraHolder.VIEW_TYPE_CAMERA -> {
                val cameraBinding =
                    ItemHcMediaCameraLayoutBinding.inflate(inflater, parent, false)
                CameraHolder(cameraBinding)
            }

            else -> {
                val mediaBinding = ItemHcMediaLayoutBinding.inflate(inflater, parent, false)
                Holder(mediaBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Holder -> {
                val file = items[position]
                val binding = holder.binding

                val isVideo = file is VideoFile
                if (isVideo) {
                    // Videos show their thumbnail; other files load from the wrapped uri, and a
                    // null uri reaches Coil as null.
                    binding.previewImage.load((file as VideoFile).thumbnail)
                } else {
                    binding.previewImage.load(file.uri?.uri)
                }

                binding.durationLabel.let {
                    it.isVisible = isVideo
                    // Non-video rows stop here, so the VideoFile cast below runs only for videos.
                    if (!it.isVisible) return@let
                    it.text = (file as VideoFile).duration
                    // Badge background is a rectangle with 8dp corners, filled with the duration
                    // colour at half alpha.
                    it.background = DrawableBuilder()
                        .rectangle()
                        .cornerRadius(ContextExt.dpToPx(binding.root.context, 8))
                        .solidColor(withAlpha(0.5f, binding.root.context.getColor(R.color.hc_media_duration_background)))
                        .build()
                }

                // The bound file is captured per bind, so a recycled view reports the file it
                // currently shows.
                binding.root.setOnClickListener { listener.onMediaClick(file) }
            }

            is CameraHolder -> {
                val colorDelegate = themeController.colorDelegate
                val binding = holder.binding

                val mainColor = colorDelegate["mainColor"]
                val menuBackground = colorDelegate["messageArea.messageMenuBackgroundColor"]
                val darkMenuBackground = menuBackground.darken()

                // With a custom main colour the tile is filled with it and ripples darker.
                // Otherwise it gets only a 1dp outline and a ripple in the darkened menu
                // background.
                binding.cameraImage.background = if (themeController.theme.usesCustomMainColor()) {
                    DrawableBuilder()
                        .rectangle()
                        .solidColor(mainColor)
                        .rippleColor(mainColor.darken())
                        .cornerRadius(ContextExt.dpToPx(binding.root.context, 12))
                        .build()
                } else {
                    DrawableBuilder()
                        .rectangle()
                        .strokeColor(darkMenuBackground)
                        .rippleColor(darkMenuBackground)
                        .strokeWidth(ContextExt.dpToPx(binding.root.context, 1))
                        .cornerRadius(ContextExt.dpToPx(binding.root.context, 12))
                        .build()
                }

                // SRC_IN keeps the icon's shape but replaces its colours with this tint, matching
                // the fill or outline chosen above.
                binding.cameraImage.colorFilter = PorterDuffColorFilter(
                    if (themeController.theme.usesCustomMainColor()) mainColor.darken() else darkMenuBackground,
                    PorterDuff.Mode.SRC_IN
                )

                binding.root.setOnClickListener { listener.onCameraClick() }
            }
        }
    }

    private class CameraHolder(
        val binding: ItemHcMediaCameraLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE_CAMERA = 0
        }
    }

    private class Holder(val binding: ItemHcMediaLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE_MEDIA = 0
        }
    }

    /**
     * Implemented by the caller; onMediaClick receives the tapped entry, and onCameraClick fires
     * for the tile at index 0.
     */
    interface Listener {
        fun onMediaClick(file: MediaFile)
        fun onCameraClick()
    }
}
