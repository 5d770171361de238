package com.velberen.android.identity.govid.common.internal.data.model.commands

/** A command's policy: its [action], and for a new session the [url] and [path] it runs at. */
data class PolicyInfo(
    val action: PolicyAction,
    val url: String? = null,
    val path: String? = null,
    val detail: String? = null,
)
