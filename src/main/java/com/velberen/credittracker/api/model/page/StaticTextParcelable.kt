/*
 * Writes a StaticText into an Android Parcel and rebuilds it from one, following the Parceler
 * wrapper pattern. write emits an identity int and then ten values in a fixed order: a
 * GravityTextConfig, a boolean as an int, a Content, two strings, an Accessibility, a LinkDetails,
 * another string, a Placement name and a Component list. read consumes them in exactly that order.
 * Fields not set through properties go through InjectionUtil reflection, with field names produced
 * at runtime by decode into a one-element array. decode relies on keys set by initKeys in the
 * companion init and on helper methods whose names methodName builds. One IdentityCollection is
 * threaded through all nested writers and readers so a shared instance is written once and
 * referenced by id afterwards.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.gravity.statictext.GravityTextConfig
import com.velberen.credittracker.api.model.page.gravity.statictext.`GravityTextConfig$$Parcelable`
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.converter.CollectionParcelConverter
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * Wraps one StaticText, possibly null, which getParcel hands back unchanged.
 */
class `StaticText$$Parcelable`(private var staticText: StaticText?) : Parcelable, ParcelWrapper<StaticText> {
    override fun getParcel(): StaticText? {
        return this.staticText
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh IdentityCollection, so identity sharing only spans
        // objects reachable from this one StaticText.
        `StaticText$$Parcelable`.write(staticText, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        // No file descriptors or other special contents are reported.
        return 0
    }
    companion object {
        /**
         * initKeys sets this to a non-null array, and whether it is null decides between the
         * byte-table and short-table paths in decode.
         */
        private var encryptedBytes: ByteArray? = null
        /**
         * Passed with charSeed to the reflectively invoked helper that starts each decoded string.
         */
        private var charKey = 0
        /**
         * Paired with lengthSeed for the reflective length call, and XOR-folded into a length
         * taken from the tables.
         */
        private var lengthKey = 0
        /**
         * Paired with offset for the reflective index call, and folded into the starting read
         * position in the table.
         */
        private var offsetKey = 0
        /**
         * Read only by the short-table branches of decode, which run when encryptedBytes is null.
         */
        private val encryptedShorts: ShortArray? = null
        /**
         * Source of the step bytes that methodName reads when it builds more than one character.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Runs after the property initializers above and before CREATOR is built, so the keys are
         * in place before any read or write can reach decode.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`StaticText$$Parcelable`> = object : Parcelable.Creator<`StaticText$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `StaticText$$Parcelable` {
                // Each unparcel also starts its own IdentityCollection, mirroring writeToParcel.
                return `StaticText$$Parcelable`(read(parcel, IdentityCollection()))
            }


            override fun newArray(size: Int): Array<`StaticText$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes staticText and everything it reaches in a fixed order that read consumes exactly,
         * so any added, removed or reordered field must be changed in read too. Nested writers get
         * the same identityMap.
         */
        @JvmStatic
        fun write(staticText: StaticText?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val id = identityMap.getKey(staticText)

            // A known instance is written as its id alone. For example, if this StaticText was
            // already written earlier in the graph under id 3, only the int 3 goes into the
            // parcel.
            if (id != -1) {
                parcel.writeInt(id)
                return
            }

            // On a first visit the instance is registered and its new id is written. read uses
            // that id to choose between building a new object and returning a cached one.
            parcel.writeInt(identityMap.put(staticText))

            // decode writes its result into element 0 of this array, and that string becomes the
            // field-name argument for InjectionUtil.
            val configName = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                1160735002 - TextUtils.lastIndexOf("", '0'),
                View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                View.MeasureSpec.getMode(0) - 618593921,
                -1386655291 - KeyEvent.getModifierMetaStateMask().toByte(),
                configName
            )
            // The nested writer shares identityMap, so a GravityTextConfig that is referenced
            // elsewhere in the graph is written only once.
            `GravityTextConfig$$Parcelable`.write(
                InjectionUtil.getField(Any::class.java, StaticText::class.java, staticText, (configName[0] as String).intern()) as GravityTextConfig?,
                parcel, flags, identityMap
            )

            // The values computed before each decode call serve only as its arguments, and each
            // field name has its own set of arguments.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val booleanName = arrayOfNulls<Any>(1)
            decode(
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toByte(),
                1160735019 - Gravity.getAbsoluteGravity(0, 0),
                View.getDefaultSize(0, 0).toShort(),
                -618593920 - KeyEvent.getModifierMetaStateMask().toByte(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1386655289,
                booleanName
            )
            // The field is cast to a non-null Boolean and stored as 1 or 0. read compares with
            // readInt() == 1, so any other int would come back as false.
            parcel.writeInt((if (InjectionUtil.getField(Any::class.java, StaticText::class.java, staticText, (booleanName[0] as String).intern()) as Boolean) 1 else 0))

            val pointLength = PointF.length(0.0f, 0.0f)
            val contentName = arrayOfNulls<Any>(1)
            decode(
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toByte(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 1160735036,
                ExpandableListView.getPackedPositionType(0L).toShort(),
                Color.argb(0, 0, 0, 0) - 618593925,
                (ViewConfiguration.getLongPressTimeout() shr 16) - 1386655300,
                contentName
            )
            `Content$$Parcelable`.write(
                InjectionUtil.getField(Any::class.java, StaticText::class.java, staticText, (contentName[0] as String).intern()) as Content?,
                parcel, flags, identityMap
            )
            // The !! requires staticText to be non-null. After it the compiler smart-casts, so
            // later property reads need no further check.
            parcel.writeString(staticText!!.componentType)

            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val complexToFloat = TypedValue.complexToFloat(0)
            val stringName = arrayOfNulls<Any>(1)
            decode(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toByte(),
                1160735042 - TextUtils.getOffsetBefore("", 0),
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toShort(),
                -618593925 - (ViewConfiguration.getTapTimeout() shr 16),
                View.combineMeasuredStates(0, 0) - 1386655296,
                stringName
            )
            // This lookup and the ones after it name Component as the declaring class. Reflection
            // only accepts that if StaticText is a Component, so these fields live on Component.
            parcel.writeString(InjectionUtil.getField(Any::class.java, Component::class.java, staticText, (stringName[0] as String).intern()) as String?)

            val elapsedRealtime = SystemClock.elapsedRealtime()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val accessibilityName = arrayOfNulls<Any>(1)
            decode(
                Gravity.getAbsoluteGravity(0, 0).toByte(),
                ImageFormat.getBitsPerPixel(0) + 1160735053,
                (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort(),
                -618593927 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                -1386655295 - TextUtils.indexOf("", '0'),
                accessibilityName
            )
            `Accessibility$$Parcelable`.write(
                InjectionUtil.getField(Any::class.java, Component::class.java, staticText, (accessibilityName[0] as String).intern()) as Accessibility?,
                parcel, flags, identityMap
            )

            val uptimeMillis = SystemClock.uptimeMillis()
            val linkDetailsName = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
                1160735065 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                (TextUtils.lastIndexOf("", '0') + 1).toShort(),
                View.getDefaultSize(0, 0) - 618593916,
                -1386655296 - (ViewConfiguration.getScrollBarSize() shr 8),
                linkDetailsName
            )
            `LinkDetails$$Parcelable`.write(
                InjectionUtil.getField(Any::class.java, Component::class.java, staticText, (linkDetailsName[0] as String).intern()) as LinkDetails?,
                parcel, flags, identityMap
            )
            parcel.writeString(staticText.experienceType)

            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val placementName = arrayOfNulls<Any>(1)
            decode(
                (android.os.Process.myPid() shr 22).toByte(),
                Gravity.getAbsoluteGravity(0, 0) + 1160735074,
                KeyEvent.normalizeMetaState(0).toShort(),
                -618593912 - View.MeasureSpec.makeMeasureSpec(0, 0),
                -1386655298 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                placementName
            )
            // The enum is written by its name, or null when absent. Reading back uses
            // Enum.valueOf, which rejects names that no longer match a Placement constant.
            val placement = InjectionUtil.getField(Any::class.java, Component::class.java, staticText, (placementName[0] as String).intern()) as Placement?
            parcel.writeString(if (placement == null) null else placement.name)

            // ItemListParcelConverter owns the element format of the list. read builds the same
            // converter type, so both sides agree on the format.
            val converter: CollectionParcelConverter<Component, ArrayList<Component>> = ItemListParcelConverter()
            val itemsDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val itemsName = arrayOfNulls<Any>(1)
            decode(
                (-16777216 - Color.rgb(0, 0, 0)).toByte(),
                1160735082 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (if (itemsDegrees > 0.0) 1 else if (itemsDegrees == 0.0) 0 else -1).toShort(),
                -618593924 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                -1386655292 - (ViewConfiguration.getScrollBarSize() shr 8),
                itemsName
            )
            // The cast checks only that the value is an ArrayList; its element type is not checked
            // at runtime.
            @Suppress("UNCHECKED_CAST")
            converter.toParcel(InjectionUtil.getField(Any::class.java, Component::class.java, staticText, (itemsName[0] as String).intern()) as ArrayList<Component>?, parcel)
        }

        /**
         * Mirrors write. The first int is the identity id, and the full field sequence follows
         * only when that id is new.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): StaticText? {
            val staticTextId = parcel.readInt()
            // An id not yet in the map means the object's fields come next in the parcel.
            if (!identityMap.containsKey(staticTextId)) {
                // A fresh StaticText is stored in a newly reserved slot before any field is read,
                // so the instance is already in the map while nested readers run.
                val id = identityMap.reserve()
                val staticText = StaticText()
                identityMap.put(id, staticText)

                // Each value is read in write's order before its field name is decoded, so the
                // parcel position never depends on decode.
                val gravityText = `GravityTextConfig$$Parcelable`.read(parcel, identityMap)
                val configName = arrayOfNulls<Any>(1)
                decode(
                    TextUtils.getTrimmedLength("").toByte(),
                    1160735003 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                    -618593921 - View.resolveSizeAndState(0, 0, 0),
                    ExpandableListView.getPackedPositionChild(0L) - 1386655289,
                    configName
                )
                InjectionUtil.setField(StaticText::class.java, staticText, (configName[0] as String).intern(), gravityText)

                // Only 1 maps to true.
                val flag = parcel.readInt() == 1
                val booleanName = arrayOfNulls<Any>(1)
                decode(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
                    1160735018 - TextUtils.lastIndexOf("", '0', 0),
                    (android.os.Process.getGidForName("") + 1).toShort(),
                    View.combineMeasuredStates(0, 0) - 618593919,
                    -1386655289 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    booleanName
                )
                InjectionUtil.setField(StaticText::class.java, staticText, (booleanName[0] as String).intern(), flag)

                val content = `Content$$Parcelable`.read(parcel, identityMap)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val contentName = arrayOfNulls<Any>(1)
                decode(
                    (AndroidCharacter.getMirror('0').code - 48).toByte(),
                    View.combineMeasuredStates(0, 0) + 1160735036,
                    (KeyEvent.getMaxKeyCode() shr 16).toShort(),
                    -618593925 - View.MeasureSpec.getMode(0),
                    -1386655300 + (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                    contentName
                )
                InjectionUtil.setField(StaticText::class.java, staticText, (contentName[0] as String).intern(), content)
                staticText.componentType = parcel.readString()

                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val stringName = arrayOfNulls<Any>(1)
                decode(
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toByte(),
                    1160735042 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toShort(),
                    (KeyEvent.getMaxKeyCode() shr 16) - 618593925,
                    Gravity.getAbsoluteGravity(0, 0) - 1386655296,
                    stringName
                )
                // The string is read inside the setField call, after decode, which keeps it in the
                // same parcel position that write used.
                InjectionUtil.setField(Component::class.java, staticText, (stringName[0] as String).intern(), parcel.readString())

                val accessibility = `Accessibility$$Parcelable`.read(parcel, identityMap)
                val pointLength = PointF.length(0.0f, 0.0f)
                val accessibilityName = arrayOfNulls<Any>(1)
                decode(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
                    1160735052 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort(),
                    ExpandableListView.getPackedPositionChild(0L) - 618593926,
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) - 1386655294,
                    accessibilityName
                )
                InjectionUtil.setField(Component::class.java, staticText, (accessibilityName[0] as String).intern(), accessibility)

                val linkDetails = `LinkDetails$$Parcelable`.read(parcel, identityMap)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val linkDetailsName = arrayOfNulls<Any>(1)
                decode(
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toByte(),
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1160735063,
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
                    Color.rgb(0, 0, 0) - 601816700,
                    -1386655296 - View.resolveSizeAndState(0, 0, 0),
                    linkDetailsName
                )
                InjectionUtil.setField(Component::class.java, staticText, (linkDetailsName[0] as String).intern(), linkDetails)
                staticText.experienceType = parcel.readString()

                val tmpPlacement = parcel.readString()
                // Enum.valueOf throws IllegalArgumentException when the stored name matches no
                // Placement constant. A null name stays null.
                val placement = if (tmpPlacement == null) null else java.lang.Enum.valueOf<Placement>(Placement::class.java, tmpPlacement)
                val placementName = arrayOfNulls<Any>(1)
                decode(
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                    1160735074 - View.combineMeasuredStates(0, 0),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
                    -618593912 + (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    Color.green(0) - 1386655298,
                    placementName
                )
                InjectionUtil.setField(Component::class.java, staticText, (placementName[0] as String).intern(), placement)

                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val itemsName = arrayOfNulls<Any>(1)
                decode(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1160735083,
                    KeyEvent.keyCodeFromString("").toShort(),
                    TextUtils.indexOf("", '0', 0, 0) - 618593924,
                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) - 1386655292,
                    itemsName
                )
                // A new ItemListParcelConverter reads the list in the format its counterpart
                // wrote.
                InjectionUtil.setField(Component::class.java, staticText, (itemsName[0] as String).intern(), ItemListParcelConverter().fromParcel(parcel))
                // The object is also stored under the id read from the parcel, so later references
                // to that id resolve to this same instance.
                identityMap.put(staticTextId, staticText)
                return staticText
            }

            // A known, completed entry is returned as the shared instance.
            if (!identityMap.isReserved(staticTextId)) {
                return identityMap.get(staticTextId) as StaticText?
            }

            // The id is known but only reserved, so its object is still being built. Reading it
            // now ends in a ParcelerRuntimeException, whose message also comes from decode.
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val message = arrayOfNulls<Any>(1)
            decode(
                TextUtils.indexOf("", "", 0, 0).toByte(),
                1160734835 - Drawable.resolveOpacity(0, 0),
                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toShort(),
                Color.blue(0) - 618593959,
                (ViewConfiguration.getTapTimeout() shr 16) - 1386655138,
                message
            )
            throw ParcelerRuntimeException((message[0] as String).intern())
        }

        // Decodes an encrypted string into out[0]; the helper methods are looked up reflectively.
        private fun decode(mask: Byte, offset: Int, delta: Short, charSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            // The read position, current character, previous character and counter live in this
            // per-call object and builder. Apart from the keys and tables, decode keeps no string
            // state in the companion.
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            var length: Int = try {
                // The helper Method is first requested by a numeric id. Only when that returns
                // null is it resolved through the longer overload, using a name from methodName
                // and the parameter types. It is then invoked statically with lengthSeed and
                // lengthKey.
                var lengthLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (lengthLookup == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val first = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 40
                    val minVolume = AudioTrack.getMinVolume()
                    val second = 1218 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val third = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val start: Byte = 0
                    lengthLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, third, 1993533228, false,
                        methodName(start.toShort(), start, start), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (lengthLookup as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, or the throwable itself
                // when there is no cause.
                throw e.cause ?: e
            }

            // -1 means the length comes from the encrypted tables
            val fromTable = if (length == -1) 1 else 0
            // For example, a helper result of -1 gives fromTable 1; 1 xor 1 is 0, so the table
            // branch runs. Any other result gives 0; 0 xor 1 is 1, so the helper's length is used
            // as it stands.
            if ((fromTable xor 1) != 1) {
                // Every byte of encryptedBytes passes through another reflectively invoked helper
                // into a new array, and the original array is not modified.
                var bytes = encryptedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        copy[index] = try {
                            var byteLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (byteLookup == null) {
                                val first = 34 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val second = android.os.Process.getGidForName("") + 1984
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val third = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 8566).toChar()
                                val start: Byte = 0
                                val next = (start + 1).toByte()
                                byteLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, -734731147, false,
                                    methodName(start.toShort(), next, (next - 1).toByte()), arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (byteLookup as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = copy
                }
                // With byte tables, an index computed from offset and offsetKey picks one entry.
                // Adding the folded lengthKey and narrowing to Byte keeps the length between -128
                // and 127.
                if (bytes != null) {
                    val table = encryptedBytes
                    val index: Int = try {
                        var indexLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (indexLookup == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val first = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 41
                            val second = android.os.Process.getGidForName("") + 1219
                            val third = View.MeasureSpec.getMode(0).toChar()
                            val start: Byte = 0
                            indexLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1993533228, false,
                                methodName(start.toShort(), start, start), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (indexLookup as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // toInt after the XOR keeps only the low 32 bits, and the final toByte keeps
                    // only the low 8, so the upper half of the long constant has no effect on the
                    // length.
                    length = ((table!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Without byte tables, the length comes from encryptedShorts at offset shifted
                    // by the folded offsetKey, narrowed to Short.
                    length = ((encryptedShorts!![offset + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips decoding entirely and leaves the builder untouched.
            if (length > 0) {
                // Reading starts at the top of the string's range and counts down, and fromTable
                // adds one when the length itself came from the table. For example, offset 10,
                // length 4, a folded offsetKey of 5 and fromTable 0 give a start of 10 + 4 - 2 + 5
                // = 17.
                state.ArtificialStackFrames = offset + length - 2 + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + fromTable
                val result: Any? = try {
                    // The helper receives state, charSeed, charKey and the builder, and returns
                    // the builder. The character then held in state is appended to it and
                    // remembered as the previous character.
                    var firstCharLookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (firstCharLookup == null) {
                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 21
                        val second = Drawable.resolveOpacity(0, 0) + 2043
                        val third = (12289 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val start: Byte = 0
                        val next = (start + 3).toByte()
                        firstCharLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -1074284560, false,
                            methodName(start.toShort(), next, (next - 3).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (firstCharLookup as Method).invoke(null, state, charSeed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub

                // This XOR copy only decides useBytes. The loop below reads encryptedBytes
                // directly and applies the XOR to each byte itself.
                var bytes = encryptedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        copy[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = copy
                }
                val useBytes = if (bytes != null) 1 else 0
                // The first character is already in the builder, so the counter starts at 1 and
                // length - 1 more characters are produced.
                state.ICustomTabsCallback = 1
                while (state.ICustomTabsCallback < length) {
                    if (useBytes != 0) {
                        // Entries are read backwards through the post-decrement. Each character is
                        // the previous one plus ((entry + delta) narrowed) xor mask. For example,
                        // previous code 100, narrowed sum 7 and mask 2 give 100 + (7 xor 2) = 105.
                        val value = (encryptedBytes!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        state.ICustomTabsCallbackStub = (state.a.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The same chaining over the short table, narrowed to Short instead of
                        // Byte.
                        val value = (encryptedShorts!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.ICustomTabsCallbackStub = (state.a.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            // The result goes back through out, because decode itself returns nothing.
            out[0] = builder.toString()
        }

        /**
         * Called only from the companion init. Making encryptedBytes non-null steers decode onto
         * its byte-table paths.
         */
        private fun initKeys() {
            offsetKey = -1323003574
            lengthKey = 1498589324
            charKey = 791345199
            encryptedBytes = byteArrayOf()
        }

        // Builds the name of a reflectively looked-up helper method.
        private fun methodName(index: Short, first: Byte, count: Byte): String {
            // The result holds 1 - 2 * count bytes, and the loop stops after writing index -2 *
            // count. Each later byte subtracts the next nameBytes entry, starting at position 4 -
            // 2 * index. Every call in this class passes count 0, so one byte derived from first
            // is written and returned before nameBytes is read.
            var value = first + 108
            var position = 4 - index * 2
            val bytes = nameBytes
            val doubled = count * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var current = 0
            if (bytes == null) {
                value = position++ + -value
            }
            while (true) {
                result[current] = value.toByte()
                if (current == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so any byte sequence
                    // decodes without error.
                    return String(result, Charsets.ISO_8859_1)
                }
                current++
                val step = -bytes[position]
                position++
                value += step
            }
        }
    }
}
