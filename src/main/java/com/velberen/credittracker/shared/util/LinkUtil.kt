/*
 * Turns an incoming deep-link Uri into the Intent that opens the matching screen, and decodes
 * every extra key, intent action and match pattern that this routing uses. buildIntent first
 * refreshes creditReport through two FCRSingleton.dispatch calls. It then tests the Uri against
 * the DeepLinkActivityRequiresFCR constants, a web-URL check, substring checks and a query check,
 * and returns on the first hit; otherwise it logs the Uri and opens LoginActivity. Strings come
 * from decodeChars and decodeBytes, which pass characters through methods found via
 * ReflectionHelper and then rotate and reverse them, while unpackString builds the names used for
 * those lookups. Nearly every step also advances the shared counters stateA/stateB and
 * tickCount/tickIndex.
 */
package com.velberen.credittracker.shared.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.creditsummary.CreditReport
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse
import com.velberen.credittracker.api.model.summary.KeyFactorType
import com.velberen.credittracker.authentication.ui.LoginActivity
import com.velberen.credittracker.coreapp.ui.CreditViewActivity
import com.velberen.credittracker.faq.ui.CovidFaqActivity
import com.velberen.credittracker.fcr.data.FCRSingleton
import com.velberen.credittracker.fcr.ui.CreditReportFragment
import com.velberen.credittracker.fcr.ui.FCRAccountsBalancesActivity
import com.velberen.credittracker.improve.simulator.ui.MiniSimActivity
import com.velberen.credittracker.preference.ui.PreferenceActivity
import com.velberen.credittracker.shared.ui.CreditToolTipActivity
import com.velberen.credittracker.shared.ui.DeepLinkActivityRequiresFCR
import com.velberen.credittracker.shared.ui.SingleFragmentToolbarActivity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import runtime.CharParcelizer
import runtime.DecodeCursor
import runtime.ReflectionHelper
import java.io.Serializable
import java.lang.reflect.Method

object LinkUtil {

    /**
     * Chars that decodeBytes maps one by one before slicing; initCipher sets this to an empty
     * array, and decodeBytes skips the mapping only while it is null.
     */
    private var unpackedChars: CharArray? = null
    /**
     * Passed as the second integer argument to the per-character mapping method in decodeChars; it
     * holds whatever initCipher last assigned.
     */
    private var cipherKey: Int = 0
    /**
     * Source of the byte deltas that unpackString adds while building a lookup name, read from
     * index fill * 4 + 4 onward; decodeChars also reads its first byte as a seed.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    /**
     * Read only as maskValue and 0x2c in decodeBytes, which gives 90 and 44 = 8 as the seed passed
     * to unpackString.
     */
    private val maskValue: Int = 90
    /**
     * stateA and stateB are reassigned as (other + step) % 128 with positive steps, so starting
     * from 0 and 1 they stay in 0..127; their parity picks branches in decodeBytes and in the
     * reverse loop of decodeChars.
     */
    private var stateA: Int = 0
    private var stateB: Int = 1
    /**
     * tickCount and tickIndex are kept in 0..127 the same way by buildIntent and the second init
     * block; the deepLinkUriEight branch reads tickIndex when it sets its boolean extra.
     */
    private var tickCount: Int = 0
    private var tickIndex: Int = 1

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this call comes
     * after cipherKey and unpackedChars get their defaults; if it were placed above them, those
     * initializers would overwrite what initCipher sets.
     */
    init {
        initCipher()
    }

    /**
     * Replaced on every buildIntent call from the current CreditViewResponse; only the
     * deepLinkUriTwo branch reads it, for its pull date.
     */
    private var creditReport: CreditReport = CreditReport()

    /**
     * Runs once, after the first init block. tickIndex is still 1 at that point, so tickCount
     * becomes (1 + 99) % 128 = 100.
     */
    init {
        val step = tickIndex + 99
        tickCount = step % 128
        val parity = step % 2
    }

