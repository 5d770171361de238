/*
 * Holds a string payload and an int code; toString uses custom labels.
 */
package com.velberen.onetag.utils

data class SerializedEvent(val data: String, val code: Int) {

    override fun toString(): String = "SerializedEvent(a=$data, ICustomTabsCallbackStub=$code)"
}
