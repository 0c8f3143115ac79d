package com.telmevo.lighthouseapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telmevo.lighthouseapp";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "24.8.4";
  public static final int VERSION_CODE = 240804;
}
