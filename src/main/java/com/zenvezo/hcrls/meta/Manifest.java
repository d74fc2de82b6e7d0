/*
 * Declares one custom permission name as a string constant.
 */
package com.zenvezo.hcrls.meta;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.zenvezo.hcrls.meta.openadsdk.permission.TT_PANGOLIN";
    }
}
