/*
 * Models one FAQ entry: a question, a styled answer, analytics string ids, an optional in-answer
 * link (the phrase to mark and the URL it opens), footer links and feedback options.
 * getLinkifiedText marks every occurrence of textToLinkUrl in the answer with a clickable span
 * whose click runs startLinkAction. startLinkAction routes answerLinkUrl to an activity, a browser
 * or an event by testing it against decoded marker strings in a fixed order, and
 * startFooterLinkAction does the same for a single footer entry. The companion object holds shared
 * decoding state and string constants, all filled in its init block, where initDecryptState runs
 * before any decode because both decoders read the keys it sets. Both decoders call their helper
 * methods through reflection.
 */
package com.velberen.credittracker.faq.data

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.R
import com.velberen.credittracker.improve.simulator.ui.SimulatorActivity
import com.velberen.credittracker.shared.ui.DeepLinkActivityRequiresFCR
import com.velberen.credittracker.shared.ui.EducationalContentActivity
import com.velberen.credittracker.shared.ui.WebViewActivity
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.ParcelableSpannableString
import com.velberen.credittracker.shared.util.Utils
import com.velberen.credittracker.shared.util.event.SendMessageEvent
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import decoding.CharDecodeState
import java.lang.reflect.Method
import java.util.AbstractMap
import java.util.Arrays
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import org.greenrobot.eventbus.EventBus
import org.parceler.Parcel

/**
 * Annotated for Parceler so instances can travel in a Parcel, and answer is a
 * ParcelableSpannableString so styled text can go with it. The primary constructor takes the
 * already-wrapped answer. equals, hashCode and toString are overridden at the bottom of the class
 * rather than left to the data-class defaults.
 */
