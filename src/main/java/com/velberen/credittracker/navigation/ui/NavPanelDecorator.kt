/*
 * Builds the navigation panel model from a NavPanelState, with one NavPanelItemDecorator for each
 * of five tabs: home, simulator, activity, alerts and for-you. Each item gets its tab enum, its
 * panel entry, some resource strings, an icon value, a badge and two booleans. The boolean pairs
 * are taken from state.tabs and state.currentTab. Both create and the array-based dispatch end in
 * buildDecorator. The companion also holds a reflection-driven text decoder, which toString uses
 * for the labels between field values, while equals and hashCode compare all six properties.
 */
package com.velberen.credittracker.navigation.ui

import android.content.Context
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.ItpUtils
import com.velberen.credittracker.navigation.viewmodel.NavPanelBadgeEnum
import com.velberen.credittracker.navigation.viewmodel.NavPanelState
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.IntBox

/**
 * The constructor is private, so instances come only from the companion. buildDecorator never
 * passes index, so every built instance carries the default color resource.
 */
class NavPanelDecorator private constructor(
    val home: NavPanelItemDecorator,
    val simulator: NavPanelItemDecorator,
    val activity: NavPanelItemDecorator,
    val alerts: NavPanelItemDecorator,
    val forYou: NavPanelItemDecorator,
    val index: Int = R.color.MediaBrowserCompat
) {
    companion object {
        /**
         * decodeText reads this array at offset + position, and toString's calls reach index 97.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * This value is passed unchanged into the second helper call for every character, so
         * changing it changes every decoded string.
         */
        private var decodeKey: Long = 2545947401399523347L
        /**
         * buildMethodName reads this table as byte increments, starting at index startOffset + 5.
         */
        private val nameTable: ByteArray = byteArrayOf()

        /**
         * args[0] must be a Context and args[1] a NavPanelState, or the cast throws
         * ClassCastException. first, second and third are ignored.
         */
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return create(args[0] as Context, args[1] as NavPanelState)
        }

        fun create(context: Context, state: NavPanelState): NavPanelDecorator {
            return buildDecorator(context, state)
        }

        private fun buildDecorator(context: Context, state: NavPanelState): NavPanelDecorator {
            // The flag is read once so the alerts label and the alerts icon always agree, even if
            // readiness changes while the items are built.
            val itpEnabled: Boolean = ItpUtils.isReady()
            // Home always gets NO_BADGE and a fixed true, while the other tabs test state.tabs.
            // The last flag is true only when currentTab is HOME.
            val home: NavPanelItemDecorator = NavPanelItemDecorator(
                NavPanelTabEnum.HOME,
                state.panel?.home,
                context.getString(R.string.AppCompatSpinnerApi23Impl),
                2131233995,
                context.getString(R.string.AppCompatDelegateImplPanelMenuPresenterCallback),
                context.getString(R.string.CameraCaptureSessionCompatCaptureCallbackExecutorWrapper),
                NavPanelBadgeEnum.NO_BADGE,
                true,
                state.currentTab == NavPanelTabEnum.HOME
            )

            // If state.tabs lacks SIMULATOR, the eighth argument is false. The item is still built
            // either way.
            val simulator: NavPanelItemDecorator = NavPanelItemDecorator(
                NavPanelTabEnum.SIMULATOR,
                state.panel?.simulator,
                context.getString(R.string.getSuperCaller),
                2131233931,
                context.getString(R.string.getSupportCompoundDrawablesTintList),
                context.getString(R.string.CameraCaptureSessionCompatCaptureCallbackExecutorWrapperExternalSyntheticLambda1),
                NavPanelBadgeEnum.NO_BADGE,
                state.tabs.contains(NavPanelTabEnum.SIMULATOR),
                state.currentTab == NavPanelTabEnum.SIMULATOR
            )

            // The same resource fills both the label and the fifth argument, and the badge comes
            // straight from state.activityBadge.
            val activity: NavPanelItemDecorator = NavPanelItemDecorator(
                NavPanelTabEnum.ACTIVITY,
                state.panel?.activity,
                context.getString(R.string.MediaDescriptionCompat1),
                2131233977,
                context.getString(R.string.MediaDescriptionCompat1),
                context.getString(R.string.ApiCompatApi29Impl),
                state.activityBadge,
                state.tabs.contains(NavPanelTabEnum.ACTIVITY),
                state.currentTab == NavPanelTabEnum.ACTIVITY
            )

            // Only UNREAD_NOTIFICATION_BADGE selects the first description resource. Any other
            // badge, NO_BADGE included, selects the second.
            val alerts: NavPanelItemDecorator = NavPanelItemDecorator(
                NavPanelTabEnum.ALERTS,
                state.panel?.alerts,
                context.getString(
                    if (itpEnabled) R.string.ResourcesWrapper else R.string.MediaSessionCompatResultReceiverWrapper1
                ),
                if (itpEnabled) {
                    com.velberen.gravity.icons.R.drawable.MediaDescriptionCompatApi21Builder
                } else {
                    R.drawable.MediaBrowserCompatItemCallbackStubApi23
                },
                context.getString(
                    when (state.alertsBadge) {
                        NavPanelBadgeEnum.UNREAD_NOTIFICATION_BADGE -> R.string.MediaControllerCompatApi21
                        else -> R.string.MediaSessionCompatQueueItem
                    }
                ),
                context.getString(R.string.CameraCaptureSessionCompatCaptureCallbackExecutorWrapperExternalSyntheticLambda0),
                state.alertsBadge,
                state.tabs.contains(NavPanelTabEnum.ALERTS),
                state.currentTab == NavPanelTabEnum.ALERTS
            )

            // Only NEW_NOTIFICATION_BADGE changes the description. Every other badge reuses the
            // label's resource.
            val forYou: NavPanelItemDecorator = NavPanelItemDecorator(
                NavPanelTabEnum.FOR_YOU,
                state.panel?.forYou,
                context.getString(R.string.ActionMenuViewOnMenuItemClickListener),
                2131233917,
                context.getString(
                    when (state.forYouBadge) {
                        NavPanelBadgeEnum.NEW_NOTIFICATION_BADGE -> R.string.AppCompatAutoCompleteTextView
                        else -> R.string.ActionMenuViewOnMenuItemClickListener
                    }
                ),
                context.getString(R.string.CameraCaptureSessionCompatCaptureCallbackExecutorWrapperExternalSyntheticLambda2),
                state.forYouBadge,
                state.tabs.contains(NavPanelTabEnum.FOR_YOU),
                state.currentTab == NavPanelTabEnum.FOR_YOU
            )

            // index is omitted here, so the constructor default applies.
            return NavPanelDecorator(home, simulator, activity, alerts, forYou)
        }

        /**
         * The method works in two passes. The first pass turns each source char code into a seed
         * through one helper, then mixes the seed, the position, decodeKey and key through a
         * second helper into a Long. The second pass narrows each Long to a Char. A length of 0
         * returns an empty string without calling any helper.
         */
        private fun decodeText(key: Char, length: Int, offset: Int): String {
            val cursor = IntBox()
            val decoded = LongArray(length)
            // The cursor is boxed so that advance, through a reflective call, can change it. Each
            // loop resets it to 0 before starting.
            cursor.value = 0
            while (cursor.value < length) {
                val position = cursor.value
                val seed = callHelper(
                    660603269, 30, 771, 38418.toChar(), -1012313643, buildMethodName(1, 0, -1),
                    arrayOf(Int::class.java),
                    encodedChars[offset + position].code
                ) as Long
                decoded[position] = callHelper(
                    -2045371220, 32, 192, 65160.toChar(), 1658801404, "",
                    arrayOf(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    seed, position.toLong(), decodeKey, key.code
                ) as Long
                // The loop moves forward only through advance. If the helper leaves cursor.value
                // unchanged, the loop never ends.
                advance(cursor)
            }
            val chars = CharArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                chars[cursor.value] = decoded[cursor.value].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        /**
         * The same box is passed as both arguments of a two-parameter helper, and this is the only
         * way either loop advances.
         */
        private fun advance(cursor: IntBox) {
            callHelper(
                -1967682321, 17, 2183, 32849.toChar(), 1853807807, buildMethodName(0, 0, -1),
                arrayOf(Any::class.java, Any::class.java),
                cursor, cursor
            )
        }

        // Helper methods are looked up by id and created once when missing
        private fun callHelper(
            id: Int,
            start: Int,
            size: Int,
            seed: Char,
            check: Int,
            name: String,
            types: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            // Method.invoke wraps a failure in an exception whose cause is the helper's own error,
            // so the cause is rethrown. The outer exception is thrown only when there is no cause.
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(id)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(start, size, seed, check, false, name, types)
                // A null receiver means the method found must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The method builds lengthUnit * 4 + 1 bytes, where the first byte is seed * 52 + 65 and
         * each later byte adds the next table byte. For example, seed 2 with lengthUnit 1 gives
         * five bytes starting at 169. With lengthUnit 0 the table is never read.
         */
        private fun buildMethodName(seed: Int, lengthUnit: Int, startOffset: Int): String {
            var offset = startOffset + 4
            val last = lengthUnit * 4
            val table = nameTable
            var value = seed * 52 + 65
            val result = ByteArray(last + 1)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff maps negative bytes to chars 128–255 instead of
                    // sign-extending them.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                offset++
                i++
                value += table[offset]
            }
        }
    }

    override fun toString(): String {
        // Each offset equals the previous offset plus its length: 0+26=26, 26+15=41, 41+14=55,
        // 55+12=67, 67+12=79, 79+18=97, 97+1=98. The seven decoded segments therefore cover source
        // chars 0 to 97 with no gap or overlap.
        return StringBuilder(decodeText(46794.toChar(), 26, 0).intern())
            .append(home)
            .append(decodeText(0.toChar(), 15, 26).intern())
            .append(simulator)
            .append(decodeText(10531.toChar(), 14, 41).intern())
            .append(activity)
            .append(decodeText(19662.toChar(), 12, 55).intern())
            .append(alerts)
            .append(decodeText(0.toChar(), 12, 67).intern())
            .append(forYou)
            .append(decodeText(47065.toChar(), 18, 79).intern())
            .append(index)
            .append(decodeText(0.toChar(), 1, 97).intern())
            .toString()
    }

    override fun hashCode(): Int {
        // The fields are folded in the same order with multiplier 31, which covers exactly the
        // fields equals compares, so equal objects hash alike.
        var result = home.hashCode()
        result = result * 31 + simulator.hashCode()
        result = result * 31 + activity.hashCode()
        result = result * 31 + alerts.hashCode()
        result = result * 31 + forYou.hashCode()
        // Integer.hashCode(index) is index itself.
        result = result * 31 + Integer.hashCode(index)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The identity check is a shortcut. Any other class, or null, fails the is check.
        if (this === other) return true
        if (other !is NavPanelDecorator) return false
        if (home != other.home) return false
        if (simulator != other.simulator) return false
        if (activity != other.activity) return false
        if (alerts != other.alerts) return false
        if (forYou != other.forYou) return false
        if (index != other.index) return false
        return true
    }
}
