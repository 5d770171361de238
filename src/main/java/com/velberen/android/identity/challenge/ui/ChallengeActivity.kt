/*
 * Hosts a challenge flow. On creation it reads the string passed in the intent, builds a
 * ChallengeIdGraph from it, wires a Ui adapter and a ChallengeViewModel, and renders each
 * view-model event as a dialog, a fragment or a finish. The view model is handed from the creating
 * coroutine to the back-press coroutine through a CompletableDeferred. Back presses go through a
 * conflated channel and become Close intentions. The save and restore callbacks toggle a flag that
 * onDestroy reads to decide whether to close the session, skip it, or report that no session
 * started. The intent extra name and the error texts are built at run time by decoding routines
 * that look up helper methods through MediaBrowserCompat.CoroutineDebuggingKt and call them with
 * Method.invoke.
 */
package com.velberen.android.identity.challenge.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebugRelease
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeUi
import com.velberen.android.identity.challenge.ui.internal.obfuscate.base.BaseActivity
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialog
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.show
import com.velberen.android.identity.challenge.ui.shared.attachContent
import com.velberen.android.identity.common.ActivityArgs
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.colors.ktx.applyStatusBarColor
import com.velberen.ui.utils.ViewAccessibilityUtils
import java.lang.reflect.Method
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import obfuscation.DecodeCursor

class ChallengeActivity : BaseActivity(R.layout.ICustomTabsCallback) {

    /**
     * Set true by onSaveInstanceState and cleared by onRestoreInstanceState. While it is true, a
     * non-configuration destroy does not dispatch Close.
     */
    private var stateChanging = false

    /**
     * Completed once, inside the launchWhenCreated block. The back-press coroutine awaits it, and
     * onDestroy reads it only if it is already completed, so it never suspends there.
     */
    private val sessionDeferred = CompletableDeferred<ChallengeViewModel>()

    /**
     * Carries the one string that the ChallengeIdGraph factory is keyed by. It is written into and
     * read back from the intent under a decoded extra name.
     */
    class Args(
        val value: String
    ) : ActivityArgs {
        override fun createIntent(context: Context) = Intent(context, ChallengeActivity::class.java)
            .apply {
                // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context
                // such as the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // decodeText reads TEXT[offset until offset + length]. The extra name therefore
                // uses positions 0 to 15, and the toString prefix uses the next 17 positions, 16
                // to 32.
                putExtra(decodeText('\u0000', 16, 0).intern(), value)
            }

        // Equality and hashCode both depend only on value, so two Args with the same string are
        // interchangeable as keys.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Args) {
                return false
            }
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        // Produces the decoded 17-character prefix, then the raw value, then a closing
        // parenthesis.
        override fun toString(): String = decodeText(60926.toChar(), 17, 16).intern() + value + ')'

