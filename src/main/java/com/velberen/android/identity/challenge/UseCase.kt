package com.velberen.android.identity.challenge

/** What a step-up challenge is run for, named by its id. */
class UseCase(val id: String)
