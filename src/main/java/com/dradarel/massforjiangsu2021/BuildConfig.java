package com.dradarel.massforjiangsu2021;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "www.njchh.com.petionpeopleupdate";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jiangsu";
  public static final int VERSION_CODE = 52;
  public static final String VERSION_NAME = "1.52";
  public static final String URL = "http://portal.example:8899/wstsqts_hlw6/";
  public static final String UPDATE_URL = "http://portal.example:8001/appversion/version.js";
  public static final String yyts = "0";
  public static final String XUN_FEI_APPID = "YOUR_XUNFEI_APPID";
}
