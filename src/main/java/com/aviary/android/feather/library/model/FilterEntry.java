package com.aviary.android.feather.library.model;

import com.aviary.android.feather.library.filters.Filter;

/**
 * The type Filter entry.
 */
public final class FilterEntry {

    /** The filter. */
    public Filter filter;
    /** The level. */
    public int    level;
    /** The kind. */
    public int    kind;

    /**
     * Instantiates a new Filter entry.
     *
     * @param filter the filter
     * @param level  the level
     * @param kind   the kind
     */
    public FilterEntry( Filter filter, int level, int kind ) {
        this.filter = filter;
        this.level = level;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Only the filter appears in the text; level and kind are left out. A null filter prints
        // as "null".
        return "{name: " + filter + "}";
    }
}
