package com.velberen.gravity.sheets;

public final class R {
  public static final class dimen {
    public static int dimension1 = 2131165775;
  }

  public static final class id {
    public static int full_screen_dialog_container = 0x7f0a7505;

    public static int content_container = 0x7f0a7500;

    public static int drag_handle_floating = 0x7f0a7501;

    public static int drag_handle_collapsible = 0x7f0a7502;

    public static int viewId1 = 2131362687;

    public static int viewId2 = 2131362690;

    public static int viewId3 = 2131362366;

    public static int viewId4 = 2131362686;

    public static int viewId5 = 2131362715;

    public static int viewId6 = 2131362692;

    public static int viewId7 = 2131362691;

    public static int viewId8 = 2131362693;

    public static int viewId9 = 2131362716;

    public static int viewId10 = 2131362719;

    public static int viewId11 = 2131362718;

    public static int viewId = 2131362689;
  }

  public static final class layout {
    public static int full_screen_dialog = 0x7f0d7501;

    public static int bottom_sheet_dialog = 0x7f0d7500;

    public static int layoutResource1 = 2131558690;

    public static int layoutResource2 = 2131558671;

    public static int layoutResource3 = 2131558669;

    public static int layoutResource = 2131558670;
  }

  public static final class style {
    public static int FullScreenDialogTheme = 0x7f157500;

    public static int styleResource1 = 2132083554;
  }
}
