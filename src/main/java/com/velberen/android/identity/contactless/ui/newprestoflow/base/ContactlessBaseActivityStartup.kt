/*
 * Sets up the activity's navigation inside a coroutine scope. It inflates the nav graph, waits for
 * the session state, picks the start destination from the verbose flag and installs the graph. It
 * then wires the toolbar's title, back icon and menu, collects the screen flow so each screen
 * drives navigation, and applies the theme. The companion holds the static entry points the
 * toolbar listeners call, and decrypt builds the exception messages thrown for menu items.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.base

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.SessionState

import java.lang.reflect.Method


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import o.CharCipher
import o.MediaBrowserCompat

// Startup of the activity: picks the nav graph's start destination from the session state,
// wires the toolbar, follows screen changes and applies the theme
internal class ContactlessBaseActivityStartup(
    private val activity: ContactlessBaseActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends at awaitState, so the graph, toolbar and flow setup run only after the session
     * repository yields a state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = ContactlessBaseActivity.navController(
            arrayOf<Any?>(activity),
            -916374489,
            916374491,
            System.currentTimeMillis().toInt()
        ) as NavController
        val graph = controller.navInflater.inflate(R.navigation.ICustomTabsCallback)
        val sessionRepo = ContactlessBaseActivity.sessionRepo(activity)
        val state: SessionState = sessionRepo.awaitState()
        // The start destination is chosen before the graph is assigned, because setting
        // NavController.graph navigates to the start destination the graph holds at that moment.
        if (state.verbose) {
            graph.setStartDestination(R.id.MediaControllerCompatPlaybackInfo)
        } else {
            graph.setStartDestination(R.id.MediaControllerCompatApi21PlaybackInfo)
        }
        controller.graph = graph
        // The non-null assertion throws NullPointerException if the layout has no view with this
        // id.
        val toolbar = activity.findViewById<Toolbar>(R.id.MediaBrowserCompatCustomActionResultReceiver)!!
        // The toolbar follows the navigation host: each destination's label becomes its title.
        (ContactlessBaseActivity.navController(
            arrayOf<Any?>(activity),
            -916374489,
            916374491,
            System.currentTimeMillis().toInt()
        ) as NavController).addOnDestinationChangedListener { _, destination, _ -> toolbar.title = destination.label }
        toolbar.setNavigationOnClickListener(ContactlessBaseActivityNavClickListener(activity))
        toolbar.inflateMenu(R.menu.ArtificialStackFrames)
        toolbar.setOnMenuItemClickListener(ContactlessBaseActivityMenuClickListener())
        // launchIn ties collection to scope, so it stops when that scope is cancelled, and screens
        // are handled one at a time in emission order.
        ContactlessBaseActivity.flowOf(activity).screenFlow()
            .onEach(ContactlessBaseActivityNavigationCollector(activity, controller))
            .launchIn(scope)
        ContactlessBaseActivity.gravityRepo().gravityThemeRepo.applyToActivity(activity)
    }

    companion object {
        /**
         * decodeMethodName reads this table starting at index start*2+4, and only when more than
         * one output byte is requested.
         */
        private val METHOD_NAME_BYTES: ByteArray = byteArrayOf()
        /**
         * decrypt XORs this key with a fixed constant before calling unpack, and passes it
         * unchanged to each per-character call.
         */
        private const val CIPHER_KEY: Long = 3560175347589043451L

        @JvmStatic
        fun handleBack(activity: ContactlessBaseActivity) {
            navigateBack(activity)
        }

        private fun navigateBack(activity: ContactlessBaseActivity) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun menuItemSelected(item: MenuItem): Boolean {
            return dispatchMenuItem(
                arrayOf<Any?>(item),
                541887284,
                -541887284,
                System.currentTimeMillis().toInt()
            ) as Boolean
        }

        @JvmStatic
        fun dispatchMenuItem(args: Array<Any?>, selector: Int, checksum: Int, seed: Int): Any? {
            return handleMenuItemArgs(args)
        }

        private fun handleMenuItemArgs(args: Array<Any?>): Any? {
            // Throws ClassCastException if args[0] is not a MenuItem, and
            // ArrayIndexOutOfBoundsException if args is empty.
            val item = args[0] as MenuItem
            return handleMenuItem(item)
        }

        private fun handleMenuItem(item: MenuItem): Boolean {
            // The MediaDescriptionCompatApi21Builder item raises NotImplementedError, and any
            // other id raises IllegalArgumentException with the id appended to the message.
            if (item.itemId == R.id.MediaDescriptionCompatApi21Builder) {
                // resolveOpacity returns its first argument when both arguments are equal, so
                // length is 0 + 1 = 1.
                val length = Drawable.resolveOpacity(0, 0) + 1
                throw NotImplementedError(decrypt(length, charArrayOf()).intern())
            }
            val length = 1 - View.resolveSize(0, 0)
            val message = decrypt(length, charArrayOf()).intern()
            throw IllegalArgumentException(message + item.itemId)
        }

        // Decodes an encrypted string through reflectively resolved helper methods
        private fun decrypt(length: Int, data: CharArray): String {
            val cipher = CharCipher()
            // The first four chars act as the rolling key and are dropped from the result.
            val chars = CharCipher.unpack(CIPHER_KEY xor 0xfd7ea5f3076c89feuL.toLong(), data, length)
            cipher.index = 4
            // The loop body never advances cipher.index itself, so the second reflective call,
            // which receives the cipher, must advance it or the loop never ends.
            while (cipher.index < chars.size) {
                cipher.offset = cipher.index - 4
                val position = cipher.index
                // Each char is XORed with one of the four key chars chosen by index mod 4, so
                // index 6 uses chars[2].
                val mixed = (chars[cipher.index].code xor chars[cipher.index % 4].code).toLong()
                val offset = cipher.offset.toLong()
                val key = CIPHER_KEY
                val decoded = try {
                    // When the lookup by int id returns null, the method is resolved by the longer
                    // call, which uses three long parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        // getMaxKeyCode is below 65536, so shifting it right by 16 gives 0 and
                        // first is 25.
                        val first = (KeyEvent.getMaxKeyCode() shr 16) + 25
                        val second = 1834 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val marker = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                + 38001).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, 1668763518, false,
                            decodeMethodName(0, 0, 1),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflective failures arrive wrapped, so the cause is rethrown when there is
                    // one, and otherwise the throwable itself.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val first = 31 - ExpandableListView.getPackedPositionType(0L)
                        val minVolume = AudioTrack.getMinVolume()
                        val second = 436 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val marker = ((ViewConfiguration.getPressedStateDuration() shr 16) + 31774).toChar()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, -2022676224, false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Throws StringIndexOutOfBoundsException if chars has fewer than four elements.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from the encoded bytes
        private fun decodeMethodName(start: Short, half: Short, base: Int): String {
            var index = start * 2 + 4
            val source = METHOD_NAME_BYTES
            var value = base * 2 + 118
            val doubled = half * 2
            // The output length is 1 - 2*half: half 0 gives one byte, and a positive half gives a
            // negative size and throws NegativeArraySizeException.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                out[position] = value.toByte()
                // last is the final output index, so with half 0 the method returns after writing
                // one byte and never reads the source table.
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = -source[index] + value
                index++
            }
        }
    }
}
