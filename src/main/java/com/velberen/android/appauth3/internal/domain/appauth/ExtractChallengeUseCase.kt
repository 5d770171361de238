/*
 * Use case contract that turns a string into a challenge byte array.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.common.internal.domain.ResultUseCase

internal interface ExtractChallengeUseCase : ResultUseCase<String, ByteArray>
