package com.velberen.android.identity.common;

public final class R {
   public R() {
   }

   public static final class drawable {
      public static int CoroutineDebuggingKt = 2131234189;
      public static int a = 2131234184;

      public drawable() {
      }
   }
}
