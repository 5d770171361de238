package com.velberen.core.ui.ux;

public final class R {
  public static final class array {
    public static int thirdArray = 2130903053;
    public static int secondArray = 2130903052;
    public static int fourthArray = 2130903054;
    public static int firstArray = 2130903051;
    public static int fifthArray = 2130903055;
  }
  public static final class dimen {
    public static int size = 2131165629;
  }
  public static final class id {
    public static int fifthId = 2131362418;
    public static int firstId = 2131362392;
    public static int thirdId = 2131362416;
    public static int fourthId = 2131362417;
    public static int sixthId = 2131362419;
    public static int eighthId = 2131362421;
    public static int seventhId = 2131362420;
    public static int secondId = 2131362415;
  }
  public static final class layout {
    public static int firstLayout = 2131558505;
    public static int fifthLayout = 2131558985;
    public static int fourthLayout = 2131558835;
    public static int secondLayout = 2131558575;
    public static int sixthLayout = 2131558986;
    public static int thirdLayout = 2131558576;
    public static int menuDropDownListRow = 0x7f0d5c02;
  }
  public static final class string {
    public static int fourthString = 2132018320;
    public static int fifthString = 2132019812;
    public static int firstString = 2132017155;
    public static int secondString = 2132017584;
    public static int eighthString = 2132020666;
    public static int seventhString = 2132020591;
    public static int sixthString = 2132020587;
    public static int thirdString = 2132017990;
    public static int next_button_text = 0x7f143e18;
  }
}
