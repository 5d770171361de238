package com.velberen.credittracker.coreapp;

// The core app module's resource identifiers that its code names: the string Hilt_ScoreChangeActivity
// reads as a key (its text is hidden, so no resource holds it).
public final class R {
    public static final class string {
        public static int coronado_upsell_content_description = 0x7f144cff;
    }
}
