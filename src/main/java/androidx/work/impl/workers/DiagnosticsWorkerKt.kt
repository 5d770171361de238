/*
 * Builds a tab-separated text report of WorkSpec entries and exposes a log tag. createReport
 * passes the DAOs and list to buildRows, which queries each DAO per WorkSpec and formats each row
 * through workSpecRow. workSpecRow gets a row prefix from decodeString, which turns encodedChars
 * into text using decodeKey and three Method objects obtained through
 * MediaBrowserCompat.CoroutineDebuggingKt; decryptString supplies string arguments for those
 * lookups. The loggerTag initializer calls initData, so encodedChars and decodeKey are set before
 * any function runs. The counters tempA, tempB, counterA and counterB are shared across calls and
 * always rewritten modulo 128.
 */
@file:JvmName("DiagnosticsWorkerKt")

package androidx.work.impl.workers

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.work.Logger
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkNameDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecKt
import androidx.work.impl.model.WorkTagDao
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

/**
 * Read by decryptString. The calls shown pass lengthSeed 0, which gives length 1, so the loop
 * returns before any element is indexed.
 */
private val encodedBytes = byteArrayOf()

private val stringSeed = 154

/**
 * counterA and counterB are rewritten on each pass of decodeString's loops from one another plus a
 * constant; the parity of that sum picks the branch.
 */
private var counterA = 0

private var counterB = 1

/**
 * tempA and tempB are updated the same way by the entry points and buildRows, so their values
 * depend on the number and order of earlier calls.
 */
private var tempA = 0

private var tempB = 1

private lateinit var encodedChars: CharArray

/**
 * Starts at 0 and is replaced in initData. This initializer runs before loggerTag's, so
 * decodeString sees the initData value; declaring it after loggerTag would let 0L overwrite it.
 */
private var decodeKey = 0L

/**
 * initData must run first: it fills the lateinit encodedChars, and decodeString would otherwise
 * throw UninitializedPropertyAccessException.
 */
private val loggerTag: String = run {
  initData()
  val value = Logger.tagWithPrefix("DiagnosticsWrkr")
  val next = tempA + 43
  tempB = next % 128
  if (next % 2 == 0) {
    throw NullPointerException()
  }
  value
}

val TAG: String
  get() {
    val next = tempA + 37
    val reduced = next % 128
    tempB = reduced
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    val value = loggerTag
    val later = reduced + 85
    tempA = later % 128
    return value
  }

/**
 * The report is the string from buildRows; an empty workSpecs list yields only the header line.
 */
public fun createReport(
  workNameDao: WorkNameDao,
  workTagDao: WorkTagDao,
  systemIdInfoDao: SystemIdInfoDao,
  workSpecs: List<WorkSpec>
): String {
  val next = tempB + 105
  tempA = next % 128
  if (next % 2 != 0) {
    buildRows(workNameDao, workTagDao, systemIdInfoDao, workSpecs)
    throw NullPointerException()
  }
  return buildRows(workNameDao, workTagDao, systemIdInfoDao, workSpecs)
}

private fun buildRows(
  workNameDao: WorkNameDao,
  workTagDao: WorkTagDao,
  systemIdInfoDao: SystemIdInfoDao,
  workSpecs: List<WorkSpec>
): String {
  // The header starts with a newline and names six tab-separated columns; workSpecRow appends its
  // values in the same order.
  val builder = StringBuilder()
  builder.append("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t")
  for (workSpec in workSpecs) {
    // The system-id key comes from WorkSpecKt.CoroutineDebuggingKt(workSpec), while the name and
    // tag lookups use workSpec.ICustomTabsCallback_Parcel directly.
    val systemIdInfo = systemIdInfoDao.ICustomTabsCallbackStub(WorkSpecKt.CoroutineDebuggingKt(workSpec))
    // Stays null when no SystemIdInfo is found; StringBuilder.append then writes the text null in
    // the Job Id column.
    var systemId: Int? = null
    if (systemIdInfo != null) {
      val next = tempA + 65
      tempB = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      systemId = systemIdInfo.CoroutineDebuggingKt
    } else {
      val next = tempB + 75
      tempA = next % 128
    }
    // Names and tags are joined with commas, so an empty list gives an empty cell and entries a
    // and b give a,b.
    builder.append(
      workSpecRow(
        workSpec,
        workNameDao.ArtificialStackFrames(workSpec.ICustomTabsCallback_Parcel).joinToString(","),
        systemId,
        workTagDao.ICustomTabsCallbackStub(workSpec.ICustomTabsCallback_Parcel).joinToString(",")
      )
    )
  }
  val result = builder.toString()
  val next = tempB + 55
  tempA = next % 128
  return result
}

