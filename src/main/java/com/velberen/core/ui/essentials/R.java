package com.velberen.core.ui.essentials;

public final class R
{
	public static final class dimen
	{

		public static int spacing_large = 0x7f070831;
		public static int spacing_medium = 0x7f070832;
		public static int spacing_small = 0x7f070836;
		public static int amountTextSize = 0x7f075c05;
		public static int minTextSize = 0x7f075c06;
		public static int maxTextSize = 0x7f075c07;

	}

	public static final class drawable
	{

		public static int divider = 0x7f080e51;
		public static int rowBackground = 0x7f085c00;

	}
}
