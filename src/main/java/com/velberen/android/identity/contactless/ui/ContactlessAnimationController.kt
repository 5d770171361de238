/*
 * Pairs a Flow of animation events for collectors with send for producers.
 */
package com.velberen.android.identity.contactless.ui

import kotlinx.coroutines.flow.Flow

interface ContactlessAnimationController {
    val events: Flow<AnimationEvent>
    fun send(event: AnimationEvent)
}
