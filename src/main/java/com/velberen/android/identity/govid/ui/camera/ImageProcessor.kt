package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 * Copy frame data into [byte], allocating a new frame when it is missing or does not match
 */
fun Frame.copyFrame(byte: Frame?): Frame {
    var target = byte
    if (target == null
        || height != target.height
        || width != target.width
        || rotation != target.rotation
    ) {
        target = Frame(height, ByteArray(data.size), width, rotation)
    }
    synchronized(target.data) {
        System.arraycopy(data, 0, target.data, 0, data.size)
    }
    return target
}
