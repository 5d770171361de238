/*
 * Serializes a FeaturedBanner to an Android Parcel and rebuilds it, as a Parceler ParcelWrapper.
 * write() and read() handle the fields in the same fixed order. The banner's own fields and those
 * inherited from Component are reached through InjectionUtil, by field names that the private
 * decoders build at call time. Nested Accessibility, LinkDetails and item-list values go through
 * their own wrappers or converters, which share one IdentityCollection so that an object seen
 * twice is stored once and later passed as a key. The companion's key fields must be set by
 * initKeys() before any decoder runs.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.converter.CollectionParcelConverter
import runtime.MethodCache
import runtime.SwapDecoderState
import runtime.XorDecoderState
import java.lang.reflect.Method

/**
 * Holds the banner, which may be null. The Parcelable side writes it through write(), and CREATOR
 * rebuilds it through read().
 */
class `FeaturedBanner$$Parcelable`(private val featuredBanner: FeaturedBanner?) : Parcelable, ParcelWrapper<FeaturedBanner> {
    /**
     * Returns the wrapped banner as given to the constructor, or null if the wrapper was built
     * around null.
     */
    override fun getParcel() = featuredBanner

    override fun describeContents(): Int = 0

    /**
     * Each top-level write starts a fresh IdentityCollection, so identity keys are only meaningful
     * within this one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = write(featuredBanner, parcel, flags, IdentityCollection())

    companion object {
        // Keys used by the string decoders below, set in initKeys().
        private var swapLongKey = 0L
        private var swapIntKey = 0
        private var swapCharKey = '\u0000'
        private var xorKey = 0L
        // Bytes that decodeMethodName() adds up, one per output character after the first.
        private val methodNameBytes = byteArrayOf()

        // Runs after the property initializers above, so the key fields hold their real values
        // before any decoder reads them.
        init {
            initKeys()
        }

        // Parcelable needs a static CREATOR field; @JvmField exposes the object as one. Reading
        // also uses a fresh IdentityCollection, which matches the one writeToParcel uses.
        @JvmField
        val CREATOR = object : Parcelable.Creator<`FeaturedBanner$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `FeaturedBanner$$Parcelable`(read(parcel, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`FeaturedBanner$$Parcelable`>(size)
        }

        // Writes either a back-reference key or the full field list. The field order here is a
        // contract: read() consumes exactly the same sequence, so adding, removing or reordering a
        // field must be done in both methods.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun write(featuredBanner: FeaturedBanner?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey returns -1 for an object not yet written in this collection. Otherwise it
            // returns the key given out earlier. For example, if this banner was stored as key 3
            // earlier in the same parcel, only the int 3 is written.
            val i = identityCollection.getKey(featuredBanner)
            if (i != -1) {
                parcel.writeInt(i)
            } else {
                // put registers the banner before its fields are written, so nested writers that
                // meet the same banner again emit just its key instead of recursing.
                parcel.writeInt(identityCollection.put(featuredBanner))
                val complexToFloat = TypedValue.complexToFloat(0)
                // The first field is a byte array; read() takes it back with createByteArray().
                // Each field name is built by a decoder and interned before InjectionUtil reads
                // the private field of FeaturedBanner.
                parcel.writeByteArray(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeXor((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 19867, charArrayOf()).intern()) as ByteArray?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeXor((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10567, charArrayOf()).intern()) as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeSwap(Color.blue(0) + 2104454290, charArrayOf(), (ImageFormat.getBitsPerPixel(0) + 1).toChar(), charArrayOf(), charArrayOf()).intern()) as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeXor(58108 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern()) as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeXor(ImageFormat.getBitsPerPixel(0) + 31658, charArrayOf()).intern()) as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeXor(TextUtils.indexOf("", '0', 0) + 31818, charArrayOf()).intern()) as String?)
                val uptimeMillis = SystemClock.uptimeMillis()
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeSwap(710953076 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), charArrayOf(), ((ViewConfiguration.getTouchSlop() shr 8) + 7747).toChar(), charArrayOf(), charArrayOf()).intern()) as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeSwap(TextUtils.lastIndexOf("", '0', 0, 0) + 1, charArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), charArrayOf(), charArrayOf()).intern()) as String?)
                // The boolean field is stored as an int, 1 for true and 0 for false, because
                // read() checks readInt() == 1.
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeXor(12670 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern()) as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeSwap(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(), KeyEvent.getDeadChar(0, 0).toChar(), charArrayOf(), charArrayOf()).intern()) as String?)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeSwap(1503586100 - TextUtils.indexOf("", '0'), charArrayOf(), (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(), charArrayOf(), charArrayOf()).intern()) as String?)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeSwap(961430027 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(), charArrayOf(), charArrayOf()).intern()) as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, FeaturedBanner::class.java, featuredBanner, decodeXor(-16753553 - Color.rgb(0, 0, 0), charArrayOf()).intern()) as String?)
                // The !! asserts a non-null banner from here on; later lines use the smart-cast
                // value directly.
                parcel.writeString(featuredBanner!!.componentType)
                // From here the fields are read against Component.class instead of
                // FeaturedBanner.class, so these are fields declared on the Component supertype.
                parcel.writeString(InjectionUtil.getField(Any::class.java, Component::class.java, featuredBanner, decodeXor(Color.red(0) + 37039, charArrayOf()).intern()) as String?)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // Nested objects are written through their own wrappers with the same
                // identityCollection, so an Accessibility or LinkDetails shared elsewhere in the
                // parcel is written once and referenced afterwards.
                `Accessibility$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, featuredBanner, decodeXor(19662 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1), charArrayOf()).intern()) as Accessibility?, parcel, flags, identityCollection)
                `LinkDetails$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, featuredBanner, decodeSwap((android.os.Process.myTid() shr 22) - 1791842655, charArrayOf(), View.resolveSizeAndState(0, 0, 0).toChar(), charArrayOf(), charArrayOf()).intern()) as LinkDetails?, parcel, flags, identityCollection)
                parcel.writeString(featuredBanner.experienceType)
                // The enum is stored by its name, with null kept as a null string. read() turns it
                // back with Placement.valueOf, so renaming a Placement constant breaks parcels
                // written earlier.
                val placement = InjectionUtil.getField(Any::class.java, Component::class.java, featuredBanner, decodeSwap(-783347328 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), Drawable.resolveOpacity(0, 0).toChar(), charArrayOf(), charArrayOf()).intern()) as Placement?
                parcel.writeString(placement?.name)
                // The converter is cast to a generic collection converter so that it accepts the
                // reflected field value typed as Collection<Component>.
                val converter = ItemListParcelConverter() as CollectionParcelConverter<Component, Collection<Component>>
                InjectionUtil.GenericType<Collection<Component>>()
                // The item list is written last, so it must also be read last, in read().
                converter.toParcel(InjectionUtil.getField(Any::class.java, Component::class.java, featuredBanner, decodeSwap(((android.os.Process.getThreadPriority(0) + 20) shr 6) - 1632349021, charArrayOf(), (View.resolveSizeAndState(0, 0, 0) + 6748).toChar(), charArrayOf(), charArrayOf()).intern()) as Collection<Component>?, parcel)
            }
        }

        // Returns a previously built instance when the identity is already known. Otherwise it
        // builds a new FeaturedBanner and fills it in the same order that write() used.
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): FeaturedBanner? {
            // This int is either a back-reference key written by write() or the key that put()
            // gave out for a new object.
            val identity = parcel.readInt()
            return if (identityCollection.containsKey(identity)) {
                // A reserved identity belongs to an object that is still being read further up the
                // stack. Reaching it again means a reference loops back into an unfinished object,
                // so an exception is thrown.
                if (identityCollection.isReserved(identity)) {
                    throw ParcelerRuntimeException(decodeSwap(1520671881 - Color.green(0), charArrayOf(), (ExpandableListView.getPackedPositionChild(0L) + 39546).toChar(), charArrayOf(), charArrayOf()).intern())
                } else {
                    // A complete earlier instance is returned as is, which keeps shared references
                    // shared after the round trip.
                    identityCollection.get<FeaturedBanner>(identity)
                }
            } else {
                // The key is reserved and the empty banner is stored under it before any field is
                // read, so that nested reads of the same object can be detected as shown above.
                val reservation = identityCollection.reserve()
                val featuredBanner = FeaturedBanner()
                identityCollection.put(reservation, featuredBanner)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The fields are restored in write()'s order. The first is the byte array, then
                // the same sequence of strings, with each name decoded and interned before
                // setField.
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeXor((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 19866, charArrayOf()).intern(), parcel.createByteArray())
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeXor(-16766649 - Color.rgb(0, 0, 0), charArrayOf()).intern(), parcel.readString())
                val uptimeMillis = SystemClock.uptimeMillis()
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeSwap((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2104454289, charArrayOf(), View.MeasureSpec.getMode(0).toChar(), charArrayOf(), charArrayOf()).intern(), parcel.readString())
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeXor(View.resolveSize(0, 0) + 58109, charArrayOf()).intern(), parcel.readString())
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeXor(31656 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(), parcel.readString())
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeXor((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 31816, charArrayOf()).intern(), parcel.readString())
                val complexToFloat = TypedValue.complexToFloat(0)
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeSwap(710953074 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), (7747 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(), charArrayOf(), charArrayOf()).intern(), parcel.readString())
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeSwap(-1 - TextUtils.indexOf("", '0'), charArrayOf(), (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), charArrayOf(), charArrayOf()).intern(), parcel.readString())
                // This reverses the 1/0 encoding of the boolean field: any int other than 1 reads
                // as false.
                val booleanValue = parcel.readInt() == 1
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeXor(12671 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf()).intern(), booleanValue)
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeSwap(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16).toChar(), charArrayOf(), charArrayOf()).intern(), parcel.readString())
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeSwap(1486808885 - Color.rgb(0, 0, 0), charArrayOf(), Color.alpha(0).toChar(), charArrayOf(), charArrayOf()).intern(), parcel.readString())
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeSwap(961430028 - TextUtils.getOffsetBefore("", 0), charArrayOf(), ExpandableListView.getPackedPositionGroup(0L).toChar(), charArrayOf(), charArrayOf()).intern(), parcel.readString())
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                InjectionUtil.setField(FeaturedBanner::class.java, featuredBanner, decodeXor(23662 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1), charArrayOf()).intern(), parcel.readString())
                // componentType and experienceType are set through their accessors, matching the
                // plain getter reads in write().
                featuredBanner.componentType = parcel.readString()
                // Component-declared fields again use Component.class as the declaring class for
                // setField.
                InjectionUtil.setField(Component::class.java, featuredBanner, decodeXor(37038 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(), parcel.readString())
                // Nested reads share the identityCollection, so a back-reference inside them
                // resolves to an instance already built in this parcel.
                val accessibility = `Accessibility$$Parcelable`.read(parcel, identityCollection)
                InjectionUtil.setField(Component::class.java, featuredBanner, decodeXor(19661 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()).intern(), accessibility)
                val linkDetails = `LinkDetails$$Parcelable`.read(parcel, identityCollection)
                InjectionUtil.setField(Component::class.java, featuredBanner, decodeSwap(-1791842656 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), KeyEvent.getDeadChar(0, 0).toChar(), charArrayOf(), charArrayOf()).intern(), linkDetails)
                featuredBanner.experienceType = parcel.readString()
                // A null string gives a null placement. A name that no constant matches makes
                // valueOf throw IllegalArgumentException.
                val placement = parcel.readString()?.let { Placement.valueOf(it) }
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                InjectionUtil.setField(Component::class.java, featuredBanner, decodeSwap((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 783347328, charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), charArrayOf(), charArrayOf()).intern(), placement)
                val length = PointF.length(0.0f, 0.0f)
                // The item list comes last, mirroring write(). The converter reads its own element
                // layout from the parcel.
                InjectionUtil.setField(Component::class.java, featuredBanner, decodeSwap(-1632349021 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), charArrayOf(), (6748 - Color.alpha(0)).toChar(), charArrayOf(), charArrayOf()).intern(), ItemListParcelConverter().fromParcel(parcel))
                // Stores the finished banner under the identity read at the start, so later
                // back-references to that key return this instance.
                identityCollection.put(identity, featuredBanner)
                featuredBanner
            }
        }

        // Decodes a string: each char is turned into a step value by a reflected call and XOR-ed with the key.
        private fun decodeXor(seed: Int, data: CharArray): String {
            // Works in two passes over data. The first pass turns each char into a long step
            // through a reflected call and masks it with the key. The second pass narrows each
            // step to a char, so the result has the same length as data.
            val state = XorDecoderState()
            state.seed = seed
            val length = data.size
            val steps = LongArray(length)
            // The loop never increments state.index itself. It relies on the second reflected
            // call, which gets the state object, to move the index forward.
            state.index = 0
            while (state.index < data.size) {
                val index = state.index
                val ch = data[state.index]
                val step = try {
                    // The cached Method is looked up by a numeric id. Only when lookup yields null
                    // is MethodCache.load called with descriptor arguments and the parameter types
                    // that the invoked method takes.
                    var method = MethodCache.lookup(-685635174)
                    if (method == null) {
                        method = MethodCache.load(37 - ExpandableListView.getPackedPositionType(0L), 283 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 871061962, false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exceptions, so the cause is rethrown to let
                    // callers see the original error. A failure with no cause is rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                // Each step is XORed with xorKey combined with a fixed mask. initKeys() must have
                // run, or xorKey is still 0 and the output differs.
                steps[index] = step xor (xorKey xor 0x63ac783c8156cb00L)
                try {
                    // This is the same method id used in the second pass. It advances state
                    // between characters.
                    var method = MethodCache.lookup(742444722)
                    if (method == null) {
                        method = MethodCache.load((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 21, View.getDefaultSize(0, 0) + 660, (23601 - ExpandableListView.getPackedPositionType(0L)).toChar(), -930504990, false, decodeMethodName(0, -1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: the index is reset to 0 and the same advancing call walks the array
            // again.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                // toInt().toChar() keeps only the low 16 bits of each step, which is one UTF-16
                // unit per input char.
                chars[state.index] = steps[state.index].toInt().toChar()
                try {
                    var method = MethodCache.lookup(742444722)
                    if (method == null) {
                        method = MethodCache.load(21 - (ViewConfiguration.getFadingEdgeLength() shr 16), Color.red(0) + 660, (TextUtils.indexOf("", '0', 0, 0) + 23602).toChar(), -930504990, false, decodeMethodName(0, -1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A new String is built from the chars; callers intern it before using it as a field
            // or message.
            return String(chars)
        }

        // Decodes a string by swapping entries of a keyed table through reflected calls and XOR-ing with the keys.
        private fun decodeSwap(seed: Int, data: CharArray, key: Char, table: CharArray, pad: CharArray): String {
            // Builds the output one char per data entry. Each round reshuffles private copies of
            // table and pad through reflected calls and XORs the changed pad entry with the data
            // char and the three swap keys.
            val state = SwapDecoderState()
            val padLength = pad.size
            val padCopy = CharArray(padLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Working on copies leaves the caller's pad and table arrays unchanged while the loop
            // writes into them.
            System.arraycopy(pad, 0, padCopy, 0, padLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // The key argument is mixed into the first pad entry only, before any round runs.
            padCopy[0] = (padCopy[0].code xor key.code).toChar()
            // seed.toChar() keeps the low 16 bits of seed, and these are added to table entry 2.
            // The sum is cut back to 16 bits by toChar().
            tableCopy[2] = (tableCopy[2].code + seed.toChar().code).toChar()
            val length = data.size
            val chars = CharArray(length)
            state.index = 0
            // Unlike decodeXor, this loop increments state.index itself, at the end of each round.
            while (state.index < length) {
                // The source and target indices come from reflected calls on the state, so which
                // table entries are swapped depends on state alone.
                val sourceIndex = try {
                    var method = MethodCache.lookup(-753666793)
                    if (method == null) {
                        method = MethodCache.load(TextUtils.indexOf("", "") + 16, View.resolveSizeAndState(0, 0, 0) + 2247, (View.resolveSizeAndState(0, 0, 0) + 59293).toChar(), 937076039, false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The target index is also used to index padCopy below, so it must stay inside the
                // pad's bounds as well as the table's.
                val targetIndex = try {
                    var method = MethodCache.lookup(-1634654498)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodCache.load(Color.blue(0) + 15, 597 - (ViewConfiguration.getKeyRepeatDelay() shr 16), ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 54781).toChar(), 2052617870, false, decodeMethodName(0, -1, 0x21), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // padCopy[state.index % 4] cycles through the first four pad entries. The product
                // with 32718 is passed as an Int to the next call.
                val mixed = padCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[sourceIndex]
                // This call returns nothing used here. It receives the state, the mixed value and
                // the source table char, and it may update the state that the later lines read,
                // such as state.current.
                try {
                    var method = MethodCache.lookup(2027879510)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MethodCache.load(19 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 800, (ViewConfiguration.getEdgeSlop() shr 16).toChar(), -1676170234, false, decodeMethodName(0, -1, 0x20), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This uses the same scaling as above, but with the pad entry at the target index
                // rather than index % 4.
                val targetMixed = padCopy[targetIndex].code * 32718
                val sourceChar = tableCopy[sourceIndex]
                val swapped = try {
                    var method = MethodCache.lookup(-1971348590)
                    if (method == null) {
                        method = MethodCache.load(43 - (ViewConfiguration.getWindowTouchSlop() shr 8), 1259 - TextUtils.getCapsMode("", 0, 0), (TextUtils.indexOf("", "") + 16855).toChar(), 1857473474, false, decodeMethodName(0, -1, 0x1f), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, targetMixed, sourceChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char returned by the previous call replaces the target table entry. This
                // changes what later rounds read from tableCopy.
                tableCopy[targetIndex] = swapped
                // state.current, as the reflected calls left it, becomes the new pad entry at the
                // target index. That entry is what the output char is derived from.
                padCopy[targetIndex] = state.current
                val index = state.index
                val ch = data[state.index]
                // The output char is the pad entry XORed with the data char and with the long, int
                // and char keys, each first masked with the same constant. The int and char terms
                // are narrowed before widening back, and the whole value is cut to 16 bits at the
                // end.
                chars[index] = ((padCopy[targetIndex].code xor ch.code).toLong()
                        xor (swapLongKey xor -0x1eb204ed18984560L)
                        xor (swapIntKey.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                        xor (swapCharKey.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong()).toInt().toChar()
                // Advances to the next data entry; the loop ends once every data char has produced
                // one output char.
                state.index++
            }
            return String(chars)
        }

        // Gives the decoder keys their values. It is called only from the companion init block, so
        // the keys are fixed before write(), read() or CREATOR can reach a decoder.
        private fun initKeys() {
            swapLongKey = -2211835783358727520L
            swapIntKey = 1984349636
            swapCharKey = '\ubaa0'
            xorKey = -2614829371489409852L
        }

        // Builds the name of a reflected method from methodNameBytes.
        private fun decodeMethodName(count: Int, offset: Int, start: Int): String {
            // Reads methodNameBytes as the table of increments that are summed to produce each
            // later character.
            val source = methodNameBytes
            // Output length is count * 3 + 1. With count 0, as every call here passes, the length
            // is 1.
            val length = count * 3 + 1
            // The first byte is 100 minus start. Later bytes add successive source entries,
            // starting at index offset + 5, to this running value.
            var value = 100 - start
            var position = offset + 4
            val bytes = ByteArray(length)
            var i = 0
            while (true) {
                val next = i + 1
                bytes[i] = value.toByte()
                // The check comes right after the store, so with length 1 the method returns after
                // one byte and never reads source. Each byte is widened as unsigned (and 0xff)
                // into a char.
                if (next == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // position is incremented before use, so with offset -1 the first increment read
                // is source[4].
                position++
                value += source[position]
                i = next
            }
        }
    }
}
