// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter),
// which no package registry serves. Only the members the app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;

/** The layouts of a {@link Section}: item layout (required), header and footer layouts (optional). */
public final class SectionParameters {
    /** Layout id meaning "this part is absent". */
    static final int NONE = 0;

    public final int itemResourceId;
    public final int headerResourceId;
    public final int footerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
        this.footerResourceId = builder.footerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int itemResourceId = NONE;
        private int headerResourceId = NONE;
        private int footerResourceId = NONE;

        private Builder() {
        }

        public Builder itemResourceId(@LayoutRes int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(@LayoutRes int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public Builder footerResourceId(@LayoutRes int footerResourceId) {
            this.footerResourceId = footerResourceId;
            return this;
        }

        public SectionParameters build() {
            // This stub takes only layout ids, while the library also lets a section supply its
            // item view without one.
            if (itemResourceId == NONE) {
                throw new IllegalArgumentException("itemResourceId is required");
            }
            return new SectionParameters(this);
        }
    }
}
