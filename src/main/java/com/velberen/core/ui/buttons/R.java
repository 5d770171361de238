package com.velberen.core.ui.buttons;

public final class R {

	public static final class attr {

		public static int primary = 2130971002;

		public static int secondary = 2130971059;

		public static int active = 2130968624;
	}

	public static final class dimen {

		public static int buttonTopPadding = 2131167260;
	}

	public static final class style {

		public static int defaultStyle = 2132084166;
	}

	public static final class styleable {

		public static int[] buttonAttrs = new int[]{2130968624, 2130971002, 2130971059, 2130971416};

		public static int activeIndex = 0;

		public static int primaryIndex = 1;

		public static int secondaryIndex = 2;

		public static int fontFamilyIndex = 3;
	}
}
