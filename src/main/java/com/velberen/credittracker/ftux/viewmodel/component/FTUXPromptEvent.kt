package com.velberen.credittracker.ftux.viewmodel.component

/** An event of the FTUX prompt, handed to its screen once through FTUXPromptViewState's event. */
sealed interface FTUXPromptEvent