/**
 * Called only from the loggerTag initializer; assigns the character table and key that
 * decodeString reads.
 */
private fun initData() {
  encodedChars = charArrayOf('\u3378')
  decodeKey = 8119375590530493246L
}

/**
 * Method.invoke wraps exceptions from the invoked method in InvocationTargetException. Throwing
 * its cause passes the original exception to callers, and a throwable without a cause is rethrown
 * unchanged.
 */
private fun rethrowCause(throwable: Throwable): Nothing {
  val cause = throwable.cause
  if (cause != null) {
    throw cause
  } else {
    throw throwable
  }
}

// Decodes an obfuscated string of the given length from encodedChars into out[0] through reflective helpers.
private fun decodeString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
  // IntBox holds the index as a shared object so the reflective call that receives it twice can
  // change it. Neither loop increments position.value directly, so each loop ends only through
  // that call.
  val position = IntBox()
  val longs = LongArray(length)
  position.value = 0

  // First pass: each index turns one char of encodedChars into a long with the int-taking method.
  // That long, the index, decodeKey and the seed's code then go to the four-argument method, and
  // its result is stored in longs.
  while (position.value < length) {
    val next = counterB + 115
    counterA = next % 128
    // An odd sum reads encodedChars backwards from offset, an even sum forwards; at index 0 both
    // read encodedChars[offset].
    if (next % 2 != 0) {
      val index = position.value
      val encoded = encodedChars[offset - index]
      val mixed = try {
        // The Method is first looked up by an int key. When that yields null, the seven-argument
        // overload, given computed values and the parameter type int, supplies it. The Method is
        // invoked with a null receiver.
        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
        if (method == null) {
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            30 - TextUtils.indexOf("", ""),
            TextUtils.getOffsetBefore("", 0) + 771,
            (View.MeasureSpec.getMode(0) + 38418).toChar(),
            -1012313643,
            false,
            decryptString(0, 0, 1),
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
          )
        }
        (method as Method).invoke(null, encoded.code) as Long
      } catch (t: Throwable) {
        rethrowCause(t)
      }
      val scrambled = try {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
        if (method == null) {
          val uptimeMillis = SystemClock.uptimeMillis()
          val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
          val maxVolume = AudioTrack.getMaxVolume()
          // Each platform value here is reduced to a sign through compareTo or the if chain. The
          // parameter types long, long, long, int match the invoke below.
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            uptimeMillis.compareTo(0L) + 31,
            193 - zoomControlsTimeout.compareTo(0L),
            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 65159).toChar(),
            1658801404,
            false,
            "",
            arrayOf<Class<*>?>(
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType
            )
          )
        }
        (method as Method).invoke(null, mixed, index.toLong(), decodeKey, seed.code) as Long
      } catch (t: Throwable) {
        rethrowCause(t)
      }
      longs[index] = scrambled
      try {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
        if (method == null) {
          val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            18 - globalActionKeyTimeout.compareTo(0L),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2183,
            (ExpandableListView.getPackedPositionType(0L) + 32849).toChar(),
            1853807807,
            false,
            decryptString(0, 0, 0),
            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
          )
        }
        (method as Method).invoke(null, position, position)
      } catch (t: Throwable) {
        rethrowCause(t)
      }
    } else {
      val index = position.value
      val encoded = encodedChars[offset + index]
      val mixed = try {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
        if (method == null) {
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            View.resolveSizeAndState(0, 0, 0) + 30,
            (android.os.Process.myPid() shr 22) + 771,
            (View.MeasureSpec.getMode(0) + 38418).toChar(),
            -1012313643,
            false,
            decryptString(0, 0, 1),
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
          )
        }
        (method as Method).invoke(null, encoded.code) as Long
      } catch (t: Throwable) {
        rethrowCause(t)
      }
      val scrambled = try {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
        if (method == null) {
          val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 32,
            packedPositionForGroup.compareTo(0L) + 192,
            (65160 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
            1658801404,
            false,
            "",
            arrayOf<Class<*>?>(
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType
            )
          )
        }
        (method as Method).invoke(null, mixed, index.toLong(), decodeKey, seed.code) as Long
      } catch (t: Throwable) {
        rethrowCause(t)
      }
      longs[index] = scrambled
      try {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
        if (method == null) {
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            TextUtils.indexOf("", "", 0, 0) + 17,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2183,
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 32849).toChar(),
            1853807807,
            false,
            decryptString(0, 0, 0),
            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
          )
        }
        (method as Method).invoke(null, position, position)
      } catch (t: Throwable) {
        rethrowCause(t)
      }
    }
  }

  // Second pass: each long is narrowed by toInt then toChar, which keeps its low 16 bits, so 65601
  // (0x10041) becomes the char with code 65.
  val chars = CharArray(length)
  position.value = 0

  while (position.value < length) {
    val next = counterA + 123
    counterB = next % 128
    if (next % 2 == 0) {
      chars[position.value] = longs[position.value].toInt().toChar()
      try {
        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
        if (method == null) {
          method = MediaBrowserCompat.CoroutineDebuggingKt(
            KeyEvent.normalizeMetaState(0) + 17,
            2183 - (ViewConfiguration.getScrollBarSize() shr 8),
            (TextUtils.getOffsetAfter("", 0) + 32849).toChar(),
            1853807807,
            false,
            decryptString(0, 0, 0),
            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
          )
        }
        (method as Method).invoke(null, position, position)
      } catch (t: Throwable) {
        rethrowCause(t)
      }
      throw NullPointerException()
    }
    chars[position.value] = longs[position.value].toInt().toChar()
    try {
      var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
      if (method == null) {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        method = MediaBrowserCompat.CoroutineDebuggingKt(
          ExpandableListView.getPackedPositionChild(0L) + 18,
          2183 - Color.argb(0, 0, 0, 0),
          (zoomControlsTimeout.compareTo(0L) + 32848).toChar(),
          1853807807,
          false,
          decryptString(0, 0, 0),
          arrayOf<Class<*>?>(Any::class.java, Any::class.java)
        )
      }
      (method as Method).invoke(null, position, position)
    } catch (t: Throwable) {
      rethrowCause(t)
    }
  }

  // The text is returned through the single-element out array.
  out[0] = String(chars)
}

