/*
 * Builds the protect screen in Compose and the handlers behind it. ProtectScreenComposable
 * collects the view model's state and the lifecycle state, draws the header, status text and
 * cancel button, and stacks web view, sheets, dialog and spinner on top by flags in that state.
 * The top-level helpers share modulo-128 counters: each call steps one from another, and the
 * parity of the result picks the path. Many wrappers pack their arguments into an array for
 * dispatch, whose branch key is i + i1. The composer-level bodies open a restart group, compute
 * dirty flags, skip or draw, and register a restart lambda.
 */
@file:Suppress("LongMethod", "TooManyFunctions")

package com.velberen.credittracker.alert.ui.view

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.gravity.compose.tablerow.label.StatusLabelRank
import com.velberen.gravity.compose.tablerow.label.TableRowStatusLabelScope
import java.nio.ByteBuffer
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.Lifecycle
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.IconPosition
import java.lang.reflect.Method
import o.IntBox
import runtime.MethodCache
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velberen.credittracker.alert.ui.ITPWebViewComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationCompleteBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationConfirmationBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.CancellationITPOnlyConfirmationBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.EmailInformationalBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.view.bottomsheets.FirstTimeExperienceBottomSheetComposableKt
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel
import com.velberen.credittracker.alert.util.ItpUtils
import com.velberen.gravity.compose.theme.GravityTheme
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.velberen.credittracker.preference.ui.YourInformationActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import com.velberen.gravity.compose.card.Card
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.loadingindicator.CircularLoadingIndicator
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorSize
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorStyle
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.CoroutineDebuggingKt
import androidx.compose.foundation.layout.ICustomTabsServiceStub
import androidx.compose.foundation.layout.a
import androidx.compose.ui.graphics.ColorFilter
import com.velberen.credittracker.shared.ui.UIConstant
import com.velberen.gravity.compose.tablerow.TableRow
import com.velberen.gravity.icons.R as IconsR
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.velberen.gravity.compose.tablerow.TableRowKt
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import androidx.compose.foundation.layout.ArtificialStackFrames
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.VectorResources_androidKt
import com.velberen.gravity.compose.button.standardbuttons.LargeStandardButtonKt
import com.velberen.gravity.compose.inline.alert.AlertStatus
import com.velberen.gravity.compose.inline.alert.AlertVariant
import com.velberen.gravity.compose.inline.alert.InlineAlertKt
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the status-label composable as one stored lambda; JvmField exposes protectStatusLabel to
 * Java as a plain field with no getter.
 */
object `ComposableSingletons$ProtectComposableKt` {
  /**
   * Runs with TableRowStatusLabelScope as its receiver, so it only runs where such a scope is
   * available, as in the stored lambda below.
   */
  @Composable
  private fun TableRowStatusLabelScope.ProtectStatusLabel() {
    // Platform calls whose results are not used.
    ExpandableListView.getPackedPositionChild(0L)
    TextUtils.indexOf("", '0')
    ExpandableListView.getPackedPositionForChild(0, 0)
    ExpandableListView.getPackedPositionChild(0L)
    ViewConfiguration.getScrollDefaultDelay()
    // Text and icon are resolved from resources during composition and the label uses the primary
    // rank.
    StatusLabel(
      stringResource(R.string.protect_status_label),
      icon = painterResource(com.velberen.gravity.icons.R.drawable.status_label_icon),
      rank = StatusLabelRank.PRIMARY,
    )
  }

  @JvmField
  val protectStatusLabel: @Composable TableRowStatusLabelScope.() -> Unit = {
    ProtectStatusLabel()
  }
}

/**
 * Holds the screen's entry composable together with private counters and a character table that
 * the init block fills.
 */
object ProtectComposableKt {

    private val byteTable = byteArrayOf()
    private val byteKey: Int = 115
    private var flowCounter = 0
    private var flowParity = 1
    private var branchCounter = 0
    private var branchParity = 1
    /**
     * Has no initializer, so Kotlin requires the init block to assign it before the object is
     * used; the same holds for charKey.
     */
    private var charTable: CharArray
    private var charKey: Long

    init {
        // Unpacks the character table from its ISO-8859-1 byte form.
        val chars = CharArray(4973)
        ByteBuffer.wrap(""
                .toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 4973)
        charTable = chars
        charKey = 8814821628637050193L
    }

    /**
     * Entry composable for the screen. Without an argument, hiltViewModel supplies the
     * ProtectViewModel scoped to the nearest ViewModelStoreOwner, so recompositions reuse one
     * instance, and a caller may pass its own. Every button and sheet callback below only forwards
     * to a view model method, and the view model's state decides what is shown.
     */
    @Suppress("ComposableNaming", "FunctionName", "kotlin:S117")
    @Composable
    fun ProtectScreenComposable(
        viewModel: ProtectViewModel = hiltViewModel(),
    ) {
        // Read once per composition and captured by the callbacks that need a Context to open
        // settings or contact support.
        val context = LocalContext.current
        // Each new value emitted by viewModel.state triggers recomposition; reading viewState
        // through the delegate returns the latest value.
        val viewState by viewModel.state.collectAsState()

        // Collected as state so each lifecycle change recomposes the screen and re-keys the
        // LaunchedEffect below.
        val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
        // Re-checks the protection status each time the screen is resumed.
        LaunchedEffect(lifecycleState) {
            // Keyed on the lifecycle state, the effect is cancelled and relaunched on every
            // change. Leaving and returning (RESUMED, then STARTED, then RESUMED) therefore calls
            // verifyProtect once more, while states other than RESUMED do nothing.
            if (lifecycleState == Lifecycle.State.RESUMED) {
                viewModel.verifyProtect()
            }
        }

        // Children of this Box are drawn in declaration order, so each overlay below covers the
        // scrolling column and the spinner, declared last, sits above everything.
        Box(modifier = Modifier.fillMaxSize()) {
            // Modifier order matters here: the background fills the full area, and padding placed
            // after verticalScroll pads the scrolled content instead of shrinking the scroll
            // viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.ICustomTabsService())
                    .verticalScroll(rememberScrollState())
                    .padding(GravityTheme.spacing.medium),
            ) {
                ProtectScreenHeader()

                // Arguments are positional and the three callbacks share one type, so their order
                // (manage protection, open settings, email info) must match ProtectStatusText's
                // parameters or a tap runs the wrong action. The status detail is passed in its
                // toString form.
                ProtectStatusText(
                    viewState.headline,
                    viewModel.title(),
                    viewModel.subtitle(),
                    viewModel.statusDetail().toString(),
                    viewState.isEnabled,
                    { viewModel.onManageProtectionClicked() },
                    { viewModel.onOpenSettingsClicked(context) },
                    { viewModel.onEmailInfoClicked() },
                )

                Spacer(modifier = Modifier.height(GravityTheme.spacing.medium))

                // Aligned through the Column's scope, so the cancel button stays centred whatever
                // the column's width.
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CancelProtectionButton({ viewModel.onCancelProtectionClicked() })
                }
            }

            // Each overlay depends on one flag of viewState. The flags are checked independently,
            // so if several are true at once all of them are composed and they stack in the order
            // written here.
            if (viewState.showWebView) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.ICustomTabsService()),
                ) {
                    // The web view sits in a full-size box with the column's background colour,
                    // covering the content beneath; closing it is reported through
                    // onWebViewClosed.
                    ITPWebViewComposableKt.show({ viewModel.onWebViewClosed() })
                }
            }

            if (viewState.showEmailInfo) {
                // Callbacks go in the order dismiss, confirm, contact support, learn more; only
                // contact support needs the captured context.
                EmailInformationalBottomSheetComposableKt.show(
                    { viewModel.onEmailInfoDismissed() },
                    { viewModel.onEmailInfoConfirmed() },
                    { viewModel.onContactSupportClicked(context) },
                    { viewModel.onEmailInfoLearnMoreClicked() },
                )
            }

            if (viewState.showConfirmation) {
                // ItpUtils.isAvailable() is evaluated on every composition of this sheet and
                // passed as an argument along with a fixed false.
                CancellationConfirmationBottomSheetComposableKt.show(
                    { viewModel.onCancellationDismissed() },
                    { viewModel.onCancellationConfirmed() },
                    { viewModel.onKeepProtectionClicked() },
                    { viewModel.onCancellationTermsClicked() },
                    { viewModel.onCancellationLearnMoreClicked() },
                    ItpUtils.isAvailable(),
                    false,
                )
            }

            if (viewState.showITPOnly) {
                CancellationITPOnlyConfirmationBottomSheetComposableKt.show(
                    { viewModel.onItpOnlyCancellationDismissed() },
                    { viewModel.onItpOnlyCancellationConfirmed() },
                    { viewModel.onItpOnlyKeepProtectionClicked() },
                    { viewModel.onItpOnlyLearnMoreClicked() },
                )
            }

            if (viewState.showComplete) {
                // Picks the completion text by ITP availability: when ItpUtils.isAvailable() is
                // true the ITP message is used, otherwise the general cancellation message.
                val message = if (ItpUtils.isAvailable()) {
                    stringResource(R.string.cancellation_complete_itp_message)
                } else {
                    stringResource(R.string.cancellation_complete_message)
                }
                CancellationCompleteBottomSheetComposableKt.show(
                    message,
                    { viewModel.onCancellationCompleteDismissed() },
                )
            }

            if (viewState.showSomethingWentWrong) {
                // Dismiss and retry callbacks go first; the two fixed booleans are passed
                // unchanged on every composition.
                CancellationSomethingWentWrongDialogKt.show(
                    { viewModel.onErrorDialogDismissed() },
                    { viewModel.onErrorDialogRetry() },
                    false,
                    true,
                )
            }

            if (viewState.showFirstTime) {
                FirstTimeExperienceBottomSheetComposableKt.show({ viewModel.onFirstTimeExperienceDismissed() })
            }

            // Declared last, so the full-screen spinner draws over any open overlay while
            // isLoading is true.
            if (viewState.isLoading) {
                CustomFullScreenLoadingSpinner()
            }
        }
    }
}

// Counters stepped on every call; their parity picks between the branches below.
private var callIndex: Int = 0
private var callIndexPrev: Int = 0
private var sequenceCounter: Int = 1
private var previousSequence: Int = 0
/**
 * Starts as null. decodeChars reads it with !!, so it has to be assigned before decodeChars runs
 * or that call throws NullPointerException.
 */
private var lookupChars: CharArray? = null
private var lookupKey: Long = 0L

