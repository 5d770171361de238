package com.velberen.core.networking;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class BuildConfig {
	public static final Charset CHARSET = StandardCharsets.UTF_8;

	static {
		Locale.getDefault();
	}
}