@Parcel
data class FAQViewModel(val question: String, val answer: ParcelableSpannableString = ParcelableSpannableString(""),
                       val analyticsStringId: Int = 0,
                       val linkAnalyticsStringId: Int = 0,
                       val answerLinkUrl: String = "",
                       val textToLinkUrl: String = "",
                       val faqDetailFooterContentsList: List<FAQDetailsFooterContent>? = null,
                       val feedbackAnalyticsTag: Int = 0,
                       val feedbackOptionsStringArray: Array<String>? = null
) {
    /**
     * Convenience constructor for plain-text answers: it wraps answerString in a
     * ParcelableSpannableString and forwards every other argument unchanged to the primary
     * constructor, so both paths produce the same field layout.
     */
    constructor(question: String,
                answerString: String = "",
                analyticsStringId: Int = 0,
                linkAnalyticsStringId: Int = 0,
                answerLinkUrl: String = "",
                textToLinkUrl: String = "",
                faqDetailFooterContentsList: List<FAQDetailsFooterContent>? = null,
                feedbackAnalyticsTag: Int = 0,
                feedbackOptionsStringArray: Array<String>? = null)
            : this(question,
            ParcelableSpannableString(answerString),
            analyticsStringId,
            linkAnalyticsStringId,
            answerLinkUrl,
            textToLinkUrl,
            faqDetailFooterContentsList,
            feedbackAnalyticsTag,
            feedbackOptionsStringArray)

    /**
     * Returns the answer as a SpannableString. When shouldLinkifyAnswer holds, every match of
     * textToLinkUrl becomes clickable and acts through startLinkAction. Otherwise the answer comes
     * back with no new spans and a debug line is logged.
     */
    fun getLinkifiedText(context: Context): SpannableString {
        var linkStartIndex:Int
        if(shouldLinkifyAnswer()) {
            // Spans are set on this new SpannableString built from answer, and it is this object,
            // not the answer field, that gets returned.
            val answerText = SpannableString(answer)
            val answerTextString = answerText.toString()
            linkStartIndex = answerTextString.indexOf(textToLinkUrl)

            // Loops until indexOf returns -1. Example: answer "see FAQ and FAQ" with textToLinkUrl
            // "FAQ" gives a match at 4 (span 4..7), the next search from 5 finds 12 (span 12..15),
            // and the search from 13 finds nothing. textToLinkUrl is non-empty here because
            // shouldLinkifyAnswer checked it.
            while (0 <= linkStartIndex) {
                // A fresh span is made for each match, each capturing the context passed in, so a
                // tap on any marked occurrence runs the same startLinkAction with that context.
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startLinkAction(context)
                    }
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
                // either of its ends; the end index is the match start plus the phrase length.
                answerText.setSpan(
                    clickableSpan,
                    linkStartIndex,
                    linkStartIndex + textToLinkUrl.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search restarts one character after the previous match start, not after its
                // end, so overlapping occurrences are also found and each gets its own span.
                linkStartIndex = answerText.toString().indexOf(textToLinkUrl, linkStartIndex + 1)
            }

            return answerText
        } else {
            // Reached when either link field is empty. The answer is still returned, and a debug
            // line made of a decoded prefix and this object's toString is logged under TAG.
            val out = arrayOfNulls<Any>(1)
            decryptString(TextUtils.getOffsetBefore("", 0) + 40, IntArray(0), out)
            LogInstrumentation.d(TAG, "${(out[0] as String).intern()}${this}")
            return SpannableString(answer)
        }
    }

    /**
     * True only when both textToLinkUrl and answerLinkUrl are non-empty. getLinkifiedText and
     * startLinkAction both use it as their gate, so a link phrase without a URL, or a URL without
     * a phrase, never produces a clickable span or an action.
     */
    fun shouldLinkifyAnswer(): Boolean {
        return !(TextUtils.isEmpty(textToLinkUrl) || TextUtils.isEmpty(answerLinkUrl))
    }

    /**
     * Routes answerLinkUrl by testing it against decoded marker strings in a fixed order. The
     * first test that matches handles the link and returns, so an earlier marker shadows any later
     * one that the same URL also contains. A URL matching none of them falls through to the
     * generic intent at the end. Each marker is decoded anew on every call.
     */
    fun startLinkAction(context: Context) {
        if (shouldLinkifyAnswer()) {
            // The first case matches when the URL contains one decoded marker or equals another
            // decoded string exactly.
            if(answerLinkUrl
                    .contains(run {
                        val out = arrayOfNulls<Any>(1)
                        decryptString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34, IntArray(0), out)
                        (out[0] as String).intern()
                    })
                || answerLinkUrl == run {
                    val out = arrayOfNulls<Any>(1)
                    decryptString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 46, IntArray(0), out)
                    (out[0] as String).intern()
                }) {
                // The analytics event is sent only when an id was given; zero means none.
                if(linkAnalyticsStringId != 0) {
                    AnalyticsWrapper.dispatch(
                        arrayOf<Any?>(linkAnalyticsStringId, arrayOfNulls<AbstractMap.SimpleEntry<*, *>>(0)),
                        -1391956110, 1391956110, linkAnalyticsStringId)
                }

                // Launches an Intent whose action is a decoded string and whose data is the parsed
                // answerLinkUrl.
                context.startActivity(
                    Intent(run {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val out = arrayOfNulls<Any>(1)
                        decryptChars(6 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            charArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 26, false,
                            233 - View.combineMeasuredStates(0, 0), out)
                        (out[0] as String).intern()
                    }, Uri.parse(answerLinkUrl)))
                // Each handled case returns so that the generic intent at the bottom of the method
                // is not launched as well.
                return

            } else if (answerLinkUrl.contains(run {
                    // Second case: the URL contains a different decoded marker. The arguments to
                    // decryptChars are built from platform calls each time this runs.
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val out = arrayOfNulls<Any>(1)
                    decryptChars((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 31,
                        charArrayOf(), TextUtils.indexOf("", '0', 0) + 32, true,
                        235 - TextUtils.indexOf("", "", 0, 0), out)
                    (out[0] as String).intern()
                })) {
                // Opens the in-app WebViewActivity with one int extra of 1 under a decoded key;
                // answerLinkUrl itself is not placed on this intent.
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(run {
                    val out = arrayOfNulls<Any>(1)
                    decryptString(10 - (KeyEvent.getMaxKeyCode() shr 16), IntArray(0), out)
                    (out[0] as String).intern()
                }, 1)
                context.startActivity(intent)
                return

            } else if (answerLinkUrl.contains(run {
                    // Third case, tested only when the first two did not match.
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val out = arrayOfNulls<Any>(1)
                    decryptChars((ViewConfiguration.getScrollDefaultDelay() shr 16) + 24, charArrayOf(),
                        40 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                        true, 234 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), out)
                    (out[0] as String).intern()
                })) {
                // This case always reports R.string.BiometricFragment10, whatever
                // linkAnalyticsStringId holds, and sends it before the activity starts.
                AnalyticsWrapper.dispatch(
                    arrayOf<Any?>(R.string.BiometricFragment10, arrayOfNulls<AbstractMap.SimpleEntry<*, *>>(0)),
                    -1391956110, 1391956110, R.string.BiometricFragment10)
                // EducationalContentActivity builds the intent from the context and a decoded
                // argument, not from answerLinkUrl.
                context.startActivity(
                    EducationalContentActivity.newIntent(context, run {
                        val out = arrayOfNulls<Any>(1)
                        decryptString(16 - Gravity.getAbsoluteGravity(0, 0), IntArray(0), out)
                        (out[0] as String).intern()
                    })
                )
                return

            } else if (answerLinkUrl.contains(run {
                    val out = arrayOfNulls<Any>(1)
                    decryptString(25 - KeyEvent.getDeadChar(0, 0), IntArray(0), out)
                    (out[0] as String).intern()
                })) {
                // No activity is started here. A SendMessageEvent is posted to the default
                // EventBus, and registered subscribers react to it.
                EventBus.getDefault().post(SendMessageEvent())
                return

            } else if (answerLinkUrl.contains(run {
                    // Fifth case: the URL contains yet another decoded marker.
                    val out = arrayOfNulls<Any>(1)
                    decryptChars(TextUtils.indexOf("", '0') + 5, charArrayOf(), 4 - Color.argb(0, 0, 0, 0), true,
                        233 - (KeyEvent.getMaxKeyCode() shr 16), out)
                    (out[0] as String).intern()
                })) {
                // Hands the whole answerLinkUrl to Utils.openLink with the given context.
                Utils.openLink(context, answerLinkUrl)
                return
            }

            // Fallback for any URL that matched none of the markers: an Intent with a decoded
            // action and the parsed URL as data.
            context.startActivity(Intent(run {
                val out = arrayOfNulls<Any>(1)
                decryptChars(5 - View.MeasureSpec.getSize(0), charArrayOf(), 26 - (Process.myPid() shr 22), false,
                    (Process.myPid() shr 22) + 233, out)
                (out[0] as String).intern()
            }, Uri.parse(answerLinkUrl)))

        } else {
            // Reached when shouldLinkifyAnswer is false. A tap without both link fields does
            // nothing but log an error line, containing this object's toString, under TAG.
            val out = arrayOfNulls<Any>(1)
            decryptString(((Process.getThreadPriority(0) + 20) shr 6) + 54, IntArray(0), out)
            LogInstrumentation.e(TAG, "${(out[0] as String).intern()}${this}")
        }
    }

    /**
     * Handles a tap on one footer link. It sends the link's analytics id, then picks a destination
     * from linkUrl in three exclusive cases tested in order: a web URL, the exact text of
     * R.string.closeOptionsMenu, or anything else.
     */
    fun startFooterLinkAction(faqDetailFooterContent: FAQDetailsFooterContent, context: Context) {
        val footerAnalyticsId = faqDetailFooterContent.linkAnalyticsStringId
        // Dispatched unconditionally, even when linkAnalyticsStringId is left at its default of 0,
        // unlike startLinkAction, which skips a zero id.
        AnalyticsWrapper.dispatch(
            arrayOf<Any?>(footerAnalyticsId, arrayOfNulls<AbstractMap.SimpleEntry<*, *>>(0)),
            -1391956110, 1391956110, footerAnalyticsId)

        // A linkUrl that fully matches Patterns.WEB_URL opens in WebViewActivity via its
        // createIntent, with null as the third argument. matches() requires the whole string to
        // fit the pattern, not just a part of it.
        if(Patterns.WEB_URL.matcher(faqDetailFooterContent.linkUrl).matches()) {
            context.startActivity(WebViewActivity.createIntent(context, faqDetailFooterContent.linkUrl, null))

        } else if (faqDetailFooterContent.linkUrl == context.getString(R.string.closeOptionsMenu)) {
            // Reached only when linkUrl equals the localized R.string.closeOptionsMenu text
            // exactly; it starts SimulatorActivity.
            val intent = Intent(context, SimulatorActivity::class.java)
            // Adds a boolean extra set to true under a decoded key.
            intent.putExtra(run {
                val pointLength = PointF.length(0.0f, 0.0f)
                val out = arrayOfNulls<Any>(1)
                decryptChars(15 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), charArrayOf(),
                    24 - KeyEvent.normalizeMetaState(0), false, 214 - TextUtils.lastIndexOf("", '0'), out)
                (out[0] as String).intern()
            }, true)
            // The footer URL also travels as the intent data, so the target activity can read it
            // from there.
            intent.data = Uri.parse(faqDetailFooterContent.linkUrl)

            context.startActivity(intent)

        } else {
            // Any other linkUrl goes to DeepLinkActivityRequiresFCR, again with a decoded boolean
            // extra set to true and the URL as data.
            val intent = Intent(context, DeepLinkActivityRequiresFCR::class.java)
            intent.putExtra(run {
                val out = arrayOfNulls<Any>(1)
                val uptimeMillis: Long
                val rotation = TextUtils.getOffsetAfter("", 0) + 15
                val length = (Process.myTid() shr 22) + 24
                uptimeMillis = SystemClock.uptimeMillis()
                decryptChars(rotation, charArrayOf(), length, false,
                    216 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), out)
                (out[0] as String).intern()
            }, true)
            intent.data = Uri.parse(faqDetailFooterContent.linkUrl)

            context.startActivity(intent)
        }
    }

    /**
     * Shared by all instances: the decoding state, the decoders and the decoded constants. The
     * init block fills every field here when the class is initialized.
     */
    companion object {
        // Seed and byte table used to rebuild the names of the reflective decoding helpers
        private const val NAME_SEED = 221
        /**
         * Byte table that buildStringTableEntry walks when rebuilding names. decryptChars also
         * uses its size to derive the name arguments it passes.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Passed as the second int argument of the per-character reflected method in decryptChars;
         * set by initDecryptState.
         */
        private var charKey = 0
        /**
         * Source of the round keys for decryptString. It is null until initDecryptState runs, and
         * decryptString dereferences it with !!, so decoding before initialization throws a
         * NullPointerException.
         */
        private var feistelKeys: IntArray? = null

        @JvmField val TERM_AND_CONDITION: String
        @JvmField val SEND_MESSAGE_URL: String
        @JvmField val LEARN_MORE_ABOUT_CREDIT_ID_ALERTS: String
        @JvmField val FINANCE_EDUCATION_URL: String
        @JvmField val DEEP_LINK_FROM_COVID_FAQ: String
        @JvmField val ANNUAL_CREDIT_CARD_URL: String

        /**
         * Log tag used by getLinkifiedText and startLinkAction, decoded in the same init block.
         */
        val TAG: String

        /**
         * Runs once when the companion class is initialized. Statements run top to bottom, so
         * initDecryptState must stay first.
         */
        init {
            initDecryptState()
            // Each constant is decoded into a one-slot out array, cast to String and interned, so
            // equal strings share one instance.
            TERM_AND_CONDITION = run {
                val complexToFloat = TypedValue.complexToFloat(0)
                val out = arrayOfNulls<Any>(1)
                decryptChars(31 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                    charArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 32, true,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 235, out)
                (out[0] as String).intern()
            }
            SEND_MESSAGE_URL = run {
                val out = arrayOfNulls<Any>(1)
                decryptString(25 - (ViewConfiguration.getDoubleTapTimeout() shr 16), IntArray(0), out)
                (out[0] as String).intern()
            }
            LEARN_MORE_ABOUT_CREDIT_ID_ALERTS = run {
                val rotation = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val out = arrayOfNulls<Any>(1)
                decryptChars(rotation, charArrayOf(),
                    38 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                    true, AndroidCharacter.getMirror('0').code + 186, out)
                (out[0] as String).intern()
            }
            FINANCE_EDUCATION_URL = run {
                val out = arrayOfNulls<Any>(1)
                decryptString(((Process.getThreadPriority(0) + 20) shr 6) + 46, IntArray(0), out)
                (out[0] as String).intern()
            }
            DEEP_LINK_FROM_COVID_FAQ = run {
                val out = arrayOfNulls<Any>(1)
                decryptChars(15 - Drawable.resolveOpacity(0, 0), charArrayOf(), KeyEvent.normalizeMetaState(0) + 24,
                    false, Color.alpha(0) + 215, out)
                (out[0] as String).intern()
            }
            ANNUAL_CREDIT_CARD_URL = run {
                val out = arrayOfNulls<Any>(1)
                decryptString(ImageFormat.getBitsPerPixel(0) + 35, IntArray(0), out)
                (out[0] as String).intern()
            }
            TAG = run {
                val out = arrayOfNulls<Any>(1)
                decryptString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12, IntArray(0), out)
                (out[0] as String).intern()
            }
        }

        // Decodes a block-ciphered int table into a string of the given length, stored in out[0]
        private fun decryptString(length: Int, encoded: IntArray, out: Array<Any?>) {
            // The stub carries the block index and both 32-bit halves of the block being decoded.
            // The reflected helpers receive it as an argument, which is why this state lives on
            // the stub and not in locals.
            val stub = ICustomTabsServiceStub()
            val block = CharArray(4)
            val result = CharArray(encoded.size * 2)
            // First pass: every entry of feistelKeys is run through a reflected Int-to-Int method.
            // Only the size of this result is used afterwards, as keyCount.
            var keys = feistelKeys
            if (keys != null) {
                val size = keys.size
                val unmasked = IntArray(size)
                for (index in 0 until size) {
                    val key = keys[index]
                    // The lookup first calls MediaBrowserCompat.CoroutineDebuggingKt with a single
                    // int. Only when that returns null does it call the longer overload with a
                    // name from buildStringTableEntry and the parameter types. The result is cast
                    // to Method and invoked as static with a null receiver.
                    unmasked[index] = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val nameByte: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                16 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (ViewConfiguration.getTapTimeout() shr 16) + 597,
                                (54781 - MotionEvent.axisFromString("")).toChar(),
                                1512481468, false,
                                buildStringTableEntry(nameByte, nameByte.toShort(), nameByte.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception to the caller, and a failure without a cause is rethrown as
                        // is.
                        throw e.cause ?: e
                    }
                }
                keys = unmasked
            }
            // Requires initDecryptState to have run. keyCount sizes roundKeys and bounds the copy
            // below.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // The second pass repeats the same unmasking on feistelKeys, and this result is what
            // actually becomes the round keys.
            var sourceKeys = feistelKeys
            if (sourceKeys != null) {
                val size = sourceKeys.size
                val unmasked = IntArray(size)
                var index = 0
                while (index < size) {
                    val key = sourceKeys[index]
                    unmasked[index] = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val nameByte: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.normalizeMetaState(0) + 15,
                                TextUtils.lastIndexOf("", '0', 0) + 598,
                                (TextUtils.getOffsetAfter("", 0) + 54782).toChar(),
                                1512481468, false,
                                buildStringTableEntry(nameByte, nameByte.toShort(), nameByte.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                sourceKeys = unmasked
            }
            // Copies exactly keyCount values. Both passes read the same source, so the sizes
            // agree.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            // The stub field ICustomTabsCallback serves as the index into encoded, and each block
            // takes two ints starting there.
            stub.ICustomTabsCallback = 0
            // Nothing in the loop body itself increments this index. It can only change through
            // the reflected two-argument call at the end of each block, so that call must move it
            // forward or the loop never ends.
            while (stub.ICustomTabsCallback < encoded.size) {
                // Each int splits into a high and a low 16-bit char: encoded[i] gives block[0] and
                // block[1], and encoded[i + 1] gives block[2] and block[3]. encoded must therefore
                // have an even size, or the i + 1 read goes out of bounds.
                block[0] = (encoded[stub.ICustomTabsCallback] shr 16).toChar()
                block[1] = encoded[stub.ICustomTabsCallback].toChar()
                block[2] = (encoded[stub.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = encoded[stub.ICustomTabsCallback + 1].toChar()
                // block[0] and block[1] pack into one 32-bit half in ArtificialStackFrames, and
                // block[2] and block[3] pack into the other half on the stub.
                stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                stub.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                var round = 0
                // Sixteen rounds run, each using roundKeys[round] in order.
                while (round < 16) {
                    // Each round XORs the first half with its round key and passes the result
                    // through ICustomTabsServiceStub.ICustomTabsCallback. That value and the stub
                    // then go to a reflected four-argument method, whose Int return becomes the
                    // new second half.
                    stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = stub
                        args[2] = stub
                        args[1] = mixed
                        args[0] = stub
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val nameByte = (NAME_SEED and 7).toByte()
                            val nameShift = (nameByte - 5).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                28 - KeyEvent.getModifierMetaStateMask().toByte(),
                                1754 - View.getDefaultSize(0, 0),
                                Color.blue(0).toChar(),
                                240249545, false,
                                buildStringTableEntry(nameByte, nameShift.toShort(), nameShift.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The halves then swap: the old second half moves to the first, and the
                    // reflected result takes the second.
                    stub.ArtificialStackFrames = stub.a
                    stub.a = newRight
                    round++
                }
                // After the rounds, the last swap is undone and the halves are XORed with
                // roundKeys[16] and roundKeys[17]. roundKeys therefore needs at least 18 entries
                // whenever a block is processed.
                val left = stub.ArtificialStackFrames
                stub.ArtificialStackFrames = stub.a
                stub.a = left
                stub.a = stub.a xor roundKeys[16]
                stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[17]
                // The halves split back into four chars, high 16 bits first.
                block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
                block[1] = stub.ArtificialStackFrames.toChar()
                block[2] = (stub.a ushr 16).toChar()
                block[3] = stub.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Output starts at 2 × index. Example: a table of four ints yields an 8-char
                // result, where the block at index 0 fills chars 0..3 and the block at index 2
                // fills chars 4..7. The index has to step by two per block for the writes to tile
                // the result.
                result[stub.ICustomTabsCallback * 2] = block[0]
                result[stub.ICustomTabsCallback * 2 + 1] = block[1]
                result[stub.ICustomTabsCallback * 2 + 2] = block[2]
                result[stub.ICustomTabsCallback * 2 + 3] = block[3]
                // Reflected call with the stub as both arguments. As noted at the loop, this is
                // the only place the block index can change.
                try {
                    val args = arrayOf<Any?>(stub, stub)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val nameByte: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionChild(0L) + 25,
                            Drawable.resolveOpacity(0, 0) + 914,
                            (51742 - (Process.myPid() shr 22)).toChar(),
                            1629930826, false,
                            buildStringTableEntry(6.toByte(), nameByte.toShort(), nameByte.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded chars are cut to the requested length, which must not exceed
            // encoded.size * 2 or the String constructor throws.
            out[0] = String(result, 0, length)
        }

        // Decodes a shifted char table, optionally rotated and reversed, into out[0]
        private fun decryptChars(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // CharDecodeState carries the loop index, the current char and the rotation. It is
            // passed to the reflected helpers the same way the stub is in decryptString.
            val state = CharDecodeState()
            var chars = CharArray(length)
            state.index = 0
            // As in decryptString, the index is not incremented here. The reflected call after
            // each character, with state as both arguments, is what moves it.
            while (state.index < length) {
                // encoded must be at least length long, since the current index is read for every
                // output char.
                state.currentChar = encoded[state.index]
                // First step for each char: add offset to the encoded code unit. toChar keeps only
                // the low 16 bits of the sum.
                chars[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                // The shifted code and charKey go to a reflected (Int, Int) method whose Char
                // return replaces the shifted char.
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = charKey
                    args[0] = chars[position].code
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val nameByte: Byte = 2
                        val nameShift = (nameByte - 2).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetAfter("", 0) + 68,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1150,
                            ((Process.myTid() shr 22) + 41096).toChar(),
                            -107704919, false,
                            buildStringTableEntry(nameByte, nameShift.toShort(), nameShift.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val nameByte = nameBytes.size.toByte()
                        val nameShift = (nameByte - 4).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 32,
                            2064 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (20751 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            -108810886, false,
                            buildStringTableEntry(nameByte, nameShift.toShort(), nameShift.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive rotation moves the first rotation chars to the end. Example: with length
            // 5 and rotation 2, "abcde" becomes "cdeab". A rotation larger than length gives
            // negative copy lengths and throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so with both set, "abcde" rotated by 2 and reversed
            // becomes "baedc". The index is reset to 0 and again advanced by the reflected call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val nameByte = nameBytes.size.toByte()
                            val nameShift = (nameByte - 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 33,
                                2064 - KeyEvent.normalizeMetaState(0),
                                (20751 - View.MeasureSpec.getSize(0)).toChar(),
                                -108810886, false,
                                buildStringTableEntry(nameByte, nameShift.toShort(), nameShift.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The final chars go into out[0]; callers cast it to String and intern it.
            out[0] = String(chars)
        }

        /**
         * Sets charKey and feistelKeys. The init block calls it before any decode, and nothing
         * else in this class assigns them afterwards.
         */
        private fun initDecryptState() {
            charKey = 1474948549
            feistelKeys = intArrayOf()
        }

        // Rebuilds a reflective member name from the byte table
        private fun buildStringTableEntry(base: Byte, start: Short, count: Int): String {
            // Builds size bytes. The first byte is base + 110, and each later byte is the previous
            // value minus the next table byte, read from position 4 - start * 4 onward. Example:
            // count -1 and start 0 give four bytes: v, v - t[4], v - t[4] - t[5] and v - t[4] -
            // t[5] - t[6].
            var value = base + 110
            // size must be at least 1, so count must be 0 or negative. With count 0 the loop
            // returns after the first byte and never reads the table.
            val size = 1 - count * 3
            var position = 4 - start * 4
            val table: ByteArray? = nameBytes
            val bytes = ByteArray(size)
            var written: Int
            // With no table, the first value becomes size minus the start position instead of base
            // + 110.
            if (table == null) {
                value = size + -position
                position++
                written = 0
            } else {
                written = 0
            }
            // Each byte is stored before the stop check, so exactly size bytes are written before
            // the string is returned.
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // Bytes are masked with 0xff and mapped one-to-one to chars, so every char
                    // falls in 0..255.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -table!![position]
                position++
                written = next
            }
        }
    }

    /**
     * A footer link holds the text shown, the URL that startFooterLinkAction routes, and the
     * analytics id it always dispatches. It is also annotated for Parceler so it can travel inside
     * the footer list.
     */
    @Parcel
    class FAQDetailsFooterContent(val linkAnalyticsStringId: Int = 0, val linktext: String, val linkUrl: String)

    /**
     * Builds the text by joining decoded labels with each field in constructor order. Every label
     * is decoded again on each call. The array field goes through Arrays.toString so its items
     * appear rather than an identity string.
     */
    override fun toString(): String {
        return run {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val out = arrayOfNulls<Any>(1)
                    decryptChars(13 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), Color.blue(0) + 22, true,
                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 233, out)
                    (out[0] as String).intern()
                } +
                question +
                run {
                    val out = arrayOfNulls<Any>(1)
                    decryptString(9 - Color.blue(0), IntArray(0), out)
                    (out[0] as String).intern()
                } +
                answer +
                run {
                    val out = arrayOfNulls<Any>(1)
                    decryptString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 20, IntArray(0), out)
                    (out[0] as String).intern()
                } +
                analyticsStringId +
                run {
                    val rotation = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 18
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val out = arrayOfNulls<Any>(1)
                    decryptChars(rotation, charArrayOf(),
                        (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 24, false,
                        234 - TextUtils.getCapsMode("", 0, 0), out)
                    (out[0] as String).intern()
                } +
                linkAnalyticsStringId +
                run {
                    val rotation = 1 - ExpandableListView.getPackedPositionChild(0L)
                    val length = 16 - KeyEvent.keyCodeFromString("")
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val out = arrayOfNulls<Any>(1)
                    decryptChars(rotation, charArrayOf(), length, false,
                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 230, out)
                    (out[0] as String).intern()
                } +
                answerLinkUrl +
                run {
                    val out = arrayOfNulls<Any>(1)
                    decryptString(MotionEvent.axisFromString("") + 17, IntArray(0), out)
                    (out[0] as String).intern()
                } +
                textToLinkUrl +
                run {
                    val out = arrayOfNulls<Any>(1)
                    decryptChars(Color.blue(0) + 14, charArrayOf(), Color.argb(0, 0, 0, 0) + 30, true,
                        TextUtils.lastIndexOf("", '0', 0) + 236, out)
                    (out[0] as String).intern()
                } +
                faqDetailFooterContentsList +
                run {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val out = arrayOfNulls<Any>(1)
                    decryptChars(4 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        charArrayOf(), 23 - ((Process.getThreadPriority(0) + 20) shr 6), false,
                        232 - TextUtils.getOffsetBefore("", 0), out)
                    (out[0] as String).intern()
                } +
                feedbackAnalyticsTag +
                run {
                    val rotation = 12 - (ViewConfiguration.getTouchSlop() shr 8)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val out = arrayOfNulls<Any>(1)
                    decryptChars(rotation, charArrayOf(),
                        30 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1), true,
                        235 - TextUtils.getOffsetBefore("", 0), out)
                    (out[0] as String).intern()
                } +
                Arrays.toString(feedbackOptionsStringArray) +
                run {
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val out = arrayOfNulls<Any>(1)
                    // A closing decoded suffix ends the text after the feedback options.
                    decryptChars((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 1, charArrayOf('\u0000'),
                        1 - Color.alpha(0), false, TextUtils.getCapsMode("", 0, 0) + 179, out)
                    (out[0] as String).intern()
                }
    }

    /**
     * Compares every field with those of another FAQViewModel. A mismatch clears the flag but
     * checking goes on, so the result is true only if all nine comparisons pass.
     */
    override fun equals(other: Any?): Boolean {
        var tempvar = true
        // Identity short-circuits to true, and any other type, including null, is unequal.
        if (this === other) return true
        if (other !is FAQViewModel) return false

        if (question != other.question) tempvar = false
        if (answer != other.answer) tempvar = false
        if (analyticsStringId != other.analyticsStringId) tempvar = false
        if (linkAnalyticsStringId != other.linkAnalyticsStringId) tempvar = false
        if (answerLinkUrl != other.answerLinkUrl) tempvar = false
        if (textToLinkUrl != other.textToLinkUrl) tempvar = false
        if (faqDetailFooterContentsList != other.faqDetailFooterContentsList) tempvar = false
        if (feedbackAnalyticsTag != other.feedbackAnalyticsTag) tempvar = false
        if (feedbackOptionsStringArray != other.feedbackOptionsStringArray) tempvar = false

        return tempvar
    }

    /**
     * Combines the fields in declaration order with a multiplier of 31. Each step multiplies the
     * running value before adding the next field's hash.
     */
    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answer.hashCode()
        result = 31 * result + analyticsStringId.hashCode()
        result = 31 * result + linkAnalyticsStringId.hashCode()
        result = 31 * result + answerLinkUrl.hashCode()
        result = 31 * result + textToLinkUrl.hashCode()
        // A null footer list or options array adds 0.
        result = 31 * result + (faqDetailFooterContentsList?.hashCode() ?: 0)
        result = 31 * result + feedbackAnalyticsTag.hashCode()
        // The options array is hashed by content through contentHashCode, so two arrays holding
        // the same strings hash alike.
        result = 31 * result + (feedbackOptionsStringArray?.contentHashCode() ?: 0)
        return result
    }
}
