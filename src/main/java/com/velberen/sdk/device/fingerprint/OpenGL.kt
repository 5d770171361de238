package com.velberen.sdk.device.fingerprint

import android.opengl.GLES20

import com.velberen.sdk.device.fingerprint.opengl.EglCore
import com.velberen.sdk.device.fingerprint.opengl.OffscreenSurface
import com.newrelic.agent.android.instrumentation.LogInstrumentation

internal class OpenGL {
    private val tag = "OpenGL"

    fun rendererInfo(): Pair<String, String> {
        try {
            val eglCore = EglCore()
            val surface = OffscreenSurface(eglCore)
            surface.makeCurrent()
            val values = Pair(GLES20.glGetString(GLES20.GL_VENDOR), GLES20.glGetString(GLES20.GL_RENDERER))
            // The surface is released before the EGL core that created it.
            surface.release()
            eglCore.release()
            return values
        } catch (e: Exception) {
            LogInstrumentation.e(tag, "Error retrieving openGL values")
        }
        return Pair("", "")
    }
}
