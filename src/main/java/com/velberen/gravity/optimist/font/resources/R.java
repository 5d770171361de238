package com.velberen.gravity.optimist.font.resources;

public final class R {
  public static final class font {
    public static int fontResource1 = 2131296281;

    public static int fontResource2 = 2131296282;

    public static int fontResource3 = 2131296278;

    public static int fontResource4 = 2131296273;

    public static int fontResource5 = 2131296285;

    public static int fontResource6 = 2131296289;

    public static int fontResource7 = 2131296286;

    public static int fontResource = 2131296275;

    public static int CoroutineDebuggingKt = 0x7f09001e;
  }
}
