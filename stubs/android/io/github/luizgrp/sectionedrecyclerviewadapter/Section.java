// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter),
// which no package registry serves. Only the members the app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a {@link SectionedRecyclerViewAdapter}: an optional header, the content items,
 * an optional footer. Subclasses say how many items there are and create and bind their holders.
 */
public abstract class Section {
    private final SectionParameters parameters;

    public Section(SectionParameters sectionParameters) {
        if (sectionParameters == null) {
            throw new IllegalArgumentException("sectionParameters must not be null");
        }
        this.parameters = sectionParameters;
    }

    final boolean hasHeader() {
        return parameters.headerResourceId != SectionParameters.NONE;
    }

    final boolean hasFooter() {
        return parameters.footerResourceId != SectionParameters.NONE;
    }

    final int getItemResourceId() {
        return parameters.itemResourceId;
    }

    final int getHeaderResourceId() {
        return parameters.headerResourceId;
    }

    final int getFooterResourceId() {
        return parameters.footerResourceId;
    }

    /** Rows this section takes in the adapter: header + items + footer. */
    final int getSectionItemsTotal() {
        // Unlike the library, a section here has no visibility and no loading, failed or empty
        // state, so it always counts its header, items and footer.
        return (hasHeader() ? 1 : 0) + getContentItemsTotal() + (hasFooter() ? 1 : 0);
    }

    /** Number of content items (header and footer excluded). */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** @param position position of the item within the section's content items */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException(
                "a section with a header layout must override getHeaderViewHolder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // a header without data to bind
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        throw new UnsupportedOperationException(
                "a section with a footer layout must override getFooterViewHolder");
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // a footer without data to bind
    }
}
