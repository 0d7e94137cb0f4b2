package com.evroza.postermaker;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "splendid.postermaker.designer";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "poster";
  public static final int VERSION_CODE = 12300;
  public static final String VERSION_NAME = "12.3";

  public static final boolean PRERELEASE = false;
  public static final boolean RELEASE = true;
}
