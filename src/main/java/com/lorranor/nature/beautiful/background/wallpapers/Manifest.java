/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.lorranor.nature.beautiful.background.wallpapers;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lorranor.nature.beautiful.background.wallpapers.permission.C2D_MESSAGE";
  }
}
