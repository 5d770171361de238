package com.velberen.core.ui.accessibility;

import java.util.Locale;

public final class BuildConfig {

	public static final Locale LOCALE = Locale.getDefault();
}
