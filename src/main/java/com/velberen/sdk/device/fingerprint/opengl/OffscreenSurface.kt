package com.velberen.sdk.device.fingerprint.opengl

import android.opengl.EGL14
import android.opengl.EGLSurface

/**
 * A 1x1 pixel-buffer surface of an [EglCore], so its context can be made current without a window.
 */
internal class OffscreenSurface(private val eglCore: EglCore) {
    /**
     * 1x1 is the smallest pbuffer; it only lets the context become current without a window.
     */
    private val surface: EGLSurface = EGL14.eglCreatePbufferSurface(eglCore.display, eglCore.config,
        intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0)

    init {
        check(surface != EGL14.EGL_NO_SURFACE) { "no EGL surface" }
    }

    /**
     * Binds the surface and context to the calling thread only; GL calls on other threads don't
     * use them.
     */
    fun makeCurrent() {
        check(EGL14.eglMakeCurrent(eglCore.display, surface, surface, eglCore.context)) { "eglMakeCurrent failed" }
    }

    fun release() {
        EGL14.eglDestroySurface(eglCore.display, surface)
    }
}
