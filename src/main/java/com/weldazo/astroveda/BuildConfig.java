package com.weldazo.astroveda;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.weldazo.astroveda";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 64;
    public static final String VERSION_NAME = "1.14";
}
