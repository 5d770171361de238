/*
 * Shows a full-screen confirmation dialog whose nested Ui wires a close button and a toolbar menu
 * to analytics tracking and dialog dismissal. The fragment inflates its layout and builds a
 * full-screen Dialog. Once the view lifecycle reaches the created state, it constructs Ui with the
 * view, dialog and handlers, then tracks a page event. For unknown menu items, Ui's companion
 * turns an encoded char array into a prefix for the error-report tag. It runs each pair of chars
 * through rounds whose step and cursor advance are methods fetched at runtime.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.signin.impl.ui.SignInSdkBaseDialogFragment
import com.velberen.android.identity.signin.impl.ui.SignInSdkBaseFullScreenDialogFragment
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.impl.R
import com.velberen.android.identity.signin.ui.R as UiR
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

internal class SureSwipeConfirmationFragment : SignInSdkBaseFullScreenDialogFragment() {

    /**
     * Ui delegates CoroutineScope to the given scope and keeps no mutable state. Its listeners are
     * set in init, so constructing it is enough to wire the screen.
     */
    class Ui(
        private val scope: CoroutineScope,
        view: View,
        private val dialog: Dialog,
        private val analyticsHandler: IdentityAnalyticsHandler,
        private val errorHandler: ErrorHandler,
    ) : CoroutineScope by scope {

        /**
         * requireViewById throws if the id is absent, so the inflated layout must contain both
         * close_button and toolbar.
         */
        private val closeButton = view.requireViewById<View>(R.id.close_button)
        private val toolbar = view.requireViewById<Toolbar>(R.id.toolbar)

        /**
         * The close action is tracked before dismissing, so the event is recorded whatever
         * dismissal then does.
         */
        private fun dismiss() {
            analyticsHandler.track(SignInAnalyticConstants.SureSwipe.Action.closeAction())
            dialog.dismiss()
        }

        /**
         * menu_dismiss is tracked and dismisses the dialog. Any other id is reported with the
         * decoded tag followed by the numeric id. The method returns true in every case, so each
         * click counts as handled.
         */
        private fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_dismiss -> {
                    analyticsHandler.track(SignInAnalyticConstants.SureSwipe.Action.menuAction())
                    dialog.dismiss()
                }
                else -> errorHandler.report(tag = decode(23, charArrayOf()).intern() + item.itemId)
            }
            return true
        }

        init {
            closeButton.setOnClickListener {
                dismiss()
            }
            // The menu is inflated so menu_dismiss exists on the toolbar. The listener then routes
            // every item click to onMenuItemClick.
            toolbar.inflateMenu(R.menu.sure_swipe_confirmation_menu)
            toolbar.setOnMenuItemClickListener {
                onMenuItemClick(it)
            }
        }

        private companion object {
            private val METHOD_NAME_BYTES = byteArrayOf()
            private const val FIRST_SHIFT_KEY = '\u20eb'
            private const val FIRST_MIX_KEY = '\u4ec9'
            private const val SECOND_SHIFT_KEY = '\u8205'
            private const val SECOND_MIX_KEY = '\u4a03'

            // Decrypts an encoded string in pairs of chars over 16 rounds; the round and cursor helpers are resolved by reflection
            private fun decode(length: Int, encrypted: CharArray): String {
                // cursor.a indexes the current pair. Reads and writes touch cursor.a and cursor.a
                // + 1, so the input length must be even.
                val cursor = ICustomTabsCallbackStubProxy()
                val decrypted = CharArray(encrypted.size)
                cursor.a = 0
                val block = CharArray(2)
                while (cursor.a < encrypted.size) {
                    block[0] = encrypted[cursor.a]
                    block[1] = encrypted[cursor.a + 1]
                    // delta starts at 58224 and drops by 40503 after each round, so round one uses
                    // 58224 and round two uses 17721.
                    var delta = 58224
                    for (round in 0 until 16) {
                        val first = block[0]
                        // block[1] is updated from the current block[0], then block[0] from the
                        // new block[1]. Swapping these two steps would change the output.
                        block[1] = mixRound(
                            block[1],
                            (first.code + delta) xor ((first.code shl 4) + maskKey(SECOND_SHIFT_KEY)),
                            first.code ushr 5,
                            SECOND_MIX_KEY,
                        )
                        val second = block[1]
                        block[0] = mixRound(
                            block[0],
                            (second.code + delta) xor ((second.code shl 4) + maskKey(FIRST_SHIFT_KEY)),
                            second.code ushr 5,
                            FIRST_MIX_KEY,
                        )
                        delta -= 40503
                    }
                    decrypted[cursor.a] = block[0]
                    decrypted[cursor.a + 1] = block[1]
                    // The loop ends only because advance moves cursor.a forward.
                    advance(cursor)
                }
                // Only the first length chars are returned; any chars after them are dropped.
                return String(decrypted, 0, length)
            }

            /**
             * The key code is XORed with a 64-bit constant, then narrowed to Int and then to Char,
             * so only the low 16 bits of the result survive.
             */
            private fun maskKey(key: Char): Int =
                (key.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code

            private fun mixRound(value: Char, mixed: Int, shifted: Int, key: Char): Char {
                try {
                    // The single-int call is tried first. Only when it yields null is the method
                    // located by name and four int parameter types.
                    val helper = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            35, 695, 10528.toChar(), 436327759, false,
                            helperName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                            ),
                        )
                    return (helper as Method).invoke(null, value.code, mixed, shifted, key.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // failure.
                    throw e.cause ?: e
                }
            }

            /**
             * A static method taking two Objects is invoked with the cursor passed as both
             * arguments.
             */
            private fun advance(cursor: ICustomTabsCallbackStubProxy) {
                try {
                    val helper = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            25, 1809, '\u0000', -301187311, false,
                            helperName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    (helper as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            /**
             * The output length is 1 - 2 * first. With first 0, one byte is written and the method
             * returns before METHOD_NAME_BYTES is read.
             */
            private fun helperName(first: Byte, second: Byte, third: Byte): String {
                var index = 3 - second * 2
                var value = third + 98
                val last = 0 - first * 2
                val out = ByteArray(1 - first * 2)
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    index++
                    if (position == last) {
                        // Each byte is masked to 0–255 so it maps to a char without sign
                        // extension.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    position++
                    value -= METHOD_NAME_BYTES[index]
                }
            }
        }
    }

    /**
     * The handler is fetched from the sign-in component on every access rather than stored.
     */
    private val errorHandler: ErrorHandler
        get() = SignInSdkBaseDialogFragment.signInComponent().errorHandler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fragment_sure_swipe_confirmation,
            container,
            false)
    }

    /**
     * requireActivity throws if the fragment is not attached, so the dialog can only be built
     * while attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireActivity(), UiR.style.FullScreenDialog)

    init {
        // Ui is built only once the view lifecycle is created, because requireView and
        // requireDialog throw before then. The page is tracked after the listeners are wired.
        viewLifecycleScope().launchWhenCreated {
            val analyticsHandler = analyticsHandler()
            Ui(this, requireView(), requireDialog(), analyticsHandler, errorHandler)
            analyticsHandler.track(SignInAnalyticConstants.SureSwipe.Page.page())
        }
    }

    companion object {
        /**
         * TAG holds the JVM class name of this fragment.
         */
        val TAG: String = SureSwipeConfirmationFragment::class.java.name
    }
}
