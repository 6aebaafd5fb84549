package com.jalnovia.zsxty;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnovia.zsxty";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zsxty";
  public static final int VERSION_CODE = 203;
  public static final String VERSION_NAME = "2.0.3";
}
