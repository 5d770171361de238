/*
 * Use case contract that takes no input and returns no value.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.common.internal.domain.UseCase

internal interface ResetTokenUseCase : UseCase<Unit, Unit>
