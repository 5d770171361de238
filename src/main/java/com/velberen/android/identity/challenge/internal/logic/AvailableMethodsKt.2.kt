package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun observeOtpOptions(optionsFlow: Flow<OtpOptionsWithContactPoints>): Flow<OtpOptions> {
    return optionsFlow.map { it.options }
}
