/*
 * Exposes a single custom permission name as a compile-time string constant.
 */
package com.zenvezo.scdcg;

public final class Manifest {
  public static final class permission {
    //穿山甲 SDK要求的权限声明
    public static final String TT_PANGOLIN = "com.zenvezo.gzdmx.openadsdk.permission.TT_PANGOLIN";
  }
}
