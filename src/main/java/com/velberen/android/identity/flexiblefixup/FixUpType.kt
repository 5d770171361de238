package com.velberen.android.identity.flexiblefixup

/**
 * The kinds of fix-up; [code] is the type the server sends, [featureFlagName] the feature flag
 * that switches the fix-up on.
 */
enum class FixUpType(val code: String, val featureFlagName: String) {
    /**
     * Every code here equals its constant's name, but code is the value the server sends, so a
     * rename must keep it.
     */
    AUTOLINK("AUTOLINK", "fixup_autolink"),
    CIC("CIC", "fixup_cic"),
    FRAUD("FRAUD", "fixup_fraud"),
    LAST_NAME("LAST_NAME", "fixup_last_name"),
    MOBILE_NUMBER_RECOVERY("MOBILE_NUMBER_RECOVERY", "fixup_mobile_number_recovery"),
    PREFERRED_MOBILE_NUMBER("PREFERRED_MOBILE_NUMBER", "fixup_preferred_mobile_number");

    companion object
}
