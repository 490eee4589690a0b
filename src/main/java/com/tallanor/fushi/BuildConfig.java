package com.tallanor.fushi;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.tallanor.fushi";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "yingyongbao";

  public static final int VERSION_CODE = 5251;

  public static final String VERSION_NAME = "5.25.F01-CN";
}
