/*
 * Defines the monitoring event types and the factories that turn either a MonitoringThrowable or a
 * plain description into an event carrying an attribute map. Handled errors become a
 * DefaultHandledException that includes the error code among its attributes, while
 * create(callingClass, timeOfError, description) builds a DefaultCustom tagged with the Issue
 * sub-type name. Both paths end in buildAttributes, which fills a HashMap and obtains some key
 * names at runtime from decodeIntoArray. That routine calls methods looked up through
 * MediaBrowserCompat.CoroutineDebuggingKt and XORs their results with decodeKey, which the
 * companion's init block sets before any factory can run.
 */
package com.velberen.monitoring

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.HashMap
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

interface MonitoringEvent {

    interface HandledException : MonitoringEvent

    interface Custom : MonitoringEvent

    /**
     * Equality and hashCode come from the data class and use both throwable and attributes; only
     * toString is replaced.
     */
    data class DefaultHandledException(val throwable: Throwable, val attributes: Map<String, Any?>) : HandledException {
        override fun toString(): String =
            "DefaultHandledException(CoroutineDebuggingKt=" + throwable + ", ArtificialStackFrames=" + attributes + ")"
    }

    /**
     * toString joins type and attributes with no separator, so type "Issue" with map {event=t}
     * prints "DefaultCustom(ArtificialStackFrames=Issue{event=t})".
     */
    data class DefaultCustom(val type: String, val attributes: Map<String, Any?>) : Custom {
        override fun toString(): String =
            "DefaultCustom(ArtificialStackFrames=" + type + "" + attributes + ")"
    }

    /**
     * The constant's name becomes DefaultCustom.type, and the factories here choose only Issue.
     */
    enum class SubEventType {
        Info,
        Issue
    }