    /**
     * Uses this Context as the launch source and for getString. The when block compares the Uri by
     * equality with six constants and returns from the branch that matches. After it come a
     * web-URL test, two substring tests, four equality tests and a query-parameter test, each
     * returning at once, so an earlier test wins when a Uri fits more than one. A Uri that fits
     * none is logged and sent to LoginActivity; creditReport and the tick counters are reassigned
     * as side effects.
     */
    @JvmStatic
    fun Context.buildIntent(uri: Uri): Intent {
        val baseRemainder = 2 % 2
        val entryStep = tickCount + 113
        tickIndex = entryStep % 128
        val entryParity = entryStep % 2

        val responseHolder = arrayOfNulls<Any>(1)
        // Gets the FCRSingleton through a dispatch with no arguments, then passes it in a
        // one-element array to a second dispatch that yields the current CreditViewResponse. This
        // cast is non-nullable, so a response must exist before any routing happens, unlike the
        // later branches that test for null.
        responseHolder[0] = FCRSingleton.dispatch(arrayOfNulls<Any>(0), -2073462488, 2073462490,
            System.currentTimeMillis().toInt()) as FCRSingleton
        creditReport = (FCRSingleton.dispatch(responseHolder, -3677818, 3677822,
            System.identityHashCode(responseHolder[0])) as CreditViewResponse).creditReport

        when (uri) {
            // Each key given to putExtra here and below is produced by decodeChars or decodeBytes
            // into a one-element out array and interned before use.
            DeepLinkActivityRequiresFCR.deepLinkUriOne -> {
                val i = Intent(this, FCRAccountsBalancesActivity::class.java)
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars((ViewConfiguration.getTouchSlop() shr 8) + 14, charArrayOf(), 19 - Color.green(0), true,
                    TextUtils.getTrimmedLength("") + 200, keyOut)
                i.putExtra((keyOut[0] as String).intern(), true)
                val step = tickIndex + 79
                tickCount = step % 128
                val parity = step % 2
                return i
            }
            // Opens CreditReportFragment inside SingleFragmentToolbarActivity. The subtitle is
            // string resource 2132017823 formatted with creditReport.pullDate, which
            // Utils.formatDate renders with a decoded pattern; the !! turns a null result from
            // createIntent into an exception.
            DeepLinkActivityRequiresFCR.deepLinkUriTwo -> {
                val formatArgs = arrayOfNulls<Any>(1)
                val pullDate = creditReport.pullDate
                val patternOut = arrayOfNulls<Any>(1)
                decodeChars((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5, charArrayOf(),
                    12 - View.getDefaultSize(0, 0), false, 177 - ExpandableListView.getPackedPositionChild(0L), patternOut)
                formatArgs[0] = Utils.formatDate(pullDate, (patternOut[0] as String).intern())
                return SingleFragmentToolbarActivity.createIntent(this,
                    CreditReportFragment::class.java.name,
                    getString(R.string.credit_report_title),
                    getString(2132017823, *formatArgs), "")!!
            }
            // Passes the R.string.ActionBarLayoutParams text to CovidFaqActivity under a decoded
            // key.
            DeepLinkActivityRequiresFCR.deepLinkUriThree -> {
                val intent = Intent(this, CovidFaqActivity::class.java)
                val elapsed = SystemClock.elapsedRealtime()
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(13 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(),
                    17 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1), true,
                    TextUtils.indexOf("", '0') + 199, keyOut)
                intent.putExtra((keyOut[0] as String).intern(), getString(R.string.ActionBarLayoutParams))
                return intent
            }
            // Forwards an integer extra from the launching Activity's own intent to
            // CreditToolTipActivity; both decodeBytes calls get identical arguments, so the key
            // that is read and the key that is written match.
            DeepLinkActivityRequiresFCR.deepLinkUriFour -> {
                val intent = Intent(this, CreditToolTipActivity::class.java)
                val activity = this as? Activity
                val extras = activity?.intent?.extras
                // The value is null only when this Context is not an Activity or its intent has no
                // extras; Bundle.getInt returns 0 for a missing key, so a bundle without that key
                // forwards 0 rather than null.
                val toolTipValue: Int? = if (extras != null) {
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeBytes(byteArrayOf(0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1), true, intArrayOf(), keyOut)
                    extras.getInt((keyOut[0] as String).intern())
                } else {
                    null
                }

                val keyOut = arrayOfNulls<Any>(1)
                decodeBytes(byteArrayOf(0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1), true, intArrayOf(), keyOut)
                intent.putExtra((keyOut[0] as String).intern(), toolTipValue as Serializable?)
                return intent
            }
            // Opens CreditViewActivity with the Uri both as a Parcelable extra and as the intent
            // data; the flags ask the system to reuse or clear existing instances instead of
            // stacking a new one.
            DeepLinkActivityRequiresFCR.deepLinkUriFive -> {
                val intent = Intent(this, CreditViewActivity::class.java)
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars((Process.myPid() shr 22) + 8, charArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 25,
                    true, 199 - Process.getGidForName(""), keyOut)
                intent.putExtra((keyOut[0] as String).intern(), DeepLinkActivityRequiresFCR.deepLinkUriFive as Parcelable)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.data = DeepLinkActivityRequiresFCR.deepLinkUriFive
                val step = tickCount + 39
                tickIndex = step % 128
                val parity = step % 2
                return intent
            }
            // Opens MiniSimActivity preset to KeyFactorType.NEW_ACCOUNTS, passed as a Serializable
            // extra.
            DeepLinkActivityRequiresFCR.deepLinkUriSix -> {
                val intent = Intent(this, MiniSimActivity::class.java)
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(8 - View.MeasureSpec.getMode(0), charArrayOf(), 13 - Gravity.getAbsoluteGravity(0, 0), false,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 173, keyOut)
                intent.putExtra((keyOut[0] as String).intern(), KeyFactorType.NEW_ACCOUNTS as Serializable)
                return intent
            }
        }

        // Reached only when no constant matched. matches() requires Patterns.WEB_URL to cover the
        // whole string; on a hit the Intent carries a decoded action and the Uri as data but no
        // target class, so the system chooses the handler.
        if (Patterns.WEB_URL.matcher(uri.toString()).matches()) {
            val actionOut = arrayOfNulls<Any>(1)
            decodeChars(9 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf(),
                25 - TextUtils.lastIndexOf("", '0'), true, 187 - TextUtils.indexOf("", '0', 0, 0), actionOut)
            val intent = Intent((actionOut[0] as String).intern())
            intent.data = uri
            return intent
        }

        // The decode arguments for this pattern depend on the signs of AudioTrack.getMaxVolume()
        // and the global action key timeout, each reduced to -1, 0 or 1 before the constants are
        // added.
        val maxVolume = AudioTrack.getMaxVolume()
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val preferencePattern = arrayOfNulls<Any>(1)
        decodeChars((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 2, charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0) + 25, false,
            (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 191, preferencePattern)
        // Substring match on the full Uri text, so the pattern may appear anywhere in the scheme,
        // host, path or query.
        if (uri.toString().contains((preferencePattern[0] as String).intern())) {
            return Intent(this, PreferenceActivity::class.java)
        }

        // Checked after the preference pattern, so a Uri containing both patterns opens
        // PreferenceActivity.
        val creditViewPattern = arrayOfNulls<Any>(1)
        decodeChars(MotionEvent.axisFromString("") + 29, charArrayOf(), 32 - TextUtils.indexOf("", ""), false,
            191 - (Process.myPid() shr 22), creditViewPattern)
        if (uri.toString().contains((creditViewPattern[0] as String).intern())) {
            val intent = Intent(this, CreditViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val holder = arrayOfNulls<Any>(1)
            // The boolean extra records whether a CreditViewResponse is available. It is fetched
            // the same two-step way as at the top, but with a nullable cast, so a missing response
            // gives false instead of an exception.
            holder[0] = FCRSingleton.dispatch(arrayOfNulls<Any>(0), -2073462488, 2073462490,
                System.currentTimeMillis().toInt()) as FCRSingleton
            val hasCachedReport: Boolean
            if ((FCRSingleton.dispatch(holder, -3677818, 3677822,
                    System.identityHashCode(holder[0])) as CreditViewResponse?) != null) {
                val step = tickIndex + 101
                tickCount = step % 128
                val parity = step % 2
                hasCachedReport = true
            } else {
                val step = tickIndex + 73
                tickCount = step % 128
                val parity = step % 2
                hasCachedReport = false
            }
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 24, charArrayOf(),
                28 - TextUtils.lastIndexOf("", '0', 0), false, 200 - Color.argb(0, 0, 0, 0), keyOut)
            intent.putExtra((keyOut[0] as String).intern(), hasCachedReport)
            intent.data = uri
            return intent
        }

        // Equality tests come after the substring tests, so deepLinkUriSeven reaches this branch
        // only if its text contains neither earlier pattern.
        if (uri == DeepLinkActivityRequiresFCR.deepLinkUriSeven) {
            val intent = Intent(this, CreditViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val holder = arrayOfNulls<Any>(1)
            holder[0] = FCRSingleton.dispatch(arrayOfNulls<Any>(0), -2073462488, 2073462490,
                System.currentTimeMillis().toInt()) as FCRSingleton
            val hasCachedReport = (FCRSingleton.dispatch(holder, -3677818, 3677822,
                System.identityHashCode(holder[0])) as CreditViewResponse?) != null
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 23, charArrayOf(),
                29 - (Process.myPid() shr 22), false, TextUtils.lastIndexOf("", '0', 0) + 201, keyOut)
            intent.putExtra((keyOut[0] as String).intern(), hasCachedReport)
            intent.data = uri
            return intent
        }

        // Uses the same launch flags, FCRSingleton lookup and data as the previous branch, but
        // chooses the boolean extra through the tick counter when a response exists.
        if (uri == DeepLinkActivityRequiresFCR.deepLinkUriEight) {
            val intent = Intent(this, CreditViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val holder = arrayOfNulls<Any>(1)
            holder[0] = FCRSingleton.dispatch(arrayOfNulls<Any>(0), -2073462488, 2073462490,
                System.currentTimeMillis().toInt()) as FCRSingleton
            val hasCachedReport: Boolean
            if ((FCRSingleton.dispatch(holder, -3677818, 3677822,
                    System.identityHashCode(holder[0])) as CreditViewResponse?) != null) {
                val step = tickIndex + 17
                tickCount = step % 128
                hasCachedReport = step % 2 == 0
            } else {
                hasCachedReport = false
            }
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(View.combineMeasuredStates(0, 0) + 24, charArrayOf(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 29, false,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 200, keyOut)
            intent.putExtra((keyOut[0] as String).intern(), hasCachedReport)
            intent.data = uri
            return intent
        }

        // Unlike the neighbouring branches, this one does no FCRSingleton lookup and sets no
        // intent data; it only adds a boolean extra fixed at true.
        if (uri == DeepLinkActivityRequiresFCR.deepLinkUriNine) {
            val intent = Intent(this, CreditViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val uptime = SystemClock.uptimeMillis()
            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(10 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1), charArrayOf(),
                13 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1), false,
                249 - AndroidCharacter.getMirror('0').code, keyOut)
            intent.putExtra((keyOut[0] as String).intern(), true)
            return intent
        }

        // Opens CreditViewActivity with only the Uri as data, without flags or extras.
        if (uri == DeepLinkActivityRequiresFCR.deepLinkUriTen) {
            val intent = Intent(this, CreditViewActivity::class.java)
            intent.data = uri
            return intent
        }

        // This branch needs two conditions: the Uri text contains a decoded pattern, and a decoded
        // query parameter is present. getQueryParameter returns null when that parameter is
        // absent, and control then falls through to the login fallback; it throws for opaque,
        // non-hierarchical Uris.
        val queryPattern = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 22, charArrayOf(), 23 - TextUtils.getTrimmedLength(""), false,
            192 - KeyEvent.keyCodeFromString(""), queryPattern)
        if (uri.toString().contains((queryPattern[0] as String).intern())) {
            val step = tickIndex + 77
            tickCount = step % 128
            val parity = step % 2
            val paramOut = arrayOfNulls<Any>(1)
            decodeBytes(byteArrayOf(), true, intArrayOf(), paramOut)
            if (uri.getQueryParameter((paramOut[0] as String).intern()) != null) {
                val intent = Intent(this, CreditViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val holder = arrayOfNulls<Any>(1)
                holder[0] = FCRSingleton.dispatch(arrayOfNulls<Any>(0), -2073462488, 2073462490,
                    System.currentTimeMillis().toInt()) as FCRSingleton
                val hasCachedReport = (FCRSingleton.dispatch(holder, -3677818, 3677822,
                    System.identityHashCode(holder[0])) as CreditViewResponse?) != null
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(View.getDefaultSize(0, 0) + 24, charArrayOf(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 29, false,
                    200 - (ViewConfiguration.getJumpTapTimeout() shr 16), keyOut)
                intent.putExtra((keyOut[0] as String).intern(), hasCachedReport)
                intent.data = uri
                return intent
            }
        }

        // Fallback for any Uri that no branch claimed. It logs the Uri at info level, tagged with
        // the runtime class name of this Context and prefixed with decoded text, and then opens
        // LoginActivity.
        val simpleName = this.javaClass.simpleName
        val logPrefixOut = arrayOfNulls<Any>(1)
        decodeChars(27 - ExpandableListView.getPackedPositionType(0L), charArrayOf(),
            TextUtils.indexOf("", '0', 0, 0) + 57, false, 181 - TextUtils.indexOf("", '0'), logPrefixOut)
        val logPrefix = (logPrefixOut[0] as String).intern()
        LogInstrumentation.i(simpleName, "$logPrefix$uri")
        return Intent(this, LoginActivity::class.java)
    }

    // Decodes an obfuscated char sequence and stores the resulting string in out[0].
    private fun decodeChars(offset: Int, encodedChars: CharArray, length: Int, reverse: Boolean, shift: Int, out: Array<Any?>) {
        val baseRemainder = 2 % 2
        // DecodeCursor carries the loop position in mark and the rotation amount in shift; the
        // reflected helper receives it as both of its arguments.
        val charBuffer = DecodeCursor()
        // The output buffer holds exactly length chars; encodedChars must have at least length
        // entries, because index mark reads it directly.
        var decoded = CharArray(length)
        charBuffer.mark = 0
        while (charBuffer.mark < length) {
            val step = stateB + 67
            stateA = step % 128
            val stepParity = step % 2
            // Each char is first raised by shift, for example code 10 with shift 200 gives 210,
            // and then replaced by the mapping method's result for that code and cipherKey.
            charBuffer.current = encodedChars[charBuffer.mark]
            decoded[charBuffer.mark] = (shift + charBuffer.current.code).toChar()
            val position = charBuffer.mark
            val encoded = decoded[position]
            val key = cipherKey
            val mapped: Char
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = encoded.code
                // Looks up the mapping method by numeric id first. Only when that returns null is
                // a second lookup made from computed values, a name from unpackString and the
                // parameter types (int, int). The method is invoked statically with a null
                // receiver.
                var method: Any? = ReflectionHelper.lookupMethod(492690937)
                if (method == null) {
                    val first = 68 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1150
                    val third = (41095 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    val seed = encodedBytes[0]
                    val fill = (seed - 2).toByte()
                    method = ReflectionHelper.lookupMethod(first, second, third, -107704919, false,
                        unpackString(seed.toInt(), fill.toShort(), fill),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                mapped = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException; rethrowing the cause lets the original exception
                // reach the caller, and the Throwable itself is rethrown when there is no cause.
                throw e.cause ?: e
            }
            decoded[position] = mapped
            // This loop never increments charBuffer.mark itself; it hands the cursor to the method
            // found under id 491453738, so any progress toward length comes from that call.
            try {
                val args = arrayOf<Any?>(charBuffer, charBuffer)
                var method: Any? = ReflectionHelper.lookupMethod(491453738)
                if (method == null) {
                    val first = 33 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val second = KeyEvent.keyCodeFromString("") + 2064
                    val third = (20750 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    val seed: Byte = 0
                    val fill: Byte = seed
                    method = ReflectionHelper.lookupMethod(first, second, third, -108810886, false,
                        unpackString(seed.toInt(), fill.toShort(), fill),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = stateA + 11
            stateB = next % 128
            val nextParity = next % 2
        }
        // Performs a left rotation by offset: for length 5 and offset 2, abcde becomes cdeab,
        // because temp[0..2) lands at the end and temp[2..5) at the start. offset must not exceed
        // length, or arraycopy throws IndexOutOfBoundsException.
        if (offset > 0) {
            charBuffer.shift = offset
            val temp = CharArray(length)
            System.arraycopy(decoded, 0, temp, 0, length)
            System.arraycopy(temp, 0, decoded, length - charBuffer.shift, charBuffer.shift)
            System.arraycopy(temp, charBuffer.shift, decoded, 0, length - charBuffer.shift)
            val step = stateA + 71
            stateB = step % 128
            val stepParity = step % 2
        }
        // Optional reversal into a fresh array. The parity of stateA + 83 picks which statement
        // fills each slot, and as in the first loop the index moves only through the reflected
        // call on the cursor.
        if (reverse) {
            val reversed = CharArray(length)
            charBuffer.mark = 0
            while (charBuffer.mark < length) {
                val step = stateA + 83
                stateB = step % 128
                if (step % 2 == 0) {
                    reversed[charBuffer.mark] = decoded[(length shl charBuffer.mark) % 0]
                    try {
                        val args = arrayOf<Any?>(charBuffer, charBuffer)
                        var method: Any? = ReflectionHelper.lookupMethod(491453738)
                        if (method == null) {
                            val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 33
                            val second = 2064 - View.MeasureSpec.getMode(0)
                            val third = (20751 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                            val seed: Byte = 0
                            val fill: Byte = seed
                            method = ReflectionHelper.lookupMethod(first, second, third, -108810886, false,
                                unpackString(seed.toInt(), fill.toShort(), fill),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // Mirrors the index: for length 5, slot 0 takes decoded[4] and slot 4 takes
                // decoded[0].
                reversed[charBuffer.mark] = decoded[length - charBuffer.mark - 1]
                try {
                    val args = arrayOf<Any?>(charBuffer, charBuffer)
                    var method: Any? = ReflectionHelper.lookupMethod(491453738)
                    if (method == null) {
                        val first = MotionEvent.axisFromString("") + 34
                        val second = ExpandableListView.getPackedPositionGroup(0L) + 2064
                        val complex = TypedValue.complexToFloat(0)
                        val third = (20751 - (if (complex > 0f) 1 else if (complex == 0f) 0 else -1)).toChar()
                        val seed: Byte = 0
                        val fill: Byte = seed
                        method = ReflectionHelper.lookupMethod(first, second, third, -108810886, false,
                            unpackString(seed.toInt(), fill.toShort(), fill),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = reversed
        }
        // The result goes into out[0] rather than being returned; callers pass a one-element array
        // and cast that entry to String.
        out[0] = String(decoded)
    }

    /**
     * Called by the first init block; it assigns the cipher key and an empty unpackedChars, and
     * calling it again resets both fields to the same values.
     */
    internal fun initCipher() {
        cipherKey = 1474948370
        unpackedChars = charArrayOf()
    }

    /**
     * Builds a string of length * 3 + 1 chars. The first byte is 114 - value, and each next byte
     * adds encodedBytes[sourceIndex] to the previous one, starting at index fill * 4 + 4. With
     * length 0 the size is 1, so it returns a single char without reading encodedBytes.
     */
    private fun unpackString(value: Int, length: Short, fill: Byte): String {
        val size = length * 3 + 1
        val encBytes = encodedBytes
        var sourceIndex = fill * 4 + 4
        var buffer = 114 - value
        val data = ByteArray(size)
        var index: Int
        if (encBytes == null) {
            val start = sourceIndex
            sourceIndex++
            buffer = size + start
            index = 0
        } else {
            index = 0
        }
        while (true) {
            val temp = index + 1
            // buffer is an Int, but toByte keeps only its low 8 bits, so running sums past 127
            // wrap around.
            data[index] = buffer.toByte()
            if (temp == size) {
                // The String(bytes, hibyte) constructor with hibyte 0 makes each byte b the char
                // (b and 0xff), so bytes above 127 become chars 128..255 and are not read as
                // UTF-8.
                return java.lang.String(data, 0).toString()
            }
            val step = encBytes[sourceIndex]
            sourceIndex++
            buffer += step
            index = temp
        }
    }

    // Decodes the shared char table with the given masks and offsets and stores the resulting string in out[0].
    private fun decodeBytes(encodedText: ByteArray?, reverse: Boolean, offsets: IntArray, out: Array<Any?>) {
        val baseRemainder = 2 % 2
        // CharParcelizer keeps the loop position in index and shares it with the reflected helper
        // calls.
        val charBuffer = CharParcelizer()
        // offsets needs at least four entries: the start in the source chars, the output length, a
        // subtracted shift and a rotation amount. The final loop also uses offsets[3] as a
        // right-shift count.
        val arrayOffset = offsets[0]
        val length = offsets[1]
        val shift = offsets[2]
        val reverseShift = offsets[3]
        // When unpackedChars is non-null, each char is passed through a one-argument mapping
        // method into a new array, and the field itself is left unchanged.
        var decoded = unpackedChars
        if (decoded != null) {
            val step = stateB + 125
            stateA = step % 128
            val stepParity = step % 2
            val size = decoded.size
            val temp = CharArray(size)
            var i = 0
            while (i < size) {
                val encoded = decoded[i]
                val mapped: Char
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method: Any? = ReflectionHelper.lookupMethod(1596916003)
                    if (method == null) {
                        val first = TextUtils.indexOf("", '0', 0, 0) + 41
                        val second = (KeyEvent.getMaxKeyCode() shr 16) + 118
                        val complex = TypedValue.complexToFloat(0)
                        method = ReflectionHelper.lookupMethod(first, second,
                            (31112 - (if (complex > 0f) 1 else if (complex == 0f) 0 else -1)).toChar(),
                            -1142533773, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    mapped = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                temp[i] = mapped
                i++
                val next = stateA + 61
                stateB = next % 128
                val nextParity = next % 2
            }
            decoded = temp
        }
        var i3 = CharArray(length)
        // Takes length chars starting at arrayOffset; arrayOffset + length must fit inside the
        // source, or arraycopy throws.
        System.arraycopy(decoded, arrayOffset, i3, 0, length)
        if (encodedText != null) {
            val temp = CharArray(length)
            charBuffer.index = 0
            var previous = '\u0000'
            while (charBuffer.index < length) {
                val step = stateB + 125
                stateA = step % 128
                val stepParity = step % 2
                if (encodedText[charBuffer.index].toInt() == 1) {
                    val branch = stateA + 109
                    stateB = branch % 128
                    if (branch % 2 == 0) {
                        val position = charBuffer.index
                        val encoded = i3[charBuffer.index]
                        val mapped: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = encoded.code
                            var method: Any? = ReflectionHelper.lookupMethod(-1572799673)
                            if (method == null) {
                                val first = View.getDefaultSize(0, 0) + 36
                                val second = 532 - (Process.myTid() shr 22)
                                val third = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                val seed = (maskValue and 0x2c).toByte()
                                val fill: Byte = 0
                                method = ReflectionHelper.lookupMethod(first, second, third, 1183427351, false,
                                    unpackString(seed.toInt(), fill.toShort(), fill),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            mapped = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        temp[position] = mapped
                        throw NullPointerException()
                    }
                    val position = charBuffer.index
                    val encoded = i3[charBuffer.index]
                    val mapped: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = encoded.code
                        var method: Any? = ReflectionHelper.lookupMethod(-1572799673)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 36
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val second = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 531
                            val third = View.MeasureSpec.getSize(0).toChar()
                            val seed = (maskValue and 0x2c).toByte()
                            val fill: Byte = 0
                            method = ReflectionHelper.lookupMethod(first, second, third, 1183427351, false,
                                unpackString(seed.toInt(), fill.toShort(), fill),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        mapped = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    temp[position] = mapped
                } else {
                    val position = charBuffer.index
                    val encoded = i3[charBuffer.index]
                    val mapped: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = encoded.code
                        var method: Any? = ReflectionHelper.lookupMethod(953205604)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val first = 25 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                            val second = TextUtils.lastIndexOf("", '0', 0) + 346
                            val third = (3705 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            val fill: Byte = 0
                            method = ReflectionHelper.lookupMethod(first, second, third, -602303692, false,
                                unpackString(9, fill.toShort(), fill),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        mapped = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    temp[position] = mapped
                }
                // previous comes from the output, not the input, which chains the decoding:
                // changing one char changes every char after it.
                previous = temp[charBuffer.index]
                // As in decodeChars, index is not incremented here; advancing it is left to the
                // method found under -898039892.
                try {
                    val args = arrayOf<Any?>(charBuffer, charBuffer)
                    var method: Any? = ReflectionHelper.lookupMethod(-898039892)
                    if (method == null) {
                        method = ReflectionHelper.lookupMethod(30 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 253,
                            View.getDefaultSize(0, 0).toChar(), 783396860, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            i3 = temp
        }
        // Same left rotation as in decodeChars, by reverseShift: for length 4 and reverseShift 1,
        // split is 3 and abcd becomes bcda.
        if (reverseShift > 0) {
            val temp = CharArray(length)
            System.arraycopy(i3, 0, temp, 0, length)
            val split = length - reverseShift
            System.arraycopy(temp, 0, i3, split, reverseShift)
            System.arraycopy(temp, reverseShift, i3, 0, split)
        }
        // This reversal advances the index itself, so it always runs exactly length steps.
        if (reverse) {
            val temp = CharArray(length)
            charBuffer.index = 0
            while (charBuffer.index < length) {
                temp[charBuffer.index] = i3[length - charBuffer.index - 1]
                charBuffer.index++
            }
            i3 = temp
        }
        // Applied only when shift is positive. When stateA + 101 is odd, each char is lowered by
        // offsets[2] and the index moves on, so with offsets[2] = 3 a char of code 100 becomes 97.
        if (shift > 0) {
            charBuffer.index = 0
            while (charBuffer.index < length) {
                val step = stateA + 101
                stateB = step % 128
                val nextIndex: Int
                if (step % 2 == 0) {
                    i3[charBuffer.index] = (i3[charBuffer.index].code shr offsets[3]).toChar()
                    nextIndex = charBuffer.index
                } else {
                    i3[charBuffer.index] = (i3[charBuffer.index].code - offsets[2]).toChar()
                    nextIndex = charBuffer.index + 1
                }
                charBuffer.index = nextIndex
            }
        }
        // As in decodeChars, the result is passed back through out[0].
        out[0] = String(i3)
    }
}
