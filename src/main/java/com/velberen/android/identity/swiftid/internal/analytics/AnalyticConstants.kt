package com.velberen.android.identity.swiftid.internal.analytics

import com.velberen.android.identity.internal.hiddenString
import android.graphics.ImageFormat
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.errorhandler.ErrorHandler

private var `keyB`: Int = 0
private var `keyC`: Int = 0
private var `bytes`: ByteArray? = null
private var `counter`: Int = 1
private var `keyA`: Int = 0
private var `index`: Int = 0
private val `staticInit`: Unit = initStatics()

private fun initStatics() {
    initConstants()
    KeyEvent.getDeadChar(0, 0)
    ExpandableListView.getPackedPositionGroup(0L)
    ViewConfiguration.getFadingEdgeLength()
    ViewConfiguration.getKeyRepeatDelay()
    ExpandableListView.getPackedPositionType(0L)
    ViewConfiguration.getFadingEdgeLength()
    ViewConfiguration.getKeyRepeatTimeout()
    ViewConfiguration.getZoomControlsTimeout()
    ImageFormat.getBitsPerPixel(0)
    ExpandableListView.getPackedPositionForGroup(0)
    // Counter step; an odd value ends in a division by zero.
    val turn = counter + 91
    index = turn % 128
    if (turn % 2 != 0) {
        val crash = 67 / 0
    }
}

public fun ErrorHandler.reportError(error: IdentityAnalytic.Error) {
    // Counter step; an even value reports and then divides by zero.
    val turn = index + 29
    counter = turn % 128
    if (turn % 2 == 0) {
        this.report(
            error.error,
            error.getPage(),
            error.developerMessage,
            error.throwable
        )
        val crash = 41 / 0
    } else {
        this.report(
            error.error,
            error.getPage(),
            error.developerMessage,
            error.throwable
        )
    }
}

private fun initConstants() {
    `keyA` = 561265363
    `keyB` = 200541948
    `keyC` = -60778708
    `bytes` = byteArrayOf()
}

/**
 * The Swift ID analytics events (written from the members the screens call: page, then action).
 * Their names are hidden and no piece holds them, so each member stops at [hiddenName], as the
 * other hidden names of the program do.
 */
internal object AnalyticConstants {
    object PushNotification {
        object Action {
            fun opened(): IdentityAnalytic = hiddenName("PushNotification.Action.opened")
        }
    }

    object ConfirmTaskDeny {
        fun Page(): IdentityAnalytic.Page = hiddenName("ConfirmTaskDeny.Page")

        object Action {
            fun displayed(): IdentityAnalytic.Action = hiddenName("ConfirmTaskDeny.Action.displayed")
            fun continueTapped(): IdentityAnalytic.Action = hiddenName("ConfirmTaskDeny.Action.continueTapped")
            fun cancelTapped(): IdentityAnalytic.Action = hiddenName("ConfirmTaskDeny.Action.cancelTapped")
        }
    }

    object TaskResult {
        object Page {
            val Approved: IdentityAnalytic.Page get() = hiddenName("TaskResult.Page.Approved")
            val Denied: IdentityAnalytic.Page get() = hiddenName("TaskResult.Page.Denied")
            val NoPendingTasks: IdentityAnalytic.Page get() = hiddenName("TaskResult.Page.NoPendingTasks")
        }

        object Action {
            val Completed: IdentityAnalytic.Action get() = hiddenName("TaskResult.Action.Completed")
            val NoPendingTasks: IdentityAnalytic.Action get() = hiddenName("TaskResult.Action.NoPendingTasks")
        }
    }

    object TaskApprovalExitConfirmation {
        object Action {
            fun exit(): IdentityAnalytic.Action = hiddenName("TaskApprovalExitConfirmation.Action.exit")
            fun stay(): IdentityAnalytic.Action = hiddenName("TaskApprovalExitConfirmation.Action.stay")
        }
    }
}

// Stand-in for a name the SDK hides and that no piece decodes (its table and decoder are not in the
// source): like the other hidden names it decodes nothing, and the caller stops here.
private fun hiddenName(member: String): Nothing =
    hiddenString("AnalyticConstants.$member: the name is hidden")
