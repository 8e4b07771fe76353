/*
 * Holds one custom permission name as a constant for code to reference.
 */
package com.renvotra.jiakao;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.renvotra.jiakao.openadsdk.permission.TT_PANGOLIN";
    }
}
