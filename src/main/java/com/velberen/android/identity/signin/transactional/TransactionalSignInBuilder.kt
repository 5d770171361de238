/*
 * Collects the collaborators of a transactional sign-in flow through chained setters. It then
 * builds a TransactionalSignInGraphImpl from them and hands back that graph's signIn. The setters
 * only store references, and build is the single consumer: it reads each stored field, stops at
 * the first null by throwing from missing, and otherwise passes all twenty values on. The
 * companion object supplies the message text for that failure by producing strings at runtime
 * through decodeStream and decodeTable. Both decoders call helper methods obtained through
 * Reflector, and methodName derives those helpers' names from a stored byte table.
 */
package com.velberen.android.identity.signin.transactional

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.forgots.ForgotsSdk
import com.velberen.android.identity.signin.ui.SignInUiSdk
import com.velberen.nucleus.net.NetworkStack
import decoding.DecodeCursor
import decoding.Permuter
import decoding.Reflector
import java.lang.reflect.Method

internal class TransactionalSignInBuilder {
    /**
     * Every field starts null and build treats null as not set; no setter accepts null, so once
     * set a field can only be replaced, never cleared, short of using a new builder.
     */
    private var logger: IdentityLogger? = null
    private var name: String? = null
    private var errorHandler: ErrorHandler? = null
    private var useCaseRepo: UseCaseRepo? = null
    private var networkStack: NetworkStack? = null
    private var analytics: IdentityAnalyticsHandler? = null
    private var gravityTheme: GravityTheme? = null
    /**
     * build never calls this lambda; it only forwards it, so whatever it reads is read later by
     * the graph's users.
     */
    private var flagProvider: (() -> Boolean)? = null
    private var forgotsSdk: ForgotsSdk? = null
    private var clientConfig: LegacyForgotsClientConfig? = null
    private var loginEncryptor: LoginEncryptor? = null
    private var dpopSdk: DpopSdk? = null
    private var challengeSdk: ChallengeSdk? = null
    private var keyPairHandler: KeyPairEventHandler? = null
    /**
     * Being a suspend lambda, it is only stored here, so building needs no coroutine; it is
     * forwarded to the graph without being invoked.
     */
    private var deviceInfoProvider: (suspend () -> DeviceInfo)? = null
    private var sessionProvider: (suspend () -> IdentitySession)? = null
    private var signInUrlPaths: SignInUrlPaths? = null
    private var signInUiSdk: SignInUiSdk? = null
    private var nonceProvider: (() -> String)? = null
    private var dispatchers: IdentityDispatchers? = null
    /**
     * Each setter writes one field and returns this same builder, so calls chain in any order and
     * a second call for the same field keeps only the last value.
     */
    fun setLogger(logger: IdentityLogger): TransactionalSignInBuilder {
        this.logger = logger
        return this
    }
    fun setName(name: String): TransactionalSignInBuilder {
        this.name = name
        return this
    }
    fun setErrorHandler(errorHandler: ErrorHandler): TransactionalSignInBuilder {
        this.errorHandler = errorHandler
        return this
    }
    fun setUseCaseRepo(useCaseRepo: UseCaseRepo): TransactionalSignInBuilder {
        this.useCaseRepo = useCaseRepo
        return this
    }
    fun setNetworkStack(networkStack: NetworkStack): TransactionalSignInBuilder {
        this.networkStack = networkStack
        return this
    }
    fun setAnalytics(analytics: IdentityAnalyticsHandler): TransactionalSignInBuilder {
        this.analytics = analytics
        return this
    }
    fun setTheme(theme: GravityTheme): TransactionalSignInBuilder {
        this.gravityTheme = theme
        return this
    }
    fun setFlagProvider(p: () -> Boolean): TransactionalSignInBuilder {
        this.flagProvider = p
        return this
    }
    fun setSessionProvider(p: suspend () -> IdentitySession): TransactionalSignInBuilder {
        this.sessionProvider = p
        return this
    }
    fun setChallengeSdk(s: ChallengeSdk): TransactionalSignInBuilder {
        this.challengeSdk = s
        return this
    }
    fun setForgotsSdk(forgotsSdk: ForgotsSdk): TransactionalSignInBuilder {
        this.forgotsSdk = forgotsSdk
        return this
    }
    fun setClientConfig(clientConfig: LegacyForgotsClientConfig): TransactionalSignInBuilder {
        this.clientConfig = clientConfig
        return this
    }
    fun setSignInUrlPaths(signInUrlPaths: SignInUrlPaths): TransactionalSignInBuilder {
        this.signInUrlPaths = signInUrlPaths
        return this
    }
    fun setDpopSdk(dpopSdk: DpopSdk): TransactionalSignInBuilder {
        this.dpopSdk = dpopSdk
        return this
    }
    fun setKeyPairHandler(keyPairHandler: KeyPairEventHandler): TransactionalSignInBuilder {
        this.keyPairHandler = keyPairHandler
        return this
    }
    fun setSignInUiSdk(signInUiSdk: SignInUiSdk): TransactionalSignInBuilder {
        this.signInUiSdk = signInUiSdk
        return this
    }
    fun setDeviceInfoProvider(provider: suspend () -> DeviceInfo): TransactionalSignInBuilder {
        this.deviceInfoProvider = provider
        return this
    }
    fun setLoginEncryptor(loginEncryptor: LoginEncryptor): TransactionalSignInBuilder {
        this.loginEncryptor = loginEncryptor
        return this
    }
    fun setNonceProvider(provider: () -> String): TransactionalSignInBuilder {
        this.nonceProvider = provider
        return this
    }
    fun setDispatchers(dispatchers: IdentityDispatchers): TransactionalSignInBuilder {
        this.dispatchers = dispatchers
        return this
    }
    /**
     * Checks run in the order written here, not in field order, so with several fields unset only
     * the first check reached throws; for example, with both name and logger missing the failure
     * comes from the name check.
     */
    fun build(): TransactionalSignIn {
        // Every dependency is required; the first missing one fails the build.
        val name = this.name
            ?: missing(decodeStream(KeyEvent.getModifierMetaStateMask().toByte() + 1, charArrayOf()).intern())
        // The argument to missing sits on the right of the elvis operator, so its decode runs only
        // when the field is actually null; a fully configured builder decodes nothing.
        val networkStack = this.networkStack
            ?: missing(decodeStream(KeyEvent.getDeadChar(0, 0), charArrayOf()).intern())
        val logger = this.logger
            ?: missing(decodeStream(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf()).intern())
        // decodeTable takes a length, a shift and source characters; toByte keeps only the low
        // eight bits of the computed sum, so the shift always lies in -128..127.
        val deviceInfoProvider = this.deviceInfoProvider
            ?: missing(
                decodeTable(
                    18 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                    ((ViewConfiguration.getTapTimeout() shr 16) + 50).toByte(),
                    charArrayOf()
                ).intern()
            )
        val signInUrlPaths = this.signInUrlPaths
            ?: missing(
                decodeTable(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 14,
                    (55 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
                    charArrayOf()
                ).intern()
            )
        val clientConfig = this.clientConfig
            ?: missing(
                decodeTable(
                    27 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    ((ViewConfiguration.getTapTimeout() shr 16) + 110).toByte(),
                    charArrayOf()
                ).intern()
            )
        val loginEncryptor = this.loginEncryptor
            ?: missing(
                decodeTable(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 14,
                    (Process.getElapsedCpuTime().compareTo(0L) + 29).toByte(),
                    charArrayOf()
                ).intern()
            )
        val errorHandler = this.errorHandler
            ?: missing(
                decodeTable(
                    signOf(AudioTrack.getMinVolume()) + 12,
                    (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 37).toByte(),
                    charArrayOf()
                ).intern()
            )
        val challengeSdk = this.challengeSdk
            ?: missing(decodeStream(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern())
        val dispatchers = this.dispatchers
            ?: missing(
                decodeStream(1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf()).intern()
            )
        val signInUiSdk = this.signInUiSdk
            ?: missing(
                decodeTable(
                    11 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (View.resolveSize(0, 0) + 104).toByte(),
                    charArrayOf()
                ).intern()
            )
        val analytics = this.analytics
            ?: missing(
                decodeTable(
                    17 - Process.getElapsedCpuTime().compareTo(0L),
                    (Process.getGidForName("") + 76).toByte(),
                    charArrayOf()
                ).intern()
            )
        val sessionProvider = this.sessionProvider
            ?: missing(decodeStream(View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern())
        val useCaseRepo = this.useCaseRepo
            ?: missing(
                decodeTable(
                    11 - View.resolveSize(0, 0),
                    (signOf(ViewConfiguration.getScrollFriction()) + 34).toByte(),
                    charArrayOf()
                ).intern()
            )
        val nonceProvider = this.nonceProvider
            ?: missing(decodeStream(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()).intern())
        val dpopSdk = this.dpopSdk
            ?: missing(decodeStream(-1 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern())
        val flagProvider = this.flagProvider
            ?: missing(decodeStream(signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)), charArrayOf()).intern())
        val keyPairHandler = this.keyPairHandler
            ?: missing(decodeStream(View.MeasureSpec.getMode(0), charArrayOf()).intern())
        val gravityTheme = this.gravityTheme
            ?: missing(decodeStream(View.MeasureSpec.getMode(0), charArrayOf()).intern())
        val forgotsSdk = this.forgotsSdk
            ?: missing(
                decodeTable(
                    (ViewConfiguration.getTouchSlop() shr 8) + 10,
                    (75 - AndroidCharacter.getMirror('0').code).toByte(),
                    charArrayOf()
                ).intern()
            )
        // Arguments are positional, so their order must match the TransactionalSignInGraphImpl
        // constructor; swapping two values whose types match the same parameter would still
        // compile but wire the wrong object.
        val impl = TransactionalSignInGraphImpl(
            name, networkStack, signInUrlPaths, analytics, sessionProvider,
            logger, clientConfig, dispatchers, loginEncryptor,
            errorHandler, challengeSdk, signInUiSdk, deviceInfoProvider, useCaseRepo, nonceProvider,
            dpopSdk, flagProvider, keyPairHandler, gravityTheme, forgotsSdk
        )
        // Each build call creates a fresh graph, and only its signIn property reaches the caller;
        // the impl reference is dropped here.
        return impl.signIn
    }

    /**
     * Shared by every builder instance, so the decoding constants and helpers below hold no
     * per-build state.
     */
    companion object {
        /**
         * Read only by methodName, which adds successive entries to a running value starting from
         * its seed.
         */
        private val nameBytes = byteArrayOf()
        private val permutationTable = charArrayOf()
        /**
         * Not used as a character itself: it is passed through the same helper that maps table
         * entries, and the resulting code becomes the column count of the grid that decodeTable
         * indexes as row * columns + column.
         */
        private const val columnSeed = '\ucfcc'
        /**
         * Used twice by decodeStream: XORed with another constant to form the unpack key, and
         * passed unchanged as the third argument of the per-character helper.
         */
        private const val streamKey = 2393106813861151596L

        /**
         * Maps a float to -1, 0 or 1, e.g. 0.5f gives 1; NaN fails both comparisons and so yields
         * -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Throws for a dependency that was not set, naming it in the message.
        private fun missing(field: String): Nothing {
            // The message is prefix, then the field text passed in, then a decoded suffix; the
            // return type Nothing lets every elvis branch in build type-check as the non-null
            // field type.
            val prefix = decodeTable(
                signOf(ViewConfiguration.getScrollFriction()),
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 31).toByte(),
                charArrayOf('\u3619')
            ).intern()
            val builder = StringBuilder(prefix).append(field)
            val message = builder.append(decodeStream(View.MeasureSpec.getSize(0), charArrayOf()).intern()).toString()
            // IllegalStateException is unchecked, so it leaves build directly and no graph is
            // created.
            throw IllegalStateException(message)
        }

        // Decodes a string stored as a keyed character stream; the first four chars are the seed.
        private fun decodeStream(count: Int, chars: CharArray): String {
            // The cursor is shared with the second helper below, which receives it twice; the loop
            // itself never increments index, so its progress depends on that call moving index
            // forward.
            val cursor = DecodeCursor()
            // toLong on the unsigned literal keeps its 64 bits and reinterprets them as a signed
            // Long before the XOR; unpack uses the result together with chars and count to produce
            // the working array.
            val decoded = DecodeCursor.unpack(streamKey xor 0xfd7ea5f3076c89feUL.toLong(), chars, count)
            // Positions 0 to 3 are only read, as XOR partners chosen by index % 4; for example,
            // position 9 is mixed with position 1.
            cursor.index = 4
            while (cursor.index < decoded.size) {
                // offset is the position within the returned string, e.g. index 4 gives offset 0.
                cursor.offset = cursor.index - 4
                val target = cursor.index
                // Because index is at least 4 and index % 4 is below 4, the partner is always one
                // of the first four characters and never a character already rewritten in this
                // loop.
                val mixed = (decoded[cursor.index].code xor decoded[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = streamKey
                val charValue = try {
                    // Looks up a cached Method by its integer key; only when that returns null
                    // does it resolve one from the numeric arguments and the name built by
                    // methodName(0, 0, 7).
                    var method: Any? = Reflector.cached(-2017583314)
                    if (method == null) {
                        method = Reflector.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 26,
                            TextUtils.getCapsMode("", 0, 0) + 1834,
                            (TextUtils.lastIndexOf("", '0', 0) + 38003).toChar(),
                            1668763518,
                            false,
                            methodName(0, 0, 7),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception. The other reflective calls in this companion unwrap the same way.
                    throw e.cause ?: e
                }
                // Written back only after the new value is computed, so the read of decoded at
                // this index above saw the unpacked value.
                decoded[target] = charValue
                try {
                    var method: Any? = Reflector.cached(1673083216)
                    if (method == null) {
                        method = Reflector.resolve(
                            30 - TextUtils.lastIndexOf("", '0', 0, 0),
                            KeyEvent.getModifierMetaStateMask().toByte() + 437,
                            (View.resolveSizeAndState(0, 0, 0) + 31774).toChar(),
                            -2022676224,
                            false,
                            methodName(0, 0, 5),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the first four characters, so an unpacked array of exactly four yields an
            // empty string; with fewer than four the loop is skipped and the negative length
            // passed to String throws.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes a string by looking up character pairs in a permuted table, then unmasking.
        private fun decodeTable(length: Int, shift: Byte, chars: CharArray): String {
            // The Permuter carries the pair position, the two current characters and their rows
            // and columns between this method and the reflective helpers.
            val permuter = Permuter()
            var table = permutationTable
            // Mapping goes into a fresh array, so permutationTable itself is never modified and
            // every call starts from the same table.
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                val c = table[i]
                val charValue = try {
                    var method: Any? = Reflector.cached(-1302920988)
                    if (method == null) {
                        method = Reflector.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 41,
                            1217 - ImageFormat.getBitsPerPixel(0),
                            (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                            1453215924,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[i] = charValue
            }
            table = mapped
            // Uses the same cache key and method name as the table mapping above, so the column
            // count comes from the same helper applied to columnSeed.
            val columns = try {
                var method: Any? = Reflector.cached(-1302920988)
                if (method == null) {
                    method = Reflector.resolve(
                        42 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        1218 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        1453215924,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, columnSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.code
            val result = CharArray(length)
            val end: Int
            // For an odd length the last character is handled alone by subtracting the shift, e.g.
            // length 5 gives end 4, result[4] = chars[4] - shift, and the pairs cover 0..3; chars
            // must hold at least length entries.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = (chars[end].code - shift).toChar()
            } else {
                end = length
            }
            // Skips pairing when fewer than two characters remain, e.g. for length 1 or 0.
            if (end > 1) {
                permuter.position = 0
                while (permuter.position < end) {
                    permuter.firstChar = chars[permuter.position]
                    permuter.secondChar = chars[permuter.position + 1]
                    // A pair of identical characters bypasses the grid lookup; each character only
                    // has the shift subtracted.
                    if (permuter.firstChar == permuter.secondChar) {
                        result[permuter.position] = (permuter.firstChar.code - shift).toChar()
                        result[permuter.position + 1] = (permuter.secondChar.code - shift).toChar()
                    } else {
                        // This method never assigns firstRow, secondRow or firstColumn before
                        // reading them below, so their values come from the Permuter passed into
                        // this call.
                        val located = try {
                            var method: Any? = Reflector.cached(655524774)
                            if (method == null) {
                                method = Reflector.resolve(
                                    SystemClock.uptimeMillis().compareTo(0L) + 22,
                                    1926 - View.combineMeasuredStates(0, 0),
                                    (4345 - KeyEvent.normalizeMetaState(0)).toChar(),
                                    -1009003530,
                                    false,
                                    methodName(0, 0, 6),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                permuter, permuter, columns, permuter, permuter, columns, permuter,
                                permuter, columns, permuter, permuter, columns, permuter
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three cases pick the output pair. They are a match on the second column
                        // via the located value, both characters in the same row, and a rectangle
                        // that swaps columns. Every grid index is row * columns + column, e.g. row
                        // 2, column 3 with 5 columns gives 13.
                        if (located == permuter.secondColumn) {
                            val firstIndex = try {
                                var method: Any? = Reflector.cached(41266691)
                                if (method == null) {
                                    method = Reflector.resolve(
                                        68 - ((Process.getThreadPriority(0) + 20) shr 6),
                                        1150 - View.MeasureSpec.getMode(0),
                                        (41096 - (Process.myTid() shr 22)).toChar(),
                                        -423821741,
                                        false,
                                        methodName(0, 0, 8),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    permuter, permuter, columns, columns, permuter, permuter,
                                    columns, columns, permuter, columns, permuter
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The second index uses the second character's row and column as they
                            // stand.
                            val secondIndex = permuter.secondRow * columns + permuter.secondColumn
                            result[permuter.position] = table[firstIndex]
                            result[permuter.position + 1] = table[secondIndex]
                        } else if (permuter.firstRow == permuter.secondRow) {
                            // Moves each column one step left with wraparound; adding columns - 1
                            // instead of subtracting 1 keeps the value non-negative, e.g. with 5
                            // columns, column 0 becomes 4 and column 3 becomes 2.
                            permuter.firstColumn = (permuter.firstColumn + columns - 1) % columns
                            permuter.secondColumn = (permuter.secondColumn + columns - 1) % columns
                            val firstIndex = permuter.firstRow * columns + permuter.firstColumn
                            val secondIndex = permuter.secondRow * columns + permuter.secondColumn
                            result[permuter.position] = table[firstIndex]
                            result[permuter.position + 1] = table[secondIndex]
                        } else {
                            // Different rows and columns: each character takes its own row with
                            // the other character's column.
                            val firstIndex = permuter.firstRow * columns + permuter.secondColumn
                            val secondIndex = permuter.secondRow * columns + permuter.firstColumn
                            result[permuter.position] = table[firstIndex]
                            result[permuter.position + 1] = table[secondIndex]
                        }
                    }
                    // Pairs never overlap; the loop reads position and position + 1, which stay
                    // below end because end is even.
                    permuter.position += 2
                }
            }
            // Applied after all pairs and the odd tail, so every output character, including
            // shift-only ones, is XORed with the same mask before the string is built.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds the name of a decoder method from the stored name bytes.
        private fun methodName(count: Short, step: Byte, seed: Int): String {
            // With step 0 the index starts at 3 and is incremented before any read, so the first
            // table byte consulted is nameBytes[4].
            var index = 3 - step * 2
            // Every call in this file passes count 0, so length is 1 and the loop returns after
            // writing the single byte seed + 113, e.g. 120 for seed 7, without reading nameBytes.
            val length = count * 4 + 1
            val source = nameBytes
            var current = seed + 113
            val out = ByteArray(length)
            var position = 0
            while (true) {
                index++
                out[position] = current.toByte()
                // The pre-increment makes position count bytes written, so the return happens
                // right after the last byte, before another table read.
                if (++position == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each output byte is the previous one plus the next table entry, so the table
                // holds differences between consecutive bytes; toByte above keeps only the low
                // eight bits of the running Int.
                current += source[index]
            }
        }
    }
}
