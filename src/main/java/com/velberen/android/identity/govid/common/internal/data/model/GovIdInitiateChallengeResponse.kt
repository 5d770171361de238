package com.velberen.android.identity.govid.common.internal.data.model

import com.velberen.android.identity.govid.common.internal.data.model.commands.Command

/** The gov-ID challenge the initiate call hands back: the session's first (initiate) command. */
internal data class GovIdInitiateChallengeResponse(val command: Command.Initiate)