    companion object {
        /**
         * Starts at 0 and is overwritten by initDecodeKey in the companion init; decodeIntoArray
         * mixes it into every decoded value.
         */
        private var decodeKey: Long = 0L
        /**
         * The table is non-null, so unscrambleString reads it through table!! rather than taking
         * its null branch.
         */
        private val scrambleTable = byteArrayOf()

        init {
            initDecodeKey()
        }

        /**
         * Passes an empty description, so buildAttributes leaves out the customAttribute entry for
         * handled errors.
         */
        @JvmStatic
        fun create(throwable: MonitoringThrowable, callingClass: String, timeOfError: String) =
            createFromThrowable(throwable, callingClass, timeOfError, "")

        private fun createFromThrowable(
            throwable: MonitoringThrowable,
            callingClass: String,
            timeOfError: String,
            description: String
        ): MonitoringEvent {
            // For a DeveloperError this code is the withZeroSuffix result, which is never empty,
            // so buildAttributes always stores it.
            val errorCode = throwable.errorCode
            val map: Map<String, Any> = buildMap(callingClass, timeOfError, description, errorCode)
            val event = DefaultHandledException(throwable, map)
            return event
        }

        // Decodes the given characters through the reflective helpers and stores the result in buffer[0].
        private fun decodeIntoArray(startIndex: Int, encodedChars: CharArray, buffer: Array<Any?>) {
            // The parcelizer carries the start index and the loop position a, and it is passed as
            // both arguments to the looked-up methods. The loops never change a themselves, so
            // they end only if the second invoked method advances it.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = startIndex
            val length = encodedChars.size
            val ls = LongArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encodedChars.size) {
                val index = parcelizer.a
                val c = encodedChars[parcelizer.a]
                val decoded = try {
                    // The method is fetched by id; when that returns null, it is fetched again
                    // with extra arguments, then invoked with the character code.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            37 - (ViewConfiguration.getTouchSlop() shr 8),
                            Gravity.getAbsoluteGravity(0, 0) + 283,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(), 871061962, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to let callers see the original exception.
                    throw e.cause ?: e
                }
                // The index captured before the calls is used because the invoked method may move
                // a.
                ls[index] = decoded xor (decodeKey xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val first = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 21
                        val second = 660 - (android.os.Process.myPid() shr 22)
                        val third = ((ViewConfiguration.getEdgeSlop() shr 16) + 23601).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            unscrambleString(b, b1, b1.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each long; for example, 0x10041L
            // becomes the Int 65601 and then the Char 0x0041.
            val resultArray = CharArray(length)
            // Resets the shared position so the conversion pass starts from the first character
            // again.
            parcelizer.a = 0
            while (parcelizer.a < encodedChars.size) {
                resultArray[parcelizer.a] = ls[parcelizer.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = 21 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 660
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val third = (23602 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            unscrambleString(b, b1, b1.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through buffer[0]; buildAttributes casts it to String and
            // interns it.
            buffer[0] = String(resultArray)
        }

        @JvmStatic
        fun create(callingClass: String, timeOfError: String, description: String = ""): MonitoringEvent {
            val subTypeName = SubEventType.Issue
            var mon: MonitoringEvent = createSub(subTypeName, callingClass, timeOfError, description)
            return mon
        }
        private fun createSub(subEventType: SubEventType, callingClass: String, timeOfError: String, description: String): MonitoringEvent {
            // Through this path description becomes the customAttribute value, and the
            // awsCustomData argument is empty.
            var mon: MonitoringEvent = createCustom(subEventType, callingClass, timeOfError, description, "", null, null)
            return mon
        }
        private fun createCustom(
            subEventType: SubEventType,
            callingClass: String,
            timeOfError: String,
            attributes: String,
            awsCustomData: String,
            context: ImmutableMonitoringRoute?,
            route: ImmutableMonitoringRoute?
        ): MonitoringEvent {
            val subTypeName: String = subEventType.name
            // With an empty errorCode and null routes, a custom map holds the decoded caller key,
            // event, and customAttribute only when the description is non-empty.
            val map: Map<String, Any> = buildAttributes(callingClass, timeOfError, attributes, "", awsCustomData, null, null)
            val event = DefaultCustom(subTypeName, map)
            return event
        }
        private fun buildMap(callingClass: String, timeOfError: String, description: String, errorCode: String): Map<String, Any> {
            // Forwards errorCode but no awsCustomData and no routes, so handled-error maps never
            // get context, route or routePath entries.
            val map = buildAttributes(callingClass, timeOfError, description, errorCode, "", null, null)
            return map
        }
        private fun buildAttributes(
            callingClass: String,
            timeOfError: String,
            description: String,
            errorCode: String,
            awsCustomData: String,
            context: ImmutableMonitoringRoute?,
            route: ImmutableMonitoringRoute?
        ): Map<String, Any> {
            // A HashMap does not keep insertion order, so iteration order is not the order the
            // entries are added.
            val map = HashMap<String, Any>()
            val seed = 32647 - ExpandableListView.getPackedPositionType(0L)
            val arr = arrayOfNulls<Any>(1)
            decodeIntoArray(seed, charArrayOf(), arr)
            // Interning makes every event share one String instance for this key.
            val key = (arr[0] as String).intern()
            map[key] = callingClass
            // The timeOfError value is stored under the key "event".
            map["event"] = timeOfError
            if (description.length > 0) {
                map["customAttribute"] = description
            }
            // An empty awsCustomData skips both the decode call and the entry.
            if (awsCustomData.length > 0) {
                val awsSeed = Color.alpha(0) + 24223
                val arr3 = arrayOfNulls<Any>(1)
                decodeIntoArray(awsSeed, charArrayOf(), arr3)
                val awsKey = (arr3[0] as String).intern()
                map[awsKey] = awsCustomData
            }
            // Error codes follow the same rule: an empty code adds no key and costs no decode.
            if (errorCode.length > 0) {
                val errorSeed = View.resolveSize(0, 0) + 15161
                val arr3 = arrayOfNulls<Any>(1)
                decodeIntoArray(errorSeed, charArrayOf(), arr3)
                val errorKey = (arr3[0] as String).intern()
                map[errorKey] = errorCode
            }
            if (context != null) {
                // A non-null context must have route set, or !! throws NullPointerException.
                val contextRoute = context.route!!
                map["context"] = contextRoute
            }
            if (route != null) {
                // A non-null route must have both route and routePath set; the first null one
                // throws NullPointerException.
                val routeName = route.route!!
                map["route"] = routeName
                val routePath = route.routePath!!
                map["routePath"] = routePath
            }
            return map
        }

        private fun initDecodeKey() {
            // The key is assigned during companion initialization, before any decodeIntoArray call
            // can read it.
            decodeKey = 4211316129316419992L
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun unscrambleString(b: Byte, b1: Byte, s: Short): String {
            val doubled = b1 * 2
            var value = 100 - s * 4
            var tableIndex = b + 4
            val table: ByteArray? = scrambleTable
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (table == null) {
                value = tableIndex + last
            }
            while (true) {
                tableIndex++
                result[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(result, 0).toString()
                }
                index++
                value = table!![tableIndex] + value
            }
        }
    }
}
