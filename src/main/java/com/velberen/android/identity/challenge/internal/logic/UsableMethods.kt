package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod

/** The methods of this list that can be used now: the enabled ones. */
internal fun List<ChallengeMethod>.usableMethods(): List<ChallengeMethod> = filter { it.isEnabled }

/** Whether no method of this list is left to use. */
internal fun List<ChallengeMethod>.hasNoUsableMethods(): Boolean = isEmpty()
