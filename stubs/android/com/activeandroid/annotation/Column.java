// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves; written for the calls this app makes.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field stored as a column; the column takes the field's name unless name is given. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    enum ForeignKeyAction { NO_ACTION, CASCADE }

    String name() default "";

    /** Kept for the callers; like ActiveAndroid it only matters for Model-typed columns, which this app has none of. */
    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;
}
