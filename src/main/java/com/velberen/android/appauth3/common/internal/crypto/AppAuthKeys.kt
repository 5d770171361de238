package com.velberen.android.appauth3.common.internal.crypto

/**
 * Interface for AppAuth key retrieval
 */
internal interface AppAuthKeys: ChallengeKeys, SignalKeys
