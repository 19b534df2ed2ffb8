/*
 * Shows a category's detail screen in a RecyclerView as a flat list of blocks: a category header,
 * section header cards, article cards, and a footer card that opens or closes its section. Each
 * block's type is used directly as the view type (0 header, 1 section header, 3 footer, anything
 * else article), and onCreateViewHolder builds the matching holder, whose binding is put together
 * by hand from child IDs. Expanding or collapsing a section splices that section's stored blocks
 * from sectionItems into or out of items, just above its footer. sectionPositions records which
 * sections are open. The margin, inset and divider callbacks read items by position, so they
 * always follow the current layout.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.details.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.foodmandu.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.databinding.ItemHckbArticleBinding
import com.synevik.library.databinding.ItemHckbCategoryHeaderBinding
import com.synevik.library.databinding.ItemHckbCategorySectionFooterBinding
import com.synevik.library.databinding.ItemHckbCategorySectionHeaderBinding
import com.synevik.library.ui.models.knowledge_base.CategoryDetailBlock
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.views.divider.InsetItemDecoration
import com.synevik.library.utils.views.divider.MarginItemDecoration
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

/**
 * insetLastItem gives the final row a 14 dp bottom margin. theme colours every holder. listener
 * receives article taps.
 */
class CategoriesDetailsAdapter(
    val context: Context,
    val insetLastItem: Boolean,
    val theme: HCTheme.CardTitleDescriptionTheme,
    val listener: Listener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MarginItemDecoration.Listener,
    InsetItemDecoration.Listener {

    /**
     * Card inset in pixels. It is used as the bottom margin of footers and as the top margin of
     * section headers and first articles.
     */
    val over = context.resources.getDimensionPixelSize(R.dimen.hc_kb_card_inset)
    /**
     * Handles footer clicks. position is the footer's current adapter position, and the section's
     * articles, when shown, sit directly above it.
     */
    val innerListener = object : InnerListener {
        override fun onSectionToggle(position: Int, block: CategoryDetailBlock) {
            val sectionId = block.sectionId
            val isExpanded = this@CategoriesDetailsAdapter.isSectionExpanded(sectionId)
            val payload = Payload(sectionId, block.articlesCount)

            if (isExpanded) {
                with(this@CategoriesDetailsAdapter) {
                    val section = sectionItems[sectionId]
                    if (section != null) {
                        // An open section's articles end right before the footer, so they start
                        // section.size rows earlier. With the footer at 7 and 3 articles, rows 4
                        // to 6 are removed.
                        val sectionPosition: Int? = position - section.size
                        if (sectionPosition != null) {
                            val sectionSize = section.size

                            // Clearing the subList view removes those rows from items itself.
                            items.subList(sectionPosition, sectionPosition + sectionSize).clear()
                            notifyItemRangeRemoved(sectionPosition, sectionSize)
                            // After the removal the footer has moved up to sectionPosition (row 4
                            // in the example). The payload rebind runs on a later layout pass,
                            // after sectionPositions is set to -1 below, so the footer then shows
                            // the collapsed article count.
                            notifyItemChanged(sectionPosition, payload)
                        }
                    }
                    // A negative position marks the section as collapsed
                    sectionPositions[sectionId] = -1
                }
            } else {
                // When collapsed, the articles are inserted at the footer's own position, which
                // pushes the footer down by the section size.
                val sectionPosition = position

                with(this@CategoriesDetailsAdapter) {
                    val section = sectionItems[sectionId]
                    if (section != null) {
                        items.addAll(sectionPosition, section)

                        val sectionSize = section.size
                        notifyItemRangeInserted(sectionPosition, sectionSize)
                        // With the footer at 4 and 3 articles, rows 4 to 6 become articles, and
                        // the footer, now at 7, is refreshed with the payload.
                        notifyItemChanged(sectionPosition + sectionSize, payload)
                    }
                    // This is recorded even when sectionItems has no entry, so such a section
                    // reads as expanded with no rows inserted.
                    sectionPositions[sectionId] = sectionPosition
                }
            }
        }
    }

    /**
     * Rows currently on screen. Within this class only onSectionToggle changes it, by splicing
     * section slices in and out.
     */
    val items = ArrayList<CategoryDetailBlock>()
    /**
     * Article blocks of each section, keyed by sectionId, used as the slice to insert or remove.
     * This class only reads it.
     */
    val sectionItems = LinkedHashMap<Int, List<CategoryDetailBlock>>()
    /**
     * Start row of each expanded section's articles. A value of -1, or no entry, means the section
     * is collapsed.
     */
    val sectionPositions = LinkedHashMap<Int, Int>()

    /**
     * Bottom spacing per row: footers get the card inset, the final row gets 14 dp when
     * insetLastItem is set, and every other row gets 1 dp. An out-of-range position has a null
     * type and falls through to the last two cases.
     */
    override fun getItemMargin(position: Int): Int {
        val block = items.getOrNull(position)
        val blockType = block?.type
        return when {
            blockType == 3 ->
                over
            insetLastItem && position == items.size - 1 ->
                context.dpToPx(14)
            else ->
                context.dpToPx(1)
        }
    }

    /**
     * Top spacing: section headers and a section's first article get the card inset, and all other
     * rows get none.
     */
    override fun getTopMargin(position: Int): Int {
        val block = items.getOrNull(position)
        val blockType = block?.type
        // items[position] is only evaluated after blockType == 2 has matched, so the position is
        // in range there.
        val isInset =
            blockType == 1 ||
                (
                    blockType == 2 &&
                        items[position].isFirst
                    )
        return when {
            isInset ->
                over
            else -> 0
        }
    }

    /**
     * The decoration adds no horizontal inset here. Article cards set their own side margins in
     * onBindViewHolder.
     */
    override fun getLeftInset(position: Int): Int {
        return 0
    }

    /**
     * Always 0, matching the left inset.
     */
    override fun getRightInset(position: Int): Int {
        return 0
    }

    /**
     * Full bind: reads the block at position and fills whichever holder type onCreateViewHolder
     * built for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val block = items[position]
        when (holder) {
            is HeaderHolder -> {
                with(holder.headerBinding) {
                    title.apply {
                        text = block.title
                        setTextColor(theme.titleColor)
                    }
                    description.apply {
                        val description = block.description
                        text = description
                        // Null or blank descriptions are set to GONE so they take up no space.
                        visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
                        setTextColor(theme.descriptionColor)
                    }
                }
            }
            is HeaderSectionHolder -> {
                with(holder.sectionHeaderBinding) {
                    title.apply {
                        text = block.title
                        setTextColor(theme.titleColor)
                    }
                    divider.apply {
                        // SRC_IN tints the divider's background drawable with the accent colour
                        // while keeping its shape.
                        background.setColorFilter(
                            PorterDuffColorFilter(theme.titleAccentColor, PorterDuff.Mode.SRC_IN)
                        )
                    }
                    card.apply {
                        setCardBackgroundColor(theme.backgroundColor)
                        // Only the top two corners are rounded here; the footer rounds the bottom
                        // two.
                        setRoundedCorners(true, true, false, false)
                    }
                }
            }
            is FooterHolder -> {
                // The expanded state comes from sectionPositions rather than the block, so a
                // rebind after a toggle shows the new state.
                val isExpanded = this@CategoriesDetailsAdapter.isSectionExpanded(block.sectionId)

                with(holder.footerBinding) {
                    card.apply {
                        setCardBackgroundColor(theme.backgroundColor)
                        setRoundedCorners(false, false, true, true)
                    }
                    text.apply {
                        setTextColor(theme.descriptionColor)

                        if (isExpanded) {
                            // Expanded sections show a fixed string resource. Collapsed ones show
                            // a plural article count; for example, articlesCount 3 picks the
                            // plural form for 3.
                            setText(container.context.getString(2132017557))
                        } else {
                            val size = block.articlesCount
                            setText(
                                container.context.resources.getQuantityString(
                                    R.plurals.hc_kb_section_articles,
                                    size,
                                    size
                                )
                            )
                        }
                    }
                    container.setOnClickListener {
                        // bindingAdapterPosition is read at click time because toggles shift rows,
                        // so a position captured at bind time could be out of date.
                        innerListener.onSectionToggle(holder.bindingAdapterPosition, block)
                    }
                }
            }
            is ArticleHolder -> {
                val isLast = block.isLast
                val isFirst = block.isFirst

                with(holder.articleBinding) {
                    title.apply {
                        text = block.title
                        setTextColor(theme.titleAccentColor)
                    }
                    description.apply {
                        val description = block.description
                        text = description
                        visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
                        setTextColor(theme.descriptionColor)
                    }
                    card.apply {
                        if (!isFirst) {
                            setRoundedCorners(false, false, false, false)
                        } else {
                            setRoundedCorners(true, true, false, false)
                        }

                        setCardBackgroundColor(theme.backgroundColor)
                        // Same dimension as over. Both sides always get it, the top only on the
                        // first article and the bottom only on the last, so consecutive articles
                        // sit flush.
                        val inset = card.context.resources.getDimensionPixelSize(R.dimen.hc_kb_card_inset)
                        val topInset = if (isFirst) inset else 0
                        val bottomInset = if (isLast) inset else 0
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            inset,
                            topInset,
                            inset,
                            bottomInset
                        )
                        // This last corner call is the one that takes effect: top corners follow
                        // isFirst and bottom corners follow isLast, so a one-article section
                        // (first and last) is rounded on all four corners.
                        setRoundedCorners(isFirst, isFirst, isLast, isLast)
                    }
                    container.setOnClickListener {
                        // Article taps go to the outer listener with the whole block.
                        listener.onArticleClick(block)
                    }
                }
            }
        }
    }

    /**
     * Maps the types returned by getItemViewType: 0 header, 1 section header, 3 footer; 2 or any
     * other value becomes an article card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                HeaderHolder(
                    inflater.inflate(R.layout.item_hckb_category_header, parent, false)
                )
            }
            1 -> {
                HeaderSectionHolder(
                    inflater.inflate(
                        R.layout.item_hckb_category_section_header,
                        parent,
                        false
                    )
                )
            }
            3 -> {
                FooterHolder(
                    inflater.inflate(R.layout.item_hckb_category_section_footer, parent, false)
                )
            }
            else -> {
                ArticleHolder(
                    inflater.inflate(R.layout.item_hckb_article, parent, false)
                )
            }
        }
    }

    /**
     * Draws a divider after section headers and after every article except a section's last one.
     * Out-of-range positions get none.
     */
    override fun hasDivider(position: Int): Boolean {
        val block = items.getOrNull(position) ?: return false
        val blockType = block.type
        return when {
            blockType == 1 -> true
            blockType == 2 && !block.isLast -> true
            else -> false
        }
    }

    /**
     * No side margin from the decoration for any row.
     */
    override fun getSideMargin(position: Int): Int {
        return 0
    }

    /**
     * The default super implementation runs the full bind first, so the payload branch only
     * re-applies the footer text using the payload's count.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            if (holder is FooterHolder) {
                // Only a Payload instance is used; with any other payload the result of the full
                // bind stays as it is.
                val payload = payloads.firstOrNull { it is Payload } as? Payload ?: return
                val sectionId = payload.sectionId
                val sectionItemCount = payload.itemCount
                // Read at bind time, which comes after onSectionToggle has updated
                // sectionPositions.
                val isExpanded = isSectionExpanded(sectionId)

                with(holder.footerBinding) {
                    text.apply {
                        if (isExpanded) {
                            setText(container.context.getString(2132017557))
                        } else {
                            setText(
                                container.context.resources.getQuantityString(
                                    R.plurals.hc_kb_section_articles,
                                    sectionItemCount,
                                    sectionItemCount
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing entry defaults to -1, so sections that were never toggled read as collapsed.
     */
    fun isSectionExpanded(sectionId: Int): Boolean {
        return (sectionPositions[sectionId] ?: -1) >= 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The block's type is returned unchanged, so its values must match the cases in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Sent with notifyItemChanged for a footer: the section id and the article count taken from
     * the clicked block.
     */
    class Payload(
        val sectionId: Int,
        val itemCount: Int
    )

    /**
     * Builds the article binding by looking up each child by ID. A missing child throws
     * NullPointerException naming the resource, and a root that is not a FrameLayout fails the
     * cast.
     */
    class ArticleHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val DEFAULT_INDEX = 0
        }

        val articleBinding: ItemHckbArticleBinding

        init {
            val descriptionId = R.id.hckb_article_description
            val description = ViewBindings.findChildViewById<AppCompatTextView>(itemView, descriptionId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(
                            descriptionId
                        )
                    )
                )
            val titleId = R.id.hckb_article_title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(itemView, titleId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(
                            titleId
                        )
                    )
                )
            val cardId = R.id.hckb_article_card
            val card = ViewBindings.findChildViewById<HcOptRoundCardView>(itemView, cardId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(
                            cardId
                        )
                    )
                )

            articleBinding = ItemHckbArticleBinding(
                itemView as FrameLayout,
                description,
                title,
                card
            )
        }
    }

    /**
     * Looks up title and description by ID and throws NullPointerException naming any missing one.
     * The binding holds only these two views.
     */
    class HeaderHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val headerBinding: ItemHckbCategoryHeaderBinding

        init {
            val descriptionId = R.id.hckb_header_description
            val description = ViewBindings.findChildViewById<TextView>(itemView, descriptionId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(
                            descriptionId
                        )
                    )
                )
            val titleId = R.id.hckb_header_title
            val title = ViewBindings.findChildViewById<TextView>(itemView, titleId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(
                            titleId
                        )
                    )
                )

            // The root has to be a LinearLayout
            itemView as LinearLayout
            headerBinding = ItemHckbCategoryHeaderBinding(
                description,
                title
            )
        }
    }

    /**
     * Looks up the card and text by ID, throwing if either is missing. The root must be a
     * FrameLayout for the cast to succeed.
     */
    class FooterHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val DEFAULT_INDEX = 0
        }

        val footerBinding: ItemHckbCategorySectionFooterBinding

        init {
            val cardId = R.id.hckb_footer_card
            val card = ViewBindings.findChildViewById<HcOptRoundCardView>(itemView, cardId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(
                            cardId
                        )
                    )
                )
            val textId = R.id.hckb_footer_text
            val text = ViewBindings.findChildViewById<AppCompatTextView>(itemView, textId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(
                            textId
                        )
                    )
                )

            footerBinding = ItemHckbCategorySectionFooterBinding(
                itemView as FrameLayout,
                card,
                text
            )
        }
    }

    /**
     * The root view itself is the card, so the cast fails unless the layout root is an
     * HcOptRoundCardView.
     */
    class HeaderSectionHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val sectionHeaderBinding: ItemHckbCategorySectionHeaderBinding

        init {
            val card = itemView as HcOptRoundCardView
            val dividerId = R.id.hckb_section_divider
            val divider = ViewBindings.findChildViewById<View>(itemView, dividerId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(
                            dividerId
                        )
                    )
                )
            val titleId = R.id.hckb_section_title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(itemView, titleId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(
                            titleId
                        )
                    )
                )

            sectionHeaderBinding = ItemHckbCategorySectionHeaderBinding(
                card,
                divider,
                title
            )
        }
    }

    /**
     * Outer callback, implemented by the adapter's owner, for article taps.
     */
    interface Listener {
        fun onArticleClick(block: CategoryDetailBlock)
    }

    /**
     * Internal callback wired only to footer clicks. position is the footer's adapter position at
     * the moment of the click.
     */
    interface InnerListener {
        fun onSectionToggle(position: Int, block: CategoryDetailBlock)
    }
}
