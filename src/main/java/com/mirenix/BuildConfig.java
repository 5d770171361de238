package com.mirenix;

public final class BuildConfig {
   public static final Boolean DEBUG = Boolean.parseBoolean("false");
   public static final Boolean DEBUG_COPY = BuildConfig.DEBUG;
   public static final Boolean DEBUG_ALIAS = BuildConfig.DEBUG_COPY;
}
