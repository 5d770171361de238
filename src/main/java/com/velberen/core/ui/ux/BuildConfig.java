package com.velberen.core.ui.ux;

public final class BuildConfig {
      public static final java.util.Locale locale = java.util.Locale.getDefault();
}
