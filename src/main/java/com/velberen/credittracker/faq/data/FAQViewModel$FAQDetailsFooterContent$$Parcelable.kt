/*
 * Wraps a FAQViewModel.FAQDetailsFooterContent so it can cross an Android Parcel, using Parceler's
 * IdentityCollection so that an object reached twice is written once and comes back as one shared
 * instance. writeToParcel hands the wrapped value to the static write, which records an identity
 * int and then one int field and two String fields fetched by name through InjectionUtil.getField.
 * read consumes the same sequence in the same order and rebuilds the content with its
 * three-argument constructor. The field names and an error message are produced at runtime by
 * decodeString, which maps charTable entries through reflectively obtained helpers together with
 * cipherKey and a per-call key char. The counters in the companion object are shared by every
 * instance and by CREATOR.
 */
package com.velberen.credittracker.faq.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.MediaBrowserCompat
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import o.IntBox
import java.lang.reflect.Method

/**
 * Holds the wrapped content, which may be null; getParcel exposes it and writeToParcel serialises
 * it.
 */
class `FAQViewModel$FAQDetailsFooterContent$$Parcelable` (
     private var fAQDetailsFooterContent: FAQViewModel.FAQDetailsFooterContent?
) : Parcelable, ParcelWrapper<FAQViewModel.FAQDetailsFooterContent> {

     /**
      * Satisfies ParcelWrapper so Parceler callers can unwrap the stored content; the counter
      * arithmetic around the call never feeds into the returned value.
      */
     override fun getParcel(): FAQViewModel.FAQDetailsFooterContent? {
          val i1 = flowCounterA + 41
          flowCounterB = i1 % 128
          // Delegates to parcelContent, which returns the field as it is, null included.
          val content = parcelContent()
          val i3 = flowCounterA + 77
          flowCounterB = i3 % 128
          return content
     }

     fun parcelContent(): FAQViewModel.FAQDetailsFooterContent? {
          val i1 = flowCounterA + 67
          flowCounterB = i1 % 128
          if (i1 % 2 == 0) {
               throw NullPointerException()
          }
          return fAQDetailsFooterContent
     }

     override fun writeToParcel(parcel: Parcel, flags: Int) {
          // Each top-level write starts with a fresh IdentityCollection, so the identity numbers
          // it emits only make sense within this one parcel, matching the fresh collection that
          // createInstance gives to read.
          write(fAQDetailsFooterContent, parcel, flags, IdentityCollection())
          val i2 = flowCounterB + 57
          flowCounterA = i2 % 128
          if (i2 % 2 != 0) {
               throw NullPointerException()
          }
     }

     /**
      * Returning 0 sets no Parcelable content flags, so the parcel is not marked as carrying file
      * descriptors.
      */
     override fun describeContents(): Int {
          val a = flowCounterA
          val i1 = a + 93
          flowCounterB = i1 % 128
          val i3 = a + 101
          flowCounterB = i3 % 128
          if (i3 % 2 == 0) {
               throw NullPointerException()
          }
          return 0
     }

     companion object {
          /**
           * Source characters for decodeString, indexed from a caller-given offset. It is
           * lateinit, so reading it before initTables has run would throw
           * UninitializedPropertyAccessException.
           */
          private lateinit var charTable: CharArray
          /**
           * Passed unchanged to the mixing helper for every character that decodeString produces.
           */
          private var cipherKey: Long = 0L
          /**
           * Read by buildName as successive additive steps after the first character.
           */
          private val nameBytes: ByteArray? = byteArrayOf()
          private const val NAME_BYTE_BASE = 124
          /**
           * Updated only inside decodeString; each new value is reduced modulo 128.
           */
          private var decodeCounterA = 0
          private var decodeCounterB = 1
          /**
           * Updated by the instance methods and by write and read, and shared across all instances
           * because they live in the companion object.
           */
          private var flowCounterA = 0
          private var flowCounterB = 1

          /**
           * Companion initialisers run in declaration order, so the tables are set before CREATOR
           * is built and before any write or read can call decodeString.
           */
          init {
               initTables()
          }

          @JvmField
          val CREATOR: Parcelable.Creator<`FAQViewModel$FAQDetailsFooterContent$$Parcelable`> =
                   object : Parcelable.Creator<`FAQViewModel$FAQDetailsFooterContent$$Parcelable`> {
               // State private to the creator object; each callback writes the opposite field to
               // the one it reads.
               private var creatorStateB = 0
               private var creatorStateA = 1

               // Chooses between creating an instance and creating an array
               fun dispatch(args: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
                    val i3 = i.inv()
                    val i4 = i1 or i2
                    return if (i * -464 + i1 * -929 + (i4.inv() or i3) * -465 + (i1 or (i2 or i3).inv()) * 930
                              + (i3 or i4) * 465 != 1) createArray(args) else createInstance(args)
               }

               override fun createFromParcel(parcel: Parcel): `FAQViewModel$FAQDetailsFooterContent$$Parcelable` {
                    val i1 = creatorStateB
                    val i2 = i1 and 0x19
                    val i3 = (i1 or 0x19) and i2.inv()
                    // Negating twice leaves the value unchanged, so i4 is twice (i1 and 0x19).
                    val i4 = -(-(i2 shl 1))
                    // ((a or b) shl 1) - (a xor b) equals a + b, and i3 is i1 xor 0x19, so i5 is
                    // i1 + 25. For example, creatorStateB 0 gives i5 25 and creatorStateA 25.
                    val i5 = ((i3 or i4) shl 1) - (i3 xor i4)
                    creatorStateA = i5 % 128
                    // The parcel is boxed into an argument array so dispatch can forward it
                    // untyped to createInstance.
                    val args = arrayOf<Any?>(parcel)
                    if (i5 % 2 == 0) {
                         val parcelable = dispatch(args, 116256048, -116256047,
                                  System.currentTimeMillis().toInt()) as `FAQViewModel$FAQDetailsFooterContent$$Parcelable`
                         throw NullPointerException()
                    }
                    // The third dispatch argument is the current time truncated to Int; only the
                    // first two arguments differ between the instance and array paths.
                    return dispatch(args, 116256048, -116256047,
                             System.currentTimeMillis().toInt()) as `FAQViewModel$FAQDetailsFooterContent$$Parcelable`
               }

               override fun newArray(size: Int): Array<`FAQViewModel$FAQDetailsFooterContent$$Parcelable`?> {
                    val a1 = creatorStateA
                    // -2 - x.inv() equals x - 1, and the inner sum equals a1 + 48, so i2 is
                    // creatorStateA + 47. For example, 1 becomes 48.
                    val i2 = -2 - ((a1 xor 0x30) + ((a1 and 0x30) shl 1)).inv()
                    creatorStateB = i2 % 128
                    if (i2 % 2 != 0) {
                         val parcelables = dispatch(arrayOf<Any?>(size), -1294598192, 1294598192,
                                  size) as Array<`FAQViewModel$FAQDetailsFooterContent$$Parcelable`?>
                         throw NullPointerException()
                    }
                    // The requested size is passed both in the argument array, which createArray
                    // reads, and as the third dispatch argument.
                    return dispatch(arrayOf<Any?>(size), -1294598192, 1294598192,
                             size) as Array<`FAQViewModel$FAQDetailsFooterContent$$Parcelable`?>
               }

               private fun createInstance(args: Array<Any?>): Any {
                    // The single argument must be the Parcel boxed by createFromParcel; any other
                    // type fails this cast.
                    val parcel = args[0] as Parcel
                    // A new IdentityCollection mirrors writeToParcel, so identity numbers read
                    // here resolve only against this parcel's own stream.
                    val parcelable = `FAQViewModel$FAQDetailsFooterContent$$Parcelable`(read(parcel,
                             IdentityCollection()))
                    val a1 = creatorStateA
                    val i1 = a1 and 0x65
                    // This reduces to (a1 and 0x65) - (a1 or 0x65). Because Kotlin's % keeps the
                    // dividend's sign, the stored state can be negative.
                    val i2 = i1 - (-(-((a1 xor 0x65) or i1))).inv() - 1
                    creatorStateB = i2 % 128
                    return parcelable
               }

               private fun createArray(args: Array<Any?>): Any {
                    // The size is unboxed from the argument array; a negative value makes
                    // arrayOfNulls throw NegativeArraySizeException.
                    val size = (args[0] as Number).toInt()
                    val i1 = creatorStateB
                    val i2 = i1 + 72
                    // x.inv() + (x shl 1) equals x - 1, so creatorStateA first becomes
                    // creatorStateB + 71.
                    val i3 = i2.inv() + (i2 shl 1)
                    creatorStateA = i3 % 128
                    val parcelables = arrayOfNulls<`FAQViewModel$FAQDetailsFooterContent$$Parcelable`>(size)
                    val i5 = i1 or 0x37
                    val i6 = i5 shl 1
                    val i7 = -((i1 and 0x37).inv() and i5)
                    // (a xor b) + ((a and b) shl 1) equals a + b, giving creatorStateB + 55, which
                    // replaces the value stored just above.
                    val i8 = (i6 xor i7) + ((i7 and i6) shl 1)
                    creatorStateA = i8 % 128
                    return parcelables
               }

               private fun newTypedArray(size: Int): Array<`FAQViewModel$FAQDetailsFooterContent$$Parcelable`?> {
                    return dispatch(arrayOf<Any?>(size), -1294598192, 1294598192,
                             size) as Array<`FAQViewModel$FAQDetailsFooterContent$$Parcelable`?>
               }

               private fun fromParcel(parcel: Parcel): `FAQViewModel$FAQDetailsFooterContent$$Parcelable` {
                    return dispatch(arrayOf<Any?>(parcel), 116256048, -116256047,
                             System.currentTimeMillis().toInt()) as `FAQViewModel$FAQDetailsFooterContent$$Parcelable`
               }
          }

          /**
           * Runs after CREATOR is built, because companion initialisers follow declaration order.
           */
          init {
               val i = flowCounterA + 81
               flowCounterB = i % 128
          }

          @JvmStatic
          fun write(content: FAQViewModel.FAQDetailsFooterContent?, parcel: Parcel, flags: Int,
                    identityMap: IdentityCollection) {
               val i2 = flowCounterA + 35
               flowCounterB = i2 % 128
               // The code treats -1 from getKey as "not yet written"; any other value is the
               // identity assigned earlier in this parcel.
               val identity = identityMap.getKey(content)
               if (identity != -1) {
                    val i5 = flowCounterB + 49
                    flowCounterA = i5 % 128
                    // A repeated object is written as its identity alone, and read resolves it
                    // from its map, so shared references stay shared.
                    parcel.writeInt(identity)
                    return
               }
               // A new object gets a fresh identity, followed by its three fields in the fixed
               // order int, String, String, which read must consume in the same order.
               parcel.writeInt(identityMap.put(content))
               // The key, length and offset for decodeString are computed from platform calls on
               // each write, and the decoded text is used as the field name.
               val c = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
               val i5 = 21 - (ViewConfiguration.getPressedStateDuration() shr 16)
               val i6 = View.combineMeasuredStates(0, 0) + 169
               val out = arrayOfNulls<Any>(1)
               decodeString(c, i5, i6, out)
               // getField reads the named field reflectively, and the result is cast to Int, so a
               // missing or non-Int value fails here.
               parcel.writeInt(InjectionUtil.getField(Int::class.java, FAQViewModel.FAQDetailsFooterContent::class.java,
                        content, (out[0] as String).intern()) as Int)
               val c1 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 11143).toChar()
               val i7 = 8 - (KeyEvent.getMaxKeyCode() shr 16)
               val i8 = 190 - TextUtils.indexOf("", "", 0, 0)
               val out1 = arrayOfNulls<Any>(1)
               decodeString(c1, i7, i8, out1)
               // This cast allows null, and writeString accepts null as well.
               parcel.writeString(InjectionUtil.getField(String::class.java, FAQViewModel.FAQDetailsFooterContent::class.java,
                        content, (out1[0] as String).intern()) as String?)
               val c2 = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23627).toChar()
               val i9 = 7 - Drawable.resolveOpacity(0, 0)
               val i10 = 198 - TextUtils.getOffsetAfter("", 0)
               val out2 = arrayOfNulls<Any>(1)
               decodeString(c2, i9, i10, out2)
               parcel.writeString(InjectionUtil.getField(String::class.java, FAQViewModel.FAQDetailsFooterContent::class.java,
                        content, (out2[0] as String).intern()) as String?)
          }

          @JvmStatic
          fun read(parcel: Parcel, identityMap: IdentityCollection): FAQViewModel.FAQDetailsFooterContent? {
               val i1 = flowCounterB + 31
               flowCounterA = i1 % 128
               // The first int is always the identity that write emitted ahead of the fields.
               val identity = parcel.readInt()
               if (!identityMap.containsKey(identity)) {
                    // Reserving a slot before reading the fields lets the collection know this
                    // object is still under construction while it is being read.
                    val key = identityMap.reserve()
                    val readInt1 = parcel.readInt()
                    val s = parcel.readString()
                    val s1 = parcel.readString()
                    // The !! operators throw if either string field was written as null.
                    val content = FAQViewModel.FAQDetailsFooterContent(readInt1, s!!, s1!!)
                    // The new object is stored under both the reserved key and the stream
                    // identity, so later references to that identity return this same instance.
                    identityMap.put(key, content)
                    identityMap.put(identity, content)
                    return content
               }
               val i3 = flowCounterA + 99
               flowCounterB = i3 % 128
               // An identity that is present and not reserved is a fully built object seen
               // earlier, so it is returned as it is.
               if (!identityMap.isReserved(identity)) {
                    val i5 = flowCounterA + 53
                    flowCounterB = i5 % 128
                    val content: FAQViewModel.FAQDetailsFooterContent? = identityMap.get(identity)
                    val i7 = flowCounterA + 11
                    flowCounterB = i7 % 128
                    return content
               }
               // An identity still reserved refers to an object whose read has not finished. This
               // type cannot resolve that, so the read fails with a ParcelerRuntimeException whose
               // message is produced by decodeString.
               val c = (View.MeasureSpec.getMode(0) + 61451).toChar()
               val i5 = KeyEvent.keyCodeFromString("") + 169
               val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
               val out = arrayOfNulls<Any>(1)
               decodeString(c, i5, makeMeasureSpec, out)
               val s = (out[0] as String).intern()
               throw ParcelerRuntimeException(s)
          }

          // Decodes an entry of the character table through reflectively loaded helpers
          private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
               val index = IntBox()
               val decoded = LongArray(length)
               index.value = 0
               val i3 = decodeCounterA + 27
               decodeCounterB = i3 % 128
               while (index.value < length) {
                    val i5 = decodeCounterB + 65
                    decodeCounterA = i5 % 128
                    // The parity of the counter picks one of two near-identical bodies; the first
                    // ends with continue, so only one body runs per pass.
                    if (i5 % 2 == 0) {
                         val i6 = index.value
                         val tableChar = charTable[offset + i6]
                         val charValue: Long
                         try {
                              val args = arrayOf<Any?>(tableChar.code)
                              // Each helper is first looked up by an integer id, and when that
                              // lookup yields null, the longer overload is called to obtain the
                              // Method.
                              var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                              if (method == null) {
                                   val i7 = 30 - Color.green(0)
                                   val i8 = 770 - TextUtils.indexOf("", '0', 0, 0)
                                   val c2 = (KeyEvent.normalizeMetaState(0) + 38418).toChar()
                                   val b: Byte = 0
                                   val b1 = (b - 1).toByte()
                                   method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c2, -1012313643, false,
                                            buildName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                              }
                              // A null receiver means the helper is invoked as a static method,
                              // and its result must be a boxed Long.
                              charValue = (method as Method).invoke(null, *args) as Long
                         } catch (e: Throwable) {
                              // Reflection wraps the helper's exceptions, so the cause is rethrown
                              // when there is one, and otherwise the caught throwable itself.
                              throw e.cause ?: e
                         }
                         val position = i6.toLong()
                         val keyValue = cipherKey
                         val mixed: Long
                         try {
                              val args = arrayOf<Any?>(charValue, position, keyValue, key.code)
                              var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                              if (method == null) {
                                   val i7 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 32
                                   val i8 = 192 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                   val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                   method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8,
                                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                            + 65159).toChar(), 1658801404, false, "",
                                            arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                                 Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                              }
                              mixed = (method as Method).invoke(null, *args) as Long
                         } catch (e: Throwable) {
                              throw e.cause ?: e
                         }
                         // Stored at the same position that was read from charTable.
                         decoded[i6] = mixed
                         try {
                              val args = arrayOf<Any?>(index, index)
                              var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                              if (method == null) {
                                   val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                   val i7 = 18 - (if (currentThreadTimeMillis < -1L) -1
                                            else if (currentThreadTimeMillis == -1L) 0 else 1)
                                   val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                   val i8 = 2184 - (if (zoomControlsTimeout < 0L) -1
                                            else if (zoomControlsTimeout == 0L) 0 else 1)
                                   val c2 = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 32849).toChar()
                                   val b: Byte = 1
                                   val b1 = (-b).toByte()
                                   method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c2, 1853807807, false,
                                            buildName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                              }
                              (method as Method).invoke(null, *args)
                              // Skips the second body, so this pass handles only the one
                              // character.
                              continue
                         } catch (e: Throwable) {
                              throw e.cause ?: e
                         }
                    }
                    val i6 = index.value
                    val tableChar = charTable[offset ushr i6]
                    val charValue: Long
                    try {
                         val args = arrayOf<Any?>(tableChar.code)
                         var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                         if (method == null) {
                              val i7 = 30 - View.MeasureSpec.getMode(0)
                              val i8 = TextUtils.indexOf("", '0') + 772
                              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                              val c2 = (38419
                                       - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                              val b: Byte = 0
                              val b1 = (b - 1).toByte()
                              method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c2, -1012313643, false,
                                       buildName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                       arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                         }
                         charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                         throw e.cause ?: e
                    }
                    val position = i6.toLong()
                    val keyValue = cipherKey
                    val mixed: Long
                    try {
                         val args = arrayOf<Any?>(charValue, position, keyValue, key.code)
                         var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                         if (method == null) {
                              method = MediaBrowserCompat.CoroutineDebuggingKt(32
                                       - (ViewConfiguration.getScrollBarSize() shr 8),
                                       (ViewConfiguration.getKeyRepeatDelay() shr 16) + 192,
                                       (65160 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), 1658801404, false,
                                       "", arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                            Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                         }
                         mixed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                         throw e.cause ?: e
                    }
                    // Both bodies store into decoded at the position taken from index.value before
                    // the third helper is invoked.
                    decoded[i6] = mixed
                    try {
                         val args = arrayOf<Any?>(index, index)
                         var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                         if (method == null) {
                              val i7 = 16 - KeyEvent.getModifierMetaStateMask().toByte()
                              val i8 = 2183 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                              val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                              val c2 = (32850
                                       - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                              val b: Byte = 1
                              val b1 = (-b).toByte()
                              method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c2, 1853807807, false,
                                       buildName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                       arrayOf<Class<*>>(Any::class.java, Any::class.java))
                         }
                         (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                         throw e.cause ?: e
                    }
               }
               // The second pass rebuilds the text using the same length as the first.
               val chars = CharArray(length)
               index.value = 0
               val i5 = decodeCounterA + 123
               decodeCounterB = i5 % 128
               while (index.value < length) {
                    // Narrowing keeps only the low 16 bits of each mixed Long as the char value.
                    chars[index.value] = decoded[index.value].toInt().toChar()
                    try {
                         val args = arrayOf<Any?>(index, index)
                         var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                         if (method == null) {
                              val i7 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17
                              val i8 = TextUtils.indexOf("", '0') + 2184
                              val c1 = (TextUtils.lastIndexOf("", '0', 0, 0) + 32850).toChar()
                              val b: Byte = 1
                              val b1 = (-b).toByte()
                              method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, 1853807807, false,
                                       buildName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                       arrayOf<Class<*>>(Any::class.java, Any::class.java))
                         }
                         (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                         throw e.cause ?: e
                    }
                    // Counter only; this has no effect on the characters produced.
                    val i7 = decodeCounterA + 97
                    decodeCounterB = i7 % 128
               }
               // Callers cast out[0] to String and intern it before use.
               out[0] = String(chars)
          }

          @JvmStatic
          internal fun initTables() {
               charTable = charArrayOf()
               cipherKey = -1661220857841547433L
          }

          /**
           * Builds i2 * 4 + 1 characters. The first is 117 - i * 52, and each later one adds the
           * next nameBytes entry, starting at index i1 + 5. Every caller in this class passes i2 =
           * 0, so last is 0 and a single character is returned without any nameBytes entry being
           * read.
           */
          private fun buildName(i: Int, i1: Int, i2: Int): String {
               var current = 117 - i * 52
               var position = i1 + 4
               val bytes = nameBytes
               val last = i2 * 4
               val result = ByteArray(last + 1)
               var index: Int
               // This branch is reached only when nameBytes is null, and then a result longer than
               // one character would fail at the !! below.
               if (bytes == null) {
                    index = 0
                    current = position + last
               } else {
                    index = 0
               }
               while (true) {
                    position++
                    result[index] = current.toByte()
                    // The index check comes after the store, so the byte at position last is
                    // written before returning.
                    if (index == last) {
                         // Each byte becomes a char with a zero high byte
                         return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    val b = bytes!![position]
                    index++
                    current += b
               }
          }
     }

}
