package com.velberen.android.identity.crypto.implementation.utils

import java.util.Date

/** The date a generated key pair is stamped with: now (GenerateLLAKeyPairKt takes it once per provider). */
fun currentDate(): Date = Date()
