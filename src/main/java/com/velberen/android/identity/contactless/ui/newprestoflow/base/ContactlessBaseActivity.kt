/*
 * The activity hosts the card-tap flow: onCreate installs the graph's fragment factory, inflates
 * the layout and hands further setup to ContactlessBaseActivityStartup in the lifecycle scope. The
 * companion exposes the graph's session repo and screen coordinator, and the navigation host's
 * controller, to the flow's other pieces. Top-level code builds decodedName once, when the file
 * class loads. initKeys must run before decode, because decode's final XOR reads the key fields.
 * decode walks an input char array and looks up each per-character step method reflectively
 * through MediaBrowserCompat.CoroutineDebuggingKt, first by integer id and, on null, through the
 * longer overload.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.base

import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.internal.graph.ContactlessGraph
import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator
import java.lang.reflect.Method
import kotlinx.coroutines.launch
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Each key field is XORed with this mask inside decode, so the stored key and the mask together
 * give the value mixed into every output char.
 */
private const val XOR_MASK = -0x1eb204ed18984560L

/**
 * Stays zero until initKeys runs.
 */
private var keyLong = 0L
private var keyChar = '\u0000'
private var keyInt = 0
private val saltBytes = byteArrayOf()

// Decoded once when the file class is loaded.
val decodedName: String = run {
    // Must come before decode, or the key fields are still zero at the final XOR.
    initKeys()
    val threadTime = SystemClock.currentThreadTimeMillis()
    // The sign of thread time is mapped to -1 below -1, 0 at -1 and 1 otherwise, then subtracted;
    // for example, threadTime 5 gives 1, so seed is -1214389930.
    val seed = -1214389929 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
    val input = charArrayOf()
    // Any touch slop below 256 shifts to 0, leaving mask at char 32172.
    val mask = (32172 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
    val table = charArrayOf()
    val state = charArrayOf()
    // decode hands back its string in this one-slot array, and the cast below relies on decode
    // having filled slot 0.
    val result = arrayOfNulls<Any>(1)
    decode(seed, input, mask, table, state, result)
    (result[0] as String).intern()
}

/**
 * Works on copies of state and table so the caller's arrays stay unchanged; parcel carries the
 * loop index (CoroutineDebuggingKt) and a per-step value (ArtificialStackFrames) between the
 * reflective calls.
 */
private fun decode(
    seed: Int,
    input: CharArray,
    mask: Char,
    table: CharArray,
    state: CharArray,
    result: Array<Any?>
) {
    val parcel = ICustomTabsService_Parcel()
    val stateLength = state.size
    val stateCopy = CharArray(stateLength)
    val tableLength = table.size
    val tableCopy = CharArray(tableLength)
    System.arraycopy(state, 0, stateCopy, 0, stateLength)
    System.arraycopy(table, 0, tableCopy, 0, tableLength)
    // Indexes 0 here and 2 below require state to have at least one char and table at least three.
    stateCopy[0] = (stateCopy[0].code xor mask.code).toChar()
    tableCopy[2] = (tableCopy[2].code + seed).toChar()
    val inputLength = input.size
    val output = CharArray(inputLength)
    // The counter lives on parcel so the reflective methods, which receive parcel, can read it.
    parcel.CoroutineDebuggingKt = 0
    while (parcel.CoroutineDebuggingKt < inputLength) {
        var tableIndex = 0
        var stateIndex = 0
        try {
            var tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
            if (tableIndexMethod == null) {
                // '0' has no mirror, so getMirror returns it unchanged (code 48), giving
                // nameLength 16.
                val nameLength = AndroidCharacter.getMirror('0').code - 32
                val cpuTime = Process.getElapsedCpuTime()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                tableIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength,
                    2248 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                    (59294 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                )
            }
            // The result indexes tableCopy for this step.
            tableIndex = (tableIndexMethod as Method).invoke(null, parcel) as Int
            var stateIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
            if (stateIndexMethod == null) {
                // getAbsoluteGravity(0, 0) is 0, so nameLength is 15.
                val nameLength = 15 - Gravity.getAbsoluteGravity(0, 0)
                val maxVolume = AudioTrack.getMaxVolume()
                val nameOffset = 598 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val nameKey = (54783 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                val zero: Byte = 0
                stateIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, nameOffset, nameKey, 2052617870, false,
                    decodeName(zero.toShort(), zero, zero.toShort()), arrayOf<Class<*>>(Any::class.java)
                )
            }
            stateIndex = (stateIndexMethod as Method).invoke(null, parcel) as Int
        } catch (e: Throwable) {
            // Rethrows the cause so callers see the reflected method's own exception rather than
            // the InvocationTargetException wrapper.
            throw e.cause ?: e
        }
        // The index cycles through 0..3, so state needs at least four chars.
        val mixedState = stateCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
        val tableValue = tableCopy[tableIndex]
        try {
            val args = arrayOfNulls<Any>(3)
            args[2] = tableValue.code
            args[1] = mixedState
            args[0] = parcel
            var stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
            if (stepMethod == null) {
                // resolveSize(0, 0) treats spec 0 as unspecified and returns 0, so nameLength is
                // 19.
                val nameLength = View.resolveSize(0, 0) + 19
                // axisFromString returns -1 for an unknown label, giving 801.
                val nameOffset = MotionEvent.axisFromString("") + 802
                val maxVolume = AudioTrack.getMaxVolume()
                val nameKey = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                val zero: Byte = 0
                stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, nameOffset, nameKey, -1676170234, false,
                    decodeName(zero.toShort(), zero, (zero + 1).toShort()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                )
            }
            (stepMethod as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Reads state at the index returned by this step's second lookup, not the cycling one
        // above.
        val mixedTable = stateCopy[stateIndex].code * 32718
        val currentTableValue = tableCopy[tableIndex]
        val nextValue = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = currentTableValue.code
            args[0] = mixedTable
            var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
            if (mixMethod == null) {
                val nameLength = TextUtils.getOffsetAfter("", 0) + 43
                val threadTime = SystemClock.currentThreadTimeMillis()
                val nameOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1258
                val nameKey = (16855 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                val zero: Byte = 0
                mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameLength, nameOffset, nameKey, 1857473474, false,
                    decodeName(zero.toShort(), zero, (zero + 2).toShort()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (mixMethod as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Writing back makes the next iteration see this step's table and state changes.
        tableCopy[stateIndex] = nextValue
        stateCopy[stateIndex] = parcel.ArtificialStackFrames
        val outIndex = parcel.CoroutineDebuggingKt
        val inputChar = input[parcel.CoroutineDebuggingKt]
        // Only the low 16 bits survive the final toChar: the int key is narrowed to 32 bits after
        // masking and the char key to 16, then each is widened back to Long before the XOR.
        output[outIndex] = ((stateCopy[stateIndex].code xor inputChar.code).toLong() xor
            (keyLong xor XOR_MASK) xor
            (keyInt.toLong() xor XOR_MASK).toInt().toLong() xor
            (keyChar.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        parcel.CoroutineDebuggingKt++
    }
    // Builds the string from every computed output char.
    result[0] = String(output)
}

/**
 * Assigns the same constants on every call, so calling it again is harmless.
 */
internal fun initKeys() {
    keyLong = -2211835783358727520L
    keyInt = -1376718644
    keyChar = '\ubaa0'
}

// Builds a short method name from the salt bytes; each byte is read as one Latin-1 character.
private fun decodeName(halfLength: Short, offset: Byte, base: Short): String {
    // The first byte written is base plus 67, before any salt byte is added.
    var current = base + 67
    var index = 3 - offset * 2
    // The output holds 2 * halfLength + 1 bytes; a halfLength of 0 writes one byte and returns at
    // once.
    val last = halfLength * 2
    val source = saltBytes
    val bytes = ByteArray(last + 1)
    var position = -1
    while (true) {
        position++
        bytes[position] = current.toByte()
        // Returns as soon as position reaches last, so the salt index advances last times,
        // starting after 3 - 2 * offset.
        if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        current += source[index]
    }
}

/**
 * The new card-tap flow's host screen (written from its callers: the contactless graph starts it
 * for a challenge, ContactlessBaseActivityStartup wires its navigation host, toolbar and theme, and
 * the flow's pieces read its graph members through the companion). Its fragments come from the
 * graph's fragment factory.
 */
class ContactlessBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, because the superclass restores saved fragments
        // through this factory.
        supportFragmentManager.fragmentFactory = ContactlessGraph.instance().fragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(R.layout.isdk_contactless_base_activity)
        // The startup runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { ContactlessBaseActivityStartup(this@ContactlessBaseActivity).invoke(this) }
    }

    companion object {
        /** Starts the flow from outside an activity, as the graph does for a new challenge. */
        @JvmStatic
        fun start(context: Context) {
            // NEW_TASK is needed because the context may not be an activity.
            context.startActivity(
                Intent(context, ContactlessBaseActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /** Dispatch form of the navigation host's controller: args[0] is the activity. */
        @JvmStatic
        fun navController(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            // Only args[0] is read; selector, offset and salt are ignored.
            val activity = args[0] as ContactlessBaseActivity
            // The cast fails unless the fragment at this id is a NavHostFragment.
            return (activity.supportFragmentManager.findFragmentById(R.id.MediaBrowserCompatItemCallback) as NavHostFragment).navController
        }

        /**
         * The activity argument is unused; the value comes from the graph singleton.
         */
        @JvmStatic
        internal fun sessionRepo(activity: ContactlessBaseActivity): ContactlessSessionRepo = ContactlessGraph.instance().sessionRepo

        @JvmStatic
        fun screenCoordinator(activity: ContactlessBaseActivity): ContactlessScreenCoordinator =
            ContactlessGraph.instance().screenCoordinator

        /**
         * Returns the same coordinator as screenCoordinator.
         */
        @JvmStatic
        fun flowOf(activity: ContactlessBaseActivity): ContactlessScreenCoordinator = screenCoordinator(activity)

        /**
         * Returns the graph singleton itself.
         */
        @JvmStatic
        internal fun gravityRepo(): ContactlessGraph = ContactlessGraph.instance()
    }
}
