package com.velberen.android.identity.swiftid.internal.ui

/**
 * The Swift ID screens and the navigator that shows them (written from the activity's, the view
 * model's and the approval handler's use).
 */
internal interface SwiftIdUi {

    /** The content screens the Swift ID activity shows. */
    sealed class ContentScreen {
        object Settings : ContentScreen()
        object ApprovalNeeded : ContentScreen()

        /** The outcome screens of a task. */
        sealed class TaskResult : ContentScreen() {
            object Approved : TaskResult()
        }
    }

    /** Shows a content screen in the activity (made by the graph's navigator factory). */
    interface Navigator {
        /**
         * There is one navigator per activity: the factory takes the activity it shows screens in
         * (Providers).
         */
        fun show(screen: ContentScreen)
    }
}
