/*
 * Declares an interface whose only requirement is being a lifecycle owner.
 */
package com.velberen.toolboxx.plugin.ui

import androidx.lifecycle.LifecycleOwner

interface Pluggable : LifecycleOwner{

}
