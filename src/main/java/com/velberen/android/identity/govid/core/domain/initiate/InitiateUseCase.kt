package com.velberen.android.identity.govid.core.domain.initiate

import com.velberen.android.identity.govid.common.internal.data.model.InitiateResult
import com.velberen.android.identity.govid.core.domain.UseCase

/**
 * [InitiateUseCase]
 *
 * An interface which specifies the input/output for a use case that takes an
 * [InitiateUseCaseInput] and produces an [InitiateResult]
 */
internal interface InitiateUseCase : UseCase<InitiateUseCaseInput, InitiateResult>
