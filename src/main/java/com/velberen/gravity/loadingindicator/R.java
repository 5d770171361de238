package com.velberen.gravity.loadingindicator;

public final class R {
  public static final class id {
    public static int viewId1 = 2131362712;

    public static int viewId = 2131362713;
  }

  public static final class layout {
    public static int layoutResource1 = 2131558675;
  }
}
