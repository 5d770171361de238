package com.velberen.core.ui.icons;

public final class R
{
	public static final class drawable
	{

		public static int ic_visibility = 0x7f080d0f;
		public static int ic_clear = 0x7f080cf8;
		public static int ic_visibility_off = 0x7f080d10;

	}
}
