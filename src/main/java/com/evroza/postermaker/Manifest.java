/*
 * Two permission name strings, grouped as constants under a nested class for lookup by name.
 */
package com.evroza.postermaker;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "splendid.postermaker.designer.permission.C2D_MESSAGE";
        public static final String READ = "splendid.postermaker.designer.provider.READ";
    }
}
