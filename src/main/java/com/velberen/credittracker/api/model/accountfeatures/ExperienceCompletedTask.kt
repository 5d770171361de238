package com.velberen.credittracker.api.model.accountfeatures

/** A task whose completion the account's experience state records under [key]. */
enum class ExperienceCompletedTask(val key: String)
