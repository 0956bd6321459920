/*
 * Int constants for object actions, plus a source-only IntDef that lint uses to check them.
 */
package com.dalnoren.two.model.objectdetail.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Actions {

    public static final int UNSAVE = 0;

    /**
     * Only UNSAVE, value 0, is accepted where ObjectActionInt is used.
     */
    @IntDef({UNSAVE})
    @Retention(RetentionPolicy.SOURCE )
    // Create an interface for validating int types
    public @interface ObjectActionInt {}

}
