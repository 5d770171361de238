package com.velberen.modular.adapter;

public final class R
{
    public static final class id
    {
        public static int ArtificialStackFrames = 2131364142;
        public static int CoroutineDebuggingKt = 2131364141;
        public static int ICustomTabsCallback = 2131364140;
        public static int ICustomTabsCallbackStub = 2131364143;
    }
}
