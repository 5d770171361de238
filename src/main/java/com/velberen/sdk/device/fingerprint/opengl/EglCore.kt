package com.velberen.sdk.device.fingerprint.opengl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay

/**
 * An EGL display with an OpenGL ES 2 context on it, for OpenGL's renderer look-up; throws when
 * the device gives no display, config or context.
 */
internal class EglCore {
    /**
     * Fetched at construction; init throws IllegalStateException when there is no display.
     */
    val display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    val config: EGLConfig
    val context: EGLContext

    init {
        check(display != EGL14.EGL_NO_DISPLAY) { "no EGL display" }
        val version = IntArray(2)
        // version receives the major number at index 0 and the minor at index 1.
        check(EGL14.eglInitialize(display, version, 0, version, 1)) { "EGL not initialised" }
        // 8-bit RGB, ES 2 rendering and pbuffer support, so OffscreenSurface can use this config;
        // EGL_NONE ends the list.
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Only one config is asked for; a count of 0 means none matched.
        check(EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) && count[0] > 0) { "no EGL config" }
        config = configs[0]!!
        // EGL_NO_CONTEXT shares no objects with other contexts; client version 2 matches the ES 2
        // bit asked for above.
        context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        check(context != EGL14.EGL_NO_CONTEXT) { "no EGL context" }
    }

    /**
     * Release any OffscreenSurface first: destroying its surface needs this display still
     * initialised.
     */
    fun release() {
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroyContext(display, context)
        EGL14.eglTerminate(display)
    }
}