// Routes a call to one of the file's bodies by the key computed from the three ints.
fun dispatch(args: Array<Any?>, i: Int, i1: Int, sum: Int): Any? {
    // The when key below equals i + i1 for every sum. Taking i, i1 and sum bit by bit and checking
    // all eight bit patterns, the weighted masked terms add up to i + i1. Int overflow wraps
    // modulo 2^32, so the identity also holds for large values. For example, 951049812 and
    // -951049801 give 11, the inline branch, while 1323098157 and -1323098157 give 0, which falls
    // to dispatchDefault. sum only feeds the masks, so callers can pass changed flags or the clock
    // without affecting the branch.
    val iAndNotI1 = (i.inv() or i1).inv()
    val notSum = sum.inv()
    val notI1 = i1.inv()
    val sumAndNotI = (notSum or i).inv()

    return when (i * 595 + i1 * -1187 + ((notSum or i1).inv() or iAndNotI1) * -1188 +
            ((sum or notI1).inv() or iAndNotI1 or sumAndNotI) * 594 +
            ((i or notI1).inv() or (notI1 or notSum).inv() or sumAndNotI) * 594) {
        1 -> dispatch1(args)
        2 -> dispatch2(args)


        3 -> dispatch3(args)


        4 -> dispatch4(args)


        5 -> dispatch5(args)


        6 -> dispatch6(args)


        7 -> dispatch7(args)


        8 -> dispatch8(args)


        9 -> dispatch9(args)


        10 -> dispatch10(args)


        // Body of a composable that draws a tertiary danger button. It expects args in the order
        // click lambda, Composer, changed flags, default mask, which is how secondaryActionScreen
        // and secondaryActionScreenRestart pack them under key 11.
        11 -> {
            // Kept as var because an omitted click lambda is replaced by a remembered default
            // further down.
            var block = (args[0] as () -> Unit)
            val composer = (args[1] as Composer)
            val changedFlags = (args[2] as Number).toInt()
            val defaultFlags = (args[3] as Number).toInt()
            val parityCheck = 2 % 2
            // Opens a restart group under a fixed key. Every path below reaches endRestartGroup,
            // so group starts and ends stay paired.
            val restartComposer = composer.startRestartGroup(455179368)
            SystemClock.elapsedRealtime()
            View.resolveSizeAndState(0, 0, 0)
            KeyEvent.getModifierMetaStateMask()

            // Bit 0 of the default mask is set when the caller left out the click lambda.
            val defaultBit = defaultFlags and 1
            val dirty: Int
            // In the Compose compiler's changed-flag layout, each parameter owns three bits after
            // the force bit; for this first parameter, 6, 4 and 2 mean static, different and same.
            // A defaulted lambda is marked static. When the caller gave no information (bits 1 and
            // 2 clear), the composer call on block decides between 4 and 2.
            if (defaultBit != 0) {
                dirty = changedFlags or 6
            } else if ((changedFlags and 6) == 0) {
                val changedBit: Int
                if (restartComposer.CoroutineDebuggingKt(block as Any?)) {
                    val next = sequenceCounter + 15
                    previousSequence = next % 128
                    val parity = next % 2
                    changedBit = 4
                } else {
                    changedBit = 2
                }
                dirty = changedBit or changedFlags
            } else {
                dirty = changedFlags
            }


            // Skips only when the force bit is clear, the first parameter is static or same, and
            // the composer reports it may skip. For example, dirty 2 or 6 gives 2 here, while
            // dirty 4 gives 0 and the button is drawn again.
            if ((dirty and 3) == 2 &&
                restartComposer.skipping
            ) {
                // Leaves the button emitted earlier in place instead of composing it again.
                restartComposer.skipToGroupEnd()
            } else
            {
                // When the lambda was defaulted, a remembered no-op replaces it. Composer.Empty
                // marks the first composition; the new lambda is stored once, and later
                // compositions read the same instance back, so the button sees an unchanged click
                // parameter.
                if (defaultBit != 0) {
                    val next = sequenceCounter + 61
                    previousSequence = next % 128
                    val parity = next % 2
                    restartComposer.startReplaceGroup(1849434622)
                    TextUtils.indexOf("", "", 0)
                    TextUtils.indexOf("", '0', 0)
                    KeyEvent.normalizeMetaState(0)
                    var rememberedValue = restartComposer.rememberedValue()
                    if (rememberedValue == Composer.Empty)
                    {
                        rememberedValue = { }
                        restartComposer.updateRememberedValue(rememberedValue)
                    }
                    block = (rememberedValue as () -> Unit)

                    restartComposer.endReplaceGroup()
                }

                // Draws the button with a test tag and label from string resources, a trailing
                // vector icon, DANGER colour and TERTIARY type. dirty and 0xe forwards only this
                // body's first-parameter bits, which line up with the button's first parameter,
                // the click lambda; the remaining ints are fixed flags for the other parameters.
                StandardButton(block, Modifier.testTag(
                    stringResource(
                        com.velberen.credittracker.R.string.setAttachListener,
                        restartComposer
                    )
                ), stringResource(
                    com.velberen.credittracker.R.string.DecorToolbar,
                    restartComposer
                ), ImageVector.vectorResource(
                    com.velberen.gravity.icons.R.drawable.iconsDrawableResource,
                    restartComposer
                ), IconPosition.TRAILING, null, false, false, ButtonColor.DANGER, null, null, ButtonType.TERTIARY, restartComposer, dirty and 0xe or 0x6006000, 48, 1760
                )
            }

            // Returns null when the group has nothing that can ask for a restart, and then no
            // restart lambda is registered.
            val scopeUpdateScope: ScopeUpdateScope? = restartComposer.endRestartGroup()


            if (scopeUpdateScope != null)
            {
                // The restart lambda calls restartDangerButton with the original changedFlags and
                // defaultFlags rather than dirty, and with block, which by then may hold the
                // remembered default.
                scopeUpdateScope.updateScope { recomposer, _ ->
                    restartDangerButton(block,
                        changedFlags, defaultFlags, recomposer
                    )
                }
            }

            // This branch yields null as its result.
            null
        }


        12 -> dispatch12(args)


        13 -> dispatch13(args)


        14 -> dispatch14(args)


        15 -> dispatch15(args)


        16 -> dispatch16(args)


        17 -> dispatch17(args)


        18 -> dispatch18(args)


        else -> dispatchDefault(args)
    }
}

/**
 * Reads the state through readLifecycleState. sequenceCounter is never written and starts at 1, so
 * sequenceCounter + 101 is even and the call returns the state.
 */
fun lifecycleStateOf(state: State<Lifecycle.State>): Lifecycle.State {
    val parityCheck = 2 % 2
    val i = sequenceCounter + 101
    previousSequence = i % 128
    if (i % 2 != 0) {
        readLifecycleState(state)
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }
    val lifecycleState = readLifecycleState(state)
    val i2 = sequenceCounter + 13
    previousSequence = i2 % 128
    val parity = i2 % 2
    return lifecycleState
}

