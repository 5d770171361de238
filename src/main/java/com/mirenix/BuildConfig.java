package com.mirenix;

public final class BuildConfig {
   public static final Boolean DEBUG = Boolean.parseBoolean("false");
   public static final Boolean DEBUG_COPY = BuildConfig.DEBUG;
   public static final Boolean DEBUG_ALIAS = BuildConfig.DEBUG_COPY;
   public static final boolean ENABLE_DEBUG_LOGS = false;
   public static final boolean ENABLE_METRICS = false;
   public static final boolean APDU_METRICS_ENABLED = false;
   public static final boolean SIMULATE_ON_EMULATOR = false;
   public static final boolean DEBUG_EMULATOR_OVERRIDE = false;
}
