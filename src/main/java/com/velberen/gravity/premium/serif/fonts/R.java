package com.velberen.gravity.premium.serif.fonts;

public final class R {
  public static final class font {
    public static int fontResource1 = 2131296296;

    public static int fontResource2 = 2131296294;

    public static int fontResource3 = 2131296295;

    public static int fontResource4 = 2131296293;

    public static int fontResource5 = 2131296297;

    public static int fontResource6 = 2131296298;

    public static int fontResource7 = 2131296299;

    public static int fontResource = 2131296292;
  }
}