// Decodes i chars of the lookup table, picked from offset i1, and writes the string to os[0].
private fun decodeChars(c: Char, i: Int, i1: Int, os: Array<Any?>) {
    // Works in two passes. The first fills tmp with one Long per output character through two
    // reflective lookups, and the second narrows each Long to a Char. The caller supplies a
    // one-element array and reads the string back from os[0].
    val chars: CharArray
    val parityCheck = 2 % 2
    val temp = IntBox()

    // One slot per character to decode; i must not be negative or the allocation throws
    // NegativeArraySizeException.
    val tmp = LongArray(i)

    temp.value = 0

    // Neither branch changes temp.value directly. The loop relies on the reflective call at the
    // end of each pass, which is given temp as both arguments, to raise temp.value.
    while (temp.value < i) {
        val idx = callIndexPrev + 95
        callIndex = idx % 128

        // The parity of callIndexPrev + 95 chooses between two copies of the same steps, which
        // differ in how they index lookupChars and how they compute the lookup arguments.
        if (idx % 2 != 0) {
            val position = temp.value
            val encoded = lookupChars!![i1 % position]
            val charValue: Long = try {
                val args = arrayOf<Any?>(encoded.code)
                // A cached Method is reused when MethodCache has one for this id; otherwise
                // findMethod resolves one from the computed arguments and a parameter list of a
                // single Int.
                var method: Any? = MethodCache.cachedMethod(660603269)
                if (method == null) {
                    val i5 = (Process.myPid() shr 22) + 30
                    val i6 = 771 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    val c2 = (38418 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodCache.findMethod(
                        i5, i6, c2, -1012313643, false,
                        buildLookupString(b, b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside the invoked method in
                // InvocationTargetException, so rethrowing the cause lets the original exception
                // reach the caller; other failures are rethrown as they are.
                throw e.cause ?: e
            }

            val offset = position.toLong()
            val key = lookupKey
            // The second method takes Long, Long, Long and Int in that order, so args holds
            // charValue, the position, lookupKey and the code of c in exactly those slots.
            val decoded: Long = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = c.code
                args[2] = key
                args[1] = offset
                args[0] = charValue
                var method: Any? = MethodCache.cachedMethod(-2045371220)
                if (method == null) {
                    method = MethodCache.findMethod(
                        TextUtils.lastIndexOf("", '0') + 33,
                        192 - View.MeasureSpec.getMode(0),
                        (65160 - TextUtils.indexOf("", "")).toChar(),
                        1658801404,
                        false,
                        "B",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Stores the decoded value at the current position; the second pass reads it back from
            // the same slot.
            tmp[position] = decoded

            try {
                val args = arrayOf<Any?>(temp, temp)
                var method: Any? = MethodCache.cachedMethod(-1967682321)
                if (method == null) {
                    val i5 = 17 - TextUtils.getOffsetBefore("", 0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val i6 = 2184 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    val c2 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 32849).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodCache.findMethod(
                        i5, i6, c2, 1853807807, false,
                        buildLookupString(b, b1.toInt(), b1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val position = temp.value
            // Reads the encoded character at i1 + position, so i1 + i must not exceed the size of
            // lookupChars.
            val encoded = lookupChars!![i1 + position]
            val charValue: Long = try {
                val args = arrayOf<Any?>(encoded.code)
                var method: Any? = MethodCache.cachedMethod(660603269)
                if (method == null) {
                    val i5 = 29 - MotionEvent.axisFromString("")
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val i6 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 771
                    val c2 = (android.graphics.Color.green(0) + 38418).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodCache.findMethod(
                        i5, i6, c2, -1012313643, false,
                        buildLookupString(b, b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val offset = position.toLong()
            val key = lookupKey
            val decoded: Long = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = c.code
                args[2] = key
                args[1] = offset
                args[0] = charValue
                var method: Any? = MethodCache.cachedMethod(-2045371220)
                if (method == null) {
                    method = MethodCache.findMethod(
                        32 - android.graphics.Color.red(0),
                        TextUtils.indexOf("", '0', 0) + 193,
                        (android.graphics.Color.red(0) + 65160).toChar(),
                        1658801404,
                        false,
                        "B",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            tmp[position] = decoded

            try {
                val args = arrayOf<Any?>(temp, temp)
                var method: Any? = MethodCache.cachedMethod(-1967682321)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val i5 = 18 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val i6 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2182
                    val c2 = (32848 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodCache.findMethod(
                        i5, i6, c2, 1853807807, false,
                        buildLookupString(b, b1.toInt(), b1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // get length of char array
    val length = tmp.size
    // instanciate the char array
    chars = CharArray(length)
    temp.value = 0

    // Copies every decoded Long into chars. This loop also advances only through the reflective
    // call that receives temp.
    while (temp.value < length) {
        val idx = callIndex + 103
        callIndexPrev = idx % 128
        val parity = idx % 2

        // toInt then toChar keeps the low 16 bits, so a decoded value of 0x10041 becomes the
        // character with code 0x41.
        chars[temp.value] = tmp[temp.value].toInt().toChar()
        try {
            val args = arrayOf<Any?>(temp, temp)
            var method: Any? = MethodCache.cachedMethod(-1967682321)
            if (method == null) {
                val i5 = 16 - ImageFormat.getBitsPerPixel(0)
                val i6 = 2183 - TextUtils.indexOf("", "", 0, 0)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val c1 = (32850 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MethodCache.findMethod(
                    i5, i6, c1, 1853807807, false,
                    buildLookupString(b, b1.toInt(), b1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // set the final result
    os[0] = String(chars)
}

// Rolling counters; their parity decides whether a handler completes or throws.
private var invocationCount = 0
private var invocationState = 1

// Encoded character table and key used by decodeChars.
private var encodedChars: CharArray? = null
private var decodeKey = 0L

//#region Composable events

private fun showEmailInformation(viewModel: ProtectViewModel) {
    // Every handler in this region calls ProtectViewModel.dispatch with the same two fixed ints
    // and the view model's identity hash, so only the Action object differs between them. This one
    // sends ShowEmailInformation, then steps invocationState.
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowEmailInformation()),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 91) % 128
}

/**
 * The action carries a callback from Uri to Unit. The view model decides whether and with which
 * Uri to run it, and the callback then opens that Uri with the captured context.
 */
private fun openTermsAndConditions(viewModel: ProtectViewModel, context: Context) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(
            viewModel,
            ProtectViewModel.Action.OpenTermsAndConditions { uri -> openProtectSettingsUri(context, uri) }
        ),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 1) % 128
}

/**
 * Launches only for a Uri that has a scheme. A Uri without one skips the launch, and only the
 * counters are stepped.
 */
private fun openProtectSettingsUri(context: Context, uri: Uri) {
    invocationState = (invocationCount + 91) % 128
    if (uri.scheme != null) {
        val charSeed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        // android.graphics.Color.green(0) is 0, so the count is always 26.
        val charCount = 26 - android.graphics.Color.green(0)
        val charOffset = TextUtils.lastIndexOf("", '0', 0) + 4437
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(charSeed, charCount, charOffset, decoded)
        // intern returns the canonical String instance for the decoded action name, which becomes
        // the Intent action.
        val action = (decoded[0] as String).intern()
        // Starts an Intent carrying the decoded action and the Uri through the given context.
        context.startActivity(Intent(action, uri))
    }
    invocationCount = (invocationState + 105) % 128
}

/**
 * Array form of the show-dashboard handler: it reads the view model from args[0] and sends
 * ShowDashboard(true). From the starting invocationCount of 0, next is 85, which is odd, so it
 * returns Unit.
 */
private fun showDashboardAction(args: Array<Any?>): Any? {
    val viewModel = args[0] as ProtectViewModel?
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowDashboard(true)),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    val next = invocationCount + 85
    invocationState = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return Unit
}

private fun showConfirmMembershipCancellation(viewModel: ProtectViewModel) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowConfirmMembershipCancellation()),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 65) % 128
}

/**
 * Same as showDashboardAction except that it sends ShowDashboard(false) and has no parity check.
 */
private fun showDashboard(viewModel: ProtectViewModel) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowDashboard(false)),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationCount = (invocationState + 71) % 128
}

private fun closeEmailInformation(viewModel: ProtectViewModel) {
    val next = invocationState + 37
    invocationCount = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseEmailInformation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    // The view model is updated before this check. With invocationState 1, next is 38, which is
    // even, so the close is sent and the handler returns.
    if (next % 2 != 0) {
        throw NullPointerException()
    }
}

/**
 * Sends the same CloseEmailInformation action as closeEmailInformation but has no parity check
 * after the send.
 */
private fun dismissEmailInformation(viewModel: ProtectViewModel) {
    invocationCount = (invocationState + 65) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseEmailInformation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationCount = (invocationState + 99) % 128
}

/**
 * The action holds a callback that opens YourInformationActivity through the captured context; the
 * view model decides when to run it.
 */
private fun editEmailTapped(viewModel: ProtectViewModel, context: Context) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(
            viewModel,
            ProtectViewModel.Action.EditEmailTapped { startYourInformationActivity(context) }
        ),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationCount = (invocationState + 61) % 128
}

/**
 * The activity is started before the counter check, so the launch happens whichever way the check
 * goes. With invocationState at 1, next is 96, which is even, and the function returns.
 */
private fun startYourInformationActivity(context: Context) {
    context.startActivity(Intent(context, YourInformationActivity::class.java))
    val next = invocationState + 95
    invocationCount = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
}

private fun goBackFromEmailInformation(viewModel: ProtectViewModel) {
    // Steps invocationCount before the send and checks parity after it. From the starting values,
    // invocationCount becomes 38 and next is 93, which is odd, so no exception is thrown.
    invocationCount = (invocationState + 37) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.GoBackFromEmailInformation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    val next = invocationCount + 55
    invocationState = next % 128
    if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}

/**
 * closeCancellationConfirmation, dismissCancellationConfirmation and hideCancellationConfirmation
 * all send CloseCancellationConfirmation and differ only in how they step the counters; only
 * hideCancellationConfirmation checks a parity afterwards.
 */
private fun closeCancellationConfirmation(viewModel: ProtectViewModel) {
    invocationCount = (invocationState + 41) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseCancellationConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 77) % 128
}

private fun dismissCancellationConfirmation(viewModel: ProtectViewModel) {
    invocationState = (invocationCount + 101) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseCancellationConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationCount = (invocationState + 95) % 128
}

/**
 * next is taken before the send but checked after it, so the cancellation request goes out even on
 * the throwing path. From an invocationCount of 0, next is 69, which is odd, and invocationCount
 * then becomes (69 + 123) % 128 = 64.
 */
private fun cancelMembership(viewModel: ProtectViewModel) {
    val next = invocationCount + 69
    invocationState = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CancelMembership.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    invocationCount = (invocationState + 123) % 128
}

/**
 * Sends ShowITPOnlyConfirmation, then checks invocationCount + 47. From 0 that is 47, which is
 * odd, so the function returns.
 */
private fun showItpOnlyConfirmation(viewModel: ProtectViewModel) {
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.ShowITPOnlyConfirmation()),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    val next = invocationCount + 47
    invocationState = next % 128
    if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}

/**
 * From the starting values, invocationCount becomes 46 and next is 125, which is odd, so the
 * function returns after the send.
 */
private fun hideCancellationConfirmation(viewModel: ProtectViewModel) {
    invocationCount = (invocationState + 45) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseCancellationConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    val next = invocationCount + 79
    invocationState = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
}

/**
 * Array form of closeItpOnlyConfirmation: the view model comes from args[0], and the function
 * returns Unit to its caller.
 */
private fun closeItpOnlyConfirmationAction(args: Array<Any?>): Any? {
    val viewModel = args[0] as ProtectViewModel?
    invocationCount = (invocationState + 107) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseITPOnlyConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 35) % 128
    return Unit
}

/**
 * Writes invocationState before and after the send; only the second value, invocationCount + 47,
 * remains.
 */
private fun closeItpOnlyConfirmation(viewModel: ProtectViewModel) {
    invocationState = (invocationCount + 93) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CloseITPOnlyConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationState = (invocationCount + 47) % 128
}

/**
 * Sends CancelITPMembership, then steps the counters without any check.
 */
private fun cancelItpMembership(viewModel: ProtectViewModel) {
    invocationState = (invocationCount + 95) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.CancelITPMembership.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    invocationCount = (invocationState + 35) % 128
}

/**
 * From an invocationCount of 0, next is 121, which is odd, so the function returns and
 * invocationCount becomes (121 + 111) % 128 = 104.
 */
private fun goBackFromItpOnlyConfirmation(viewModel: ProtectViewModel) {
    val next = invocationCount + 121
    invocationState = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.GoBackFromITPOnlyConfirmation.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    invocationCount = (invocationState + 111) % 128
}

/**
 * Array form that sends SignOut. With invocationState at 1, next is 124, which is even, so it
 * returns Unit.
 */
private fun signOut(args: Array<Any?>): Any? {
    val viewModel = args[0] as ProtectViewModel?
    val next = invocationState + 123
    invocationCount = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.SignOut.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    if (next % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return Unit
}

/**
 * From the starting values, invocationCount becomes 66 and next is 129, which is odd, so no
 * exception follows the send, and invocationState ends at 1.
 */
private fun dismissCancellationFailureNotice(viewModel: ProtectViewModel) {
    invocationCount = (invocationState + 65) % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.DismissCancellationFailureNotice.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    val next = invocationCount + 63
    invocationState = next % 128
    if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}

/**
 * Two parity checks follow the send. From an invocationState of 1, next is 96 and after is 62,
 * both even, so both pass.
 */
private fun clearCancellationFailureNotice(viewModel: ProtectViewModel) {
    val next = invocationState + 95
    invocationCount = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.DismissCancellationFailureNotice.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    if (next % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    val after = invocationState + 61
    invocationCount = after % 128
    if (after % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
}

/**
 * From an invocationState of 1, next is 44 (even) and after is 44 + 89 = 133 (odd), so both checks
 * pass and invocationState becomes 5.
 */
private fun markFirstVisitationPromptAsSeen(viewModel: ProtectViewModel) {
    val next = invocationState + 43
    invocationCount = next % 128
    ProtectViewModel.dispatch(
        arrayOf<Any?>(viewModel, ProtectViewModel.Action.MarkFirstVisitationPromptAsSeen.INSTANCE),
        960075309, -960075302, System.identityHashCode(viewModel)
    )
    if (next % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    val after = invocationCount + 89
    invocationState = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
}

//#endregion

// Sequence counters and two composables: the protect row, which draws the protect image,
// and the membership access card.

private var nextSequence = 0
private var previousSequenceP6 = 0
private var lastTimestamp: Long = 0

/**
 * Row with the protect image, aligned to the start and vertically centred. The content description
 * comes from a string resource, so accessibility services can announce it.
 */
@Composable
@Suppress("UnusedPrivateMember")
private fun ProtectRow() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painterResource(id = R.drawable.protect_icon),
            contentDescription = stringResource(id = R.string.protect_icon_description)
        )
    }
}

/**
 * Wraps MembershipAccessCardContent in a Card that fills the available space and passes the click
 * handler through unchanged.
 */
@Composable
private fun MembershipAccessComposable(onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxSize()) {
        MembershipAccessCardContent(onClick)
    }
}

// Header row and heading, then either a loading indicator or the three detail rows,
// followed by the link and the trailing spacer.
@Composable
private fun ProtectCard(
    title: String,
    subtitle: String,
    description: String,
    linkText: String,
    loading: Boolean = false,
    onImageClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    onLinkClick: () -> Unit = {}
) {
    // Header row padded with GravityTheme.animation values; the ProtectScreen inside it receives
    // onLinkClick.
    Row(
        modifier = Modifier.padding(
            start = GravityTheme.animation.medium,
            top = GravityTheme.animation.small,
            end = GravityTheme.animation.medium,
            bottom = GravityTheme.animation.large
        )
    ) {
        ProtectScreen(onLinkClick)
    }

    Text(
        text = stringResource(com.velberen.credittracker.R.string.protect_card_heading),
        style = GravityTheme.typography.body.regular,
    )

    Spacer(modifier = Modifier.width(GravityTheme.animation.large))

    // While loading is true, a large indeterminate indicator centred in a box replaces the three
    // detail rows. The link and trailing spacer below are drawn in both cases.
    if (loading) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .width(184.dp)
                .background(Color.Unspecified),
            contentAlignment = Alignment.Center
        ) {
            CircularLoadingIndicator(
                type = LoadingIndicatorType.INDETERMINATE,
                size = LoadingIndicatorSize.LARGE,
                style = LoadingIndicatorStyle.DEFAULT,
                inverse = false,
                progress = 0.5f
            )
        }
    } else {
        // Title, subtitle and description each sit in their own row; the first two rows take
        // itemSpacing as bottom padding and the last takes sectionSpacing.
        Column(
            modifier = Modifier
                .width(184.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = GravityTheme.animation.itemSpacing)
            ) {
                // Only the title row receives onImageClick.
                ProtectAction(onImageClick, title)
            }

            Row(
                modifier = Modifier.padding(bottom = GravityTheme.animation.itemSpacing)
            ) {
                ProtectSubtitle(subtitle)
            }

            Row(
                modifier = Modifier.padding(bottom = GravityTheme.animation.sectionSpacing)
            ) {
                ProtectDescription(description)
            }
        }
    }

    Spacer(modifier = Modifier.width(GravityTheme.animation.itemSpacing))

    // The link receives onActionClick, not onLinkClick; onLinkClick goes to the header row above,
    // so the two must not be swapped.
    ProtectLink(linkText, onActionClick)

    ProtectSpacer()
}

/**
 * Chooses between two layouts by statusMessage. Null or empty gives the title with an empty table
 * row shifted up and left; any other text gives the title, the message and a tinted clickable
 * action icon. onClickAction is reached only through that icon, so it is never called while the
 * message is null or empty.
 */
@Composable
private fun ProtectStatusAction(
    onClickAction: () -> Unit,
    statusMessage: String?,
) {
    if (statusMessage.isNullOrEmpty()) {
        Row(
            modifier = Modifier.CoroutineDebuggingKt(GravityTheme.dimensions.rowWidth),
            verticalAlignment = Alignment.ICustomTabsCallback_Parcel()
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.protect_status_title),
                    color = Color.CoroutineDebuggingKt(),
                    style = GravityTheme.typography.body.strong
                )
                // Shifted left and up by the theme spacing
                TableRow(
                    {},
                    modifier = Modifier.a(
                        -GravityTheme.dimensions.spacing,
                        -GravityTheme.dimensions.spacing
                    ),
                    showDivider = false
                )
            }
        }
    } else {
        Row(
            modifier = Modifier.CoroutineDebuggingKt(GravityTheme.dimensions.rowWidth),
            verticalAlignment = Alignment.ICustomTabsCallback_Parcel()
        ) {
            // weight(1f) gives the text column the width left after the icon and spacer, so a long
            // message wraps instead of pushing the icon out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.protect_status_title),
                    color = Color.CoroutineDebuggingKt(),
                    style = GravityTheme.typography.body.strong
                )
                Text(
                    statusMessage,
                    color = Color.ArtificialStackFrames(),
                    style = GravityTheme.typography.body.regular
                )
            }
            // Tapping the icon calls onClickAction; its content description comes from a string
            // resource, and its tint from UIConstant.Color.iconTint.
            Image(
                painter = painterResource(IconsR.drawable.ic_action),
                contentDescription = stringResource(R.string.protect_action_content_description),
                colorFilter = ColorFilter.tint(Color(UIConstant.Color.iconTint)),
                modifier = Modifier
                    .ICustomTabsServiceStub(GravityTheme.dimensions.iconSize)
                    .clickable {
                        onClickAction()
                    },
            )
            Spacer(modifier = Modifier.CoroutineDebuggingKt(GravityTheme.dimensions.spacing))
        }
    }
}

private var stateCode = 0
private var previousSequenceP9 = 1
private lateinit var charBuffer: CharArray
private var lastTimestampP9 = 0L

/**
 * Runs function first, then checks the parity of stateCode + 93. From a stateCode of 0 that is 93,
 * which is odd, so Unit is returned. Because the call comes first, its effect happens on both
 * paths.
 */
private fun invokeAction(function: Function0<*>): Unit {
    val unused = 2 % 2
    val seq = stateCode + 93
    previousSequenceP9 = seq % 128
    val parity = seq % 2
    function.invoke()
    val unit = Unit
    if (parity == 0) {
        throw NullPointerException()
    }
    return unit
}

// Row with the protect title and either the given subtitle or a table-row placeholder.
private fun renderTitle(title: String?, composer: Composer, changed: Int) {
    // Builds a row holding a column directly through the composer: a heading from a string
    // resource, then either the given title or a placeholder table row, followed by a restart
    // registration.
    val reliable: Int = 2 % 2
    val modSum: Int = previousSequenceP9 + 45
    stateCode = modSum % 128
    val flags: Int
    val c: Composer
    // The parity of previousSequenceP9 + 45 picks the flag mask. From the starting value 1 the sum
    // is 46, which is even, so the second branch runs and tests bits 1 and 2 (mask 6). When those
    // bits are clear, the composer call on title yields 4 or 2, which is ORed into changed.
    if (modSum % 2 != 0) {
        c = composer.startRestartGroup(-1323193797)
        TextUtils.lastIndexOf("", '\u0017', 1, 1)
        AudioTrack.getMaxVolume()
        TextUtils.getOffsetBefore("", 1)
        flags = if ((changed and 0x17) != 0) changed else (if (c.a(title)) 4 else 2) or changed
    } else {
        c = composer.startRestartGroup(-1323193797)
        TextUtils.lastIndexOf("", '0', 0, 0)
        AudioTrack.getMaxVolume()
        TextUtils.getOffsetBefore("", 0)
        flags = if ((changed and 6) != 0) changed else (if (c.a(title)) 4 else 2) or changed
    }
    // Skips when the force bit is clear, title's bits say same or static, and the composer call
    // reports it may skip.
    if ((flags and 3) == 2 && c.MediaBrowserCompatSearchCallback()) {
        c.MediaBrowserCompatMediaItem()
    } else {
        // The row node is built step by step. The measure policy, composite key hash, current
        // composition locals and materialized modifier are computed first; the node is then
        // created or kept, and the Updater writes the policy, locals, key hash and modifier into
        // it in that order.
        val layoutCoords: Alignment.Vertical = Alignment.Companion.ICustomTabsCallback_Parcel()
        val rowModifier: Modifier = SizeKt.CoroutineDebuggingKt(
            Modifier,
            GravityTheme.dimensions(c).rowHeight()
        )
        Drawable.resolveOpacity(0, 0)
        android.os.Process.getThreadPriority(0)
        ImageFormat.getBitsPerPixel(0)
        val rowPolicy: MeasurePolicy = RowKt.ICustomTabsCallback(Arrangement.a(), layoutCoords, c, 48)
        KeyEvent.getModifierMetaStateMask()
        MotionEvent.axisFromString("")
        android.graphics.Color.argb(0, 0, 0, 0)
        val rowHash = ComposablesKt.ICustomTabsCallback(c).hashCode()
        val rowLocals: CompositionLocalMap = c.currentCompositionLocalMap
        val rowMaterialized: Modifier = ComposedModifierKt.CoroutineDebuggingKt(c, rowModifier)
        val instance = ComposeUiNode.Companion.ICustomTabsCallbackStub()
        ViewConfiguration.getMinimumFlingVelocity()
        ViewConfiguration.getJumpTapTimeout()
        SystemClock.uptimeMillis()
        if (c.applier !is Applier<*>) {
            ComposablesKt.CoroutineDebuggingKt()
        }
        c.MediaDescriptionCompat1()
        if (c.MediaBrowserCompatMediaItem1()) {
            // A new node is created only when this composer call returns true; otherwise the other
            // composer call in the else branch is made.
            c.createNode(instance)
        } else {
            c.MediaBrowserCompatApi23()
        }
        val rowUpdater: Composer = Updater.CoroutineDebuggingKt(c)
        Updater.ICustomTabsCallback(rowUpdater, rowPolicy, ComposeUiNode.Companion.ICustomTabsCallbackStubProxy())
        Updater.ICustomTabsCallback(rowUpdater, rowLocals, ComposeUiNode.Companion.ICustomTabsServiceStub())
        val setRowHash = ComposeUiNode.Companion.ArtificialStackFrames()
        // The key hash is written when the updater call returns true or the stored hash differs
        // from rowHash, so an unchanged hash is left as it is.
        if (rowUpdater.MediaBrowserCompatMediaItem1()
            || rowUpdater.MediaBrowserCompatItemReceiver() != rowHash
        ) {
            rowUpdater.ICustomTabsCallbackStub(rowHash)
            rowUpdater.ICustomTabsCallbackStub(rowHash, setRowHash)
        }
        Updater.ICustomTabsCallback(rowUpdater, rowMaterialized, ComposeUiNode.Companion.ICustomTabsService())
        ExpandableListView.getPackedPositionForChild(0, 0)
        ViewConfiguration.getScrollDefaultDelay()
        android.os.Process.myTid()
        val rowScope: RowScope = RowScopeInstance
        ViewConfiguration.getZoomControlsTimeout()
        TextUtils.lastIndexOf("", '0', 0, 0)
        ExpandableListView.getPackedPositionForGroup(0)
        // Weight 1.0 in the row scope gives the column all the width the row has left.
        val columnModifier: Modifier = RowScope.a(rowScope, Modifier, 1.0f)
        SystemClock.elapsedRealtimeNanos()
        View.getDefaultSize(0, 0)
        android.graphics.Color.argb(0, 0, 0, 0)
        val columnArrangement: Arrangement.Vertical = Arrangement.ICustomTabsCallback_Parcel()
        val columnPolicy: MeasurePolicy =
            ColumnKt.ArtificialStackFrames(columnArrangement, Alignment.Companion.write(), c, 0)
        PointF.length(0.0f, 0.0f)
        AndroidCharacter.getMirror('0')
        ViewConfiguration.getTapTimeout()
        val columnHash = ComposablesKt.ICustomTabsCallback(c).hashCode()
        val columnLocals: CompositionLocalMap = c.currentCompositionLocalMap
        val columnMaterialized: Modifier = ComposedModifierKt.CoroutineDebuggingKt(c, columnModifier)
        val columnInstance = ComposeUiNode.Companion.ICustomTabsCallbackStub()
        ViewConfiguration.getKeyRepeatDelay()
        android.os.Process.getThreadPriority(0)
        TextUtils.indexOf("", "", 0, 0)
        if (c.applier !is Applier<*>) {
            val seq = stateCode + 41
            previousSequenceP9 = seq % 128
            if (seq % 2 == 0) {
                ComposablesKt.CoroutineDebuggingKt()
                throw NullPointerException()
            }
            ComposablesKt.CoroutineDebuggingKt()
        }
        c.MediaDescriptionCompat1()
        if (c.MediaBrowserCompatMediaItem1()) {
            val seq = previousSequenceP9 + 1
            stateCode = seq % 128
            val parity = seq % 2
            c.createNode(columnInstance)
        } else {
            c.MediaBrowserCompatApi23()
        }
        val columnUpdater: Composer = Updater.CoroutineDebuggingKt(c)
        Updater.ICustomTabsCallback(columnUpdater, columnPolicy, ComposeUiNode.Companion.ICustomTabsCallbackStubProxy())
        Updater.ICustomTabsCallback(columnUpdater, columnLocals, ComposeUiNode.Companion.ICustomTabsServiceStub())
        val setColumnHash = ComposeUiNode.Companion.ArtificialStackFrames()
        if (!columnUpdater.MediaBrowserCompatMediaItem1()) {
            val seq = stateCode + 109
            previousSequenceP9 = seq % 128
            val parity = seq % 2
            if (columnUpdater.MediaBrowserCompatItemReceiver() != columnHash) {
                columnUpdater.ICustomTabsCallbackStub(columnHash)
                columnUpdater.ICustomTabsCallbackStub(columnHash, setColumnHash)
            }
        } else {
            columnUpdater.ICustomTabsCallbackStub(columnHash)
            columnUpdater.ICustomTabsCallbackStub(columnHash, setColumnHash)
        }
        Updater.ICustomTabsCallback(columnUpdater, columnMaterialized, ComposeUiNode.Companion.ICustomTabsService())
        android.graphics.Color.argb(0, 0, 0, 0)
        KeyEvent.keyCodeFromString("")
        ViewConfiguration.getMaximumDrawingCacheSize()
        val columnScope: ColumnScope = ColumnScopeInstance
        ExpandableListView.getPackedPositionForChild(0, 0)
        SystemClock.currentThreadTimeMillis()
        Drawable.resolveOpacity(0, 0)
        // Heading text from R.string.protect_row_title in the body title style; 384 is the fixed
        // flag value passed with it.
        val s = StringResources_androidKt.CoroutineDebuggingKt(
            com.velberen.credittracker.R.string.protect_row_title,
            c
        )
        val composedModifier: TextStyle = GravityTheme.typography(c).body().title()
        TextKt.a(
            s, null, androidx.compose.ui.graphics.Color.Companion.CoroutineDebuggingKt(),
            null, 0L,
            null,
            null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composedModifier, c, 384, 0, 131066
        )
        run titleBlock@{
            // A non-null, non-empty title is drawn in the subtitle style and the block returns
            // early; null or empty falls through to the placeholder table row. Each path first
            // makes its own keyed call and ends with c.ICustomTabsCallback_Parcel(), so the two
            // paths are bracketed under different keys.
            if (title != null) {
                val seq = stateCode + 37
                previousSequenceP9 = seq % 128
                val parity = seq % 2
                if (title.length != 0) {
                    val seq1 = stateCode + 109
                    previousSequenceP9 = seq1 % 128
                    val parity1 = seq1 % 2
                    c.CoroutineDebuggingKt(-1883230993)
                    ExpandableListView.getPackedPositionGroup(0L)
                    View.MeasureSpec.getMode(0)
                    android.os.Process.getThreadPriority(0)
                    val subtitleStyle: TextStyle = GravityTheme.typography(c).body().subtitle()
                    // (flags and 0xe) carries title's change bits into the text's first parameter,
                    // and 0x180 is ORed in as fixed flags.
                    TextKt.a(
                        title, null, androidx.compose.ui.graphics.Color.Companion.ArtificialStackFrames(), null,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, c,
                        (flags and 0xe) or 0x180, 0, 131066
                    )
                    c.ICustomTabsCallback_Parcel()
                    return@titleBlock
                }
            }
            // Placeholder path: a table row moved up and left by the dimension's edge inset.
            c.CoroutineDebuggingKt(-1883876165)
            ViewConfiguration.getMaximumDrawingCacheSize()
            ViewConfiguration.getMaximumDrawingCacheSize()
            ViewConfiguration.getScrollDefaultDelay()
            val extraSmallHeightProtect: Modifier = Modifier
            val offsetX = Dp.ICustomTabsCallbackStub(-GravityTheme.dimensions(c).edgeInset())
            val offsetModifier: Modifier = OffsetKt.a(
                extraSmallHeightProtect, offsetX,
                Dp.ICustomTabsCallbackStub(-GravityTheme.dimensions(c).edgeInset())
            )
            TableRowKt.TableRow(
                `ComposableSingletons$ProtectComposableKt`.dispatch(
                    arrayOf<Any?>(),
                    -786737835, 786737837, System.currentTimeMillis().toInt()
                ) as Function3<RowScope, Composer, Int, Unit>,
                offsetModifier, null, false, false, null,
                c, 3078, 52
            )
            c.ICustomTabsCallback_Parcel()
        }
        c.ICustomTabsCallbackStubProxy()
        c.ICustomTabsCallbackStubProxy()
    }
    // endRestartGroup returns a scope only when the group can be restarted; the lambda then
    // re-enters renderTitle with changed or 1. Setting bit 0 keeps the restarted call out of the
    // skip branch: changed 2 becomes 3, and 3 and 3 is 3, not 2.
    val scope6: ScopeUpdateScope? = c.endRestartGroup()
    if (scope6 != null) {
        scope6.updateScope { nextComposer, _ -> renderTitle(title, nextComposer, changed or 1) }
    }
}

// Sequence counters shared by the composables of this file; their parity selects branches below.
private var previousSequenceP10: Int = 0

private var nextSequenceP10: Int = 1

private var sequenceChars: CharArray? = null

private var sequenceStamp: Long = 0L

/**
 * Plain composable form of the title row: a fixed-height row holding a weighted column with the
 * title string and, for non-empty text, that text as a subtitle; otherwise a table row pulled back
 * by the inset.
 */
@Composable
private fun renderTitleP10(text: String?) {
    // The counter update is taken modulo 128, so nextSequenceP10 always stays in 0 to 127 whenever
    // previousSequenceP10 is non-negative. For example, a previousSequenceP10 of 120 gives 129, which
    // stores as 1.
    val entry = previousSequenceP10 + 9
    nextSequenceP10 = entry % 128
    ViewConfiguration.getWindowTouchSlop()
    ViewConfiguration.getMaximumDrawingCacheSize()
    if (entry % 2 == 0) {
        Gravity.getAbsoluteGravity(1, 1)
    } else {
        Gravity.getAbsoluteGravity(0, 0)
    }
    TextUtils.getTrimmedLength("")
    SystemClock.uptimeMillis()
    ViewConfiguration.getZoomControlsTimeout()
    ExpandableListView.getPackedPositionChild(0L)
    ViewConfiguration.getTapTimeout()
    TextUtils.indexOf("", '0', 0)
    TextUtils.indexOf("", "", 0, 0)
    ExpandableListView.getPackedPositionForChild(0, 0)
    ViewConfiguration.getScrollBarFadeDuration()
    // Row height comes from GravityTheme.spacing.titleRowHeight.
    Row(
        modifier = Modifier.CoroutineDebuggingKt(GravityTheme.spacing.titleRowHeight),
        verticalAlignment = Alignment.ICustomTabsCallback_Parcel()
    ) {
        ViewConfiguration.getMinimumFlingVelocity()
        android.graphics.Color.alpha(0)
        android.graphics.Color.argb(0, 0, 0, 0)
        TextUtils.getOffsetAfter("", 0)
        TextUtils.getCapsMode("", 0, 0)
        ExpandableListView.getPackedPositionForChild(0, 0)
        TypedValue.complexToFloat(0)
        ExpandableListView.getPackedPositionType(0L)
        View.MeasureSpec.getSize(0)
        ViewConfiguration.getScrollBarFadeDuration()
        android.os.Process.getGidForName("")
        View.MeasureSpec.getSize(0)
        TextUtils.indexOf("", "", 0, 0)
        View.MeasureSpec.getMode(0)
        TextUtils.indexOf("", "")
        Column(modifier = Modifier.weight(1.0f)) {
            SystemClock.elapsedRealtimeNanos()
            ViewConfiguration.getTouchSlop()
            TypedValue.complexToFloat(0)
            android.os.Process.myPid()
            ViewConfiguration.getPressedStateDuration()
            View.MeasureSpec.getSize(0)
            Text(
                text = stringResource(R.string.PopupMenuOnDismissListener),
                color = ComposeColor.CoroutineDebuggingKt(),
                style = GravityTheme.typography.textStyles.titleStyle
            )
            // This check reads previousSequenceP10 and writes only nextSequenceP10, so the counter that
            // the subtitle branch reads below is reset here first.
            if (text != null) {
                val check = previousSequenceP10 + 107
                nextSequenceP10 = check % 128
                if (check % 2 == 0) {
                    // Throws ArithmeticException on even sequence values
                    77 / 0
                }
            }
            // Null and empty text take the same placeholder path; only non-empty text steps
            // previousSequenceP10 and draws the subtitle.
            if (!text.isNullOrEmpty()) {
                val next = nextSequenceP10 + 85
                previousSequenceP10 = next % 128
                ViewConfiguration.getWindowTouchSlop()
                KeyEvent.getDeadChar(0, 0)
                View.MeasureSpec.makeMeasureSpec(0, 0)
                Text(
                    text = text,
                    color = ComposeColor.ArtificialStackFrames(),
                    style = GravityTheme.typography.textStyles.subtitleStyle
                )
            } else {
                android.graphics.Color.alpha(0)
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                android.os.Process.myTid()
                // The placeholder content is the lambda returned by resolve on the singleton
                // object, cast to a RowScope composable, and it is shifted left and up by the
                // spacing inset.
                TableRow(
                    content = `ComposableSingletons$ProtectComposableKt`.resolve(
                        arrayOf<Any?>(),
                        583257856,
                        -583257847,
                        System.currentTimeMillis().toInt()
                    ) as @Composable RowScope.() -> Unit,
                    modifier = Modifier.a(-GravityTheme.spacing.inset, -GravityTheme.spacing.inset),
                    showDivider = false
                )
            }
        }
    }
}

/**
 * Draws a tertiary button with the given handler when text is non-empty, and a placeholder table
 * row otherwise. The text itself is not displayed; it only picks the branch, and the button label
 * comes from R.string.setIconified.
 */
@Composable
private fun ProtectButton(
    text: String?,
    handler: () -> Unit = {}
) {
    // Every call advances previousSequenceP10 from nextSequenceP10 before anything is drawn, so the
    // order of the counter updates inside this function matters.
    val entry = nextSequenceP10 + 117
    previousSequenceP10 = entry % 128
    TextUtils.indexOf("", "", 0)
    TextUtils.indexOf("", "")
    ViewConfiguration.getScrollFriction()

    // The check uses nextSequenceP10, which the entry step did not change. From its starting value
    // 1 the sum is 8, which is even, so the function continues.
    if (text != null) {
        val check = nextSequenceP10 + 7
        previousSequenceP10 = check % 128
        if (check % 2 != 0) {
            text.length
            throw NullPointerException()
        }
    }

    val exit: Int
    if (!text.isNullOrEmpty()) {
        android.graphics.Color.blue(0)
        ImageFormat.getBitsPerPixel(0)
        ViewConfiguration.getZoomControlsTimeout()
        StandardButton(
            handler,
            Modifier.testTag(stringResource(R.string.setIconifiedByDefault))
                .ArtificialStackFrames(bottom = GravityTheme.spacing.inset),
            stringResource(R.string.setIconified),
            ImageVector.vectorResource(com.velberen.gravity.icons.R.drawable.MediaBrowserCompatCustomActionResultReceiver),
            IconPosition.TRAILING,
            buttonColor = ButtonColor.DEFAULT,
            buttonType = ButtonType.TERTIARY
        )
        // Each branch picks its own offset so that the final counter value shows which branch ran.
        // For example, a nextSequenceP10 of 100 gives 133, stored as 5, while the other branch gives
        // 117.
        exit = nextSequenceP10 + 33
    } else {
        View.getDefaultSize(0, 0)
        ViewConfiguration.getLongPressTimeout()
        ViewConfiguration.getMinimumFlingVelocity()
        // handler is not passed to the placeholder, so it is used only on the button path.
        TableRow(
            content = `ComposableSingletons$ProtectComposableKt`.resolve(
                arrayOf<Any?>(),
                -1485518504,
                1485518511,
                System.currentTimeMillis().toInt()
            ) as @Composable RowScope.() -> Unit,
            modifier = Modifier.a(-GravityTheme.spacing.inset, -GravityTheme.spacing.verticalInset),
            showDivider = false
        )
        exit = nextSequenceP10 + 17
    }
    // This runs after either branch has set exit, so previousSequenceP10 is updated once per call
    // that gets past the earlier check.
    previousSequenceP10 = exit % 128
}

// Two counters that every helper advances; their parity selects the branch taken.
private var counter = 0

private var lastCounter = 1

private var chars: CharArray? = null

private var charKey = 0L

/**
 * Returns Unit. Its only effect is writing lastCounter twice, and the second write (counter + 35)
 * is the one that stays, so a counter of 0 leaves lastCounter at 35.
 */
private fun emptyAction(): Unit {
    val zero = 2 % 2
    val next = counter + 37
    lastCounter = next % 128
    val parity = next % 2
    val unit = Unit
    val after = counter + 35
    lastCounter = after % 128
    val afterParity = after % 2
    return unit
}

// Body of the primary protect button; args are onClick, composer, changed flags and default flags.
@Suppress("UNCHECKED_CAST")
private fun ProtectButtonBody(args: Array<Any?>): Any? {
    // onClick is a var because a defaulted click lambda is replaced by a remembered one below.
    var onClick = args[0] as Function0<Unit>
    val composer = args[1] as Composer
    val changed = (args[2] as Number).toInt()
    // Starts at 3. When the composer call on onClick returns true but lastCounter + 119 is odd,
    // the 3 stays and is ORed into dirty.
    var changedBits = 3
    val defaults = (args[3] as Number).toInt()
    val zero = 2 % 2
    val restartComposer = composer.startRestartGroup(-2143136979)
    ViewConfiguration.getScrollFriction()
    AndroidCharacter.getMirror('0')
    TextUtils.indexOf("", '0', 0, 0)
    val onClickDefault = defaults and 1
    val dirty: Int
    if (onClickDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // From the starting values counter is 0, so next is 125, which is odd, and the throw is
        // skipped. lastCounter becomes 125 and after is 244, which is even, so counter becomes 116
        // and changedBits becomes 4 when the composer call on onClick returns true.
        val next = counter + 125
        lastCounter = next % 128
        if (next % 2 == 0) {
            restartComposer.CoroutineDebuggingKt(onClick)
            throw NullPointerException()
        }
        if (restartComposer.CoroutineDebuggingKt(onClick)) {
            val after = lastCounter + 119
            counter = after % 128
            if (after % 2 == 0) {
                changedBits = 4
            }
        } else {
            changedBits = 2
        }
        dirty = changedBits or changed
    } else {
        dirty = changed
    }
    // Same skip rule as the other bodies: force bit clear, first parameter same or static, and the
    // composer call reports it may skip.
    if ((dirty and 3) == 2 && restartComposer.MediaBrowserCompatSearchCallback()) {
        val next = counter + 123
        lastCounter = next % 128
        val parity = next % 2
        restartComposer.MediaBrowserCompatMediaItem()
        if (parity == 0) {
            val crash = 19 / 0
        }
    } else {
        // A defaulted onClick is replaced by a remembered lambda that calls emptyAction. Both
        // branches read the remembered value the same way and differ only in platform calls whose
        // results are dropped.
        if (onClickDefault != 0) {
            val next = lastCounter + 93
            counter = next % 128
            var remembered: Any?
            if (next % 2 != 0) {
                restartComposer.CoroutineDebuggingKt(1849434622)
                View.resolveSize(0, 1)
                ViewConfiguration.getLongPressTimeout()
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                remembered = restartComposer.MediaBrowserCompatItemReceiver()
            } else {
                restartComposer.CoroutineDebuggingKt(1849434622)
                View.resolveSize(0, 0)
                ViewConfiguration.getLongPressTimeout()
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                remembered = restartComposer.MediaBrowserCompatItemReceiver()
            }
            // An identity comparison with Composer.Empty detects the first composition; the new
            // lambda is stored through the composer, so later passes read the same instance.
            if (remembered === Composer.Empty) {
                remembered = Function0<Unit> { emptyAction() }
                restartComposer.ICustomTabsCallbackStub(remembered)
                val after = counter + 65
                lastCounter = after % 128
                val afterParity = after % 2
            }
            onClick = remembered as Function0<Unit>
            restartComposer.ICustomTabsCallback_Parcel()
            val last = lastCounter + 23
            counter = last % 128
            val lastParity = last % 2
        }
        // Test tag from R.string.protect_button_test_tag, followed by a width from the theme's
        // buttonWidth.
        val modifier = TestTagKt.testTag(
            Modifier.Companion,
            StringResources_androidKt.stringResource(
                com.velberen.credittracker.R.string.protect_button_test_tag,
                restartComposer,
            ),
        )
        val theme = GravityTheme.INSTANCE
        val sizedModifier = SizeKt.CoroutineDebuggingKt(
            SizeKt.CoroutineDebuggingKt(modifier, GravityTheme.dimensions(restartComposer).buttonWidth()),
        )
        val type = ButtonType.PRIMARY
        val text = StringResources_androidKt.stringResource(
            com.velberen.credittracker.R.string.protect_button_label,
            restartComposer,
        )
        val companion = ImageVector.Companion
        // Large PRIMARY button with the label from R.string.protect_button_label and a trailing
        // icon. (dirty and 0xe) or 0x6000 forwards the click lambda's bits along with fixed flags
        // for the other parameters.
        LargeStandardButtonKt.LargeStandardButton(
            onClick, sizedModifier, text,
            VectorResources_androidKt.CoroutineDebuggingKt(
                com.velberen.gravity.icons.R.drawable.ic_button_trailing,
                restartComposer,
            ),
            IconPosition.TRAILING, null, false, false, null, null, null, type, restartComposer,
            (dirty and 0xe) or 0x6000, 48, 2016,
        )
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        // onClick here is the value after a possible default swap, while changed and defaults are
        // the caller's originals. A restart with the default bit still set therefore takes the
        // default path again and reads the same remembered lambda.
        scope.updateScope { restarted, _ -> restartProtectButton(onClick, changed, defaults, restarted) }
    }
    return null
}

/**
 * From a lastCounter of 1, counter becomes 28 and after is 79, which is odd, so the function
 * returns Unit.
 */
private fun emptyCallback(): Unit {
    val zero = 2 % 2
    val next = lastCounter + 27
    counter = next % 128
    val parity = next % 2
    val unit = Unit
    val after = counter + 51
    lastCounter = after % 128
    if (after % 2 == 0) {
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }
    return unit
}

// Informational inline alert shown on the protect screen.
@Suppress("UNCHECKED_CAST")
private fun ProtectInfoAlert(composer: Composer, changed: Int) {
    // Takes no parameters, so changed holds only the force and state bits; a changed of 0 together
    // with a skippable composer skips the alert.
    val zero = 2 % 2
    val restartComposer = composer.startRestartGroup(-490886943)
    ViewConfiguration.getTapTimeout()
    View.resolveSize(0, 0)
    KeyEvent.getModifierMetaStateMask()
    if (changed == 0 && restartComposer.MediaBrowserCompatSearchCallback()) {
        val next = counter + 45
        lastCounter = next % 128
        val parity = next % 2
        restartComposer.MediaBrowserCompatMediaItem()
        if (parity == 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
    } else {
        val variant = AlertVariant.STATUS
        val status = AlertStatus.INFORMATIONAL
        val singletons = `ComposableSingletons$ProtectComposableKt`
        // Informational status alert. Its content is the lambda returned by the singleton's
        // dispatch, cast to a three-argument composable, and 3504 and 497 are fixed flag values.
        InlineAlertKt.InlineAlert(
            null, variant, status,
            `ComposableSingletons$ProtectComposableKt`.dispatch(
                arrayOf<Any?>(), -1369844375, 1369844378,
                System.currentTimeMillis().toInt(),
            ) as Function3<Any?, Composer, Int, Unit>,
            null, null, null, null, false, restartComposer, 3504, 497,
        )
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart goes through restartProtectInfoAlert, whose dispatch key works out to
        // 109857765 + -109857750 = 15.
        scope.updateScope { restarted, _ -> restartProtectInfoAlert(changed, restarted) }
        val next = lastCounter + 83
        counter = next % 128
        val parity = next % 2
    }
    val last = counter + 65
    lastCounter = last % 128
    val lastParity = last % 2
}

/**
 * From a counter of 0, next is 75, which is odd, so Unit is returned.
 */
private fun emptyHandler(): Unit {
    val zero = 2 % 2
    val next = counter + 75
    lastCounter = next % 128
    val parity = next % 2
    val unit = Unit
    if (parity == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * Returns state.value; the parity check (counter + 15, odd from 0) only decides whether an
 * ArithmeticException is thrown instead.
 */
private fun ProtectStateLifecycle(state: State<ProtectViewModel.ViewState>): ProtectViewModel.ViewState {
    val zero = 2 % 2
    val next = counter + 15
    lastCounter = next % 128
    val parity = next % 2
    val viewState = state.value
    if (parity == 0) {
        val crash = 33 / 0
    }
    return viewState
}

/**
 * Same shape as ProtectStateLifecycle, for a lifecycle State; from a counter of 0, next is 51,
 * which is odd, so the value is returned.
 */
private fun ProtectLifecycleState(state: State<out Lifecycle.State>): Lifecycle.State {
    val zero = 2 % 2
    val next = counter + 51
    lastCounter = next % 128
    val parity = next % 2
    val lifecycleState = state.value
    if (parity == 0) {
        throw NullPointerException()
    }
    return lifecycleState
}

/**
 * Array form of runModelAction: both paths call dispatch with key -27532491 + 27532496 = 5, and
 * from a counter of 0 the odd sum 35 takes the plain path.
 */
private fun runModelActionBody(args: Array<Any?>): Any? {
    val forwarded = arrayOf<Any?>(args[0] as ProtectViewModel)
    val zero = 2 % 2
    val next = counter + 35
    lastCounter = next % 128
    val parity = next % 2
    val now = System.currentTimeMillis()
    val unit: Unit
    if (parity == 0) {
        unit = dispatch(forwarded, -27532491, 27532496, now.toInt()) as Unit
        val crash = 49 / 0
    } else {
        unit = dispatch(forwarded, -27532491, 27532496, now.toInt()) as Unit
    }
    return unit
}

/**
 * Reads changed, then composer, from args, the order in which restartProtectInfoAlert packs them,
 * and recomposes the alert with the force bit set. From a lastCounter of 1, after is 42, which is
 * even, so Unit is returned.
 */
private fun restartProtectInfoAlertBody(args: Array<Any?>): Any? {
    val changed = (args[0] as Number).toInt()
    val composer = args[1] as Composer
    val zero = 2 % 2
    val next = lastCounter + 125
    counter = next % 128
    val parity = next % 2
    ProtectInfoAlert(composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
    val unit = Unit
    val after = lastCounter + 41
    counter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * Array form of onProtectPrimary: the model comes from args[0], and the counter steps around the
 * call leave its result unchanged.
 */
private fun onProtectPrimaryBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = counter + 55
    lastCounter = next % 128
    val parity = next % 2
    val unit = onProtectPrimary(model)
    val after = lastCounter + 99
    counter = after % 128
    val afterParity = after % 2
    return unit
}

/**
 * From a lastCounter of 1, counter becomes 54 and after is 121, which is odd, so the result of
 * onProtectSecondary is returned.
 */
private fun onProtectSecondaryBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = lastCounter + 53
    counter = next % 128
    val parity = next % 2
    val unit = onProtectSecondary(model)
    val after = counter + 67
    lastCounter = after % 128
    if (after % 2 == 0) {
        val crash = 3 / 0
    }
    return unit
}

/**
 * From a counter of 0, next is 25, which is odd, so the result of onProtectDismiss is returned.
 */
private fun onProtectDismissBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = counter + 25
    lastCounter = next % 128
    val parity = next % 2
    val unit = onProtectDismiss(model)
    if (parity == 0) {
        val crash = 39 / 0
    }
    return unit
}

/**
 * Array form of invokeAction. From a counter of 0, lastCounter becomes 69 and after is 132, which
 * is even, so Unit is returned.
 */
@Suppress("UNCHECKED_CAST")
private fun invokeActionBody(args: Array<Any?>): Any? {
    val action = args[0] as Function0<Unit>
    val zero = 2 % 2
    val next = counter + 69
    lastCounter = next % 128
    val parity = next % 2
    val unit = invokeAction(action)
    val after = lastCounter + 63
    counter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * Reads text, action, changed, defaults and composer from args in the order in which
 * restartProtectLink and dispatchLinkRestart pack them under key 8, then recomposes ProtectLink
 * with the force bit set.
 */
@Suppress("UNCHECKED_CAST")
private fun restartProtectLinkBody(args: Array<Any?>): Any? {
    val text = args[0] as String
    val action = args[1] as Function0<Unit>
    val changed = (args[2] as Number).toInt()
    val defaults = (args[3] as Number).toInt()
    val composer = args[4] as Composer
    val zero = 2 % 2
    val next = lastCounter + 75
    counter = next % 128
    val parity = next % 2
    ProtectLink(text, action, composer, RecomposeScopeImplKt.updateChangedFlags(1 or changed), defaults)
    val unit = Unit
    val after = counter + 37
    lastCounter = after % 128
    val afterParity = after % 2
    return unit
}

/**
 * Array form of openProtectLink, taking the model from args[0] and the Context from args[1].
 */
private fun openProtectLinkBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val context = args[1] as Context
    val zero = 2 % 2
    val next = counter + 75
    lastCounter = next % 128
    val parity = next % 2
    val unit = openProtectLink(model, context)
    val after = lastCounter + 109
    counter = after % 128
    val afterParity = after % 2
    return unit
}

/**
 * Reads onClick, changed, defaults and composer from args in that order and hands them to
 * restartProtectButton.
 */
@Suppress("UNCHECKED_CAST")
private fun restartProtectButtonBody(args: Array<Any?>): Any? {
    val onClick = args[0] as Function0<Unit>
    val changed = (args[1] as Number).toInt()
    val defaults = (args[2] as Number).toInt()
    val composer = args[3] as Composer
    val zero = 2 % 2
    val next = counter + 55
    lastCounter = next % 128
    val parity = next % 2
    val unit = restartProtectButton(onClick, changed, defaults, composer)
    val after = counter + 101
    lastCounter = after % 128
    if (after % 2 == 0) {
        val crash = 35 / 0
    }
    return unit
}

/**
 * onProtectRefresh runs on both paths. From a lastCounter of 1, next is 50, which is even, so its
 * result is returned without the throw.
 */
private fun onProtectRefreshBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = lastCounter + 49
    counter = next % 128
    if (next % 2 != 0) {
        onProtectRefresh(model)
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }
    return onProtectRefresh(model)
}

/**
 * From a lastCounter of 1, next is 28, which is even, so onProtectRetry is called once and its
 * result returned.
 */
private fun onProtectRetryBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = lastCounter + 27
    counter = next % 128
    if (next % 2 != 0) {
        onProtectRetry(model)
        throw NullPointerException()
    }
    val unit = onProtectRetry(model)
    val after = lastCounter + 35
    counter = after % 128
    val afterParity = after % 2
    return unit
}

/**
 * From a counter of 0, after is 39, which is odd, so the result of onProtectClose is returned.
 */
private fun onProtectCloseBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = counter + 71
    lastCounter = next % 128
    val parity = next % 2
    val unit = onProtectClose(model)
    val after = counter + 39
    lastCounter = after % 128
    if (after % 2 == 0) {
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }
    return unit
}

/**
 * args[0] must be a non-null String here, although renderTitle itself accepts null. From a counter
 * of 0, next is 89, which is odd, so the force bit is added to changed.
 */
private fun restartRenderTitleBody(args: Array<Any?>): Any? {
    val text = args[0] as String
    val changed = (args[1] as Number).toInt()
    val composer = args[2] as Composer
    val zero = 2 % 2
    val next = counter + 89
    lastCounter = next % 128
    renderTitle(
        text, composer,
        if (next % 2 == 0) RecomposeScopeImplKt.updateChangedFlags(changed)
        else RecomposeScopeImplKt.updateChangedFlags(1 or changed),
    )
    val unit = Unit
    val after = lastCounter + 29
    counter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * Key -49691099 + 49691107 = 8. The array order text, action, changed, defaults, composer is the
 * order restartProtectLinkBody reads, and changed is passed as sum, which the key ignores.
 */
private fun restartProtectLink(text: String, action: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    return dispatch(arrayOf<Any?>(text, action, changed, defaults, composer), -49691099, 49691107, changed) as Unit
}

/**
 * From a lastCounter of 1, next is 60, which is even, so ProtectRow receives changed with the
 * force bit added.
 */
private fun restartProtectRow(changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val next = lastCounter + 59
    counter = next % 128
    ProtectRow(
        composer,
        if (next % 2 != 0) RecomposeScopeImplKt.updateChangedFlags(changed)
        else RecomposeScopeImplKt.updateChangedFlags(changed or 1),
    )
    val unit = Unit
    val after = counter + 33
    lastCounter = after % 128
    val afterParity = after % 2
    return unit
}

/**
 * From a counter of 0, next is 123, which is odd, so changed or 1 is passed and the restarted
 * screen does not skip.
 */
private fun restartProtectScreen(model: ProtectViewModel, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val next = counter + 123
    lastCounter = next % 128
    ProtectScreen(
        model, composer,
        RecomposeScopeImplKt.updateChangedFlags(if (next % 2 != 0) changed or 1 else changed),
        defaults,
    )
    return Unit
}

/**
 * Key -27532491 + 27532496 = 5, the same branch runModelActionBody uses; the clock value only
 * feeds the masks.
 */
private fun runModelAction(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -27532491, 27532496, System.currentTimeMillis().toInt()) as Unit
}

/**
 * Key -262385479 + 262385497 = 18, shared with dispatchModelResume.
 */
private fun runModelUpdate(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -262385479, 262385497, System.currentTimeMillis().toInt()) as Unit
}

/**
 * Key -1955037319 + 1955037336 = 17, shared with dispatchModelPause.
 */
private fun runModelReset(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -1955037319, 1955037336, System.currentTimeMillis().toInt()) as Unit
}

/**
 * From a counter of 0, next is 79, which is odd, so the force bit is added; after is 103, also
 * odd, so Unit is returned.
 */
private fun restartRenderBody(text: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val next = counter + 79
    lastCounter = next % 128
    renderBody(
        text, composer,
        if (next % 2 == 0) RecomposeScopeImplKt.updateChangedFlags(changed)
        else RecomposeScopeImplKt.updateChangedFlags(changed or 1),
    )
    val unit = Unit
    val after = counter + 103
    lastCounter = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * Passes all eight card arguments in their original order and adds the force bit to changed, so
 * the restarted card does not take a skip path.
 */
private fun restartProtectCard(
    title: String,
    subtitle: String,
    body: String,
    footer: String,
    enabled: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
): Unit {
    val zero = 2 % 2
    val next = counter + 31
    lastCounter = next % 128
    val parity = next % 2
    ProtectCard(
        title, subtitle, body, footer, enabled, onPrimary, onSecondary, onDismiss, composer,
        RecomposeScopeImplKt.updateChangedFlags(changed or 1), defaults,
    )
    val unit = Unit
    val after = lastCounter + 97
    counter = after % 128
    val afterParity = after % 2
    return unit
}

/**
 * Key -1073006102 + 1073006115 = 13 with an empty argument array, shared with
 * dispatchDefaultAction.
 */
private fun runAction(): Unit {
    return dispatch(arrayOf<Any?>(), -1073006102, 1073006115, System.currentTimeMillis().toInt()) as Unit
}

/**
 * Recomposes ProtectActionRow with the force bit set; the counter steps leave the call itself
 * unchanged.
 */
private fun restartProtectActionRow(action: () -> Unit, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val next = counter + 87
    lastCounter = next % 128
    val parity = next % 2
    ProtectActionRow(action, composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
    val unit = Unit
    val after = counter + 73
    lastCounter = after % 128
    val afterParity = after % 2
    return unit
}

/**
 * Key 109857765 + -109857750 = 15. args hold changed, then composer, the order
 * restartProtectInfoAlertBody reads.
 */
private fun restartProtectInfoAlert(changed: Int, composer: Composer): Unit {
    return dispatch(arrayOf<Any?>(changed, composer), 109857765, -109857750, changed) as Unit
}

// Source bytes read by decodeString.
private val encodedBytes = byteArrayOf()

// Counters stepped on every call; their parity picks the branch that runs. branchToggle starts
// odd, and each store adds an odd constant to the other counter, so no guard below fires.
private var branchCounter = 0
private var branchToggle = 1

private var charTable: CharArray? = null
private var charSeed = 0L

/**
 * Both branches make the same call, key 265569416 + -265569412 = 4, with the force bit added. The
 * flags appear in the array and again as sum, which leaves the key unchanged.
 */
private fun actionScreenRestart(onAction: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 47
    branchCounter = step % 128
    val parity = step % 2
    val flags = updateChangedFlags(changed or 1)
    if (parity != 0) {
        dispatch(arrayOf<Any?>(onAction, composer, flags, defaults), 265569416, -265569412, flags)
    } else {
        dispatch(arrayOf<Any?>(onAction, composer, flags, defaults), 265569416, -265569412, flags)
    }
    return Unit
}

/**
 * Public entry to the key-4 branch with the caller's flags unchanged; actionScreenRestart uses the
 * same array order.
 */
fun actionScreen(onAction: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    dispatch(arrayOf<Any?>(onAction, composer, changed, defaults), 265569416, -265569412, changed)
}

/**
 * Recomposes labeledAction with the force bit added; the counter steps around it only move
 * branchCounter.
 */
private fun labeledActionRestart(onAction: () -> Unit, label: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 75
    branchCounter = step % 128
    val parity = step % 2
    labeledAction(onAction, label, composer, updateChangedFlags(changed or 1))
    val unit = Unit
    val next = branchToggle + 89
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * Key 951049812 + -951049801 = 11, the danger-button body inside dispatch. The parity of
 * branchCounter + 35 decides whether the force bit is added; from 0 the sum is 35, which is odd,
 * so changed or 1 is sent.
 */
private fun secondaryActionScreenRestart(onAction: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 35
    branchToggle = step % 128
    if (step % 2 == 0) {
        val args = arrayOfNulls<Any>(4)
        args[0] = onAction
        args[1] = composer
        val flags = updateChangedFlags(changed)
        args[2] = flags
        args[3] = defaults
        dispatch(args, 951049812, -951049801, flags)
    } else {
        val args = arrayOfNulls<Any>(4)
        args[0] = onAction
        args[1] = composer
        val flags = updateChangedFlags(changed or 1)
        args[2] = flags
        args[3] = defaults
        dispatch(args, 951049812, -951049801, flags)
    }
    return Unit
}

/**
 * Direct entry to the key-11 branch with the caller's own flags; the array order matches what that
 * branch reads.
 */
private fun secondaryActionScreen(onAction: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    dispatch(arrayOf<Any?>(onAction, composer, changed, defaults), 951049812, -951049801, changed)
}

/**
 * 1323098157 + -1323098157 = 0, which matches no case, so the call goes to dispatchDefault.
 */
private fun messageRestart(message: String, changed: Int, composer: Composer): Unit {
    return dispatch(arrayOf<Any?>(message, changed, composer), 1323098157, -1323098157, changed) as Unit
}

/**
 * Calls defaultOnBack between two counter steps and returns its result.
 */
fun invokeDefaultOnBack(): Unit {
    val zero = 2 % 2
    val step = branchToggle + 9
    branchCounter = step % 128
    val parity = step % 2
    val unit = defaultOnBack()
    val next = branchToggle + 103
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * Same key-8 call as restartProtectLink, with the branch counters stepped before and after.
 */
fun dispatchLinkRestart(text: String, onClick: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 83
    branchCounter = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(text, onClick, changed, defaults, composer), -49691099, 49691107, changed) as Unit
    val next = branchCounter + 75
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * Key -542392646 + 542392655 = 9, with the callback as the only argument.
 */
fun dispatchCallback(callback: () -> Unit): Unit {
    return dispatch(arrayOf<Any?>(callback), -542392646, 542392655, System.currentTimeMillis().toInt()) as Unit
}

/**
 * onOpenClicked runs before the parity check. From a branchCounter of 0, step is 125, which is
 * odd, so its result is returned.
 */
fun invokeOnOpenClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 125
    branchToggle = step % 128
    val parity = step % 2
    val unit = onOpenClicked(model)
    if (parity == 0) {
        val trap = 0 / 0
    }
    return unit
}

/**
 * On an odd step the callee runs and then NullPointerException is thrown. From a branchToggle of
 * 1, step is 12, which is even, so onCloseClicked is called once and its result returned.
 */
fun invokeOnCloseClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 11
    branchCounter = step % 128
    if (step % 2 != 0) {
        onCloseClicked(model)
        throw NullPointerException()
    }
    return onCloseClicked(model)
}

/**
 * From a branchCounter of 0, step is 63, which is odd, so the result is returned and branchToggle
 * ends at 15.
 */
fun invokeOnRetryClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 63
    branchToggle = step % 128
    val parity = step % 2
    val unit = onRetryClicked(model)
    if (parity == 0) {
        val trap = 92 / 0
    }
    val next = branchCounter + 15
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * Key 1510533258 + -1510533256 = 2, with the model as the only argument.
 */
fun dispatchModelStart(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 1510533258, -1510533256, System.currentTimeMillis().toInt()) as Unit
}

/**
 * From a branchToggle of 1, step is 112 and next is 151, which is odd, so contentRestart's result
 * is returned and branchToggle becomes 23.
 */
fun invokeContentRestart(changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 111
    branchCounter = step % 128
    val parity = step % 2
    val unit = contentRestart(changed, composer)
    val next = branchCounter + 39
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * From a branchToggle of 1, branchCounter becomes 102 and next is 131, which is odd, so the result
 * of onRefreshClicked is returned.
 */
fun invokeOnRefreshClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 101
    branchCounter = step % 128
    val parity = step % 2
    val unit = onRefreshClicked(model)
    val next = branchCounter + 29
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * From a branchToggle of 1, step is 122, which is even, so onToggleClicked runs once and its
 * result is returned.
 */
fun invokeOnToggleClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 121
    branchCounter = step % 128
    if (step % 2 != 0) {
        onToggleClicked(model)
        throw NullPointerException()
    }
    return onToggleClicked(model)
}

/**
 * Passes all eleven arguments straight to detailsCardRestart; from a branchCounter of 0, step is
 * 75, which is odd, so the result is returned.
 */
fun invokeDetailsCardRestart(
    title: String,
    subtitle: String,
    body: String,
    buttonLabel: String,
    enabled: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
): Unit {
    val zero = 2 % 2
    val step = branchCounter + 75
    branchToggle = step % 128
    val parity = step % 2
    val unit = detailsCardRestart(
        title, subtitle, body, buttonLabel, enabled, onPrimary, onSecondary, onDismiss, changed, defaults, composer
    )
    if (parity == 0) {
        val trap = 88 / 0
    }
    return unit
}

/**
 * Key -1633996778 + 1633996792 = 14.
 */
fun dispatchModelStop(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -1633996778, 1633996792, System.currentTimeMillis().toInt()) as Unit
}

/**
 * From a branchCounter of 0, step is 113 and next is 39, both odd, so onSubmitClicked's result is
 * returned.
 */
fun invokeOnSubmitClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 113
    branchToggle = step % 128
    val parity = step % 2
    val unit = onSubmitClicked(model)
    val next = branchCounter + 39
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * From a branchCounter of 0, step is 47, which is odd, so onCancelClicked runs once; an even step
 * would run it and then throw.
 */
fun invokeOnCancelClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 47
    branchToggle = step % 128
    if (step % 2 == 0) {
        onCancelClicked(model)
        throw NullPointerException()
    }
    return onCancelClicked(model)
}

/**
 * Hands the arguments to labeledActionRestart, which adds the force bit; the steps here only move
 * branchToggle.
 */
fun invokeLabeledActionRestart(onAction: () -> Unit, label: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 7
    branchToggle = step % 128
    val parity = step % 2
    val unit = labeledActionRestart(onAction, label, changed, composer)
    val next = branchCounter + 97
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * openUri runs before both checks. From a branchCounter of 0, step is 43 and next is 27, both odd,
 * so neither division by zero runs.
 */
fun invokeOpenUri(context: Context, uri: Uri): Unit {
    val zero = 2 % 2
    val step = branchCounter + 43
    branchToggle = step % 128
    val parity = step % 2
    val unit = openUri(context, uri)
    if (parity == 0) {
        val trap = 88 / 0
    }
    val next = branchCounter + 27
    branchToggle = next % 128
    if (next % 2 == 0) {
        val trap = 57 / 0
    }
    return unit
}

/**
 * Calls defaultOnClose between two counter steps; the second step reads branchToggle, which the
 * first has just written.
 */
fun invokeDefaultOnClose(): Unit {
    val zero = 2 % 2
    val step = branchCounter + 91
    branchToggle = step % 128
    val parity = step % 2
    val unit = defaultOnClose()
    val next = branchToggle + 91
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * From a branchToggle of 1, branchCounter becomes 80 and next is 127, which is odd, so the result
 * is returned.
 */
fun invokeActionRowRestart(onAction: () -> Unit, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 79
    branchCounter = step % 128
    val parity = step % 2
    val unit = actionRowRestart(onAction, changed, composer)
    val next = branchCounter + 47
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * From a branchCounter of 0, step is 25 (odd) and next is 25 + 35 = 60 (even), so neither check
 * throws.
 */
fun invokeTitleRestart(title: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 25
    branchToggle = step % 128
    val parity = step % 2
    val unit = titleRestart(title, changed, composer)
    if (parity == 0) {
        val trap = 40 / 0
    }
    val next = branchToggle + 35
    branchCounter = next % 128
    if (next % 2 != 0) {
        val trap = 4 / 0
    }
    return unit
}

/**
 * Key 1000859463 + -1000859457 = 6. This array is ordered onAction, changed, defaults, composer,
 * unlike the onAction, composer, changed, defaults order used by the key-4 and key-11 callers.
 */
fun dispatchActionScreenRestart(onAction: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    return dispatch(arrayOf<Any?>(onAction, changed, defaults, composer), 1000859463, -1000859457, changed) as Unit
}

/**
 * From a branchToggle of 1, step is 8, which is even, and next is 61, which is odd, so both checks
 * pass.
 */
fun invokeOnContactClicked(model: ProtectViewModel, context: Context): Unit {
    val zero = 2 % 2
    val step = branchToggle + 7
    branchCounter = step % 128
    val parity = step % 2
    val unit = onContactClicked(model, context)
    if (parity != 0) {
        val trap = 12 / 0
    }
    val next = branchCounter + 53
    branchToggle = next % 128
    if (next % 2 == 0) {
        val trap = 98 / 0
    }
    return unit
}

/**
 * defaultOnDismiss runs once on either path; from a branchCounter of 0, step is 89, which is odd,
 * so the plain path is taken.
 */
fun invokeDefaultOnDismiss(): Unit {
    val zero = 2 % 2
    val step = branchCounter + 89
    branchToggle = step % 128
    val unit: Unit
    if (step % 2 == 0) {
        unit = defaultOnDismiss()
        val trap = 26 / 0
    } else {
        unit = defaultOnDismiss()
    }
    val next = branchToggle + 13
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * From a branchToggle of 1, step is 58 and next is 44, both even, so defaultOnConfirm's result is
 * returned.
 */
fun invokeDefaultOnConfirm(): Unit {
    val zero = 2 % 2
    val step = branchToggle + 57
    branchCounter = step % 128
    val unit: Unit
    if (step % 2 != 0) {
        unit = defaultOnConfirm()
        val trap = 90 / 0
    } else {
        unit = defaultOnConfirm()
    }
    val next = branchToggle + 43
    branchCounter = next % 128
    if (next % 2 != 0) {
        val trap = 65 / 0
    }
    return unit
}

/**
 * From a branchCounter of 0, step is 19, which is odd, so onSkipClicked runs once; next is then
 * 58, which is even, so no exception follows.
 */
fun invokeOnSkipClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 19
    branchToggle = step % 128
    if (step % 2 == 0) {
        onSkipClicked(model)
        throw NullPointerException()
    }
    val unit = onSkipClicked(model)
    val next = branchToggle + 39
    branchCounter = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * Key 1924862848 + -1924862845 = 3.
 */
fun dispatchModelSave(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 1924862848, -1924862845, System.currentTimeMillis().toInt()) as Unit
}

/**
 * From a branchCounter of 0, next is 83, which is odd, so protectScreenRestart's result is
 * returned.
 */
fun invokeProtectScreenRestart(model: ProtectViewModel, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 45
    branchToggle = step % 128
    val parity = step % 2
    val unit = protectScreenRestart(model, changed, defaults, composer)
    val next = branchCounter + 83
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * From a branchToggle of 1, next is 68, which is even, so onLockClicked's result is returned.
 */
fun invokeOnLockClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 109
    branchCounter = step % 128
    val parity = step % 2
    val unit = onLockClicked(model)
    val next = branchToggle + 67
    branchCounter = next % 128
    if (next % 2 != 0) {
        val trap = 19 / 0
    }
    return unit
}

/**
 * Key 288456388 + -288456387 = 1.
 */
fun dispatchModelLoad(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 288456388, -288456387, System.currentTimeMillis().toInt()) as Unit
}

/**
 * Key 187973545 + -187973535 = 10.
 */
fun dispatchModelReset(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 187973545, -187973535, System.currentTimeMillis().toInt()) as Unit
}

/**
 * Key -41652737 + 41652744 = 7, with the Context as the second argument.
 */
fun dispatchModelWithContext(model: ProtectViewModel, context: Context): Unit {
    return dispatch(arrayOf<Any?>(model, context), -41652737, 41652744, System.currentTimeMillis().toInt()) as Unit
}

/**
 * From a branchToggle of 1, step is 58, which is even, so defaultOnCancel runs once and its result
 * is returned.
 */
fun invokeDefaultOnCancel(): Unit {
    val zero = 2 % 2
    val step = branchToggle + 57
    branchCounter = step % 128
    if (step % 2 != 0) {
        defaultOnCancel()
        throw NullPointerException()
    }
    val unit = defaultOnCancel()
    val next = branchCounter + 53
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * From a branchCounter of 0, step is 121, which is odd, so onUnlockClicked runs once.
 */
fun invokeOnUnlockClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 121
    branchToggle = step % 128
    if (step % 2 == 0) {
        onUnlockClicked(model)
        throw NullPointerException()
    }
    return onUnlockClicked(model)
}

/**
 * Key 690781092 + -690781076 = 16.
 */
fun dispatchModelSubmit(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 690781092, -690781076, System.currentTimeMillis().toInt()) as Unit
}

/**
 * Key -775906743 + 775906755 = 12.
 */
fun dispatchModelCancel(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -775906743, 775906755, System.currentTimeMillis().toInt()) as Unit
}

/**
 * From a branchToggle of 1, step is 50, which is even, so onHelpClicked's result is returned.
 */
fun invokeOnHelpClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 49
    branchCounter = step % 128
    val parity = step % 2
    val unit = onHelpClicked(model)
    if (parity != 0) {
        val trap = 77 / 0
    }
    return unit
}

