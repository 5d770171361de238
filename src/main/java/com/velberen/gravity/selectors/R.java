package com.velberen.gravity.selectors;

public final class R {
  public static final class attr {
    public static int mixedStateAttr = 0x7f047509;

    public static int attribute1 = 2130969027;

    public static int attribute = 2130971161;
  }

  public static final class color {
    public static int radioButtonTint = 0x7f067500;

    public static int colorResource1 = 2131100485;

    public static int colorResource = 2131100505;
  }

  public static final class dimen {
    public static int dimension1 = 2131166141;

    public static int dimension2 = 2131166137;

    public static int dimension3 = 2131166138;

    public static int dimension4 = 2131166139;

    public static int dimension = 2131166140;
  }

  public static final class drawable {
    public static int ic_checkbox_mixed = 0x7f087501;

    public static int drawableResource1 = 2131232258;
  }

  public static final class id {
    public static int viewId1 = 2131362751;

    public static int viewId2 = 2131362753;

    public static int viewId3 = 2131362750;

    public static int viewId4 = 2131362717;

    public static int viewId = 2131362683;
  }

  public static final class layout {
    public static int layoutResource1 = 2131558681;
  }

  public static final class string {
    public static int mixedStateDescription = 0x7f147507;

    public static int stringResource1 = 2132018484;

    public static int stringResource2 = 2132018482;

    public static int stringResource3 = 2132018436;

    public static int stringResource = 2132018485;
  }

  public static final class style {
    public static int styleResource1 = 2132083682;
  }

  public static final class styleable {
    public static int[] RadioButton = new int[] {2130971161};

    public static int RadioButton_error = 0;

    public static int[] Checkbox = new int[] {16842752, 2130969027, 2130971161};

    public static int Checkbox_error = 2;

    public static int styleable1 = 2;

    public static int styleable2 = 0;

    public static int styleable3 = 2;

    public static int styleable4 = 5;

    public static int styleable5 = 1;

    public static int styleable6 = 3;

    public static int styleable7 = 4;

    public static int styleable8 = 0;

    public static int styleableGroup = 1;

    public static int write = 6;

    public static int[] styleableArray1 = new int[] {16842752, 2130969027, 2130971161};

    public static int[] styleableArray2 = new int[] {16842766, 2130971006, 2130971020, 2130971062, 2130971105, 2130971161, 2130971249};

    public static int[] read = new int[] {2130971161};
  }
}
