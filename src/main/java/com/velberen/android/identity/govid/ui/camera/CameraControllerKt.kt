/*
 * Puts in a class named CameraControllerKt, for Java callers, a factory function named after the
 * interface, so Kotlin code calls CameraController(...) like a constructor and gets the CameraX
 * implementation built from the same arguments.
 */
@file:JvmName("CameraControllerKt")

package com.velberen.android.identity.govid.ui.camera

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.ui.camera.camerax.CameraXCameraController
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

internal fun CameraController(
    ctx: Context,
    container: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    scope: CoroutineScope,
    errorHandler: ErrorHandler,
    logger: IdentityLogger
): CameraController = CameraXCameraController(ctx, container, lifecycleOwner, scope, errorHandler, logger)
