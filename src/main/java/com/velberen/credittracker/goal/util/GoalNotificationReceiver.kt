/*
 * Shows a notification passed in through a broadcast. onReceive logs a decoded message on every
 * call. Only when a SharedPreferenceUtils.dispatch call returns true does it get the notification
 * service, register a high-importance channel, read a Notification and an integer id from the
 * intent extras, and post it. Every string it uses (log tag, service name, channel id and title,
 * extra keys) comes from decodeString, which builds text one character at a time through
 * reflectively resolved helpers and three mask fields. The init block must run initMasks before
 * any decodeString call.
 */
package com.velberen.credittracker.goal.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.lang.reflect.Method

import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * All mutable state sits in the companion object, so every receiver instance reads and writes the
 * same counters and masks.
 */
class GoalNotificationReceiver : BroadcastReceiver() {
    companion object{
        /**
         * mask, charMask and longMask start at zero and get their working values only in
         * initMasks. decodeString combines each with one fixed 64-bit constant and XORs it into
         * every output character.
         */
        private var mask: Int = 0
        private var charMask: Char = '\u0000'
        private var longMask: Long = 0L
        /**
         * Source for decodeMethodName. Only the first byte of a name it builds comes from
         * arithmetic; any later bytes would be read from here.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * seed 39 is ANDed with small constants to derive decodeMethodName arguments: 39 and 1
         * gives 1, and 39 and 0xa gives 2.
         */
        private val seed = 39
        private var loopIndex: Int = 0
        private var loopState: Int = 1
        private var flowIndex: Int = 0
        private var flowState: Int = 1
        /**
         * Assigned once in the init block from a decoded string, and used as the tag for the log
         * call in onReceive.
         */
        private val logTag: String

        init{
            // Must come first, because decodeString reads the mask fields. Calling it earlier
            // would XOR with zeros and give different text.
            initMasks()
            Color.rgb(0, 0, 0)
            SystemClock.elapsedRealtime()
            TextUtils.lastIndexOf("", '0', 0, 0)
            TextUtils.getTrimmedLength("")
            val discardedKey = ViewConfiguration.getPressedStateDuration() shr 16
            val discardedChar = KeyEvent.keyCodeFromString("").toChar()
            val discardedStrings = arrayOfNulls<Any>(1)
            // decodeString puts its result in slot 0 of the array passed last. Each call therefore
            // allocates a one-element array and casts slot 0 back to String.
            decodeString(discardedKey, charArrayOf(), discardedChar, charArrayOf(), charArrayOf(), discardedStrings)
            (discardedStrings[0] as String).intern()
            // currentThreadTimeMillis is never negative, so compareTo(-1L) yields 1 and tagKey is
            // 1 - 1 = 0.
            val tagKey = 1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            val tagChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val tagStrings = arrayOfNulls<Any>(1)
            decodeString(tagKey, charArrayOf(), tagChar, charArrayOf(), charArrayOf(), tagStrings)
            logTag = (tagStrings[0] as String).intern()
            // flowIndex is still 0 here, so this gives 29 and flowState becomes 29. Because 29 is
            // odd, the NullPointerException branch is not taken during class initialization.
            val initStep = flowIndex + 29
            flowState = initStep % 128
            if (initStep % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun initMasks(){mask=-412632416
            longMask=-7908713952331146765
            charMask='\ubaa0'}

        // Decodes an obfuscated string and stores it in strings[0]
        @JvmStatic
        private fun decodeString(i:Int,bytes:CharArray,length:Char,decodedBytes:CharArray, originalBytes: CharArray, strings: Array<Any?>){
            val decodedChars:ICustomTabsService_Parcel=ICustomTabsService_Parcel()
            val originalCharsCopy = CharArray(originalBytes.size)
            val decodedBytesCopy = CharArray(decodedBytes.size)
            System.arraycopy(originalBytes, 0, originalCharsCopy, 0, originalBytes.size)
            System.arraycopy(decodedBytes, 0, decodedBytesCopy, 0, decodedBytes.size)
            originalCharsCopy[0] = (originalCharsCopy[0].code xor length.code).toChar()
            decodedBytesCopy[2] = (decodedBytesCopy[2].code + i).toChar()
            val decodedCharsArray = CharArray(bytes.size)
            // The holder's CoroutineDebuggingKt field serves as the loop position. The holder is
            // passed to the reflective calls, so they see the current index.
            decodedChars.CoroutineDebuggingKt = 0
            while (decodedChars.CoroutineDebuggingKt < decodedCharsArray.size){
                // loopState stays 1 in this code, so loopIndex becomes (1 + 7) % 128 = 8 here and
                // (1 + 75) % 128 = 76 at the end of each pass.
                val loopStep = loopState + 7
                loopIndex = loopStep % 128
                var firstIndex = 0
                var secondIndex = 0
                try {
                    // Each helper is first fetched by an integer key. Only when that returns null
                    // is it resolved from the longer argument list.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(((Process.getThreadPriority(0) + 20) shr 6) + 16,
                            2247 - View.combineMeasuredStates(0, 0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 59293).toChar(), 937076039, false, "",
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    // firstIndex selects the decodedBytes copy entry to read. secondIndex selects
                    // the originalBytes copy entry that is read and the slot where the mixed char
                    // is written.
                    firstIndex = (method as Method).invoke(null, decodedChars) as Int
                    var secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (secondMethod == null) {
                        val nameStart = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 15
                        val nameOffset = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 596
                        val nameChar = (TextUtils.getOffsetAfter("", 0) + 54782).toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameOffset, nameChar, 2052617870, false,
                            decodeMethodName(first.toInt(), second.toInt(), second), arrayOf<Class<*>>(Any::class.java))
                    }
                    secondIndex = (secondMethod as Method).invoke(null, decodedChars) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause surfaces the helper's own exception. A throwable with
                    // no cause is rethrown as is.
                    throw e.cause ?: e
                }
                // Reads the originalBytes copy cyclically by position modulo 4; for example,
                // position 5 reads element 1. That copy therefore needs four elements once the
                // loop reaches position 3.
                val scaled = originalCharsCopy[decodedChars.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = decodedBytesCopy[firstIndex]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val nameStart = TextUtils.getCapsMode("", 0, 0) + 19
                        val nameOffset = 800 - TextUtils.lastIndexOf("", '0', 0)
                        val nameChar = (Process.myPid() shr 22).toChar()
                        val first = (seed and 1).toByte()
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameOffset, nameChar, -1676170234, false,
                            decodeMethodName(first.toInt(), second.toInt(), second),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, decodedChars, scaled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = originalCharsCopy[secondIndex].code * 32718
                // Same entry as tableChar. The copy is not written between the two reads, so both
                // hold the same char.
                val tableCharSecond = decodedBytesCopy[firstIndex]
                var mixedChar = '\u0000'
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val nameStart = Color.red(0) + 43
                        val nameOffset = Process.getGidForName("") + 1260
                        val nameChar = (View.MeasureSpec.makeMeasureSpec(0, 0) + 16855).toChar()
                        val first = (seed and 0xa).toByte()
                        val second = (first - 2).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameOffset, nameChar, 1857473474, false,
                            decodeMethodName(first.toInt(), second.toInt(), second),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    mixedChar = (method as Method).invoke(null, scaledSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Later iterations may read these updated entries, so each output character
                // depends on the positions processed before it.
                decodedBytesCopy[secondIndex] = mixedChar
                originalCharsCopy[secondIndex] = decodedChars.ArtificialStackFrames
                val position = decodedChars.CoroutineDebuggingKt
                val inputChar = bytes[decodedChars.CoroutineDebuggingKt]
                // The output char is the updated originalBytes copy entry XOR the input char XOR
                // the three masks, each first combined with the same 64-bit constant. The mask and
                // charMask terms are cut to 32 bits (charMask further to 16) before being widened
                // again, and the final Long is truncated to a Char.
                decodedCharsArray[position] = (originalCharsCopy[secondIndex].code.toLong() xor inputChar.code.toLong()
                        xor (longMask xor 0xe14dfb12e767baa0uL.toLong())
                        xor (mask.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong()
                        xor (charMask.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                decodedChars.CoroutineDebuggingKt++
                val loopEnd = loopState + 75
                loopIndex = loopEnd % 128
            }
            // The decoded text is delivered through strings[0] rather than a return value.
            strings[0]=String(decodedCharsArray)}

        // Builds the name of a reflectively looked-up method from encodedBytes
        @JvmStatic
        private fun decodeMethodName(start: Int, offset: Int, count: Byte): String {
            var sourceIndex = 3 - offset * 4
            val source = encodedBytes
            var value = start + 67
            val size = 1 - count * 4
            val decodedBytes = ByteArray(size)
            var position: Int
            if (source == null) {
                value += sourceIndex
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                decodedBytes[position] = value.toByte()
                sourceIndex++
                if (next == size) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte b to the
                    // char (b and 0xff).
                    return java.lang.String(decodedBytes, 0).toString()
                }
                value += source[sourceIndex]
                position = next
            }
        }
    }
    override fun onReceive(context: Context, intent: Intent) {
        // flowIndex is 0 until a notification has been posted, so the first call sets flowState to
        // 107. After posting, flowIndex becomes (107 + 51) % 128 = 30, and the next call gives (30
        // + 107) % 128 = 9.
        val receiveStep = flowIndex + 107
        flowState = receiveStep % 128
        val paramsKey=((ViewConfiguration.getKeyRepeatDelay() shr 16)+651364226)
        val decodedChars=charArrayOf()
        val xorValue=(6667 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
        val reverseProcessingArray=charArrayOf()
        val charData=charArrayOf()
        val outputStrings = arrayOfNulls<Any>(1)
        decodeString(paramsKey,decodedChars,xorValue,reverseProcessingArray,charData,outputStrings)
        // Logs on every broadcast, before the gate below decides whether anything is posted.
        LogInstrumentation.d(logTag, (outputStrings[0] as String).intern())
        // Everything after this runs only when dispatch returns true; on false the broadcast ends
        // after logging. A non-Boolean result fails the cast with ClassCastException.
        if(SharedPreferenceUtils.dispatch(arrayOfNulls<Any>(0), -467853043, 467853056, System.currentTimeMillis().toInt()) as Boolean) {
            val paramsTitleColourInt=(Color.blue(0))
            val reverseProcessingArray1=charArrayOf()
            // currentThreadTimeMillis is non-negative, so this char is 1 - 1 = 0.
            val notificationChannelDescriptionValue=(1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
            val reverseProcessingArray2=charArrayOf()
            val charData1=charArrayOf()
            val outputStrings1 = arrayOfNulls<Any>(1)
            decodeString(paramsTitleColourInt,reverseProcessingArray1,notificationChannelDescriptionValue,reverseProcessingArray2,charData1,outputStrings1)
            val service =context.getSystemService((outputStrings1[0] as String).intern())
            // The cast throws if the service is null or is not a NotificationManager.
            val notificationManager: NotificationManager = service as NotificationManager
            val outputStrings2 = arrayOfNulls<Any>(1)
            decodeString(TextUtils.indexOf("", ""),charArrayOf(),(9123 - TextUtils.indexOf("", '0', 0, 0)).toChar(),charArrayOf(),charArrayOf(), outputStrings2)
            val channelId = (outputStrings2[0] as String).intern()
            val notificationChannelParams=((-609813933 - (ViewConfiguration.getEdgeSlop() shr 16)))
            val notificationChannelParamsTitle=charArrayOf()
            val notificationChannelParamsTitleValue=(TypedValue.complexToFloat(0).compareTo(0.0F) + 28003).toChar()
            val notificationChannelParamsDesc=charArrayOf()
            val notificationChannelParamsDescValue=charArrayOf()
            val notificationManagerParams = arrayOfNulls<Any>(1)
            decodeString((notificationChannelParams),notificationChannelParamsTitle,notificationChannelParamsTitleValue,notificationChannelParamsDesc,notificationChannelParamsDescValue, notificationManagerParams)
            val channelTitle = (notificationManagerParams[0] as String).intern()
            // Runs on every accepted broadcast. The platform keeps one channel per id, so repeated
            // calls with the same id do not add channels.
            notificationManager.createNotificationChannel(NotificationChannel(
                channelId, channelTitle, NotificationManager.IMPORTANCE_HIGH))
            val paramsKey1=(TextUtils.indexOf("",'0',0)+1492087051)
            val notificationKeyChar=charArrayOf()
            val notificationValueChar=(3872 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
            val reverseProcessingArrayChar=charArrayOf()
            val charDataChar1=charArrayOf()
            val notificationKey = arrayOfNulls<Any>(1)
            decodeString((paramsKey1),notificationKeyChar,notificationValueChar,reverseProcessingArrayChar,charDataChar1, notificationKey)
            // Null when the intent carries no extra under this key.
            val notificationData : Notification? = intent.getParcelableExtra((notificationKey[0] as String).intern())
            val notificationIdMessage=(Color.argb(0,0,0,0))
            val notificationIdReverseProcessingArray=charArrayOf()
            val notificationIdChar=KeyEvent.getDeadChar(0,0).toChar()
            val notificationIdReverseProcessingArrayChar=charArrayOf()
            val notificationIdDataChar=charArrayOf()
            val notificationId = arrayOfNulls<Any>(1)
            decodeString((notificationIdMessage),notificationIdReverseProcessingArray,notificationIdChar,notificationIdReverseProcessingArrayChar,notificationIdDataChar, notificationId)
            // A missing id extra defaults to 0. Notifications sent without it all share id 0, so
            // each replaces the previous one.
            val notificationMessageId = intent.getIntExtra((notificationId[0] as String).intern(),0)
            notificationManager.notify(notificationMessageId,notificationData)
            val notifyStep = flowState + 51
            flowIndex = notifyStep % 128
        }
}}