private fun workSpecRow(workSpec: WorkSpec, names: String, systemId: Int?, tags: String): String {
  // getPackedPositionType(0L) gives the group type 0 as the seed. MeasureSpec.getMode(0) is 0, so
  // length is 1 and one char is produced.
  val seed = ExpandableListView.getPackedPositionType(0L).toChar()
  val length = 1 - View.MeasureSpec.getMode(0)
  val offset = android.os.Process.myPid() shr 22
  val out = arrayOfNulls<Any>(1)
  decodeString(seed, length, offset, out)
  // Interning makes repeated rows share one prefix instance. Fields follow in header order,
  // separated by a tab and a space, and each row ends with a bare tab.
  val prefix = (out[0] as String).intern()
  val row = StringBuilder(prefix).append(workSpec.ICustomTabsCallback_Parcel).append("\t ")
    .append(workSpec.MediaBrowserCompatCustomActionCallback).append("\t ").append(systemId).append("\t ")
    .append(workSpec.MediaBrowserCompatItemCallbackStubApi23.name).append("\t ").append(names).append("\t ")
    .append(tags).append('\t').toString()
  val next = tempA + 119
  tempB = next % 128
  return row
}

/**
 * Builds a byte array of length 1 - lengthSeed * 3. The first byte is valueSeed * 52 + 65, and
 * each later byte subtracts encodedBytes[position], with position incremented first from its start
 * of 3 - positionSeed * 4.
 */
private fun decryptString(lengthSeed: Int, positionSeed: Int, valueSeed: Byte): String {
  var position = 3 - positionSeed * 4
  val bytes = encodedBytes
  val length = 1 - lengthSeed * 3
  var current = valueSeed * 52 + 65
  val result = ByteArray(length)
  var count: Int
  if (bytes == null) {
    count = 0
    current = position + -length
  } else {
    count = 0
  }
  while (true) {
    // toByte keeps the low 8 bits of current, so 300 becomes 44.
    result[count] = current.toByte()
    position++
    if (++count == length) {
      // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to a char from 0 to
      // 255.
      return java.lang.String(result, 0).toString()
    }
    current += -bytes[position]
  }
}
