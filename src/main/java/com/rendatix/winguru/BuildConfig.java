package com.rendatix.winguru;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.rendatix.winguru";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "9.2.2";
  public static final int VERSION_CODE = 17;
}
