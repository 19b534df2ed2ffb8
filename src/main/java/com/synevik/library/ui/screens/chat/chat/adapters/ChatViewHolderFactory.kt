/*
 * Builds RecyclerView view holders for chat messages by choosing a bubble layout from the message
 * type and the locale's right-to-left flag, then placing an inner content layout into that bubble.
 * It can also fill a PrefetchRecycledViewPool ahead of time by calling the same createViewHolder
 * path for every message type. The inflater and RTL controller are cached on first use, but
 * themeController must be assigned before any holder is built.
 */
package com.synevik.library.ui.screens.chat.chat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.screens.chat.chat.adapters.helpers.RtlController
import com.synevik.library.ui.screens.chat.chat.adapters.holders.ContentHolder
import com.synevik.library.ui.screens.chat.chat.adapters.holders.ProgressHolder
import com.synevik.library.ui.screens.chat.chat.adapters.holders.SystemHolder
import com.synevik.library.utils.recycler_view.PrefetchRecycledViewPool
import com.synevik.library.utils.theme_controller.ThemeController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewHolderFactory(val listener: MessagesListener) : CoroutineScope {

    /**
     * Each read returns the Main dispatcher with a new SupervisorJob, so coroutines launched here
     * run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    lateinit var inflater: LayoutInflater
    /**
     * Read on every createViewHolder call and never initialised here, so it must be set first or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var themeController: ThemeController
    lateinit var layoutsRtlController: RtlController

    lateinit var viewPool: PrefetchRecycledViewPool

    /**
     * Creates and prepares the pool only on the first call; later calls reuse it and queue another
     * round of prefetching.
     */
    fun prefetch(context: Context) {
        if (!this::viewPool.isInitialized) {
            val pool = PrefetchRecycledViewPool(context, this)
            pool.prepare()
            this.viewPool = pool
        }
        val prefetcher = viewPool

        launch {
            MessageTypes.entries.filter {
                    type -> type != MessageTypes.NONE
            }.forEach { type ->
                val viewType = type.value
                // Customer and agent text bubbles are the most frequent rows, so 30 are built
                // ahead for them and 2 for every other type except NONE.
                val batchSize = if (type == MessageTypes.TEXT_CUSTOMER ||
                    type == MessageTypes.TEXT_AGENT
                )
                    30
                else
                    2

                prefetcher.prefetch(viewType, batchSize) {
                        // Holder creation runs inside withContext on this factory's context, so
                        // inflation happens on the main thread.
                        parent, viewType -> withContext(coroutineContext) {
                            createViewHolder(parent, viewType)
                        }
                }
            }
        }
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Cached from the first parent's resources; later parents with another configuration still
        // use the first RTL value.
        if (!this::layoutsRtlController.isInitialized) {
            val isRtl = parent.context.resources.getBoolean(R.bool.hc_isRtl)
            this.layoutsRtlController = RtlController(isRtl)
        }

        if (!this::inflater.isInitialized) {
            this.inflater = LayoutInflater.from(parent.context)
        }

        // An unknown viewType falls back to NONE rather than failing.
        val type = MessageTypes.entries.firstOrNull {
                t -> t.value == viewType
        } ?: MessageTypes.NONE

        // Agent bubbles take the side opposite to the locale. For example, with isRtl false a
        // customer message gets the LTR layout and an agent message gets the RTL layout.
        val messageLayoutView = if (type.isAgent() || type.isCustomer()) {
            val rtl = if (type.isAgent()) {
                !layoutsRtlController.isRtl
            } else {
                layoutsRtlController.isRtl
            }

            inflater.inflate(
                if (rtl) R.layout.hc_item_message_rtl else R.layout.hc_item_message_ltr, parent, false
            )
        } else {
            // Types that are neither agent nor customer end up here: loading types get the loading
            // layout and the rest get the system layout.
            val isRtl = layoutsRtlController.isRtl
            val layout = if (type.isLoading()) {
                R.layout.hc_item_message_loading
            } else if (type.isAgent()) {
                if (isRtl) R.layout.hc_item_message_ltr else R.layout.hc_item_message_rtl
            } else if (!type.isCustomer()) {
                R.layout.hc_item_message_system
            } else if (isRtl) {
                R.layout.hc_item_message_rtl
            } else {
                R.layout.hc_item_message_ltr
            }

            inflater.inflate(
                layout, parent, false
            )
        }

        // A type that is both loading and system keeps its outer layout with no inner content
        // added.
        if (type.isLoading() && type.isSystem()) {
            // no-op
        } else {
            val content = if (type.isLoading()) {
                R.layout.hc_item_message_loading
            } else if (!type.isSystem()) {
                R.layout.hc_item_message_content
            } else {
                R.layout.hc_item_message_system
            }

            // If the inflated layout has no container with this id, the content is not added.
            val container = messageLayoutView.findViewById<FrameLayout>(R.id.hc_chatMessageLayout_container)
            container?.addView(
                inflater.inflate(
                    content,
                    container,
                    false
                )
            )
        }

        val isFromCustomer = type.isCustomer()
        // The first matching check wins, so a type that also reports isSystem but matches a
        // content check gets a ContentHolder; anything unmatched, including NONE, becomes a
        // ProgressHolder.
        return when {
            type.isText() -> ContentHolder(messageLayoutView, themeController, isFromCustomer, listener)
            type.isVideo() -> ContentHolder(messageLayoutView, themeController, isFromCustomer, listener)
            type.isImage() -> ContentHolder(messageLayoutView, themeController, isFromCustomer, listener)
            type.isFile() -> ContentHolder(messageLayoutView, themeController, isFromCustomer, listener)
            type.isKb() -> ContentHolder(messageLayoutView, themeController, isFromCustomer, listener)
            type.isLocation() -> ContentHolder(messageLayoutView, themeController, isFromCustomer, listener)
            type.isContent() -> ContentHolder(messageLayoutView, themeController, isFromCustomer, listener)
            type.isSystem() -> SystemHolder(messageLayoutView, themeController, listener)
            else -> ProgressHolder(messageLayoutView, themeController)
        }
    }
}
