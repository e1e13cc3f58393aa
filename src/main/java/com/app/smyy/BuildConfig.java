package com.app.smyy;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.app.smyy";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "1.1.8";
}
