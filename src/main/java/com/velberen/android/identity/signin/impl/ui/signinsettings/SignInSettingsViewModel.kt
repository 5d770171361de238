package com.velberen.android.identity.signin.impl.ui.signinsettings

/**
 * Returns true only when none of the three given flags is set.
 */
internal fun resolveFlags(first: Boolean, second: Boolean, third: Boolean): Boolean {
    // Any set flag falls through to false; for example, (false, false, true) returns false.
    if (!first){
        if(!second){
            if(!third){
                return true
            }
        }
    }
    return false
}
