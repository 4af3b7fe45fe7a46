/*
 * Defines one permission-name constant, C2D_MESSAGE, under this package's name.
 */
package com.talranor.tiengnhaccu;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.talranor.tiengnhaccu.permission.C2D_MESSAGE";
    }
}
