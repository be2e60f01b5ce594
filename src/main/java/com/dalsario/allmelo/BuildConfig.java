package com.dalsario.allmelo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.modsformelon";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.31";
  public static final int VERSION_CODE = 32;
}
