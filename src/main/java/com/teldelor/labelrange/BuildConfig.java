package com.teldelor.labelrange;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rt.rtelabel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productInternal";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.7";
}
