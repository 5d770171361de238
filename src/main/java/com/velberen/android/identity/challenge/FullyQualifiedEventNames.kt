/*
 * Builds a fixed set of fully qualified event name strings once, when the object is first used,
 * and returns them through static getters. Each name comes from fullyQualifiedEventName applied to
 * a line of business, division, channel, application and feature event name; most parts are
 * DEFAULT values or values from the companions' resolve calls, and one application name is decoded
 * at start-up by decode. Every getter also advances the shared checkCounter and checkOffset values
 * modulo 128. Some getters are reached only through dispatch, which picks an entry from the sum of
 * its two integer keys. initDecodeTables must run before decode, and the init block makes that
 * call first.
 */
package com.velberen.android.identity.challenge

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.client.IdentityClient
import decoding.DecoderState
import decoding.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds the fully qualified event names built from the line of business, division, channel,
 * application and feature event name, and hands them out through static getters.
 */
object FullyQualifiedEventNames {
    /**
     * Key folded into table positions in decode; it is set by initDecodeTables, so it is only
     * meaningful after that call.
     */
    private var tableOffsetKey = 0
    /**
     * Key combined with the length seed through the reflective length lookup in decode, and added
     * to the table length when a length is read from a table.
     */
    private var lengthKey = 0
    /**
     * Key passed to the reflective method that writes the first character of a decoded string.
     */
    private var builderKey = 0
    /**
     * Entry table for decode; its null state chooses between the byte and short paths, so it is
     * read only after initDecodeTables assigns it.
     */
    private var byteTable: ByteArray? = null
    private var shortTable: ShortArray? = null
    /**
     * Source bytes for buildName, read from the second output byte on; a name of count 0 never
     * indexes this table.
     */
    private val nameTable = byteArrayOf()
    private val nameSeed = 98
    /**
     * Pair of rolling values updated by the loops in decode, each kept in 0..127 by the modulo 128
     * steps.
     */
    private var decodeCounter = 0
    private var decodeOffset = 1
    /**
     * Pair of rolling values shared by every getter; each getter reads one, adds a constant and
     * stores the result modulo 128 into one or both.
     */
    private var checkCounter = 0
    private var checkOffset = 1

    private val feature1EventName: String
    private val feature28EventName: String
    private val feature12EventName: String
    private val feature11EventName: String
    private val feature30EventName: String
    private val feature4EventName: String
    private val feature18EventName: String
    private val feature29EventName: String
    private val feature24EventName: String
    private val feature14EventName: String
    private val feature23EventName: String
    private val feature5EventName: String
    private val feature27EventName: String
    private val feature19EventName: String
    private val feature16EventName: String
    private val feature7EventName: String
    private val feature6EventName: String
    private val feature22EventName: String
    private val feature17EventName: String
    private val feature13EventName: String
    private val feature0EventName: String
    private val feature26EventName: String
    private val feature9EventName: String
    private val feature20EventName: String
    private val feature15EventName: String
    private val feature10EventName: String
    private val feature21EventName: String
    private val feature25EventName: String
    private val feature2EventName: String
    private val feature8EventName: String

