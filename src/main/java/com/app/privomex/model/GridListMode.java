/*
 * Maps the list or grid display-mode strings to a numeric type and flips one mode to the other; an
 * instance also carries a flag for whether grid view is available.
 */
package com.app.foodmandu.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GridListMode implements Serializable {

    public final static String LIST = "List";
    public final static String GRID = "Grid";
    public final static String DEFAULT_TYPE = LIST;
    private boolean isGridViewAvailable;

    /**
     * Matching ignores case, so "grid" gives 2, while null, "List" or any other string gives 1,
     * the same value DEFAULT_TYPE maps to.
     */
    public static int getTypeValue(String value){
        if(value == null)
            return 1;
        else if(value.equalsIgnoreCase(LIST))
            return 1;
        else if(value.equalsIgnoreCase(GRID))
            return 2;
        else
            return 1;

    }

    /**
     * Any unrecognised string flips to LIST; a null argument throws NullPointerException, unlike
     * getTypeValue.
     */
    public static String toggleType(String currentType){
        if(currentType.equalsIgnoreCase(LIST))
            return GRID;
        else if (currentType.equalsIgnoreCase(GRID))
            return LIST;
        else
            return LIST;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Types {


    }




    public boolean isGridViewAvailable() {
        return isGridViewAvailable;
    }

    public void setGridViewAvailable(boolean gridViewAvailable) {
        isGridViewAvailable = gridViewAvailable;
    }
}