/**
 * Same key-18 call as runModelUpdate, placed between two steps of branchCounter.
 */
fun dispatchModelResume(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 91
    branchCounter = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(model), -262385479, 262385497, System.currentTimeMillis().toInt()) as Unit
    val next = branchToggle + 115
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * Same key-17 call as runModelReset; from a branchCounter of 0, step is 11, which is odd, so the
 * plain path returns.
 */
fun dispatchModelPause(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 11
    branchToggle = step % 128
    val parity = step % 2
    val args = arrayOf<Any?>(model)
    val currentTimeMillis = System.currentTimeMillis()
    val unit: Unit
    if (parity == 0) {
        unit = dispatch(args, -1955037319, 1955037336, currentTimeMillis.toInt()) as Unit
        val trap = 92 / 0
    } else {
        unit = dispatch(args, -1955037319, 1955037336, currentTimeMillis.toInt()) as Unit
    }
    return unit
}

/**
 * Same key-0 call as messageRestart, so it also ends in dispatchDefault.
 */
fun dispatchMessageRestart(message: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 19
    branchToggle = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(message, changed, composer), 1323098157, -1323098157, changed) as Unit
    val next = branchToggle + 43
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * From a branchCounter of 0, next is 51, which is odd, so the result of
 * secondaryActionScreenRestart is returned.
 */
