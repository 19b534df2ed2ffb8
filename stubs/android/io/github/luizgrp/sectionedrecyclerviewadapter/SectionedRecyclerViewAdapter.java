// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter),
// which no package registry serves. Only the members the app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A RecyclerView adapter laid out from the {@link Section}s added, in order: each section's header
 * (if it has a header layout), its content items, then its footer (if it has a footer layout).
 * Creating and binding a row is routed to the section that owns it.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    /** View types per section: header, footer, item. */
    private static final int VIEW_TYPE_QTY = 3;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /** First view type of each section's block of VIEW_TYPE_QTY types. */
    private final Map<Section, Integer> typeBase = new IdentityHashMap<>();
    /** Section owning each block (view type / VIEW_TYPE_QTY). */
    private final Map<Integer, Section> sectionsByTypeBlock = new HashMap<>();
    /** Blocks are never reused, so a recycled holder of a removed section is never rebound by another. */
    private int nextBlock = 0;

    public SectionedRecyclerViewAdapter() {
    }

    /** Adds a section at the end under a generated tag, which is returned. */
    public String addSection(@NonNull Section section) {
        String tag = UUID.randomUUID().toString();
        sections.put(tag, section);
        int block = nextBlock++;
        typeBase.put(section, block * VIEW_TYPE_QTY);
        sectionsByTypeBlock.put(block, section);
        return tag;
    }

    public void removeAllSections() {
        sections.clear();
        typeBase.clear();
        sectionsByTypeBlock.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int base = typeBase.get(section);
                int offset = position - start;
                if (section.hasHeader() && offset == 0) {
                    return base + VIEW_TYPE_HEADER;
                }
                if (section.hasFooter() && offset == total - 1) {
                    return base + VIEW_TYPE_FOOTER;
                }
                return base + VIEW_TYPE_ITEM;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sectionsByTypeBlock.get(viewType / VIEW_TYPE_QTY);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType % VIEW_TYPE_QTY) {
            case VIEW_TYPE_HEADER: {
                View view = inflater.inflate(section.getHeaderResourceId(), parent, false);
                return section.getHeaderViewHolder(view);
            }
            case VIEW_TYPE_FOOTER: {
                View view = inflater.inflate(section.getFooterResourceId(), parent, false);
                return section.getFooterViewHolder(view);
            }
            default: {
                View view = inflater.inflate(section.getItemResourceId(), parent, false);
                return section.getItemViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start;
                if (section.hasHeader() && offset == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else if (section.hasFooter() && offset == total - 1) {
                    section.onBindFooterViewHolder(holder);
                } else {
                    section.onBindItemViewHolder(holder, offset - (section.hasHeader() ? 1 : 0));
                }
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
