package com.velberen.core.ui.colors;

public final class R {

	public static final class color {

		public static int primaryColor = 2131099766;
	}
}