fun invokeSecondaryActionScreenRestart(onAction: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 19
    branchToggle = step % 128
    val parity = step % 2
    val unit = secondaryActionScreenRestart(onAction, changed, defaults, composer)
    val next = branchCounter + 51
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * From a branchCounter of 0, step is 3, which is odd, so openSettings runs once.
 */
fun invokeOpenSettings(context: Context): Unit {
    val zero = 2 % 2
    val step = branchCounter + 3
    branchToggle = step % 128
    if (step % 2 == 0) {
        openSettings(context)
        throw NullPointerException()
    }
    return openSettings(context)
}

/**
 * Same key-13 call as runAction.
 */
fun dispatchDefaultAction(): Unit {
    val zero = 2 % 2
    val step = branchCounter + 9
    branchToggle = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(), -1073006102, 1073006115, System.currentTimeMillis().toInt()) as Unit
    val next = branchCounter + 63
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

/**
 * Same key-15 call as restartProtectInfoAlert.
 */
fun dispatchContentRestart(changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 15
    branchToggle = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(changed, composer), 109857765, -109857750, changed) as Unit
    val next = branchCounter + 27
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

// Builds a string from encodedBytes, one byte per character (high byte zero).
private fun decodeString(length: Byte, offset: Int, start: Byte): String {
    // Output is a running sum. The first byte is start * 52 + 65, and each later byte adds the
    // next source byte to the previous value, so encodedBytes must hold at least size - 1 bytes
    // from index onward.
    val source: ByteArray? = encodedBytes
    // index starts at offset * 4 + 4 and size is length * 2 + 1; for example, offset 2 and length
    // 3 read from index 12 and produce a 7-character string.
    var index = offset * 4 + 4
    val size = length * 2 + 1
    var value = start * 52 + 65
    val out = ByteArray(size)
    var written: Int
    if (source == null) {
        value += size
        index++
        written = 0
    } else {
        written = 0
    }
    // Source bytes are signed, so a negative byte lowers value; out keeps only the low 8 bits of
    // each value.
    while (true) {
        val next = written + 1
        out[written] = value.toByte()
        if (next == size) {
            // Masking with 0xff keeps each character in the range 0 to 255, so a stored byte of -1
            // becomes character 255 rather than a negative code.
            return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
        }
        value += source!![index]
        index++
        written = next
    }
}

/**
 * Throws the Throwable it is given. T is erased at run time, so the cast never fails, and the
 * RuntimeException return type lets a caller write throw rethrow(e) where an expression is needed.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
    throw thrown as T
}