    /**
     * Runs after the field initializers above, since Kotlin runs property initializers and init
     * blocks in textual order; the counters and tables therefore hold their initial values when
     * decode is first called here.
     */
    init {
        // Must come first: decode reads tableOffsetKey, lengthKey, builderKey and byteTable, and
        // those are only assigned by this call.
        initDecodeTables()
        // Shared default parts reused by most of the names below; only the line of business and,
        // for two names, the application are swapped per name.
        val business = LineOfBusiness.DEFAULT
        val division = Division.DEFAULT
        val channel = Channel.DEFAULT
        val application = Application.DEFAULT
        fullyQualifiedEventName(business, division, channel, application, FeatureEventName.DEFAULT)
        // Each resolve call receives an empty argument array, two integer keys and the current
        // time truncated to Int, and its result is cast to the expected part type.
        feature1EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 158219226, -158219225, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature28EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -1858667672, 1858667700, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        // This name and several others swap in a non-default line of business from
        // LineOfBusiness.Companion.resolve while keeping the other default parts.
        feature12EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), 1150068811, -1150068811, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -2096653281, 2096653293, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature11EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), 1150068811, -1150068811, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -1262544162, 1262544173, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature30EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), -648782361, 648782363, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 1456269893, -1456269863, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature4EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 1819499549, -1819499545, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature18EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), 1150068811, -1150068811, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 433345364, -433345346, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature29EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -454153872, 454153901, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature24EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), 1150068811, -1150068811, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -1489518383, 1489518407, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature14EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -696094772, 696094786, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature23EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), 1150068811, -1150068811, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -1283401445, 1283401468, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature5EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 1174018826, -1174018821, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature27EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 1206394308, -1206394281, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature19EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 618846833, -618846814, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature16EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -122520650, 122520666, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature7EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 174153136, -174153129, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature6EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 565845500, -565845494, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature22EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 1968070739, -1968070717, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature17EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), -2017654436, 2017654437, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 1768538472, -1768538455, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature13EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 1008229766, -1008229753, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature0EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -176351934, 176351934, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature26EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), 1150068811, -1150068811, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 1839994770, -1839994744, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature9EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), -648782361, 648782363, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -1420940607, 1420940616, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature20EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 966719289, -966719269, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature15EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 126408815, -126408800, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature10EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -1510487103, 1510487113, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature21EventName = fullyQualifiedEventName(
            business, division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), 750321074, -750321053, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        // These framework calls take constant arguments and produce the five decode inputs; decode
        // writes its string into result[0].
        val capsKey = TextUtils.getCapsMode("", 0, 0).toByte()
        val start = 737413535 - TextUtils.lastIndexOf("", '0', 0)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val addend = (-87 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toShort()
        val seed = View.MeasureSpec.getSize(0) + 2076031297
        val lengthSeed = KeyEvent.normalizeMetaState(0) - 103
        val result = arrayOfNulls<Any>(1)
        decode(capsKey, start, addend, seed, lengthSeed, result)
        // The decoded string is interned and wrapped as an Application, then used only for
        // feature25EventName and feature2EventName.
        val customApplicationName = (result[0] as String).intern()
        val customApplication = Application(customApplicationName)
        feature25EventName = fullyQualifiedEventName(
            business, division, channel, customApplication,
            FeatureEventName.Companion.resolve(arrayOf(), -999639771, 999639796, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        feature2EventName = fullyQualifiedEventName(
            business, division, channel, customApplication,
            FeatureEventName.Companion.resolve(arrayOf(), 1032492058, -1032492056, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        // Assigned after the custom application block but built from the default application, not
        // from customApplication.
        feature8EventName = fullyQualifiedEventName(
            LineOfBusiness.Companion.resolve(arrayOf(), -648782361, 648782363, System.currentTimeMillis().toInt()) as LineOfBusiness,
            division, channel, application,
            FeatureEventName.Companion.resolve(arrayOf(), -1748514424, 1748514432, System.currentTimeMillis().toInt()) as FeatureEventName
        )
        // Resets checkOffset from checkCounter at the end of start-up; if checkCounter is still 0,
        // this gives (0 + 69) % 128 = 69.
        checkOffset = (checkCounter + 69) % 128
    }

    /**
     * Entry used by dispatch for selector 4; the args array is not read.
     */
    private fun feature12EventNameEntry(args: Array<Any?>): Any {
        // Example: with checkOffset 69, sum is 178, checkCounter becomes 50, next is 99 and
        // checkOffset becomes 99.
        val sum = checkOffset + 109
        val counter = sum % 128
        checkCounter = counter
        val name = feature12EventName
        val next = counter + 49
        checkOffset = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Reads checkOffset once and writes checkCounter twice; the second write replaces the first,
     * so only (offset + 125) % 128 remains and checkOffset is unchanged.
     */
    @JvmStatic
    fun feature4EventName(): String {
        val offset = checkOffset
        checkCounter = (offset + 121) % 128
        val name = feature4EventName
        checkCounter = (offset + 125) % 128
        return name
    }

    /**
     * Entry used by dispatch for selector 1; both updates are based on the starting checkCounter,
     * so the second write to checkOffset replaces the first.
     */
    private fun feature0EventNameEntry(args: Array<Any?>): Any {
        var counter = checkCounter
        val sum = counter + 117
        checkOffset = sum % 128
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
        val name = feature0EventName
        counter += 115
        checkOffset = counter % 128
        if (counter % 2 == 0) {
            80 / 0
        }
        return name
    }

    /**
     * Example: with checkOffset 69, sum is 176 and checkCounter becomes 48; offset then becomes
     * 158 and checkCounter ends at 30.
     */
    @JvmStatic
    fun feature17EventName(): String {
        var offset = checkOffset
        val sum = offset + 107
        checkCounter = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        val name = feature17EventName
        offset += 89
        checkCounter = offset % 128
        return name
    }

    /**
     * Entry used by dispatch for selector 3; it updates only checkCounter, to (checkOffset + 59) %
     * 128.
     */
    private fun feature22EventNameEntry(args: Array<Any?>): Any {
        val sum = checkOffset + 59
        checkCounter = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        return feature22EventName
    }

    /**
     * Both writes go to checkCounter from the same starting checkOffset, so only (offset + 69) %
     * 128 is kept; with offset 69 that is 10.
     */
    @JvmStatic
    fun feature28EventName(): String {
        val offset = checkOffset
        checkCounter = (offset + 9) % 128
        val name = feature28EventName
        val next = offset + 69
        checkCounter = next % 128
        if (next % 2 != 0) {
            10 / 0
        }
        return name
    }

    /**
     * Entry used by dispatch for selector 2; it writes checkCounter twice from one checkOffset
     * read and keeps (offset + 91) % 128.
     */
    private fun feature25EventNameEntry(args: Array<Any?>): Any {
        val offset = checkOffset
        checkCounter = (offset + 119) % 128
        val name = feature25EventName
        checkCounter = (offset + 91) % 128
        return name
    }

    /**
     * Picks the event name getter from the two keys and the time stamp.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, stamp: Int): Any {
        // The mixed bitwise and arithmetic terms reduce to first + second with 32-bit wrap-around;
        // checking each bit combination, the stamp term cancels, so the time stamp never changes
        // the choice.
        val notFirst = first.inv()
        val neither = (first or second).inv()
        val selector = first * -375 + second * -375 +
            ((second.inv() or notFirst).inv() or stamp or neither) * 376 +
            ((first or stamp.inv()).inv() or neither) * -376 +
            ((notFirst or stamp).inv() or second) * 376
        // Example: feature0EventName passes 1146912573 and -1146912572, whose sum is 1;
        // feature15EventName passes keys summing to 0, which lands in the else branch.
        return when (selector) {
            1 -> feature0EventNameEntry(args)
            2 -> feature25EventNameEntry(args)
            3 -> feature22EventNameEntry(args)
            4 -> feature12EventNameEntry(args)
            // Selector 5 returns feature1EventName inline rather than through a separate entry
            // method, with the same read-once, write-twice checkCounter pattern.
            5 -> {
                val offset = checkOffset
                checkCounter = (offset + 11) % 128
                val name = feature1EventName
                checkCounter = (offset + 81) % 128
                name
            }
            else -> feature15EventNameEntry(args)
        }
    }

    /**
     * Example: with checkOffset 69, sum is 110, checkCounter becomes 110 and parity is 0.
     */
    @JvmStatic
    fun feature16EventName(): String {
        val sum = checkOffset + 41
        checkCounter = sum % 128
        val parity = sum % 2
        val name = feature16EventName
        if (parity != 0) {
            64 / 0
        }
        return name
    }

    /**
     * Returns the application event name that belongs to the given client, or null for any other client.
     */
    @JvmStatic
    fun eventNameForClient(client: IdentityClient): String? {
        // This update runs for every client, including ones that end up returning null.
        checkOffset = (checkCounter + 17) % 128
        // The default client uses Application.DEFAULT directly rather than a resolved application.
        if (client == IdentityClient.DEFAULT_APP_CLIENT) {
            val sum = checkOffset + 3
            checkCounter = sum % 128
            if (sum % 2 != 0) {
                fullyQualifiedApplicationName(Application.DEFAULT)
                throw NullPointerException()
            }
            return fullyQualifiedApplicationName(Application.DEFAULT)
        }
        // Updates checkOffset before building the name, unlike the APP2 branch, which builds the
        // name first and updates checkOffset afterwards.
        if (client == IdentityClient.APP3_CLIENT) {
            checkOffset = (checkCounter + 109) % 128
            return fullyQualifiedApplicationName(
                Application.Companion.resolve(arrayOf(), -892836089, 892836092, System.currentTimeMillis().toInt()) as Application
            )
        }
        if (client == IdentityClient.APP2_CLIENT) {
            val name = fullyQualifiedApplicationName(
                Application.Companion.resolve(arrayOf(), 1862215199, -1862215197, System.currentTimeMillis().toInt()) as Application
            )
            val sum = checkCounter + 13
            checkOffset = sum % 128
            if (sum % 2 == 0) {
                91 / 0
            }
            return name
        }
        if (client == IdentityClient.APP0_CLIENT) {
            return fullyQualifiedApplicationName(
                Application.Companion.resolve(arrayOf(), 1793520818, -1793520818, System.currentTimeMillis().toInt()) as Application
            )
        }
        // The custom client decodes its application name on every call instead of caching it; the
        // inputs come from framework calls with constant arguments, like the similar block in the
        // init block.
        if (client == IdentityClient.CUSTOM_APP_CLIENT) {
            val xorKey = View.MeasureSpec.makeMeasureSpec(0, 0).toByte()
            val start = 737413544 - Color.alpha(0)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val addend = (-8 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toShort()
            val seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 2076031315
            val lengthSeed = (KeyEvent.getMaxKeyCode() shr 16) - 103
            val result = arrayOfNulls<Any>(1)
            decode(xorKey, start, addend, seed, lengthSeed, result)
            // Interning makes repeated calls return the same String instance for equal decoded
            // text, so the decoded text is held once.
            val applicationName = (result[0] as String).intern()
            return fullyQualifiedApplicationName(Application(applicationName))
        }
        if (client == IdentityClient.APP1_CLIENT) {
            return fullyQualifiedApplicationName(
                Application.Companion.resolve(arrayOf(), 1508404353, -1508404352, System.currentTimeMillis().toInt()) as Application
            )
        }
        // Reached for any client that matches none of the six comparisons above.
        return null
    }

    /**
     * Example: with checkCounter 0, sum is 109, so checkOffset becomes 109; next is 180 and
     * checkCounter ends at 52.
     */
    @JvmStatic
    fun feature18EventName(): String {
        val sum = checkCounter + 109
        val offset = sum % 128
        checkOffset = offset
        val name = feature18EventName
        val next = offset + 71
        checkCounter = next % 128
        if (next % 2 != 0) {
            34 / 0
        }
        return name
    }

    /**
     * Example: with checkOffset 69, checkCounter becomes 76 and checkOffset becomes (76 + 27) %
     * 128 = 103.
     */
    @JvmStatic
    fun feature29EventName(): String {
        val sum = checkOffset + 7
        val counter = sum % 128
        checkCounter = counter
        val name = feature29EventName
        checkOffset = (counter + 27) % 128
        return name
    }

    /**
     * Only checkCounter changes here, to (checkOffset + 95) % 128.
     */
    @JvmStatic
    fun feature11EventName(): String {
        val sum = checkOffset + 95
        checkCounter = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        return feature11EventName
    }

    /**
     * Reads checkCounter and writes checkOffset, the reverse direction of getters such as
     * feature11EventName.
     */
    @JvmStatic
    fun feature24EventName(): String {
        val sum = checkCounter + 61
        checkOffset = sum % 128
        val parity = sum % 2
        val name = feature24EventName
        if (parity == 0) {
            96 / 0
        }
        return name
    }

    /**
     * Chains both values: checkCounter becomes (checkOffset + 119) % 128, and checkOffset becomes
     * that result plus 61, again modulo 128.
     */
    @JvmStatic
    fun feature23EventName(): String {
        val sum = checkOffset + 119
        val counter = sum % 128
        checkCounter = counter
        val name = feature23EventName
        checkOffset = (counter + 61) % 128
        return name
    }

    /**
     * The second write to checkCounter replaces the first, so the kept value is (checkOffset + 27)
     * % 128 and checkOffset stays as it was.
     */
    @JvmStatic
    fun feature5EventName(): String {
        val offset = checkOffset
        checkCounter = (offset + 15) % 128
        val name = feature5EventName
        checkCounter = (offset + 27) % 128
        return name
    }

    /**
     * Both branches read the same field; the branch only depends on whether sum is even, and
     * offset then moves on by 35 into checkCounter.
     */
    @JvmStatic
    fun feature30EventName(): String {
        val sum = checkCounter + 57
        var offset = sum % 128
        checkOffset = offset
        val name: String
        if (sum % 2 == 0) {
            name = feature30EventName
            77 / 0
        } else {
            name = feature30EventName
        }
        offset += 35
        checkCounter = offset % 128
        if (offset % 2 != 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Example: with checkOffset 69, sum is 124 and checkCounter becomes 124; counter then becomes
     * 173 and checkOffset becomes 45.
     */
    @JvmStatic
    fun feature8EventName(): String {
        val sum = checkOffset + 55
        var counter = sum % 128
        checkCounter = counter
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        val name = feature8EventName
        counter += 49
        checkOffset = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Example: with checkOffset 69, sum is 84, checkCounter becomes 84 and checkOffset becomes 141
     * % 128 = 13.
     */
    @JvmStatic
    fun feature10EventName(): String {
        val sum = checkOffset + 15
        var counter = sum % 128
        checkCounter = counter
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        val name = feature10EventName
        counter += 57
        checkOffset = counter % 128
        return name
    }

    /**
     * Example: with checkOffset 69, checkCounter becomes 60 and checkOffset becomes 97.
     */
    @JvmStatic
    fun feature13EventName(): String {
        val sum = checkOffset + 119
        val counter = sum % 128
        checkCounter = counter
        val name = feature13EventName
        checkOffset = (counter + 37) % 128
        return name
    }

    /**
     * Both writes target checkCounter from one checkOffset read, so only (offset + 87) % 128 is
     * kept.
     */
    @JvmStatic
    fun feature26EventName(): String {
        val offset = checkOffset
        checkCounter = (offset + 59) % 128
        val name = feature26EventName
        val next = offset + 87
        checkCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Both checkOffset writes are based on the starting checkCounter, so the value left is
     * (counter + 121) % 128.
     */
    @JvmStatic
    fun feature19EventName(): String {
        var counter = checkCounter
        val sum = counter + 17
        checkOffset = sum % 128
        val name: String
        if (sum % 2 == 0) {
            name = feature19EventName
            54 / 0
        } else {
            name = feature19EventName
        }
        counter += 121
        checkOffset = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * The first write to checkOffset is replaced by (checkCounter + 109) % 128 before the method
     * returns.
     */
    @JvmStatic
    fun feature20EventName(): String {
        val counter = checkCounter
        checkOffset = (counter + 17) % 128
        val name = feature20EventName
        val next = counter + 109
        checkOffset = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Example: with checkCounter 0, sum is 17 and checkOffset becomes 17; offset then becomes 52
     * and is stored in checkCounter.
     */
    @JvmStatic
    fun feature7EventName(): String {
        val sum = checkCounter + 17
        var offset = sum % 128
        checkOffset = offset
        val name: String
        if (sum % 2 == 0) {
            name = feature7EventName
            26 / 0
        } else {
            name = feature7EventName
        }
        offset += 35
        checkCounter = offset % 128
        return name
    }

    /**
     * Example: with checkCounter 0, sum is 1, checkOffset becomes 1 and parity is 1.
     */
    @JvmStatic
    fun feature2EventName(): String {
        val sum = checkCounter + 1
        checkOffset = sum % 128
        val parity = sum % 2
        val name = feature2EventName
        if (parity == 0) {
            77 / 0
        }
        return name
    }

    /**
     * Example: with checkOffset 69, sum is 108 and checkCounter becomes 108; counter then becomes
     * 195 and checkOffset becomes 67.
     */
    @JvmStatic
    fun feature21EventName(): String {
        val sum = checkOffset + 39
        var counter = sum % 128
        checkCounter = counter
        val name: String
        if (sum % 2 != 0) {
            name = feature21EventName
            26 / 0
        } else {
            name = feature21EventName
        }
        counter += 87
        checkOffset = counter % 128
        if (counter % 2 == 0) {
            68 / 0
        }
        return name
    }

    /**
     * Example: with checkOffset 69, sum is 150 and checkCounter becomes 22; counter then becomes
     * 27 and checkOffset becomes 27.
     */
    @JvmStatic
    fun feature6EventName(): String {
        val sum = checkOffset + 81
        var counter = sum % 128
        checkCounter = counter
        val name: String
        if (sum % 2 != 0) {
            name = feature6EventName
            3 / 0
        } else {
            name = feature6EventName
        }
        counter += 5
        checkOffset = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Both checkOffset writes come from the starting checkCounter; only (counter + 69) % 128
     * remains.
     */
    @JvmStatic
    fun feature14EventName(): String {
        val counter = checkCounter
        checkOffset = (counter + 95) % 128
        val name = feature14EventName
        val next = counter + 69
        checkOffset = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Entry used by dispatch for selector 0 and every other unmatched selector; checkOffset
     * becomes (checkCounter + 65) % 128 and checkCounter becomes that plus 51.
     */
    private fun feature15EventNameEntry(args: Array<Any?>): Any {
        val sum = checkCounter + 65
        val offset = sum % 128
        checkOffset = offset
        val name = feature15EventName
        val next = offset + 51
        checkCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return name
    }

    /**
     * Example: with checkOffset 69, sum is 116 and checkCounter becomes 116; counter then becomes
     * 135 and checkOffset becomes 7.
     */
    @JvmStatic
    fun feature27EventName(): String {
        val sum = checkOffset + 47
        var counter = sum % 128
        checkCounter = counter
        val name: String
        if (sum % 2 != 0) {
            name = feature27EventName
            14 / 0
        } else {
            name = feature27EventName
        }
        counter += 19
        checkOffset = counter % 128
        if (counter % 2 == 0) {
            72 / 0
        }
        return name
    }

    /**
     * Example: with checkCounter 0, checkOffset becomes 119 and checkCounter becomes (119 + 87) %
     * 128 = 78.
     */
    @JvmStatic
    fun feature9EventName(): String {
        val sum = checkCounter + 119
        val offset = sum % 128
        checkOffset = offset
        val name = feature9EventName
        checkCounter = (offset + 87) % 128
        return name
    }

    /**
     * Decodes a string from the tables and stores it in the first slot of [out].
     */
    private fun decode(xorKey: Byte, start: Int, addend: Short, seed: Int, lengthSeed: Int, out: Array<Any?>) {
        // The decoded text is built in builder, and state carries the table position, the loop
        // index and the previous and current characters between steps.
        val state = DecoderState()
        val builder = StringBuilder()
        val lengthKeyValue = lengthKey
        // The length comes from a reflectively loaded static method taking two ints, lengthSeed
        // and lengthKey; the Method is cached under a fixed id, so the load runs only when the
        // cache has no entry yet.
        var length: Int = try {
            val lengthArgs = arrayOfNulls<Any>(2)
            lengthArgs[1] = lengthKeyValue
            lengthArgs[0] = lengthSeed
            var method = ReflectionCache.cached(-1843677316)
            if (method == null) {
                val elapsed = SystemClock.elapsedRealtime()
                val classIndex = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 40
                val methodIndex = 1218 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val marker = TextUtils.getCapsMode("", 0, 0).toChar()
                val nameStart: Byte = 0
                val nameCount = nameStart
                // The class index, method index and marker come from framework calls with constant
                // arguments, and the name from buildName with a count of 0.
                method = ReflectionCache.load(
                    classIndex, methodIndex, marker, 1993533228, false,
                    buildName(nameStart.toInt(), nameCount.toShort(), nameCount.toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *lengthArgs) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the target's own exception.
            throw e.cause ?: e
        }
        // A length of -1 means the length must be read from the tables; useTable is also added to
        // the start position below, shifting the read by one.
        val useTable = if (length == -1) 1 else 0
        if (useTable != 0) {
            val counted = decodeCounter + 77
            decodeOffset = counted % 128
            var bytes: ByteArray?
            if (counted % 2 == 0) {
                bytes = byteTable
                33 / 0
            } else {
                bytes = byteTable
            }
            // When byteTable is set, each byte goes through a second reflective one-int method,
            // cached under its own id, and the results form a new array.
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    val step = decodeOffset + 71
                    decodeCounter = step % 128
                    val raw = bytes[index]
                    val value: Byte = try {
                        val byteArgs = arrayOf<Any?>(raw.toInt())
                        var method = ReflectionCache.cached(821933093)
                        if (method == null) {
                            val classIndex = View.MeasureSpec.getSize(0) + 34
                            val methodIndex = TextUtils.indexOf("", "", 0) + 1983
                            val marker = (8567 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            val nameStart: Byte = 0
                            val nameCount = nameStart
                            method = ReflectionCache.load(
                                classIndex, methodIndex, marker, -734731147, false,
                                buildName(nameStart.toInt(), nameCount.toShort(), (nameCount + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *byteArgs) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                // After the byte loop the counter pair is advanced once more; bytes then refers to
                // the transformed copy and byteTable is left as it was.
                val after = decodeCounter + 67
                decodeOffset = after % 128
                bytes = decoded
            }
            if (bytes != null) {
                val table = byteTable
                val offsetKeyValue = tableOffsetKey
                // The table index comes from the same reflective two-int method used for the
                // length, this time with start and tableOffsetKey.
                val tableIndex: Int = try {
                    val indexArgs = arrayOfNulls<Any>(2)
                    indexArgs[1] = offsetKeyValue
                    indexArgs[0] = start
                    var method = ReflectionCache.cached(-1843677316)
                    if (method == null) {
                        val classIndex = 41 - KeyEvent.keyCodeFromString("")
                        val methodIndex = 1218 - View.getDefaultSize(0, 0)
                        val marker = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val nameStart: Byte = 0
                        val nameCount = nameStart
                        method = ReflectionCache.load(
                            classIndex, methodIndex, marker, 1993533228, false,
                            buildName(nameStart.toInt(), nameCount.toShort(), nameCount.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *indexArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each table value and lengthKey are xored with the same 64-bit constant and
                // truncated; their byte sum, truncated again to a byte, is the new length.
                length = ((table!![tableIndex].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                    (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
            } else {
                // Without a byte table, the length is read from shortTable at start plus the
                // unmasked tableOffsetKey and truncated to a short instead.
                length = ((shortTable!![start + (tableOffsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor
                    0x386a4e3d0bf406c7L).toInt().toShort() +
                    (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
            }
        }
        // A length of 0 or less leaves builder empty, so out[0] receives an empty string.
        if (length > 0) {
            // Characters after the first are read backwards from this position, which is
            // decremented once per character.
            state.position = start + length - 2 + (tableOffsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + useTable
            val builderKeyValue = builderKey
            // The first character is produced by a reflective four-argument method that gets the
            // state, seed, builderKey and builder and is expected to set state.current; its return
            // value must be a StringBuilder.
            val appended: Any? = try {
                val appendArgs = arrayOfNulls<Any>(4)
                appendArgs[3] = builder
                appendArgs[2] = builderKeyValue
                appendArgs[1] = seed
                appendArgs[0] = state
                var method = ReflectionCache.cached(1530849184)
                if (method == null) {
                    val classIndex = Color.green(0) + 21
                    val methodIndex = 2042 - ExpandableListView.getPackedPositionChild(0L)
                    val marker = (12290 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                    val nameStart: Byte = 0
                    val nameCount = nameStart
                    method = ReflectionCache.load(
                        classIndex, methodIndex, marker, -1074284560, false,
                        buildName(nameStart.toInt(), nameCount.toShort(), (nameCount + 3).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *appendArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(state.current)
            state.previous = state.current
            // Only whether byteTable is null matters afterwards: hasBytes selects the byte or
            // short table in the loop, which reads byteTable directly.
            var bytes = byteTable
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                }
                bytes = decoded
            }
            val hasBytes = if (bytes != null) 1 else 0
            state.index = 1
            // Starts at index 1 because the first character is already appended; the loop runs
            // length - 1 more times.
            while (state.index < length) {
                val step = decodeOffset + 39
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    37 / 0
                    if (hasBytes == 0) {
                        val entry = (shortTable!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((entry + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val entry = (byteTable!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        state.current = (state.previous.code + ((entry + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                } else if (hasBytes == 0) {
                    val entry = (shortTable!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                    state.current = (state.previous.code + ((entry + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val entry = (byteTable!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    state.current = (state.previous.code + ((entry + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.index++
            }
        }
        // The result is returned through out[0] because the method has no return value.
        out[0] = builder.toString()
    }

    @JvmStatic
    internal fun initDecodeTables() {
        tableOffsetKey = -536874841
        lengthKey = 200541857
        builderKey = -1883881021
        byteTable = byteArrayOf()
    }

    /**
     * Keys sum to 1, so dispatch returns feature0EventNameEntry's value; the time stamp does not
     * affect the choice.
     */
    @JvmStatic
    fun feature0EventName(): String {
        return dispatch(arrayOf(), 1146912573, -1146912572, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Keys sum to 0, which dispatch routes through its else branch to feature15EventNameEntry.
     */
    @JvmStatic
    fun feature15EventName(): String {
        return dispatch(arrayOf(), -22389515, 22389515, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Keys sum to 2, selecting feature25EventNameEntry in dispatch.
     */
    @JvmStatic
    fun feature25EventName(): String {
        return dispatch(arrayOf(), -1700930910, 1700930912, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Keys sum to 3, selecting feature22EventNameEntry in dispatch.
     */
    @JvmStatic
    fun feature22EventName(): String {
        return dispatch(arrayOf(), -1630504353, 1630504356, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Keys sum to 5, selecting the inline feature1 branch in dispatch.
     */
    @JvmStatic
    fun feature1EventName(): String {
        return dispatch(arrayOf(), -341528784, 341528789, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Keys sum to 4, selecting feature12EventNameEntry in dispatch.
     */
    @JvmStatic
    fun feature12EventName(): String {
        return dispatch(arrayOf(), -205171570, 205171574, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Builds a lookup name from the name table.
     */
    private fun buildName(first: Int, count: Short, base: Int): String {
        // The output has count * 4 + 1 bytes; count 0 gives a single byte.
        val last = count * 4
        val table = nameTable
        // Table reads start at first * 4 + 4, and the first output byte is base + 108.
        var cursor = first * 4 + 4
        var value = base + 108
        val bytes = ByteArray(last + 1)
        var index: Int
        if (table == null) {
            value = cursor + value
            cursor++
            index = 0
        } else {
            index = 0
        }
        // Each pass stores the running value as a byte, then adds the next table byte; the loop
        // stops after writing index last, so the table is read exactly last times.
        while (true) {
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // The two-argument String constructor takes a high byte of 0, so each output char
                // code equals the unsigned byte value.
                return java.lang.String(bytes, 0).toString()
            }
            value += table[cursor]
            cursor++
            index = next
        }
    }
}
