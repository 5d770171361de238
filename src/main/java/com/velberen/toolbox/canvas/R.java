package com.velberen.toolbox.canvas;

public final class R {
	public static final class layout {
		public static int itemLayout = 0x7f0d0293;
		public static int listLayout = 0x7f0d0294;
		public static int canvas_loading = 0x7f0d5c04;
	}
}
