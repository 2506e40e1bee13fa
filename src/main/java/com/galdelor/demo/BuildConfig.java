package com.galdelor.demo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fyd.mubao.mz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mengzhong_fyd_mubao";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.4";
}
