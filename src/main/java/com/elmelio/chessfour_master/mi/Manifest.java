/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.elmelio.chessfour_master.mi;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.elmelio.chessfour_master.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
