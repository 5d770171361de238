package com.velberen.android.identity.contactless.ui.host

// Forwards each side effect emitted by the view model to the host activity.
internal class ContactlessHostActivityLambda(
    private val host: ContactlessHostActivity
) : suspend (ContactlessHostViewModel.SideEffect) -> Unit {

    override suspend fun invoke(effect: ContactlessHostViewModel.SideEffect) {
        host.handleSideEffect(effect)
    }
}