        companion object {
            private val TEXT = charArrayOf()
            /**
             * Mixed with each looked-up symbol in the second helper call of decodeText.
             */
            private const val TEXT_KEY = -8595939607003950721L
            private val TEXT_NAME_BYTES = byteArrayOf()
            /**
             * XORed with a second literal in decodeExtraName. The combined mask is applied to
             * every looked-up value.
             */
            private const val EXTRA_NAME_KEY = 5782510185941259350L
            private val EXTRA_NAME_BYTES = byteArrayOf()

            /**
             * The !! means an intent without this extra fails here with a NullPointerException, at
             * the first access to args.
             */
            fun parse(intent: Intent) = Args(intent.getStringExtra(decodeExtraName(58657, charArrayOf()).intern())!!)

            // Decodes [length] characters of TEXT starting at [offset] through reflectively resolved helpers.
            private fun decodeText(key: Char, length: Int, offset: Int): String {
                // Both passes use cursor.index as their loop counter. The loop body never
                // increments it; only advanceText moves it.
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    val symbol = TEXT[offset + position]
                    // The first helper maps a character code to a Long. The second helper combines
                    // that Long with the position, TEXT_KEY and key.
                    val looked = rethrowingCause {
                        // The single-argument lookup is tried first. Only if it returns null is
                        // the longer lookup made, with a method name built by textMethodName.
                        val method = (MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                30, 771, 38418.toChar(), -1012313643, false, textMethodName(0, -1, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )) as Method
                        method.invoke(null, symbol.code) as Long
                    }
                    values[position] = rethrowingCause {
                        val method = (MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                32, 192, 65160.toChar(), 1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )) as Method
                        method.invoke(null, looked, position.toLong(), TEXT_KEY, key.code) as Long
                    }
                    // Nothing else in the loop changes cursor.index, so this call is what moves
                    // the loop toward length.
                    advanceText(cursor)
                }
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // Keeps only the low 16 bits of each Long, through the Int-to-Char conversion.
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    advanceText(cursor)
                }
                return String(chars)
            }

            /**
             * Invokes the looked-up helper with the same cursor as both arguments. decodeText
             * depends on this call to advance cursor.index.
             */
            private fun advanceText(cursor: DecodeCursor) {
                rethrowingCause {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            17, 2183, 32849.toChar(), 1853807807, false, textMethodName(0, -1, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    method.invoke(null, cursor, cursor)
                }
            }

            /**
             * Builds a name of 2 * lengthSeed + 1 bytes in ISO-8859-1. The first byte is 117 - 52
             * * base, and each later byte adds TEXT_NAME_BYTES[start + 5], then [start + 6], and
             * so on. With lengthSeed 0, last is 0, so the loop returns a single byte without
             * reading the array, and base 1 starts 52 lower than base 0.
             */
            private fun textMethodName(lengthSeed: Int, start: Int, base: Int): String {
                var value = 117 - base * 52
                val last = lengthSeed * 2
                var index = start + 4
                val out = ByteArray(last + 1)
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    index++
                    position++
                    value = TEXT_NAME_BYTES[index] + value
                }
            }

            // Decodes the name of the intent extra that carries the value.
            private fun decodeExtraName(seed: Int, encoded: CharArray): String {
                // The seed is stored on the cursor before any lookup, because every helper call
                // receives the cursor itself.
                val cursor = RemoteActionCompatParcelizer()
                cursor.ArtificialStackFrames = seed
                val length = encoded.size
                val values = LongArray(length)
                cursor.a = 0
                // cursor.a acts as the loop counter, and advanceExtraName is what moves it
                // forward.
                while (cursor.a < encoded.size) {
                    val position = cursor.a
                    val symbol = encoded[cursor.a]
                    val looked = rethrowingCause {
                        val method = (MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                37, 283, '\u0000', 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )) as Method
                        method.invoke(null, symbol.code, cursor, cursor) as Long
                    }
                    // Removes the combined key mask from each looked-up value before the second
                    // pass truncates it to a Char.
                    values[position] = looked xor (EXTRA_NAME_KEY xor 0x63ac783c8156cb00L)
                    advanceExtraName(cursor)
                }
                val chars = CharArray(length)
                cursor.a = 0
                while (cursor.a < encoded.size) {
                    chars[cursor.a] = values[cursor.a].toInt().toChar()
                    advanceExtraName(cursor)
                }
                return String(chars)
            }

            /**
             * The fallback lookup derives its name arguments from EXTRA_NAME_BYTES[1]. That
             * element is read only when the single-argument lookup returns null.
             */
            private fun advanceExtraName(cursor: RemoteActionCompatParcelizer) {
                rethrowingCause {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(742444722) ?: run {
                        val first = EXTRA_NAME_BYTES[1]
                        val second = (-first).toByte()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            21, 660, 23601.toChar(), -930504990, false,
                            extraMethodName((first - 1).toByte().toInt(), second.toInt(), (second + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }) as Method
                    method.invoke(null, cursor, cursor)
                }
            }

            /**
             * The output length is 1 - 4 * lengthSeed, so lengthSeed must be 0 or negative. For
             * example, -1 gives 5 bytes. The first byte is 4 * base + 100, and each next byte
             * subtracts EXTRA_NAME_BYTES[index], starting at index start + 5.
             */
            private fun extraMethodName(base: Int, start: Int, lengthSeed: Int): String {
                val lengthTerm = lengthSeed * 4
                var value = base * 4 + 100
                var index = start + 4
                val out = ByteArray(1 - lengthTerm)
                val last = 0 - lengthTerm
                var position = -1
                while (true) {
                    position++
                    out[position] = value.toByte()
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    index++
                    value += -EXTRA_NAME_BYTES[index]
                }
            }

            /**
             * Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
             * Rethrowing the cause lets callers see the original exception instead.
             */
            private inline fun <T> rethrowingCause(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
        }
    }

    /**
     * With PUBLICATION mode, concurrent first reads may each parse the intent, but every reader
     * gets the first value that was published.
     */
    private val viewsLazy: Lazy<Args> = lazy(LazyThreadSafetyMode.PUBLICATION) { Args.parse(intent) }

    /**
     * CONFLATED means any number of back presses that arrive before the consumer runs collapse
     * into a single pending element, and trySend never suspends.
     */
    private val events = Channel<Unit>(Channel.CONFLATED)

    init {
        // Runs once the lifecycle reaches CREATED. It creates the Ui and the view model, publishes
        // the view model, then handles events in order until iteration over viewModel.events ends.
        lifecycleScope.launchWhenCreated {
            // The graph is read once here, and the same instance is passed to Ui and used to
            // create the view model.
            val graph = sessionRepo
            val ui = Ui(
                this,
                this@ChallengeActivity,
                Views(this@ChallengeActivity),
                supportFragmentManager,
                args.value,
                graph.itemRenderer(),
                graph
            )
            val viewModel = graph.challengeViewModel(ui)
            sessionDeferred.complete(viewModel)
            for (event in viewModel.events) {
                handleState(ui, event)
            }
        }
        // launchWhenStarted pauses this loop while the activity is below STARTED, so presses
        // queued meanwhile are delivered on return.
        lifecycleScope.launchWhenStarted {
            val viewModel = sessionDeferred.await()
            for (backPress in events) {
                // The Unit element is ignored. Each received press becomes one Close intention.
                viewModel.dispatch(ChallengeViewModel.Intention.Close)
            }
        }
    }

    /**
     * The lookups use !! on findViewById, so a layout missing any of these ids throws when Views
     * is constructed.
     */
    class Views(activity: Activity) {
        val toolbar: Toolbar = activity.findViewById<Toolbar>(R.id.MediaMetadataCompat1)!!

        /**
         * This block runs after toolbar is assigned but before the three lookups below it, because
         * Kotlin runs property initializers and init blocks in declaration order.
         */
        init {
            applyStatusBarColor(toolbar)
            ViewAccessibilityUtils.makeToolbarAccessible(toolbar)
        }

        val progressBar: ProgressBar = activity.findViewById<ProgressBar>(2131362832)!!
        val container: View = activity.findViewById<View>(2131362864)!!
        val frame: FrameLayout = activity.findViewById<FrameLayout>(2131362821)!!
    }

    private val args: Args
        get() = viewsLazy.value

    /**
     * The factory is called again on every access. This activity reads it in the launch block, in
     * configureFragmentManager and in errorHandler.
     */
    private val sessionRepo: ChallengeIdGraph
        get() = BaseActivity.dependencies().challengeIdGraphFactory(args.value)

    private val errorHandler: ErrorHandler
        get() = sessionRepo.errorHandler()

    override fun configureFragmentManager() {
        // Fragments that the manager creates by class name, including ones restored after
        // recreation, go through the graph's factory.
        supportFragmentManager
            .fragmentFactory = sessionRepo.fragmentFactory()
    }

    override fun onDestroy() {
        // A configuration change keeps the session alive, so nothing is closed or reported.
        if (!isChangingConfigurations) {
            when (stateChanging) {
                // State was saved without being restored, so the session is left open.
                true -> {
                }
                false -> {
                    // takeIf checks isCompleted first, because getCompleted throws if the deferred
                    // has not completed yet.
                    val viewModel = sessionDeferred.takeIf { it.isCompleted }?.getCompleted()
                    if (viewModel != null) {
                        viewModel.dispatch(ChallengeViewModel.Intention.Close)
                    } else {
                        // The session never started, so there is nothing to close; report it instead.
                        BuildConfigConstants.isDebugRelease()
                        // The tag is decoded to 24 characters: substring(3, 4) always has length
                        // 1, plus 23. The details length is the code point at index 63 of the
                        // second resource string minus 9.
                        errorHandler.reportDefault(
                            tag = decodeString(
                                currentApplicationContext().resources.getString(2132020517)
                                    .substring(3, 4).length + 23,
                                charArrayOf()
                            ).intern(),
                            details = decodeString(
                                currentApplicationContext().resources.getString(2132017767)
                                    .substring(63, 64).codePointAt(0) - 9,
                                charArrayOf()
                            ).intern()
                        )
                    }
                }
            }
        }
        // The base class's onDestroy runs after the close or the report, on every path.
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        stateChanging = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateChanging = true
    }

    /**
     * Written as an exhaustive when expression, so each new Event subtype must be mapped here
     * before it compiles.
     */
    private fun handleState(
        ui: Ui,
        event: ChallengeViewModel.Event
    ) = when (event) {
        is ChallengeViewModel.Event.ShowDialog -> ui.showDialog(event.dialog)
        is ChallengeViewModel.Event.ConfirmDismiss -> ui.dismissAnalytics(event.action)
        is ChallengeViewModel.Event.ShowInfo -> ui.dismissAction(event.action)
        // Ready attaches the content and shows the selection screen if the frame is empty. Finish
        // ends the activity.
        ChallengeViewModel.Event.Ready -> ui.finish()
        is ChallengeViewModel.Event.Finish -> finish()
        is ChallengeViewModel.Event.GoToStep -> ui.showStep(event.step)
    }

    /**
     * Adapts ChallengeUi calls onto this activity's views and fragment manager, and delegates
     * CoroutineScope to the lifecycle scope it was built in.
     */
    class Ui internal constructor(
        private val scope: CoroutineScope,
        private val activity: Activity,
        private val views: Views,
        private val fragmentManager: FragmentManager,
        private val title: String,
        private val dialogs: ChallengeUi.ItemRenderer,
        private val graph: ChallengeIdGraph
    ) : CoroutineScope by scope, ChallengeUi {

        /**
         * These remember the last title and navigation objects passed to setToolbar, so unchanged
         * parts of the toolbar are not redrawn or re-announced.
         */
        private var currentTitle: ChallengeUi.Title? = null
        private var currentNavigation: ChallengeUi.Navigation? = null

        fun dismissAnalytics(action: IdentityAnalytic.Action) {
            ChallengeDialog.Dismiss(action).show(fragmentManager, graph)
        }

        /**
         * Builds an Info dialog that carries Args.value as its title string, despite the method's
         * name.
         */
        fun dismissAction(action: IdentityAnalytic.Action) {
            ChallengeDialog.Info(
                action,
                title
            ).show(fragmentManager, graph)
        }

        fun showDialog(dialog: ChallengeDialog) {
            dialog.show(fragmentManager, graph)
        }

        fun finish() {
            attachContent(this, views.frame)
            // After recreation the fragment manager restores the previous fragment into the frame,
            // so the selection screen is added only the first time.
            if (fragmentManager.findFragmentById(views.frame.id) == null) {
                show(graph.fragmentProvider().getChallengeSelectionFactory().invoke())
            }
        }

        /** Shows the screen of the challenge's [step]: entering the code, or getting one sent. */
        fun showStep(step: ChallengeHost.ChallengeStep) {
            // Shows the container before the fragment replacement is committed, so the new screen
            // appears in a visible container.
            showContent(true)
            val fragments = graph.fragmentProvider()
            show(
                if (step == ChallengeHost.ChallengeStep.ENTER_CODE) {
                    fragments.getEnterCodeFactory().invoke()
                } else {
                    fragments.getGetYourCodeFragmentFactory().invoke()
                }
            )
        }

        private fun show(screen: Fragment) {
            // replace removes whatever fragment is in the frame. commit is asynchronous, so the
            // swap happens on a later main-thread pass.
            fragmentManager.beginTransaction().replace(views.frame.id, screen).commit()
        }

        override fun showContent(visible: Boolean) {
            val view = views.container
            val visibility = if (visible) {
                // The announcement is made only when the container becomes visible. Hiding it is
                // silent.
                views.container.announceForAccessibility(activity.getString(2132019476))
                View.VISIBLE
            } else {
                View.GONE
            }
            view.visibility = visibility
        }

        /**
         * Same pattern as showContent: the progress bar is announced when shown and hidden with
         * GONE, so it takes no layout space.
         */
        override fun showLoading(visible: Boolean) {
            val view = views.progressBar
            val visibility = if (visible) {
                views.progressBar.announceForAccessibility(activity.getString(2132018792))
                View.VISIBLE
            } else {
                View.GONE
            }
            view.visibility = visibility
        }

        override fun showItems(items: List<ChallengeUi.Item>) {
            dialogs.submit(items)
        }

        override fun setToolbar(toolbarTitle: ChallengeUi.Title, navigation: ChallengeUi.Navigation) {
            val toolbar = views.toolbar
            // The comparison is by reference, so a new but equal Title object still triggers the
            // update and the announcement.
            if (currentTitle !== toolbarTitle) {
                toolbar.title = activity.getString(toolbarTitle.titleRes)
                toolbar.contentDescription = toolbarTitle.contentDescription(activity)
                toolbar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                toolbar.announceForAccessibility(toolbar.contentDescription)
            }
            if (currentNavigation !== navigation) {
                toolbar.setNavigationIcon(navigation.iconRes)
                // The tag records the icon resource id set on the toolbar.
                toolbar.tag = navigation.iconRes
            }
            // The navigation content description is refreshed only when both the title and the
            // navigation object differ, by reference, from the previous call.
            if (currentTitle !== toolbarTitle && currentNavigation !== navigation) {
                toolbar.setNavigationContentDescription(navigation.contentDescription(activity, toolbarTitle))
            }
            // The last values are recorded unconditionally, so the next call compares against this
            // call's arguments.
            currentTitle = toolbarTitle
            currentNavigation = navigation
        }
    }

    override fun onBackPressed() {
        // super is not called, so the default back behavior does not finish the activity. Closing
        // goes through the view model instead.
        events.trySend(Unit)
    }

    companion object {
        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val KEY_0 = '\u4854'
        private const val KEY_1 = '\u2088'
        private const val KEY_2 = '\ufbc9'
        private const val KEY_3 = '\u9e7b'

        /**
         * Reads the current Application through ActivityThread.currentApplication by reflection,
         * so it needs no activity instance.
         */
        private fun currentApplicationContext(): Context =
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext

        // Decodes an encrypted string two characters at a time over 16 rounds, keeping [length] characters.
        private fun decodeString(length: Int, encoded: CharArray): String {
            // Processes encoded two characters at a time. An odd-length array would make
            // encoded[cursor.a + 1] go out of bounds on the last pair.
            val cursor = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            cursor.a = 0
            val block = CharArray(2)
            while (cursor.a < encoded.size) {
                block[0] = encoded[cursor.a]
                block[1] = encoded[cursor.a + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, reaching
                // 58224 - 16 * 40503 = -589824 at the end.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + roundKey(KEY_0))
                    val leftShift = left.code ushr 5
                    // The second character is updated first, from the mix of the first. The first
                    // character is then updated from the new second, so the order of these two
                    // steps matters.
                    block[1] = rethrowingCause {
                        val method = (MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                35, 695, 10528.toChar(), 436327759, false, methodName(-1, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )) as Method
                        method.invoke(null, right.code, leftMix, leftShift, KEY_1.code) as Char
                    }
                    val first = block[0]
                    val updated = block[1]
                    val rightMix = (updated.code + sum) xor ((updated.code shl 4) + roundKey(KEY_2))
                    val rightShift = updated.code ushr 5
                    block[0] = rethrowingCause {
                        val method = (MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                35, 695, 10528.toChar(), 436327759, false, methodName(-1, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )) as Method
                        method.invoke(null, first.code, rightMix, rightShift, KEY_3.code) as Char
                    }
                    sum -= 40503
                }
                decoded[cursor.a] = block[0]
                decoded[cursor.a + 1] = block[1]
                // This call moves cursor.a past the pair just written. Nothing else in the loop
                // changes it.
                rethrowingCause {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            25, 1809, '\u0000', -301187311, false, methodName(-1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    method.invoke(null, cursor, cursor)
                }
            }
            // Only the first length decoded characters are kept, so length must not exceed
            // encoded.size.
            return String(decoded, 0, length)
        }

        /**
         * Only the low 16 bits survive the conversion to Char, so the result equals key.code xor
         * 0x1bf6.
         */
        private fun roundKey(key: Char): Int = (key.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code

        /**
         * Same layout as extraMethodName, but the bytes are added rather than subtracted and the
         * first byte is 99 - base. With lengthSeed 0, one byte is returned without reading
         * METHOD_NAME_BYTES.
         */
        private fun methodName(start: Int, lengthSeed: Int, base: Int): String {
            val lengthTerm = lengthSeed * 4
            var index = start + 4
            var value = 99 - base
            val out = ByteArray(1 - lengthTerm)
            val last = 0 - lengthTerm
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += METHOD_NAME_BYTES[index]
            }
        }

        /**
         * Same unwrapping as in Args. Exceptions from invoked helpers surface as their original
         * cause, not wrapped.
         */
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
    }
}
