/*
 * Function-value wrapper around BaseImageUtils.decodeBytes that returns its nullable Any result
 * unchanged.
 */
package com.velberen.android.identity.govid.ui.camera

class DecodeBytes : (ByteArray) -> Any? {
    override fun invoke(bytes: ByteArray): Any? {
        return BaseImageUtils.decodeBytes(bytes)
    }
}
