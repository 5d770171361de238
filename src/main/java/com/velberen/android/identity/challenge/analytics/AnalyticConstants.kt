/*
 * Groups the IdentityAnalytic pages and actions of the identity challenge screens into nested
 * singleton objects. Many of these objects build their values once, in an init block. A private
 * decoder turns embedded char, byte or int tables into names, calling methods that it fetches by
 * numeric id from a method cache and loads reflectively when the cache returns null. It then wraps
 * each name in a Page, or combines a parent page and a child name through dispatch. Getters return
 * the stored values while stepping small per-object counters modulo 128. Contact points, the
 * funnel page and the back-press action are built on demand from other pages, and several members
 * end in hiddenName, which never returns normally.
 */
package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.internal.hiddenString
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.actionFromPage
import com.velberen.android.identity.analytics.internal.joinPageKeys
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.ui.internal.obfuscate.EntryChecks
import com.velberen.android.identity.challenge.ui.internal.obfuscate.Navigation

import java.lang.reflect.Method

import guard.CipherState
import guard.MethodCache
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import com.velberen.android.identity.analytics.internal.dispatch
import runtime.ReflectionCache
import android.os.Process
import android.text.AndroidCharacter
import support.CipherBlock
import support.MethodRegistry
import android.graphics.drawable.Drawable
import helpers.IndexHolder
import helpers.TableCursor
import runtime.DecodeCursor
import android.view.MotionEvent
import runtime.DecodeState
import android.graphics.ImageFormat
import java.nio.charset.Charset
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import decoding.CharCursor
import decoding.CharPairCursor

/**
 * Each nested object is its own class and is initialized on first access, so a decoder runs only
 * when code first touches the object that holds it, not when AnalyticConstants itself loads.
 */
object AnalyticConstants {

    /**
     * The parent page comes from the phone destination's analytic form, not from PhoneOrEmail as
     * in the email entry below. Both entries feed the same ContactPoints constructor, which builds
     * the page and action pair under that parent.
     */
    object ContactPointsPhone : ContactPoints(Navigation.Destination.PhoneDestination.create().toAnalytic())

    /**
     * The parent page is the EMAIL contact point type's own contact-points page, so the email page
     * and action hang under it.
     */
    object ContactPointsEmail : ContactPoints(PhoneOrEmail.EMAIL.contactPointsPage())

    object Funnel {
        object Page {
            /** The root page the funnel's pages are named under: the challenge's page. */
            @JvmStatic
            fun root(): IdentityAnalytic.Page = Challenge.Page.page()
        }
    }

    /** Maps the contact point type to its analytic contact point. */
    @JvmStatic
    fun resolveContactPoints(contPoint: PhoneOrEmail): ContactPoints = when (contPoint) {
        // The when is used as an expression with no else, so it must cover every PhoneOrEmail
        // value. Adding a value there stops this from compiling until a branch is added.
        PhoneOrEmail.PHONE -> ContactPointsPhone
        PhoneOrEmail.EMAIL -> ContactPointsEmail
    }

    /** Builds the funnel page named after the given analytic. */
    @JvmStatic
    fun funnelPage(analytic: IdentityAnalytic): IdentityAnalytic =
        joinPageKeys(Funnel.Page.root(), analytic.getPage())

    /**
     * Builds the back-press action. Its name is decoded again on every createAction call, not
     * cached, from the key table and width that loadKey sets when this object initializes.
     */
    object BackPress {
        // A char whose mapped code gives the column count of the key grid in decode. It is set
        // once by loadKey.
        private var keyWidth = '\u0000'
        // The key grid, read as rows of `columns` chars and indexed as row * columns + column. A
        // null value skips the per-char mapping pass, but the pair lookups dereference it with !!
        // and then need it non-null.
        private var keyTable: CharArray? = null
        // The bytes methodName subtracts from, one per step, when it builds a reflectively loaded
        // method's name.
        private val nameBytes = byteArrayOf()
        private const val SEED = 165
        // Bookkeeping counters updated modulo 128 inside decode. pairCount decides which
        // odd-length branch runs, and both are rewritten while pairs are processed.
        private var decodeCount = 0
        private var pairCount = 1

        init {
            // Runs before any createAction call can reach decode, so keyTable and keyWidth hold
            // their loaded values by the time decode reads them.
            loadKey()
        }

        // Picks one of two decode parameter sets by whether the back-press entry list has entries,
        // then names the action on the target destination's page. The target is nullable yet
        // toAnalytic is called without a safe call, so that extension takes a nullable receiver
        // and a null target still produces a page.
        @JvmStatic
        fun createAction(intentResolverTarget: Navigation.Destination?, backPress: List<Navigation.Entry>): IdentityAnalytic.Action {
            val name: String
            if (EntryChecks.hasEntries(backPress)) {
                // The factor is narrowed to a byte, so a value outside -128..127 wraps before
                // decode subtracts it from chars.
                val factor = (35 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
                val length = PointF.length(0.0f, 0.0f)
                // PointF.length(0, 0) is the length of the zero vector, 0.0, so the sign term is 0
                // and size is 4. That even length makes decode treat the input as two pairs with
                // no trailing single char.
                val size = 4 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                // decode writes its result into slot 0 of this one-element array instead of
                // returning it, and intern then returns the canonical instance of that string.
                val result = arrayOfNulls<Any>(1)
                decode(factor, size, charArrayOf(), result)
                name = (result[0] as String).intern()
            } else {
                // Color.red(0) takes the red byte of the value 0, which is 0, so the factor in
                // this branch is 16.
                val factor = (16 - Color.red(0)).toByte()
                // Only the size differs in form from the other branch: it is 4 minus the touch
                // slop shifted right by 8, so it equals 4 whenever that shifted slop is 0.
                val size = 4 - (ViewConfiguration.getTouchSlop() shr 8)
                val result = arrayOfNulls<Any>(1)
                decode(factor, size, charArrayOf(), result)
                name = (result[0] as String).intern()
            }
            // Both branches end here with the same target page. Only the decoded name differs, and
            // it becomes the action's name on that page.
            return actionFromPage(intentResolverTarget.toAnalytic(), name)
        }

        /**
         * Decodes [length] characters of [input] pair by pair against the key table
         * and stores the resulting string in out[0].
         */
        private fun decode(factor: Byte, length: Int, input: CharArray, out: Array<Any?>) {
            // The state carries the current pair index, the two chars of the pair and their row
            // and column positions. It is passed to the reflectively loaded methods, which are the
            // only code here that can fill in the rows and columns.
            val state = CipherState()
            // When a key table exists, each of its chars is mapped through the method cached under
            // id -1303040152 into a working copy. keyTable itself is left as it was, because only
            // the local reference is reassigned.
            var table = keyTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val symbol = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(symbol.code)
                        // The method is looked up by numeric id first. On a null result it is
                        // loaded with a seed, key and offset computed from platform queries, a
                        // name from methodName and a single Int parameter type.
                        var method = MethodCache.lookup(-1303040152)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed = 41 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val asFloat = TypedValue.complexToFloat(0)
                            val key = (60273 - (if (asFloat > 0.0f) 1 else if (asFloat == 0.0f) 0 else -1)).toChar()
                            val offset = TextUtils.getCapsMode("", 0, 0) + 961
                            val countByte: Byte = 0
                            val startByte = (countByte - 1).toByte()
                            method = MethodCache.load(seed, key, offset, 667963805, false,
                                methodName(countByte, startByte.toShort(), (startByte + 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the invoked method throws in
                        // InvocationTargetException. Rethrowing the cause surfaces that method's
                        // own exception, and e itself is thrown when it has no cause.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }

            // The grid width comes from mapping keyWidth through the same method id as the table
            // chars. The resulting char's code is used as the column count in every position
            // calculation below.
            val widthKey = keyWidth
            val columns = try {
                val args = arrayOf<Any?>(widthKey.code)
                var method = MethodCache.lookup(-1303040152)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val seed = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 40
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val key = (60274 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                    val offset = 961 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val countByte: Byte = 0
                    val startByte = (countByte - 1).toByte()
                    method = MethodCache.load(seed, key, offset, 667963805, false,
                        methodName(countByte, startByte.toShort(), (startByte + 1).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The output holds exactly length chars, and the pair loop fills positions 0 until
            // pairEnd.
            val output = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one trailing char outside the pairs, which is handled before
            // the pair loop. An even length sets pairEnd to length, so every char belongs to a
            // pair.
            if (length % 2 != 0) {
                val step = pairCount + 5
                decodeCount = step % 128
                if (step % 2 != 0) {
                    pairEnd = length + 52
                    output[pairEnd] = (input[pairEnd].code * factor).toChar()
                } else {
                    // The last char is decoded on its own by subtracting the factor, and pairEnd
                    // stops the pair loop just before it. For example, length 5 pairs positions
                    // 0-1 and 2-3 and decodes position 4 alone.
                    pairEnd = length - 1
                    output[pairEnd] = (input[pairEnd].code - factor).toChar()
                }
            } else {
                // With an even length every char belongs to a pair. With length 4, positions 0-1
                // and 2-3 form the two pairs.
                pairEnd = length
            }

            // With fewer than two paired chars the loop is skipped, and only the XOR pass below
            // touches the output.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    // pairCount is recomputed from decodeCount at every pair. Both are only
                    // counters and do not enter any char value.
                    pairCount = (decodeCount + 107) % 128
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // Two equal chars are not looked up in the grid; each is lowered by the factor
                    // instead. For example, factor 16 and a pair of two chars of code 65 gives two
                    // chars of code 49 before the final XOR.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - factor).toChar()
                        output[state.index + 1] = (state.second.code - factor).toChar()
                    } else {
                        // The method under id 1318008602 receives the state and the column count
                        // and returns a column. The branches below read both chars' rows and
                        // columns from the state, which only these reflective calls receive.
                        val column = try {
                            val args = arrayOf<Any?>(state, state, columns.code, state, state, columns.code,
                                state, state, columns.code, state, state, columns.code, state)
                            var method = MethodCache.lookup(1318008602)
                            if (method == null) {
                                val seed = 28 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 933
                                val countByte: Byte = 0
                                val startByte = (countByte - 1).toByte()
                                method = MethodCache.load(seed, key, offset, -620082705, false,
                                    methodName(countByte, startByte.toShort(), (startByte.toInt() and 5).toByte()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals the second char's column, the first
                        // char's grid position comes from the method under id -1161230839. The
                        // second char's position is computed directly from its own row and column.
                        if (column == state.secondColumn) {
                            val position = try {
                                val args = arrayOf<Any?>(state, state, columns.code, columns.code, state, state,
                                    columns.code, columns.code, state, columns.code, state)
                                var method = MethodCache.lookup(-1161230839)
                                if (method == null) {
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val seed = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 30
                                    val key = ((android.os.Process.myPid() shr 22) + 58468).toChar()
                                    val offset = 567 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val countByte: Byte = 0
                                    method = MethodCache.load(seed, key, offset, 793540860, false,
                                        methodName(countByte, (countByte - 1).toByte().toShort(), nameBytes.size.toByte()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid position is row * columns + column. For example, with 5
                            // columns, row 2 and column 3 give index 13.
                            val secondPosition = state.secondRow * columns.code + state.secondColumn
                            // This dereferences keyTable's working copy with !!, so a null table
                            // fails here with NullPointerException.
                            output[state.index] = table!![position]
                            output[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            decodeCount = (pairCount + 33) % 128
                            // Adding columns before subtracting one keeps the operand
                            // non-negative, so % never yields a negative column. With 5 columns,
                            // column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + columns.code - 1) % columns.code
                            state.secondColumn = (state.secondColumn + columns.code - 1) % columns.code
                            val firstPosition = state.firstRow * columns.code + state.firstColumn
                            val secondPosition = state.secondRow * columns.code + state.secondColumn
                            output[state.index] = table!![firstPosition]
                            output[state.index + 1] = table[secondPosition]
                            // decodeCount is rewritten twice in this branch; only the second
                            // write, from pairCount + 15, remains.
                            decodeCount = (pairCount + 15) % 128
                        } else {
                            // Otherwise each char keeps its own row and takes the other char's
                            // column. For example, first at (1,0) and second at (3,4) with 5
                            // columns read positions 1*5+4 = 9 and 3*5+0 = 15.
                            val firstPosition = state.firstRow * columns.code + state.secondColumn
                            val secondPosition = state.secondRow * columns.code + state.firstColumn
                            output[state.index] = table!![firstPosition]
                            output[state.index + 1] = table[secondPosition]
                        }
                    }
                    // The loop advances by two, so pairEnd must be even for the index to land
                    // exactly on it.
                    state.index += 2
                }
            }

            // Every output char is XORed with 0x359a at the end, including the trailing single
            // char and chars from equal pairs.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            // The result goes into out[0], which the caller casts to String.
            out[0] = String(output)
        }

        private fun loadKey() {
            // Sets the key grid and the width char that decode reads. It is called only from this
            // object's init block.
            keyTable = charArrayOf()
            keyWidth = '\u26f8'
        }

        /** Builds the name of a reflectively loaded method from [nameBytes]. */
        private fun methodName(count: Byte, start: Short, seed: Byte): String {
            // position starts at start + 4 and is incremented before each read, so the first byte
            // read is source[start + 5]. Callers pass start -1, giving a first read at index 4.
            var position = start + 4
            val source = nameBytes
            var value = seed + 109
            // The name has count * 2 + 1 bytes. Callers pass count 0, so size is 1 and the loop
            // writes the seed-derived first value once and returns before reading the source.
            val size = count * 2 + 1
            val result = ByteArray(size)
            var written: Int
            if (source == null) {
                value += -size
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                // Each value is narrowed to a byte when stored, so arithmetic overflow past 127
                // wraps.
                result[written] = value.toByte()
                if (next == size) {
                    // The java.lang.String(bytes, hibyte) constructor with hibyte 0 turns each
                    // byte into one char with a zero high byte, so negative bytes become codes
                    // 128..255.
                    return java.lang.String(result, 0).toString()
                }
                position++
                value += -source[position]
                written = next
            }
        }
    }

private var outerFlowState: Int = 0

private var outerFlowStep: Int = 0

/**
 * Groups the Bypass pages. The object's own init block only advances two counters; the pages live
 * in the nested Page object.
 */
object Bypass {
        private var bypassFlowStep: Int = 1
        private var bypassFlowState: Int = 0

        /**
         * With bypassFlowStep 1 the bitwise expression computes 1 + 0x37 = 56. State becomes 56,
         * and since 56 is even nothing is thrown.
         */
        init {
            // Counter bookkeeping; an odd result throws.
            val step = bypassFlowStep
            val low = step and 0x37
            val shifted = (step xor 0x37 or low) shl 1
            val negated = -((step or 0x37) and low.inv())
            val sum = (shifted and negated) + (negated or shifted)
            bypassFlowState = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes a root page name and four child names when the object first loads, combines each
         * child name with the root page, and hands the four results out through getters.
         */
        object Page {
            /**
             * Sets the three key fields that decodeChars folds into every output char. The init
             * block calls it before the first decodeChars call.
             */
            private fun initXorKeys() {
                xorKeyLong = 8314245430769041493L
                xorKeyInt = 610746453
                keyChar = '\uBA26'
            }
            /**
             * The key fields start at zero and get their real values only from initXorKeys.
             */
            private var keyChar: Char = 0.toChar()
            private var xorKeyLong: Long = 0.toLong()
            private var xorKeyInt: Int = 0

            /**
             * The bytes decodeString adds, one per step, when it builds a reflectively loaded
             * method's name.
             */
            private val decodeTable: ByteArray = byteArrayOf()
            private val tableLength: Int = 92
            /**
             * Counters that decodeChars steps modulo 128 at entry and on each iteration. They do
             * not enter the decoded chars.
             */
            private var slotIndex: Int = 0
            private var slotCount: Int = 1
            /**
             * Getter counters. The init block and each getter rewrite them from each other, modulo
             * 128.
             */
            private var stateA: Int = 0
            private var stateB: Int = 1

            /**
             * Each page is assigned exactly once in the init block. The vals cannot be reassigned
             * after that.
             */
            private val pageOne: IdentityAnalytic.Page
            private val pageTwo: IdentityAnalytic.Page
            private val pageThree: IdentityAnalytic.Page
            private val pageFour: IdentityAnalytic.Page

            // The page names are decoded when the class loads.
            init {
                // Must run first, because every decodeChars call below reads the key fields it
                // sets.
                initXorKeys()
                // Each array holds a parent page in slot 0 and a child name in slot 1, the
                // two-element form dispatch receives.
                val pageFourSegments = arrayOfNulls<Any>(2)
                val pageThreeSegments = arrayOfNulls<Any>(2)
                val pageTwoSegments = arrayOfNulls<Any>(2)
                val pageOneSegments = arrayOfNulls<Any>(2)
                // The expression's value is discarded; the statement only evaluates the CREATOR
                // member of the page class.
                IdentityAnalytic.Page.CREATOR

                val elapsedRealtime = SystemClock.elapsedRealtime()
                val nameOut = arrayOfNulls<Any>(1)
                // Decodes the root name. The offset and mask are derived from the elapsed realtime
                // and the pressed-state duration.
                decodeChars(
                    charArrayOf(),
                    elapsedRealtime.compareTo(0L) - 1,
                    (15491 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    nameOut
                )
                val name = (nameOut[0] as String).intern()
                // The root page is built directly from its name, not through dispatch. All four
                // child pages below are combined with it.
                val page = IdentityAnalytic.Page(name)
                pageOneSegments[0] = page

                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val pageOneOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    globalActionKeyTimeout.compareTo(0L) + 271599310,
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    pageOneOut
                )
                pageOneSegments[1] = (pageOneOut[0] as String).intern()
                // Every segments array gets the same root page in slot 0, set here ahead of its
                // own child name.
                pageTwoSegments[0] = page
                // The selector pair 984474686 / -984474681 is used at every parent-plus-name page
                // call in the file. The result is cast to Page, so any other return type fails
                // here with ClassCastException.
                pageOne = dispatch(
                    pageOneSegments,
                    984474686,
                    -984474681,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val pageTwoOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    Gravity.getAbsoluteGravity(0, 0),
                    (ExpandableListView.getPackedPositionChild(0L) + 58300).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    pageTwoOut
                )
                pageTwoSegments[1] = (pageTwoOut[0] as String).intern()
                pageThreeSegments[0] = page
                pageTwo = dispatch(
                    pageTwoSegments,
                    984474686,
                    -984474681,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val pageThreeOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    493998297 - Color.alpha(0),
                    (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    pageThreeOut
                )
                pageThreeSegments[1] = (pageThreeOut[0] as String).intern()
                pageFourSegments[0] = page
                pageThree = dispatch(
                    pageThreeSegments,
                    984474686,
                    -984474681,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val pageFourOut = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    -148386437 - View.MeasureSpec.getSize(0),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    pageFourOut
                )
                pageFourSegments[1] = (pageFourOut[0] as String).intern()
                pageFour = dispatch(
                    pageFourSegments,
                    984474686,
                    -984474681,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                // With stateB 1 this gives 48, so stateA becomes 48. The value is even, so the
                // init block completes.
                val finalStep = stateB + 47
                stateA = finalStep % 128
                if (finalStep % 2 != 0) {
                    throw NullPointerException()
                }
            }

            /**
             * On a first call after the init block, stateA is 48, so step is 77. That is odd, so
             * pageOne is returned and stateB becomes 77.
             */
            @JvmStatic
            fun getPageOne(): IdentityAnalytic.Page {
                val step = stateA + 29
                stateB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return pageOne
            }

            /**
             * stateA is written twice from the same stateB, and only the second write, stateB +
             * 15, remains. For example, stateB 77 leaves stateA at 92.
             */
            @JvmStatic
            fun getPageThree(): IdentityAnalytic.Page {
                val current = stateB
                val step = current + 3
                stateA = step % 128
                val page = pageThree
                val next = current + 15
                stateA = next % 128
                return page
            }

            /**
             * stateA is set from stateB first, and stateB is then set from that new stateA. For
             * example, stateB 1 gives stateA 94 and then stateB (94 + 77) % 128 = 43.
             */
            @JvmStatic
            fun getPageFour(): IdentityAnalytic.Page {
                val step = stateB + 93
                stateA = step % 128
                val page = pageFour
                val next = stateA + 77
                stateB = next % 128
                return page
            }

            /**
             * stateB is set from stateA and then stateA from that new stateB. For example, stateA
             * 0 gives stateB 125 and then stateA (125 + 65) % 128 = 62.
             */
            @JvmStatic
            fun getPageTwo(): IdentityAnalytic.Page {
                val step = stateA + 125
                stateB = step % 128
                val page = pageTwo
                val next = stateB + 65
                stateA = next % 128
                return page
            }

            // Decodes the encoded chars with the key and table through reflectively resolved helpers;
            // the result is stored in out[0].
            private fun decodeChars(
                key: CharArray,
                offset: Int,
                mask: Char,
                encoded: CharArray,
                table: CharArray,
                out: Array<Any?>
            ) {
                // The state holds the loop index and the value that the reflectively loaded
                // methods produce for each step.
                val state = runtime.CipherState()
                val keyLength = key.size
                // The key and table are worked on as copies, so the arrays passed in are not
                // changed by the writes below.
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                // Needs a key of at least one char and a table of at least three. The loop later
                // reads key positions index % 4, so inputs of four or more chars need a key of at
                // least four.
                keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
                // offset is narrowed to a char before it is added, so only its low 16 bits count.
                // For example, 65537 adds 1.
                tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
                val encodedLength = encoded.size
                val decoded = CharArray(encodedLength)
                state.index = 0
                // slotIndex is taken from slotCount once per call. Inside the loop slotCount is
                // then taken from slotIndex, and neither changes any output char.
                val step = slotCount + 19
                slotIndex = step % 128
                while (state.index < encodedLength) {
                    val loopStep = slotIndex + 73
                    slotCount = loopStep % 128
                    val readIndex: Int
                    val writeIndex: Int
                    try {
                        // The method under id -191625897 reads the state and returns the table
                        // index used for this step. It is loaded with a single Any parameter when
                        // the cache returns null.
                        var readMethod = ReflectionCache.lookup(-191625897)
                        if (readMethod == null) {
                            val baseByte: Byte = 0
                            val offsetByte: Byte = baseByte
                            readMethod = ReflectionCache.resolve(
                                59 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 1408,
                                1628535714,
                                false,
                                decodeString(baseByte.toInt(), offsetByte.toShort(), offsetByte),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // readIndex indexes the table copy, so it must be below the table's
                        // length.
                        readIndex = (readMethod as Method).invoke(null, state) as Int
                        var writeMethod = ReflectionCache.lookup(694307626)
                        if (writeMethod == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val baseByte: Byte = 2
                            val offsetByte: Byte = (baseByte - 2).toByte()
                            writeMethod = ReflectionCache.resolve(
                                41 - TextUtils.indexOf("", "", 0),
                                (5445 - packedPositionForGroup.compareTo(0L)).toChar(),
                                globalActionKeyTimeout.compareTo(0L) + 1487,
                                -1125698081,
                                false,
                                decodeString(baseByte.toInt(), offsetByte.toShort(), offsetByte),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // writeIndex, from the method under id 694307626, indexes both copies, so
                        // it must be valid for the key and the table.
                        writeIndex = (writeMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The product uses the key char at index % 4, cycling through the first four
                    // key slots.
                    val product = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[readIndex]
                    try {
                        var stepMethod = ReflectionCache.lookup(-1554994236)
                        if (stepMethod == null) {
                            // The step method is loaded with an empty name and parameter types
                            // (Any, Int, Int). It updates the state from the product and the table
                            // char; its return value is ignored.
                            stepMethod = ReflectionCache.resolve(
                                Color.rgb(0, 0, 0) + 16777248,
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 18189).toChar(),
                                20 - (ViewConfiguration.getTouchSlop() shr 8),
                                919983409,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, state, product, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second product uses the key char at writeIndex, unlike the first, which
                    // used index % 4.
                    val mixed = keyCopy[writeIndex].code * 32718
                    // This reads the same table slot as tableChar, since nothing between the two
                    // reads writes the table copy.
                    val nextTableChar = tableCopy[readIndex]
                    val mixedChar: Char
                    try {
                        var mixMethod = ReflectionCache.lookup(-565855552)
                        if (mixMethod == null) {
                            val baseByte: Byte = 3
                            val offsetByte: Byte = (baseByte - 3).toByte()
                            mixMethod = ReflectionCache.resolve(
                                ExpandableListView.getPackedPositionGroup(0L) + 21,
                                View.getDefaultSize(0, 0).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1898,
                                1270924341,
                                false,
                                decodeString(baseByte.toInt(), offsetByte.toShort(), offsetByte),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        mixedChar = (mixMethod as Method).invoke(null, mixed, nextTableChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mixed char replaces the table slot and the state's value replaces the
                    // key slot. Later steps therefore read the updated copies.
                    tableCopy[writeIndex] = mixedChar
                    keyCopy[writeIndex] = state.value
                    val position = state.index
                    val inputChar = encoded[state.index]
                    // The output char is the updated key char XOR the input char, XORed with three
                    // terms. Each term is a key field XORed with 0x7362222b24674055 and then
                    // narrowed to Int, Int or Char. The final toInt().toChar() keeps only the low
                    // 16 bits.
                    decoded[position] = ((keyCopy[writeIndex].code xor inputChar.code).toLong() xor
                            (xorKeyLong xor 0x7362222b24674055L) xor
                            (xorKeyInt.toLong() xor 0x7362222b24674055L).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // This loop advances its own index, unlike the decoders that advance through a
                    // reflective call.
                    state.index++
                }
                out[0] = String(decoded)
            }

            /**
             * Builds count * 4 + 1 bytes starting from base + 108. All three callers pass count 0,
             * so each name is one byte and the table is never read.
             */
            private fun decodeString(base: Int, offset: Short, count: Byte): String {
                val table: ByteArray? = decodeTable
                var value = base + 108
                val length = count * 4 + 1
                // The start position is 4 - offset * 3, so callers' offset 0 would start reading
                // at index 4.
                var position = 4 - offset * 3
                val bytes = ByteArray(length)
                var written: Int
                if (table == null) {
                    value += position
                    position++
                    written = 0
                } else {
                    written = 0
                }
                while (true) {
                    bytes[written] = value.toByte()
                    if (++written == length) {
                        // Each byte becomes one char with a zero high byte.
                        return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    value += table!![position]
                    position++
                }
            }
        }
    }

private var counter = 0

private var parity = 0

/**
 * Groups the challenge's own page. Its init block only advances two counters.
 */
object Challenge {
        private var seed = 1
        private var state = 0

        /**
         * With seed 1, masked is 1 and next is 1 + (0x2a or 1) = 44, so state becomes 44.
         */
        init {
            val current = seed
            val masked = current and 0x2b
            val next = masked + ((current xor 0x2b) or masked)
            state = next % 128
            val parity = next % 2
        }

        /**
         * Decodes one page name when the object loads and returns the stored page on every call to
         * page().
         */
        object Page {
            // Key schedule for decrypting the page name; filled by initKeys()
            private var keySchedule: IntArray? = null
            /**
             * The bytes decodeName subtracts from when it builds a reflectively loaded method's
             * name.
             */
            private val nameBytes = byteArrayOf()
            private val nameSeed = 241
            /**
             * Counters stepped modulo 128 in decode. cipherCounter's parity picks how the round
             * counter advances.
             */
            private var cipherCounter = 0
            private var cipherParity = 1
            private var state = 0
            /**
             * Nothing here writes seed, so it stays 1. Every parity check that reads it has a
             * fixed outcome.
             */
            private var seed = 1
            private val page: IdentityAnalytic.Page

            init {
                // Must run first: decode reads keySchedule, and a null schedule would fail at the
                // !! on the key count.
                initKeys()
                // KeyEvent.getMaxKeyCode() is the highest key code. While it is below 65536, the
                // shift gives 0 and length is 8.
                val length = 8 - (KeyEvent.getMaxKeyCode() shr 16)
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                // decode fills out[0] with the first length chars of its result.
                decode(length, data, out)
                val name = (out[0] as String).intern()
                page = IdentityAnalytic.Page(name)
                // seed is always 1, so state becomes 78 here.
                val next = seed + 77
                state = next % 128
                val parity = next % 2
            }

            /**
             * seed stays 1, so next is always 66 and even. Every call takes the else branch and
             * returns the stored page, leaving state at 90.
             */
            @JvmStatic
            fun page(): IdentityAnalytic.Page {
                val zero = 2 % 2
                var current = seed
                val next = current + 65
                state = next % 128
                val result: IdentityAnalytic.Page
                if (next % 2 != 0) {
                    result = page
                    val trap = 94 / 0
                } else {
                    result = page
                }
                current += 89
                state = current % 128
                val parity = current % 2
                return result
            }

            // Decrypts data two ints per block with the key schedule and puts the first length chars into out[0]
            private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
                val zero = 2 % 2
                // The block carries the current data index and the left and right 32-bit halves
                // between this code and the reflectively loaded methods.
                val block = CipherBlock()
                val chunk = CharArray(4)
                // Each int of data yields two chars, so the output buffer is twice data's length.
                val chars = CharArray(data.size * 2)
                // This first pass maps each key through the method under id 428034377, loaded with
                // a single Int parameter when the cache returns null.
                var sizingKeys = keySchedule
                if (sizingKeys != null) {
                    val next = cipherParity + 83
                    cipherCounter = next % 128
                    val parity = next % 2
                    val count = sizingKeys.size
                    val transformed = IntArray(count)
                    for (index in 0 until count) {
                        val key = sizingKeys[index]
                        val value: Int = try {
                            var method = MethodRegistry.cached(428034377)
                            if (method == null) {
                                method = MethodRegistry.resolve(
                                    24 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    (6427 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    (Process.myPid() shr 22) + 198, -1945749572, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    }
                    sizingKeys = transformed
                }
                // Only the size of the first mapped copy is used. The keys themselves come from a
                // second pass over keySchedule below, so the mapping method runs twice per key.
                val keyCount = sizingKeys!!.size
                val keys = IntArray(keyCount)
                var source = keySchedule
                if (source != null) {
                    val next = cipherCounter + 93
                    cipherParity = next % 128
                    val parity = next % 2
                    val count = source.size
                    val transformed = IntArray(count)
                    for (index in 0 until count) {
                        val key = source[index]
                        val value: Int = try {
                            var method = MethodRegistry.cached(428034377)
                            if (method == null) {
                                method = MethodRegistry.resolve(
                                    24 - TextUtils.indexOf("", "", 0, 0),
                                    (Process.getGidForName("") + 6428).toChar(),
                                    198 - TextUtils.getOffsetBefore("", 0), -1945749572, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    }
                    source = transformed
                }
                // The mapped keys are copied into a local array, so permuteKeys changes only that
                // array and not the schedule.
                System.arraycopy(source, 0, keys, 0, keyCount)
                block.index = 0
                // Each block reads data[index] and data[index + 1], so data must have an even
                // length.
                while (block.index < data.size) {
                    // Each int is split into its high and low 16 bits. For example, 0x00410042
                    // gives chunks 0x0041 and 0x0042.
                    chunk[0] = (data[block.index] shr 16).toChar()
                    chunk[1] = data[block.index].toChar()
                    chunk[2] = (data[block.index + 1] shr 16).toChar()
                    chunk[3] = data[block.index + 1].toChar()
                    // Recombining the two chunks rebuilds the same 32-bit value, so left and right
                    // equal the two ints of the block.
                    block.left = (chunk[0].code shl 16) + chunk[1].code
                    block.right = (chunk[2].code shl 16) + chunk[3].code
                    // The keys are permuted before the rounds and again after the block, as the
                    // call further down shows.
                    CipherBlock.permuteKeys(keys)
                    var round = 0
                    // Each round XORs left with keys[round], hands roundValue(left) and the block
                    // to the method under id -1342132339, then moves the old right into left and
                    // the mixed result into right.
                    while (round < 16) {
                        val tick = cipherCounter + 9
                        cipherParity = tick % 128
                        if (tick % 2 == 0) {
                            block.left = block.left xor keys[round]
                            val input = CipherBlock.roundValue(block.left)
                            val mixed: Int = try {
                                var method = MethodRegistry.cached(-1342132339)
                                if (method == null) {
                                    method = MethodRegistry.resolve(
                                        ExpandableListView.getPackedPositionType(0L) + 26,
                                        AndroidCharacter.getMirror('0') - 48,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 470,
                                        629526904, false, decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, block, input, block, block) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            block.left = block.right
                            block.right = mixed
                            round += 121
                        } else {
                            // This branch runs the same round body as the other and advances the
                            // round counter by one.
                            block.left = block.left xor keys[round]
                            val input = CipherBlock.roundValue(block.left)
                            val mixed: Int = try {
                                var method = MethodRegistry.cached(-1342132339)
                                if (method == null) {
                                    method = MethodRegistry.resolve(
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 26,
                                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                        471 - SystemClock.uptimeMillis().compareTo(0L),
                                        629526904, false, decodeName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, block, input, block, block) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            block.left = block.right
                            block.right = mixed
                            round++
                        }
                    }
                    // After the rounds the halves are swapped back. Right is XORed with keys[16]
                    // and left with keys[17], so the schedule needs at least 18 entries.
                    val swap = block.left
                    block.left = block.right
                    block.right = swap
                    block.right = block.right xor keys[16]
                    block.left = block.left xor keys[17]
                    // ushr splits each half into two 16-bit chars. toChar keeps the low 16 bits
                    // either way.
                    chunk[0] = (block.left ushr 16).toChar()
                    chunk[1] = block.left.toChar()
                    chunk[2] = (block.right ushr 16).toChar()
                    chunk[3] = block.right.toChar()
                    CipherBlock.permuteKeys(keys)
                    // The four chars go to positions index * 2 through index * 2 + 3. These fill
                    // consecutive slots when the index moves by two per block.
                    chars[block.index * 2] = chunk[0]
                    chars[block.index * 2 + 1] = chunk[1]
                    chars[block.index * 2 + 2] = chunk[2]
                    chars[block.index * 2 + 3] = chunk[3]
                    // The method under id -225483324 receives the block twice and is the only code
                    // that can change block.index, so the while loop's progress depends on it.
                    try {
                        var method = MethodRegistry.cached(-225483324)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                26 - (Process.myTid() shr 22),
                                (ExpandableListView.getPackedPositionGroup(0L) + 10525).toChar(),
                                1872 - (Process.myTid() shr 22),
                                1728715569, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, block)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Keeps the first length chars. A length beyond the buffer throws
                // IndexOutOfBoundsException from the String constructor.
                out[0] = String(chars, 0, length)
            }

            internal fun initKeys() {
                // Sets the key schedule that decode maps and copies. The init block calls it
                // before decode.
                keySchedule = intArrayOf()
            }

            /**
             * Builds count * 4 + 1 bytes from 67 - base. Callers pass count 0, so each name is one
             * byte and the two calls, with base 0 and 1, give values one apart.
             */
            private fun decodeName(count: Int, offset: Byte, base: Int): String {
                val source: ByteArray? = nameBytes
                val size = count * 4 + 1
                var index = offset * 3 + 4
                var value = 67 - base
                val result = ByteArray(size)
                var position: Int
                if (source == null) {
                    val next = index + 1
                    position = 0
                    value = -index + size
                    index = next
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    if (++position == size) {
                        // ISO_8859_1 maps each byte to the char with the same code in 0..255.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val delta = source!![index]
                    index++
                    value = -delta + value
                }
            }
        }
    }

/**
 * Groups the result-tag pages. Its init block only advances two counters.
 */
object ChallengeResultTag {
        private var seed = 0
        private var state = 1

        init {
            val current = seed
            // With seed 0 this is 0 + 0x70 - 1 = 111, so state becomes 111.
            val next = (current and 0x70) + (current or 0x70) - 1
            state = next % 128
            val parity = next % 2
        }

        object Page {
            private var shortKey = 0
            private var shortTable: ShortArray? = null
            private var byteTable: ByteArray? = null
            private var charTable: CharArray? = null
            private var byteKey = 0
            private var charKey = 0
            private val nameBytes = byteArrayOf()
            private var cipherCounter = 0
            private var cipherParity = 0
            private var seed = 0
            private var state = 0
            private lateinit var firstPage: IdentityAnalytic.Page
            private lateinit var secondPage: IdentityAnalytic.Page
            private lateinit var thirdPage: IdentityAnalytic.Page
            private lateinit var fourthPage: IdentityAnalytic.Page
            private lateinit var fifthPage: IdentityAnalytic.Page
            private lateinit var sixthPage: IdentityAnalytic.Page
            private lateinit var seventhPage: IdentityAnalytic.Page
            private lateinit var eighthPage: IdentityAnalytic.Page
            private lateinit var ninthPage: IdentityAnalytic.Page
            private lateinit var tenthPage: IdentityAnalytic.Page
            private lateinit var eleventhPage: IdentityAnalytic.Page
            private lateinit var twelfthPage: IdentityAnalytic.Page

/**
 * The call resolves to this object's own dispatch member, which takes precedence over the imported
 * top-level dispatch. The selectors 2075919334 and -2075919334 sum to 0.
 */
@JvmStatic
            fun getCallbackStubPage(): IdentityAnalytic.Page =
                dispatch(
                    arrayOfNulls<Any>(0),
                    2075919334, -2075919334, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

/**
 * The selectors -117821272 and 117821273 sum to 1, so the member dispatch takes its non-zero
 * branch.
 */
@JvmStatic
            fun getParcelizerPage(): IdentityAnalytic.Page =
                dispatch(
                    arrayOfNulls<Any>(0),
                    -117821272, 117821273, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

            /** The page accessors' forwarder: 0 the callback stub page, 1 the parcelizer page. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, selector: Int, complement: Int, nonce: Int): Any =
                if (selector + complement == 0) callbackStubPage else parcelizerPage

@JvmStatic
            internal fun initNames() {
                startKey = 610415303
                lengthBase = -1621053861
                appendKey = -1544324053
                byteTable = byteArrayOf()
                charTable = charArrayOf()
            }

private var startKey: Int = 0

private var appendKey: Int = 0

private var lengthBase: Int = 0

private val nameSeed = byteArrayOf()

private var decodeCounter = 0

private var decodeState = 0

private lateinit var writePage: IdentityAnalytic.Page

private lateinit var callbackStubPage: IdentityAnalytic.Page

private lateinit var callbackPage: IdentityAnalytic.Page

private lateinit var parcelizerPage: IdentityAnalytic.Page

// Builds a string from a slice of the char table: each char is mapped through reflective helpers,
            // then the result is optionally rotated, reversed and shifted down.
            private fun decodeChars(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                val parity = 2 % 2
                val cursor = IndexHolder()
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source: CharArray? = charTable
                if (source != null) {
                    val step = decodeCounter + 97
                    decodeState = step % 128
                    val size: Int
                    val mapped: CharArray
                    if (step % 2 == 0) {
                        size = source.size
                        mapped = CharArray(size)
                    } else {
                        size = source.size
                        mapped = CharArray(size)
                    }
                    for (position in 0 until size) {
                        val ch = source[position]
                        val charValue = try {
                            val args = arrayOf<Any?>(ch.code)
                            var method = helpers.MethodCache.find(-1091839083)
                            if (method == null) {
                                val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 15
                                val nameChar = TextUtils.getTrimmedLength("").toChar()
                                val nameOffset = Color.alpha(0) + 553
                                val zero = 0.toByte()
                                method = helpers.MethodCache.load(nameLength, nameChar, nameOffset, 728671584, false,
                                    methodName(zero, zero.toInt(), nameSeed.size.toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = charValue
                    }
                    source = mapped
                }
                var chars = CharArray(length)
                System.arraycopy(source, offset, chars, 0, length)
                if (flags != null)
                {
                    val decoded = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    while (cursor.index < length)
                     {
                        val step = decodeCounter + 83
                        decodeState = step % 128
                        val stepParity = step % 2
                        if (flags[cursor.index].toInt() == 1) {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val charValue = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = helpers.MethodCache.find(1173149903)
                                if (method == null) {
                                    val nameLength = TextUtils.getTrimmedLength("") + 24
                                    val nameChar = (49294 - TextUtils.indexOf("", "")).toChar()
                                    val nameOffset = 693 - Color.green(0)
                                    val zero = 0.toByte()
                                    method = helpers.MethodCache.load(nameLength, nameChar, nameOffset, -798382534, false,
                                        methodName(zero, zero.toInt(), zero),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                        } else {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val charValue = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = helpers.MethodCache.find(-748522295)
                                if (method == null) {
                                    val nameLength = TextUtils.lastIndexOf("", '0', 0) + 20
                                    val nameChar = (61756 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                    val nameOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 674
                                    val zero = 0.toByte()
                                    method = helpers.MethodCache.load(nameLength, nameChar, nameOffset, 1189546556, false,
                                        methodName(zero, zero.toInt(), (zero + 2).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                        }
                        previous = decoded[cursor.index]
                        // Advances the cursor through a reflective helper.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = helpers.MethodCache.find(-164207039)
                            if (method == null) {
                                val nameLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 60
                                val nameChar = Color.red(0).toChar()
                                val nameOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 1408
                                val zero = 0.toByte()
                                method = helpers.MethodCache.load(nameLength, nameChar, nameOffset, 1672681652, false,
                                    methodName(zero, zero.toInt(), (zero + 3).toByte()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = decoded
                }
                if (rotation > 0)
                {
                    val step = decodeState + 31
                    decodeCounter = step % 128
                    val stepParity = step % 2
                    val rotated = CharArray(length)
                    System.arraycopy(chars, 0, rotated, 0, length)
                    System.arraycopy(rotated, 0, chars, length - rotation, rotation)
                    System.arraycopy(rotated, rotation, chars, 0, length - rotation)
                    val nextStep = decodeState + 105
                    decodeCounter = nextStep % 128
                    val nextParity = nextStep % 2
                }
                if (reverse)
                {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length)
                     {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        cursor.index++
                    }
                    chars = reversed
                }
                if (shift > 0)
                {
                    cursor.index = 0
                    while (cursor.index < length)
                     {
                        chars[cursor.index] = (chars[cursor.index] - params[2]).toChar()
                        cursor.index++
                    }
                }
                out[0] = String(chars)
            }

// Builds a string by walking the short or byte table backwards, each char derived from the previous one.
            private fun decodeTable(key: Int, xorMask: Byte, adjust: Short, start: Int, appendSeed: Int, out: Array<Any?>) {
                val parity = 2 % 2
                val cursor = TableCursor()
                val sb = StringBuilder()
                val base = lengthBase
                var length = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = base
                    args[0] = key
                    var method = helpers.MethodCache.find(-729663040)
                    if (method == null) {
                        val nameLength = 21 - View.getDefaultSize(0, 0)
                        val nameChar = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameOffset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1990
                        val zero = 0.toByte()
                        method = helpers.MethodCache.load(nameLength, nameChar, nameOffset, 1090996021, false,
                            methodName(zero, zero.toInt(), (zero.toInt() or 0x25).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val fromBytes = if (length == -1) 1 else 0
                if (fromBytes != 0) {
                    var bytes = byteTable
                    if (bytes != null) {
                        val step = decodeCounter + 69
                        decodeState = step % 128
                        val stepParity = step % 2
                        val size = bytes.size
                        val mapped = ByteArray(size)
                        var position = 0
                        while (position < size) {
                            val loopStep = decodeCounter + 59
                            decodeState = loopStep % 128
                            if (loopStep % 2 == 0) {
                                val value = bytes[position]
                                val byteValue = try {
                                    val args = arrayOf<Any?>(value.toInt())
                                    var method = helpers.MethodCache.find(-427550175)
                                    if (method == null) {
                                        val nameLength = 36 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                        val nameChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        val nameOffset = 375 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                        val zero = 0.toByte()
                                        method = helpers.MethodCache.load(nameLength, nameChar, nameOffset, 1929471188, false,
                                            methodName(zero, zero.toInt(), (zero.toInt() or 0x22).toByte()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                mapped[position] = byteValue
                                continue
                            }
                            val value = bytes[position]
                            val byteValue = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = helpers.MethodCache.find(-427550175)
                                if (method == null) {
                                    val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 36
                                    val nameChar = (android.os.Process.myPid() shr 22).toChar()
                                    val nameOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 374
                                    val zero = 0.toByte()
                                    method = helpers.MethodCache.load(nameLength, nameChar, nameOffset, 1929471188, false,
                                        methodName(zero, zero.toInt(), (zero.toInt() or 0x22).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[position] = byteValue
                            position++
                        }
                        val endStep = decodeCounter + 103
                        decodeState = endStep % 128
                        val endParity = endStep % 2
                        bytes = mapped
                    }
                    if (bytes != null) {
                        val original = byteTable
                        val startKeyValue = startKey
                        val index = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = startKeyValue
                            args[0] = start
                            var method = helpers.MethodCache.find(-729663040)
                            if (method == null) {
                                val nameLength = TextUtils.indexOf("", '0', 0, 0) + 22
                                val nameChar = TextUtils.indexOf("", "", 0).toChar()
                                val nameOffset = (android.os.Process.myTid() shr 22) + 1991
                                val zero = 0.toByte()
                                method = helpers.MethodCache.load(nameLength, nameChar, nameOffset, 1090996021, false,
                                    methodName(zero, zero.toInt(), (zero.toInt() or 0x25).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        length = ((original!![index].toLong() xor -0x29cf49ed609f5189L).toInt().toByte()
                                + (lengthBase.toLong() xor -0x29cf49ed609f5189L).toInt()).toByte().toInt()
                    } else {
                        length = ((shortTable!![start + (startKey.toLong() xor -0x29cf49ed609f5189L).toInt()].toLong()
                                xor -0x29cf49ed609f5189L).toInt().toShort()
                                + (lengthBase.toLong() xor -0x29cf49ed609f5189L).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    var counter = decodeCounter
                    val step = counter + 15
                    decodeState = step % 128
                    val first: Int
                    if (step % 2 == 0) {
                        first = (start + length - 3) shl (startKey / -3012707959611281801L).toInt()
                    } else {
                        first = start + length - 2 + (startKey.toLong() xor -0x29cf49ed609f5189L).toInt()
                    }
                    val extra: Int
                    if (fromBytes == 0) {
                        extra = 0
                    } else {
                        counter += 23
                        decodeState = counter % 128
                        extra = if (counter % 2 != 0) 1 else 0
                    }
                    cursor.position = first + extra
                    val appendKeyValue = appendKey
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = sb
                        args[2] = appendKeyValue
                        args[1] = appendSeed
                        args[0] = cursor
                        var method = helpers.MethodCache.find(-122676799)
                        if (method == null) {
                            val nameLength = 36 - Drawable.resolveOpacity(0, 0)
                            val nameChar = Color.alpha(0).toChar()
                            val nameOffset = 337 - android.os.Process.getGidForName("")
                            val zero = 0.toByte()
                            method = helpers.MethodCache.load(nameLength, nameChar, nameOffset, 1832216372, false,
                                methodName(zero, zero.toInt(), (zero.toInt() or 0x23).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(cursor.current)
                    cursor.previous = cursor.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val size = bytes.size
                        val mapped = ByteArray(size)
                        for (position in 0 until size) {
                            mapped[position] = (bytes[position].toLong() xor -0x29cf49ed609f5189L).toInt().toByte()
                        }
                        bytes = mapped
                    }
                    val useBytes: Int
                    if (bytes != null) {
                        val byteStep = decodeState + 75
                        decodeCounter = byteStep % 128
                        useBytes = if (byteStep % 2 == 0) 1 else 0
                    } else {
                        useBytes = 0
                    }
                    cursor.count = 1
                    while (cursor.count < length)
                    {
                        if ((useBytes xor 1) != 0) {
                            val value = (shortTable!![cursor.position--].toLong() xor -0x29cf49ed609f5189L).toInt().toShort()
                            cursor.current = (cursor.previous.code
                                    + ((value + adjust).toShort().toInt() xor xorMask.toInt())).toChar()
                        } else {
                            val value = (byteTable!![cursor.position--].toLong() xor -0x29cf49ed609f5189L).toInt().toByte()
                            cursor.current = (cursor.previous.code
                                    + ((value + adjust).toByte().toInt() xor xorMask.toInt())).toChar()
                        }
                        sb.append(cursor.current)
                        cursor.previous = cursor.current
                        cursor.count++
                        val loopStep = decodeState + 49
                        decodeCounter = loopStep % 128
                        val loopParity = loopStep % 2
                    }
                }
                out[0] = sb.toString()
            }

            /** Builds the name of a reflectively loaded method from [nameSeed]. */
            private fun methodName(count: Byte, start: Int, seed: Byte): String {
                var position = start + 4
                val source = nameSeed
                var value = seed + 109
                val size = count * 2 + 1
                val result = ByteArray(size)
                var written = 0
                while (true) {
                    val next = written + 1
                    result[written] = value.toByte()
                    if (next == size) {
                        return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    position++
                    value += -source[position]
                    written = next
                }
            }
}
    }

private var flowCounter = 0

private var flowState = 0

private var state = 0

private var step = 0

/**
 * Groups the challenge selection screen's pages and actions.
 */
public object ChallengeSelection {
        private var state = 0
        private var step = 0

        /**
         * Decodes seven page names when the object loads. Each getter returns one stored page, and
         * the getter names do not follow the field names, so the field each one reads is stated at
         * the getter.
         */
        public object Page {
            /**
             * The bytes decodeName adds, one per step, when it builds a reflectively loaded
             * method's name.
             */
            private val nameBytes: ByteArray? = byteArrayOf()
            private val nameKey = 111
            private var decodeTick = 0
            private var decodeTock = 1
            private var state = 0
            private var step = 1
            /**
             * The char table that decodeString maps and then indexes with the given indices.
             */
            private var charTable: CharArray? = null
            /**
             * Seed passed to the method under id 822141630. The value that method returns is
             * subtracted from every decoded char.
             */
            private var charOffset = 0
            /**
             * The two flags choose decodeString's branch: byte indices when useByteIndices is set,
             * else char indices when useCharIndices is set, else int indices.
             */
            private var useCharIndices = false
            private var useByteIndices = false

            private val defaultPage: IdentityAnalytic.Page
            private val bindCardFailPage: IdentityAnalytic.Page
            private val mfaPage: IdentityAnalytic.Page
            private val accountVerifierPage: IdentityAnalytic.Page
            private val address: IdentityAnalytic.Page
            private val accountVerifierNoIdv: IdentityAnalytic.Page
            private val verifyPage: IdentityAnalytic.Page

            init {
                // Must run first, because decodeString reads the table, offset and flags it sets.
                initState()
                // The creator is read and kept in a local that nothing else uses.
                val creator = IdentityAnalytic.Page.CREATOR
                val pos0 = ExpandableListView.getPackedPositionForChild(0, 0)
                val cp0 = pos0.compareTo(0L)
                // Each page's code is an offset that decodeString adds to every byte index before
                // looking up the table.
                val code0 = 126 - cp0
                val bytes0 = byteArrayOf()
                val out0t = arrayOfNulls<Any>(1)
                decodeString(code0, bytes0, null, null, out0t)
                val page0 = (out0t[0] as String).intern()
                // Each of the seven pages wraps its decoded name directly, without a parent page.
                defaultPage = IdentityAnalytic.Page(page0)

                val scroll1 = ViewConfiguration.getScrollDefaultDelay()
                val code1 = 127 - (scroll1 shr 16)
                val bytes1 = byteArrayOf()
                val out1t = arrayOfNulls<Any>(1)
                decodeString(code1, bytes1, null, null, out1t)
                val page1 = (out1t[0] as String).intern()
                bindCardFailPage = IdentityAnalytic.Page(page1)

                val key2 = KeyEvent.keyCodeFromString("")
                val code2 = 127 - key2
                val bytes2 = byteArrayOf()
                val out2t = arrayOfNulls<Any>(1)
                decodeString(code2, bytes2, null, null, out2t)
                val page2 = (out2t[0] as String).intern()
                mfaPage = IdentityAnalytic.Page(page2)

                val max3 = ViewConfiguration.getMaximumFlingVelocity()
                val code3 = (max3 shr 16) + 127
                val bytes3 = byteArrayOf()
                val out3t = arrayOfNulls<Any>(1)
                decodeString(code3, bytes3, null, null, out3t)
                val page3 = (out3t[0] as String).intern()
                accountVerifierPage = IdentityAnalytic.Page(page3)

                val repeat4 = ViewConfiguration.getKeyRepeatTimeout()
                val code4 = (repeat4 shr 16) + 127
                val bytes4 = byteArrayOf()
                val out4t = arrayOfNulls<Any>(1)
                decodeString(code4, bytes4, null, null, out4t)
                val page4 = (out4t[0] as String).intern()
                address = IdentityAnalytic.Page(page4)

                val posChild5 = ExpandableListView.getPackedPositionChild(0L)
                val code5 = posChild5 + 128
                val bytes5 = byteArrayOf()
                val out5t = arrayOfNulls<Any>(1)
                decodeString(code5, bytes5, null, null, out5t)
                val page5 = (out5t[0] as String).intern()
                accountVerifierNoIdv = IdentityAnalytic.Page(page5)

                val edge6 = ViewConfiguration.getEdgeSlop()
                val code6 = (edge6 shr 16) + 127
                val bytes6 = byteArrayOf()
                val out6t = arrayOfNulls<Any>(1)
                decodeString(code6, bytes6, null, null, out6t)
                val page6 = (out6t[0] as String).intern()
                verifyPage = IdentityAnalytic.Page(page6)

                // step is still 1 here, so state becomes 90 when the init block ends.
                val outT = step + 89
                state = outT % 128
                val tail = outT % 2
            }

            /**
             * Returns accountVerifierNoIdv. Right after the init block, state 90 gives step 31 and
             * then state (31 + 123) % 128 = 26.
             */
            @JvmStatic
            public fun getTwoFactorPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val next = state + 69
                step = next % 128
                val current = step
                val parity = next % 2
                val page = accountVerifierNoIdv
                val after = current + 123
                state = after % 128
                val afterParity = after % 2
                return page
            }

            /**
             * Ignores token, flag and level and forwards only the first array, which
             * resolveDefault ignores too.
             */
            @JvmStatic
            public fun lookupPage(seed: Array<Any?>, token: Int, flag: Int, level: Int): Any? {
                return resolveDefault(seed)
            }

            /**
             * Returns the page stored in accountVerifierPage, setting step from state and then
             * state from that step.
             */
            @JvmStatic
            public fun getBindCardFailPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val next = state + 55
                step = next % 128
                val current = step
                val parity = next % 2
                val page = accountVerifierPage
                val after = current + 123
                state = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                return page
            }

            /**
             * With step 1, as the init block leaves it, next is 60. That is even, so defaultPage
             * is returned and state becomes 60.
             */
            private fun resolveDefault(ignore: Array<Any?>): Any? {
                val unused = 2 % 2
                val next = step + 59
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return defaultPage
            }

            /**
             * Returns verifyPage, setting state from step and then step from that new state.
             */
            @JvmStatic
            public fun getIdvPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val next = step + 5
                state = next % 128
                val current = state
                val parity = next % 2
                val page = verifyPage
                val after = current + 25
                step = after % 128
                val afterParity = after % 2
                return page
            }

            /**
             * Returns the page stored in address.
             */
            @JvmStatic
            public fun getIdvFailPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val next = state + 115
                step = next % 128
                val current = step
                val parity = next % 2
                val page = address
                val after = current + 107
                state = after % 128
                val afterParity = after % 2
                return page
            }

            /**
             * Returns mfaPage. Both writes to state start from the same step, so only step + 51
             * remains.
             */
            @JvmStatic
            public fun getThreeFactorPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val base = step
                val next = base + 5
                state = next % 128
                val parity = next % 2
                val page = mfaPage
                val after = base + 51
                state = after % 128
                val afterParity = after % 2
                return page
            }

            /**
             * Returns the page stored in bindCardFailPage. Both writes to step start from the same
             * state, so only state + 41 remains.
             */
            @JvmStatic
            public fun getSingleFactorPage(): IdentityAnalytic.Page {
                val unused = 2 % 2
                val base = state
                val next = base + 105
                step = next % 128
                val parity = next % 2
                val page = bindCardFailPage
                val after = base + 41
                step = after % 128
                val afterParity = after % 2
                return page
            }

            // Builds a string from the character table, picked by the given indices read back to front,
            // shifted by the offset and by a value resolved at runtime; the result is stored in keys[0].
            private fun decodeString(code: Int, bytes: ByteArray?, states: IntArray?, key: CharArray?, keys: Array<Any?>) {
                val unused = 2 % 2
                // The cursor holds the index and length that the reflective advance method
                // updates.
                val cursor = DecodeCursor()
                var table = charTable
                // With a table present, each char is mapped through the method under id 1692488487
                // into a working copy. The field keeps the unmapped table.
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    for (position in 0 until length) {
                        val tick = decodeTock + 19
                        decodeTick = tick % 128
                        val tickParity = tick % 2
                        val ch = table[position]
                        val charValue = try {
                            val args = arrayOf<Any?>(ch.code)
                            var method = runtime.MethodCache.lookup(1692488487)
                            if (method == null) {
                                val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 17
                                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val nameSeed = (packedGroup.compareTo(0L) + 64253).toChar()
                                val ordinal = 1973 - TextUtils.lastIndexOf("", '0', 0)
                                val first: Byte = 0
                                val second: Byte = first
                                method = runtime.MethodCache.resolve(nameLength, nameSeed, ordinal, -245092910, false,
                                        decodeName(first.toShort(), second, second), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[position] = charValue
                    }
                    table = decodedTable
                }
                val offsetSeed = charOffset
                // The shift is computed once per call and subtracted from every output char in all
                // three branches.
                val shift = try {
                    val args = arrayOf<Any?>(offsetSeed)
                    var method = runtime.MethodCache.lookup(822141630)
                    if (method == null) {
                        val nameLength = 33 - TextUtils.lastIndexOf("", '0', 0)
                        val nameSeed = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val ordinal = View.resolveSizeAndState(0, 0, 0) + 1838
                        val first: Byte = 0
                        val second: Byte = first
                        method = runtime.MethodCache.resolve(nameLength, nameSeed, ordinal, -1534747573, false,
                                decodeName(first.toShort(), second, (second + 1).toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The byte branch wins whenever useByteIndices is set, even if useCharIndices is
                // also set.
                if (!useByteIndices) {
                    if (useCharIndices) {
                        // The char branch needs a non-null key, whose char codes serve as table
                        // indices.
                        cursor.length = key!!.size
                        val result = CharArray(cursor.length)
                        cursor.index = 0
                        // This loop never increments cursor.index itself; only the reflective call
                        // below can, so it ends only if that method advances the cursor.
                        while (cursor.index < cursor.length) {
                            result[cursor.index] = (table!![key[cursor.length - 1 - cursor.index].code - code].code - shift).toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method = runtime.MethodCache.lookup(26935733)
                                if (method == null) {
                                    val nameLength = TextUtils.indexOf("", "", 0) + 42
                                    val nameSeed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    method = runtime.MethodCache.resolve(nameLength, nameSeed,
                                            156 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                            -1809940672, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        keys[0] = String(result)
                        return
                    }
                    // The int branch advances its own index and makes no reflective call.
                    var next = 0
                    cursor.length = states!!.size
                    val result = CharArray(cursor.length)
                    while (true) {
                        cursor.index = next
                        if (cursor.index >= cursor.length) {
                            break
                        }
                        val tick = decodeTick + 51
                        decodeTock = tick % 128
                        val tickParity = tick % 2
                        // Indices are read back to front and offset by code. With states [5, 9]
                        // and code 3, result[0] is table[6] - shift and result[1] is table[2] -
                        // shift.
                        result[cursor.index] = (table!![states[cursor.length - 1 - cursor.index] - code].code - shift).toChar()
                        next = cursor.index + 1
                    }
                    keys[0] = String(result)
                    return
                }
                val tick = decodeTick + 83
                decodeTock = tick % 128
                val result: CharArray
                // Both parity branches allocate the same buffer from the byte array's size.
                if (tick % 2 == 0) {
                    cursor.length = bytes!!.size
                    result = CharArray(cursor.length)
                } else {
                    cursor.length = bytes!!.size
                    result = CharArray(cursor.length)
                }
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val loopTick = decodeTick + 111
                    decodeTock = loopTick % 128
                    val loopParity = loopTick % 2
                    // Byte indices are read back to front and code is added. With bytes [2, 7] and
                    // code 3, result[0] is table[10] - shift and result[1] is table[5] - shift.
                    // Bytes are signed, so -1 with code 3 reads index 2.
                    result[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + code].code - shift).toChar()
                    // As in the char branch, the cursor advances only through this reflective
                    // call, which receives it twice.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = runtime.MethodCache.lookup(26935733)
                        if (method == null) {
                            val nameLength = 42 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = runtime.MethodCache.resolve(nameLength, packedGroup.compareTo(0L).toChar(),
                                    KeyEvent.keyCodeFromString("") + 156, -1809940672, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val endTick = decodeTock + 5
                    decodeTick = endTick % 128
                    val endParity = endTick % 2
                }
                keys[0] = String(result)
            }

            @JvmStatic
            internal fun initState() {
                // Setting both flags to true means every decodeString call from the init block
                // takes the byte-index branch.
                charTable = charArrayOf()
                charOffset = 2080594328
                useCharIndices = true
                useByteIndices = true
            }

            /**
             * Goes through lookupPage to resolveDefault, so it returns defaultPage. The three Int
             * arguments have no effect.
             */
            @JvmStatic
            public fun getAccountVerifier(): IdentityAnalytic.Page {
                return lookupPage(arrayOfNulls(0), 1952162023, -1952162023, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            // Builds a method name from the name table, one byte per step.
            private fun decodeName(start: Short, size: Byte, seed: Byte): String {
                // The name has size * 3 + 1 bytes. Every caller passes size 0, so each name is one
                // byte whose value is seed * 4 + 112, and seeds 0 and 1 give values four apart.
                val length = size * 3 + 1
                val table = nameBytes
                var value = seed * 4 + 112
                var position = 3 - start * 3
                val result = ByteArray(length)
                var index: Int
                if (table == null) {
                    value += length
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    position++
                    result[index] = value.toByte()
                    if (next == length) {
                        return java.lang.String(result, 0).toString()
                    }
                    value += table!![position]
                    index = next
                }
            }

            /** The selection screen's page, viewed when the screen shows. */
            @JvmStatic
            val viewed: IdentityAnalytic.Page
                get() = defaultPage
        }

    /**
     * The methods chosen on the selection screen, each an action on its page. Their names are
     * hidden and no piece holds them (their table and decoder are not in the source): building one
     * stops there.
     */
    object Action {
        /**
         * Each getter hands its qualified label to hiddenName, which prefixes it with the
         * enclosing object's name. Its Nothing return type means reading any of these never
         * returns normally.
         */
        val govIdSelfie: IdentityAnalytic.Action get() = hiddenName("ChallengeSelection.Action.govIdSelfie")
        val selfie: IdentityAnalytic.Action get() = hiddenName("ChallengeSelection.Action.selfie")
        val phone: IdentityAnalytic.Action get() = hiddenName("ChallengeSelection.Action.phone")
        val nfcCard: IdentityAnalytic.Action get() = hiddenName("ChallengeSelection.Action.nfcCard")
        val email: IdentityAnalytic.Action get() = hiddenName("ChallengeSelection.Action.email")
        val virtual: IdentityAnalytic.Action get() = hiddenName("ChallengeSelection.Action.virtual")
    }
    }

/**
 * Groups the check-number failure page. Its init block only advances two counters.
 */
public object CheckNumberFail {
        private var state = 0
        private var step = 1

        init {
            // The initial step is overwritten with 1 and then replaced by the sum. That sum, 0 + 5
            // = 5, is odd, so the init block completes with step 5.
            step = 1
            val current = state
            val both = current and 5
            val either = current or 5
            val notBoth = both.inv()
            val exclusive = either and notBoth
            val carry = both shl 1
            val notCarry = carry.inv()
            val sum = exclusive - notCarry - 1
            step = sum % 128
            if (sum % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

private var failTick = 0

/**
 * Decodes one page name when the object loads and returns the stored page from page().
 */
object Page {

            /**
             * The chars decode maps one by one before slicing. loadEncodedChars sets them.
             */
            private var encodedChars: CharArray? = null

            /**
             * The bytes methodName subtracts from when it builds a reflectively loaded method's
             * name.
             */
            private val decodeTable = byteArrayOf()

            private val decodeSeed = 153

            private var decodeTick = 0

            /**
             * decodeTock is not written inside the mapping loop, so every char there takes the
             * same branch.
             */
            private var decodeTock = 1

            private var pageTick = 0

            private var pageTock = 1

            private val cachedPage: IdentityAnalytic.Page

            init {
                // Must run first, because decode reads encodedChars.
                loadEncodedChars()
                val out = arrayOfNulls<Any>(1)
                // decode reads four layout values, offset, length, shift and rotation, so the
                // layout array must hold at least four ints.
                decode(true, byteArrayOf(), intArrayOf(), out)
                val name = (out[0] as String).intern()
                cachedPage = IdentityAnalytic.Page(name)
                // With pageTick 0 this sets pageTock to 121.
                val next = pageTick + 121
                pageTock = next % 128
            }

            /**
             * Right after the init block, pageTock 121 gives pageTick 44 and then pageTock (44 +
             * 101) % 128 = 17, and the stored page is returned.
             */
            @JvmStatic
            fun page(): IdentityAnalytic.Page {
                val first = pageTock + 51
                pageTick = first % 128
                val page = cachedPage
                val second = pageTick + 101
                pageTock = second % 128
                return page
            }

            // Rebuilds a string from the encoded characters: each character goes through a
            // reflectively loaded transform, then the result is sliced, rotated, optionally
            // reversed and shifted as described by the layout values.
            private fun decode(reverse: Boolean, mask: ByteArray?, layout: IntArray, out: Array<Any?>) {
                // The state holds the index that the reflective advance method moves in the mask
                // pass.
                val state = DecodeState()
                val offset = layout[0]
                val length = layout[1]
                val shift = layout[2]
                val rotation = layout[3]
                var chars = encodedChars
                if (chars != null) {
                    val count = chars.size
                    val translated = CharArray(count)
                    var index = 0
                    // On a first call decodeTock is 1, so step is 18 and even. Each char then
                    // takes the branch that increments index.
                    while (index < count) {
                        val step = decodeTock + 17
                        decodeTick = step % 128
                        if (step % 2 != 0) {
                            val current = chars[index]
                            val value = try {
                                val args = arrayOf<Any?>(current.code)
                                var method = runtime.MethodCache.lookup(-1091839083)
                                if (method == null) {
                                    method = runtime.MethodCache.load(
                                        15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                        553 - (ViewConfiguration.getScrollBarSize() shr 8),
                                        728671584, false, methodName(-1, 0, 0),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            translated[index] = value
                            continue
                        }
                        val current = chars[index]
                        val value = try {
                            val args = arrayOf<Any?>(current.code)
                            var method = runtime.MethodCache.lookup(-1091839083)
                            if (method == null) {
                                method = runtime.MethodCache.load(
                                    14 - ExpandableListView.getPackedPositionChild(0L),
                                    (MotionEvent.axisFromString("") + 1).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 553,
                                    728671584, false, methodName(-1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        translated[index] = value
                        index++
                    }
                    chars = translated
                }
                var result = CharArray(length)
                // Takes length chars starting at offset from the mapped chars. A range beyond the
                // array throws from System.arraycopy.
                System.arraycopy(chars, offset, result, 0, length)
                // With a mask, each char goes through one of two reflectively loaded methods
                // chosen by whether its mask byte is 1. Each call gets the char and the previously
                // produced char.
                if (mask != null) {
                    val step = decodeTock + 41
                    decodeTick = step % 128
                    val mixed: CharArray
                    var previous: Char
                    // On a first call decodeTock is still 1, so step is 42 and even. The mask pass
                    // starts at index 0 with a previous char of zero.
                    if (step % 2 != 0) {
                        mixed = CharArray(length)
                        state.index = 1
                        previous = '\u0001'
                    } else {
                        mixed = CharArray(length)
                        state.index = 0
                        previous = '\u0000'
                    }
                    while (state.index < length) {
                        if (mask[state.index].toInt() == 1) {
                            val position = state.index
                            val current = result[state.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = runtime.MethodCache.lookup(1173149903)
                                if (method == null) {
                                    method = runtime.MethodCache.load(
                                        TextUtils.getTrimmedLength("") + 24,
                                        (49294 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                        Color.alpha(0) + 693,
                                        -798382534, false, methodName(-1, 0, decodeTable.size.toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        } else {
                            val position = state.index
                            val current = result[state.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = runtime.MethodCache.lookup(-748522295)
                                if (method == null) {
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = runtime.MethodCache.load(
                                        19 - (android.os.Process.myPid() shr 22),
                                        ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 61755).toChar(),
                                        AndroidCharacter.getMirror('0').code + 626,
                                        1189546556, false, methodName(-1, 0, 2),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        }
                        // The just-produced char becomes the previous input, so each char depends
                        // on the one decoded before it.
                        previous = mixed[state.index]
                        // The mask loop never increments state.index itself; only this reflective
                        // call, which gets the state twice, can move it.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = runtime.MethodCache.lookup(-164207039)
                            if (method == null) {
                                method = runtime.MethodCache.load(
                                    60 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1408,
                                    1672681652, false, methodName(-1, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = mixed
                }
                // A rotation moves the first rotation chars to the end. With length 5 and rotation
                // 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
                // Reversal reads back to front. For example, "cdeab" becomes "baedc".
                if (reverse) {
                    val step = decodeTick + 5
                    decodeTock = step % 128
                    val reversed = CharArray(length)
                    var next = 0
                    while (true) {
                        state.index = next
                        if (state.index >= length) {
                            break
                        }
                        val spin = decodeTock + 27
                        decodeTick = spin % 128
                        reversed[state.index] = result[length - state.index - 1]
                        next = state.index + 1
                    }
                    result = reversed
                }
                // Every char is lowered by layout[2], the same value as shift.
                if (shift > 0) {
                    var next = 0
                    while (true) {
                        state.index = next
                        if (state.index >= length) {
                            break
                        }
                        result[state.index] = (result[state.index].code - layout[2]).toChar()
                        next = state.index + 1
                    }
                }
                val text = String(result)
                val step = decodeTick + 3
                decodeTock = step % 128
                out[0] = text
            }

            internal fun loadEncodedChars() {
                // Sets the chars that decode maps. The init block calls it before decode.
                encodedChars = charArrayOf()
            }

            // Builds the name of a reflectively loaded method from the decode table.
            private fun methodName(offset: Int, halfLength: Short, seed: Short): String {
                // The name has halfLength * 2 + 1 bytes. Every caller passes 0, so each name is
                // one byte whose value is seed + 101 and the table is never read.
                val last = halfLength * 2
                var position = offset + 4
                val table = decodeTable
                var value = seed + 101
                val out = ByteArray(last + 1)
                var index: Int
                if (table == null) {
                    index = 0
                    value = -position + value
                } else {
                    index = 0
                }
                while (true) {
                    out[index] = value.toByte()
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    position++
                    val delta = table[position]
                    index++
                    value = -delta + value
                }
            }
        }
}

private var constantsTick = 0

private var constantsTock = 0

/**
 * Pairs a contact-point page with its action. page() and action() route through the companion
 * dispatch, which chooses by the sum of its first two arguments.
 */
open class ContactPoints(parent: IdentityAnalytic.Page) {

        /**
         * The page is declared first because the action's constructor takes it. Property
         * initializers run in declaration order.
         */
        private val page = ContactPointsPage(parent)

        private val action = ContactPointsAction(page)

        fun page(): ContactPointsPage {
            // The selectors 1347470790 and -1347470790 sum to 0, so dispatch returns pageOf. The
            // identity hash passed as the third argument cannot change the choice.
            return dispatch(arrayOf(this), 1347470790, -1347470790, System.identityHashCode(this)) as ContactPointsPage
        }

        fun action(): ContactPointsAction {
            // The selectors -157920894 and 157920895 sum to 1, which is the one sum for which
            // dispatch returns actionOf.
            return dispatch(arrayOf(this), -157920894, 157920895, System.identityHashCode(this)) as ContactPointsAction
        }

        companion object {

            private var pointsTick = 0

            private var pointsTock = 1

            private fun actionOf(args: Array<Any?>): Any? {
                // Reads the private action of the ContactPoints instance in slot 0, which the
                // companion can access.
                val points = args[0] as ContactPoints
                // Nothing writes pointsTock, so it stays 1. step is always 10 with parity 0, and
                // the action is always returned.
                val step = pointsTock + 9
                pointsTick = step % 128
                val parity = step % 2
                val action = points.action
                if (parity != 0) {
                    throw NullPointerException()
                }
                return action
            }

            // Picks the page or the action accessor from the given selector values.
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
                // Checked bit by bit over all eight bit patterns of first, second and third, the
                // whole expression equals first + second with Int wraparound, whatever third is.
                // The action is returned only when that sum is 1.
                val inverted = second.inv()
                return if (first * -167 + second * -167 + ((first.inv() or inverted).inv() or (inverted or third).inv()) * 336 +
                    ((second or first).inv() or (first or third).inv()) * -168 +
                    ((first or third.inv()).inv() or inverted) * 168 != 1
                ) pageOf(args) else actionOf(args)
            }

            /**
             * pointsTock stays 1, so next is always 88 and even, and the page is always returned.
             * pointsTick ends at 88.
             */
            private fun pageOf(args: Array<Any?>): Any? {
                val points = args[0] as ContactPoints
                val base = pointsTock
                val step = base + 11
                pointsTick = step % 128
                val page = points.page
                val next = base + 87
                pointsTick = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return page
            }
        }

        /** The contact point screen's page, under its [parent] page. */
        class ContactPointsPage(val parent: IdentityAnalytic.Page)

        /**
         * Holds the action for one contact-point page. The shown member, build, ends in
         * hiddenName.
         */
        class ContactPointsAction(pcpPage: ContactPointsPage) {

            private lateinit var cancelAction: IdentityAnalytic.Action

            private lateinit var helpAction: IdentityAnalytic.Action

            private lateinit var overviewAction: IdentityAnalytic.Action

            private lateinit var settingsAction: IdentityAnalytic.Action

            private lateinit var doneAction: IdentityAnalytic.Action

            private lateinit var editAction: IdentityAnalytic.Action

            private lateinit var resendAction: IdentityAnalytic.Action

            private lateinit var retryAction: IdentityAnalytic.Action

            private lateinit var nextAction: IdentityAnalytic.Action

            private lateinit var startAction: IdentityAnalytic.Action

            private lateinit var backAction: IdentityAnalytic.Action

            companion object {

                private val decodeTable = byteArrayOf()

                private val decodeSeed = 20

                private var decodeTick = 0

                private var decodeTock = 1

                private var actionTick = 0

                private var actionTock = 1

                private var decodeKey = 937157152
            }

            /** The contact point screen's action, on its page: its name is hidden and no piece holds it. */
            fun build(): IdentityAnalytic.Action = hiddenName("ContactPoints.ContactPointsAction.build")
        }
    }

private var cursorA = 0

private var cursorB = 0

/**
 * Groups the contactless pages. Its init block only advances two counters.
 */
object Contactless {
        /**
         * These shadow the enclosing object's cursorA and cursorB. Reads inside Contactless use
         * these.
         */
        private var cursorB = 1
        private var cursorA = 0

        init {
            val start = cursorB
            val low = start and 0x1f
            // With cursorB 1 this computes 1 + 31 = 32. cursorA becomes 32, and since 32 is even
            // nothing is thrown.
            val next = ((start or 0x1f) and low.inv()) + (low shl 1)
            cursorA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes eight names when the object loads and builds a tree of pages. Section, stub and
         * group pages sit under the root; callback and frame sit under section; default and proxy
         * sit under group. The five stored pages are handed out by getters.
         */
        object Page {
            /**
             * A seed passed with every char to the mixing method in decodeString. initStubSeed
             * sets it.
             */
            private var stubSeed = 0
            /**
             * The bytes buildKeyString subtracts from when it builds a reflectively loaded
             * method's name.
             */
            private val encodedBytes: ByteArray = byteArrayOf()
            private val keySeed = 235
            private var decodeCursorA = 0
            /**
             * Nothing writes decodeCursorB, so it stays 1, and every parity check in decodeString
             * that reads it has a fixed outcome.
             */
            private var decodeCursorB = 1
            private var cursorA = 0
            private var cursorB = 1
            private val stubPage: IdentityAnalytic.Page
            private val callbackPage: IdentityAnalytic.Page
            private val framePage: IdentityAnalytic.Page
            private val defaultPage: IdentityAnalytic.Page
            private val proxyPage: IdentityAnalytic.Page

            init {
                // Must run before the first decodeString call, which reads stubSeed.
                initStubSeed()
                // One array per dispatch call. Slot 0 takes the parent page once that page exists,
                // and slot 1 takes the decoded child name.
                val proxyArgs = arrayOfNulls<Any>(2)
                val defaultArgs = arrayOfNulls<Any>(2)
                val groupArgs = arrayOfNulls<Any>(2)
                val frameArgs = arrayOfNulls<Any>(2)
                val callbackArgs = arrayOfNulls<Any>(2)
                val stubArgs = arrayOfNulls<Any>(2)
                val sectionArgs = arrayOfNulls<Any>(2)
                IdentityAnalytic.Page.CREATOR

                val rootName = arrayOfNulls<Any>(1)
                // The argument order is start, offset, length. Color.green(0) is 0, so the root
                // name has 11 chars before rotation and reversal.
                decodeString(
                    (ViewConfiguration.getTapTimeout() shr 16) + 206,
                    Gravity.getAbsoluteGravity(0, 0) + 11,
                    11 - Color.green(0),
                    charArrayOf(),
                    true,
                    rootName
                )
                // The root page wraps its name directly. The other seven names are combined with a
                // parent through dispatch.
                val rootPage = IdentityAnalytic.Page((rootName[0] as String).intern())
                sectionArgs[0] = rootPage

                val sectionStart = 201 - Gravity.getAbsoluteGravity(0, 0)
                val sectionOffset = (ViewConfiguration.getTapTimeout() shr 16) + 6
                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                // A zero complex value gives a fraction of 0.0, so the sign term is 0 and the
                // section name is 15 chars long.
                val sectionLength = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 15
                val sectionName = arrayOfNulls<Any>(1)
                decodeString(sectionStart, sectionOffset, sectionLength, charArrayOf(), false, sectionName)
                sectionArgs[1] = (sectionName[0] as String).intern()
                stubArgs[0] = rootPage
                // The section page sits under the root and is kept only as a local, as the parent
                // of the callback and frame pages.
                val sectionPage = dispatch(
                    sectionArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                // The char '0' has no mirror form, so getMirror returns it unchanged and stubStart
                // is 249 - 48 = 201.
                val stubStart = 249 - AndroidCharacter.getMirror('0').code
                val stubOffset = View.resolveSize(0, 0) + 10
                val threadTime = SystemClock.currentThreadTimeMillis()
                val stubLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 16
                val stubName = arrayOfNulls<Any>(1)
                decodeString(stubStart, stubOffset, stubLength, charArrayOf(), false, stubName)
                stubArgs[1] = (stubName[0] as String).intern()
                // The callback page's parent is set to the section page before its own name is
                // decoded, so callback and frame both sit under the section page.
                callbackArgs[0] = sectionPage
                stubPage = dispatch(
                    stubArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val callbackStart = 197 - TextUtils.getOffsetAfter("", 0)
                val callbackOffset = 9 - KeyEvent.getModifierMetaStateMask().toByte()
                val callbackLength = 14 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val callbackName = arrayOfNulls<Any>(1)
                decodeString(callbackStart, callbackOffset, callbackLength, charArrayOf(), true, callbackName)
                callbackArgs[1] = (callbackName[0] as String).intern()
                frameArgs[0] = sectionPage
                callbackPage = dispatch(
                    callbackArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val length = PointF.length(0.0F, 0.0F)
                val frameStart = 199 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)
                val frameOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7
                // Thread priorities run from -20 to 19, so adding 20 and shifting right by 6 gives
                // 0, and the frame name is 14 chars long.
                val frameLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 14
                val frameName = arrayOfNulls<Any>(1)
                decodeString(frameStart, frameOffset, frameLength, charArrayOf(), true, frameName)
                frameArgs[1] = (frameName[0] as String).intern()
                // The group page sits under the root and is kept only as a local, as the parent of
                // the default and proxy pages.
                groupArgs[0] = rootPage
                framePage = dispatch(
                    frameArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val groupStart = Color.blue(0) + 189
                val groupOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18
                val uptime = SystemClock.uptimeMillis()
                val groupLength = 23 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                val groupName = arrayOfNulls<Any>(1)
                decodeString(groupStart, groupOffset, groupLength, charArrayOf(), false, groupName)
                groupArgs[1] = (groupName[0] as String).intern()
                val groupPage = dispatch(
                    groupArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page
                defaultArgs[0] = groupPage

                val defaultStart = 202 - KeyEvent.keyCodeFromString("")
                val defaultOffset = TextUtils.indexOf("", '0', 0, 0) + 4
                val defaultLength = 8 - Color.blue(0)
                val defaultName = arrayOfNulls<Any>(1)
                decodeString(defaultStart, defaultOffset, defaultLength, charArrayOf(), false, defaultName)
                defaultArgs[1] = (defaultName[0] as String).intern()
                proxyArgs[0] = groupPage
                defaultPage = dispatch(
                    defaultArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val proxyStart = 202 - TextUtils.lastIndexOf("", '0')
                val proxyOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4
                val proxyLength = KeyEvent.getDeadChar(0, 0) + 10
                val proxyName = arrayOfNulls<Any>(1)
                decodeString(proxyStart, proxyOffset, proxyLength, charArrayOf(), true, proxyName)
                proxyArgs[1] = (proxyName[0] as String).intern()
                proxyPage = dispatch(
                    proxyArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                // With cursorB 1 this gives 30, so cursorA becomes 30. The value is even, so the
                // init block completes.
                val next = cursorB + 29
                cursorA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }

            @JvmStatic
            fun getStubPage(): IdentityAnalytic.Page {
                // Both writes to cursorA start from the same cursorB, so only cursorB + 5 remains.
                val start = cursorB
                cursorA = (start + 109) % 128
                val res = stubPage
                cursorA = (start + 5) % 128
                return res
            }

            @JvmStatic
            fun getDefaultPage(): IdentityAnalytic.Page {
                // Right after the init block, cursorA 30 gives 31, which is odd, so cursorB
                // becomes 31. Then 31 + 73 = 104 is even, so the default page is returned with
                // cursorA 104.
                val next = cursorA + 1
                var state = next % 128
                cursorB = state
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                val res = defaultPage
                state += 73
                cursorA = state % 128
                if (state % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return res
            }

            /**
             * The argument array is ignored. With cursorB 1, next is 56, which is even, and state
             * 167 is odd, so the callback page is returned.
             */
            private fun loadCallbackPage(args: Array<Any?>): Any? {
                val next = cursorB + 55
                var state = next % 128
                cursorA = state
                val res: IdentityAnalytic.Page
                if (next % 2 != 0) {
                    res = callbackPage
                    throw ArithmeticException("/ by zero")
                } else {
                    res = callbackPage
                }
                state += 111
                cursorB = state % 128
                if (state % 2 == 0) {
                    throw NullPointerException()
                }
                return res
            }

            @JvmStatic
            fun getProxyPage(): IdentityAnalytic.Page {
                // Right after the init block, cursorB 1 gives next 74, which is even, so the proxy
                // page is returned with cursorA 74.
                val start = cursorB
                cursorA = (start + 31) % 128
                val res = proxyPage
                val next = start + 73
                cursorA = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return res
            }

            @JvmStatic
            fun invokeCallbackPage(args: Array<Any?>, key: Int, negatedKey: Int, timestamp: Int): Any? {
                // Ignores key, negatedKey and timestamp and forwards only the array, which
                // loadCallbackPage ignores too.
                return loadCallbackPage(args)
            }

            @JvmStatic
            fun getFramePage(): IdentityAnalytic.Page {
                // Right after the init block, cursorA 30 gives 81, so cursorB becomes 81. after is
                // then 114, which is even, so the frame page is returned.
                val next = cursorA + 51
                val state = next % 128
                cursorB = state
                val res = framePage
                val after = state + 33
                cursorA = after % 128
                if (after % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return res
            }

            // Decodes dataBlock into a string stored in decodedResult[0], using helper methods
            // looked up at run time; the result is rotated by offset and optionally reversed.
            private fun decodeString(
                start: Int,
                offset: Int,
                length: Int,
                dataBlock: CharArray,
                shouldReverse: Boolean,
                decodedResult: Array<Any?>
            ) {
                // Everything the decoder throws is caught once more at the end and passed through
                // rethrow.
                try {
                    val keyChars = DecodeState()
                    var decoded = CharArray(length)
                    keyChars.index = 0
                    while (keyChars.index < length) {
                        // Reads dataBlock at every index below length, so dataBlock must have at
                        // least length chars.
                        keyChars.current = dataBlock[keyChars.index]
                        // start is added to each data char's code. For example, start 201 and a
                        // data char of code 5 give 206 before mixing.
                        decoded[keyChars.index] = (start + keyChars.current.code).toChar()
                        val position = keyChars.index
                        val shifted = decoded[position]
                        val seed = stubSeed
                        // The shifted char and stubSeed go to the method under id 1597861499,
                        // whose returned char replaces the shifted one.
                        val mixed = try {
                            val mixArgs = arrayOfNulls<Any>(2)
                            mixArgs[1] = seed
                            mixArgs[0] = shifted.code
                            var mixMethod = runtime.MethodCache.cachedMethod(1597861499)
                            if (mixMethod == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val lengthKey: Byte = 0
                                val startKey = (lengthKey + 1).toByte()
                                mixMethod = runtime.MethodCache.resolveMethod(
                                    KeyEvent.getDeadChar(0, 0) + 26,
                                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2051,
                                    -893906802,
                                    false,
                                    buildKeyString(lengthKey, startKey, (startKey - 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (mixMethod as Method).invoke(null, *mixArgs) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = mixed
                        // The main loop never increments the index itself; only this reflective
                        // call, which gets the state twice, can advance it.
                        try {
                            val advanceArgs = arrayOf<Any?>(keyChars, keyChars)
                            var advanceMethod = runtime.MethodCache.cachedMethod(-912511529)
                            if (advanceMethod == null) {
                                val lengthKey: Byte = 0
                                val startKey = lengthKey
                                advanceMethod = runtime.MethodCache.resolveMethod(
                                    35 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (Color.argb(0, 0, 0, 0) + 54575).toChar(),
                                    598 - (ViewConfiguration.getTapTimeout() shr 16),
                                    1545163554,
                                    false,
                                    buildKeyString(lengthKey, startKey, startKey),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (advanceMethod as Method).invoke(null, *advanceArgs)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // decodeCursorB is always 1, so this always sets decodeCursorA to 2.
                        decodeCursorA = (decodeCursorB + 1) % 128
                    }
                    // offset is used as a left rotation, so it must not exceed length. With length
                    // 5 and offset 2, "abcde" becomes "cdeab".
                    if (offset > 0) {
                        keyChars.shift = offset
                        val copy = CharArray(length)
                        System.arraycopy(decoded, 0, copy, 0, length)
                        System.arraycopy(copy, 0, decoded, length - keyChars.shift, keyChars.shift)
                        System.arraycopy(copy, keyChars.shift, decoded, 0, length - keyChars.shift)
                        decodeCursorA = (decodeCursorB + 85) % 128
                    }
                    if (shouldReverse) {
                        // decodeCursorB is always 1, so next is 46 and even, and the reversal
                        // starts at index 0.
                        val next = decodeCursorB + 45
                        decodeCursorA = next % 128
                        val reversed: CharArray
                        if (next % 2 != 0) {
                            reversed = CharArray(length)
                            keyChars.index = 1
                        } else {
                            reversed = CharArray(length)
                            keyChars.index = 0
                        }
                        // As in the main loop, the reversal advances only through the reflective
                        // call below.
                        while (keyChars.index < length) {
                            decodeCursorA = (decodeCursorB + 23) % 128
                            reversed[keyChars.index] = decoded[length - keyChars.index - 1]
                            try {
                                val advanceArgs = arrayOf<Any?>(keyChars, keyChars)
                                var advanceMethod = runtime.MethodCache.cachedMethod(-912511529)
                                if (advanceMethod == null) {
                                    val lengthKey: Byte = 0
                                    val startKey = lengthKey
                                    advanceMethod = runtime.MethodCache.resolveMethod(
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 35,
                                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54575).toChar(),
                                        TextUtils.indexOf("", '0', 0) + 599,
                                        1545163554,
                                        false,
                                        buildKeyString(lengthKey, startKey, startKey),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (advanceMethod as Method).invoke(null, *advanceArgs)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        decoded = reversed
                    }
                    decodedResult[0] = String(decoded)
                } catch (undeclared: Throwable) {
                    // rethrow throws its argument itself. The outer throw only gives the catch
                    // block a throwing expression of type RuntimeException.
                    throw rethrow(undeclared)
                }
            }

            private fun initStubSeed() {
                // Sets the seed that decodeString mixes into every char. The init block calls it
                // before the first decode.
                stubSeed = 937157231
            }

            @JvmStatic
            fun getCallbackPage(): IdentityAnalytic.Page {
                // Goes through invokeCallbackPage to loadCallbackPage. The three Int arguments
                // have no effect.
                return invokeCallbackPage(
                    arrayOfNulls(0), 419258261, -419258261, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page
            }

            // Builds the name of a helper method from encodedBytes.
            private fun buildKeyString(shiftKey: Byte, scanIntensity: Byte, headerMask: Byte): String {
                // The name has shiftKey * 3 + 1 bytes. Callers pass shiftKey 0, so each name is
                // one byte whose value is 122 - scanIntensity * 2, and the two calls give values
                // two apart.
                var value = 122 - scanIntensity * 2
                val bytes = encodedBytes
                var position = headerMask * 4 + 4
                val last = shiftKey * 3
                val byteArray = ByteArray(last + 1)
                var index: Int
                if (bytes == null) {
                    var nextPosition = position
                    index = 0
                    nextPosition++
                    value = position + -last
                    position = nextPosition
                } else {
                    index = 0
                }
                while (true) {
                    byteArray[index] = value.toByte()
                    if (index == last) {
                        return String(byteArray, Charsets.ISO_8859_1)
                    }
                    index++
                    val next = bytes[position]
                    position++
                    value += -next
                }
            }

            /**
             * The declared return type lets callers write throw rethrow(e). The function itself
             * always throws the given Throwable unchanged.
             */
            private fun rethrow(thrown: Throwable): RuntimeException {
                throw thrown
            }
        }
    }

private var branchSeed: Int = 0

private var branchState: Int = 0

// Named analytics pages of the challenge flow.
    object Eligibility {
        /**
         * These shadow the enclosing object's branchSeed and branchState. Reads inside Eligibility
         * use these.
         */
        private var branchSeed: Int = 1
        private var branchState: Int = 0

        init {
            val i = branchSeed
            val i1 = i and 0x35
            val i2 = -(-((i xor 0x35) or i1))
            // With branchSeed 1 this computes 1 + 53 = 54, so branchState becomes 54.
            val i3 = (i1 xor i2) + ((i2 and i1) shl 1)
            branchState = i3 % 128
            val i4 = i3 % 2
        }

        /**
         * Decodes a primary page name and two child names when the object loads, combines each
         * child name with the primary page, and hands the three pages out through getters.
         */
        object Page {
            private var keyLong: Long = 0
            private var keyChar: Char = '\u0000'
            private var keyInt: Int = 0
            private val encodedBytes: ByteArray = byteArrayOf()
            private val encodedLength: Int = 112
            private var loopSeed: Int = 0
            private var loopState: Int = 1
            private var branchState: Int = 0
            private var branchSeed: Int = 1
            private val primaryPage: IdentityAnalytic.Page
            private val secondaryPage: IdentityAnalytic.Page
            private val tertiaryPage: IdentityAnalytic.Page

            init {
                // Must run first, because decrypt reads the three key fields it sets.
                initKeys()
                val creator: Any = IdentityAnalytic.Page.CREATOR
                val cs = charArrayOf()
                val i = 867314341 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val c = (TextUtils.indexOf("", '0') + 1).toChar()
                val cs1 = charArrayOf()
                val cs2 = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decrypt(cs, i, c, cs1, cs2, os)
                val s = (os[0] as String).intern()
                primaryPage = IdentityAnalytic.Page(s)
                val cs3 = charArrayOf()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val i1 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 481598905
                val c1 = (Color.rgb(0, 0, 0) + 16780162).toChar()
                val cs4 = charArrayOf()
                val cs5 = charArrayOf()
                val os2 = arrayOfNulls<Any>(2)
                val os3 = arrayOfNulls<Any>(1)
                decrypt(cs3, i1, c1, cs4, cs5, os3)
                val s1 = (os3[0] as String).intern()
                // Both child pages use the primary page as their parent.
                os2[0] = primaryPage
                os2[1] = s1
                // Uses the same selector pair as every other parent-plus-name page call in the
                // file.
                secondaryPage = dispatch(os2, 984474686, -984474681,
                    System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
                val cs6 = charArrayOf()
                val i2 = ViewConfiguration.getEdgeSlop() shr 16
                val c2 = (Color.alpha(0) + 52930).toChar()
                val cs7 = charArrayOf()
                val cs8 = charArrayOf()
                val os5 = arrayOfNulls<Any>(2)
                val os6 = arrayOfNulls<Any>(1)
                decrypt(cs6, i2, c2, cs7, cs8, os6)
                val s2 = (os6[0] as String).intern()
                os5[0] = primaryPage
                os5[1] = s2
                tertiaryPage = dispatch(os5, 984474686, -984474681,
                    System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
                // With branchSeed 1 this sets branchState to 52.
                val i3 = branchSeed + 51
                branchState = i3 % 128
                val i4 = i3 % 2
            }

            @JvmStatic
            fun getPrimaryPage(): IdentityAnalytic.Page {
                val i = 2 % 2
                val i1 = branchSeed
                // branchState is written twice from the same branchSeed. With branchSeed 1,
                // branchState ends at 2; that is even, so the primary page is returned.
                val i2 = i1 + 7
                branchState = i2 % 128
                val i3 = i2 % 2
                val page = primaryPage
                val i4 = i1 + 1
                branchState = i4 % 128
                if (i4 % 2 != 0) {
                    throw NullPointerException()
                }
                return page
            }

            @JvmStatic
            fun getSecondaryPage(): IdentityAnalytic.Page {
                val i = 2 % 2
                var i1 = branchSeed
                // With branchSeed 1, i2 is 84 and even, so the page is returned and branchState
                // ends at 48.
                val i2 = i1 + 83
                branchState = i2 % 128
                if (i2 % 2 != 0) {
                    throw NullPointerException()
                }
                val page = secondaryPage
                i1 += 47
                branchState = i1 % 128
                val i3 = i1 % 2
                return page
            }

            @JvmStatic
            fun getTertiaryPage(): IdentityAnalytic.Page {
                val i = 2 % 2
                val i1 = branchState + 95
                var i2 = i1 % 128
                // The only getter that writes branchSeed, so calling it changes the value the
                // other two getters start from.
                branchSeed = i2
                val page: IdentityAnalytic.Page
                if (i1 % 2 == 0) {
                    page = tertiaryPage
                    val i3 = 84 / 0
                } else {
                    page = tertiaryPage
                }
                i2 += 31
                branchState = i2 % 128
                val i3 = i2 % 2
                return page
            }

            // Decodes an obfuscated string into out[0] using reflectively resolved helpers.
            private fun decrypt(input: CharArray, offset: Int, mask: Char, data: CharArray, keyChars: CharArray, out: Array<Any?>) {
                val i1 = 2 % 2
                // The state holds the loop index and the char that the reflectively loaded methods
                // produce for each step.
                val state = runtime.CipherState()
                val length = input.size
                val cs3 = CharArray(length)
                val length1 = keyChars.size
                val cs4 = CharArray(length1)
                System.arraycopy(input, 0, cs3, 0, length)
                System.arraycopy(keyChars, 0, cs4, 0, length1)
                // Needs at least one input char and three key chars. offset is added as a full Int
                // and then narrowed, which keeps the same low 16 bits as narrowing it first.
                cs3[0] = (cs3[0].code xor mask.code).toChar()
                cs4[2] = (cs4[2].code + offset).toChar()
                val length2 = data.size
                val cs5 = CharArray(length2)
                state.index = 0
                while (state.index < length2) {
                    val i2 = loopSeed + 49
                    loopState = i2 % 128
                    val i3 = i2 % 2
                    val intValue: Int
                    val intValue1: Int
                    try {
                        val os1 = arrayOf<Any?>(state)
                        var o1 = runtime.MethodCache.cachedMethod(-191625897)
                        if (o1 == null) {
                            val i4 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 60
                            val c1 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val i5 = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1407
                            val b1: Byte = 0
                            val b2 = (b1 + 3).toByte()
                            o1 = runtime.MethodCache.resolveMethod(i4, c1, i5, 1628535714, false,
                                decodeName(b1, b2.toInt(), (b2 - 3).toByte()), arrayOf<Class<*>?>(Any::class.java))
                        }
                        // The method under id -191625897 returns the key-copy index read for this
                        // step.
                        intValue = (o1 as Method).invoke(null, *os1) as Int
                        val os2 = arrayOf<Any?>(state)
                        var o2 = runtime.MethodCache.cachedMethod(694307626)
                        if (o2 == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val i4 = 42 - (if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1)
                            val c1 = (5445 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                            val i5 = 1487 - ImageFormat.getBitsPerPixel(0)
                            val b1: Byte = 0
                            val b2 = (b1 + 1).toByte()
                            o2 = runtime.MethodCache.resolveMethod(i4, c1, i5, -1125698081, false,
                                decodeName(b1, b2.toInt(), (b2 - 1).toByte()), arrayOf<Class<*>?>(Any::class.java))
                        }
                        // The method under id 694307626 returns the index written back into both
                        // copies at the end of the step.
                        intValue1 = (o2 as Method).invoke(null, *os2) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The product uses the input copy's char at index % 4, cycling through its
                    // first four slots.
                    val i4 = cs3[state.index % 4].code * 32718
                    val c1 = cs4[intValue]
                    try {
                        val os1 = arrayOfNulls<Any>(3)
                        os1[2] = c1.code
                        os1[1] = i4
                        os1[0] = state
                        var o1 = runtime.MethodCache.cachedMethod(-1554994236)
                        if (o1 == null) {
                            o1 = runtime.MethodCache.resolveMethod(32 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (18189 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                19 - TextUtils.indexOf("", '0', 0), 919983409, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i5 = cs3[intValue1].code * 32718
                    // Reads the same key-copy slot as c1, since nothing between the two reads
                    // writes that copy.
                    val c2 = cs4[intValue]
                    val charValue: Char
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = c2.code
                        os1[0] = i5
                        var o1 = runtime.MethodCache.cachedMethod(-565855552)
                        if (o1 == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val i6 = 21 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val c3 = (-1 - (if (packedPositionForChild < 0L) -1
                                else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                            val i7 = 1898 - Color.red(0)
                            val b1: Byte = 0
                            val b2: Byte = b1
                            o1 = runtime.MethodCache.resolveMethod(i6, c3, i7, 1270924341, false,
                                decodeName(b1, b2.toInt(), b2),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        charValue = (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mixed char replaces the key-copy slot and the state's char replaces the
                    // input-copy slot, so later steps see both updates.
                    cs4[intValue1] = charValue
                    cs3[intValue1] = state.currentChar
                    val i6 = state.index
                    val c3 = data[state.index]
                    // The output char is the updated input-copy char XOR the data char, XORed with
                    // three key terms narrowed to Int, Int and Char. The final toInt().toChar()
                    // keeps the low 16 bits.
                    cs5[i6] = ((cs3[intValue1].code xor c3.code).toLong()
                            xor (keyLong xor 0x7362222b24674055L)
                            xor (keyInt.toLong() xor 0x7362222b24674055L).toInt().toLong()
                            xor (keyChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong()).toInt().toChar()
                    // The loop advances its own index.
                    state.index++
                    val i7 = loopSeed + 89
                    loopState = i7 % 128
                    val i8 = i7 % 2
                }
                out[0] = String(cs5)
            }

            internal fun initKeys() {
                // Sets the three key fields folded into every char by decrypt. The init block
                // calls it first.
                keyLong = 8314245430769041493L
                keyInt = -986893141
                keyChar = '\u4055'
            }

            // Builds a reflective method name from the encoded bytes.
            private fun decodeName(b1: Byte, i: Int, b2: Byte): String {
                // The name has b1 * 4 + 1 bytes. Every caller passes b1 0, so each name is one
                // byte whose value is 111 minus the Int argument.
                val i1 = b1 * 4
                var i2 = 111 - i
                val bs: ByteArray? = encodedBytes
                var i3 = 4 - b2 * 3
                val bArr = ByteArray(i1 + 1)
                var i4: Int
                if (bs == null) {
                    i4 = 0
                    i2 += -i1
                    i3++
                } else {
                    i4 = 0
                }
                while (true) {
                    bArr[i4] = i2.toByte()
                    if (i4 == i1) {
                        return String(bArr, Charset.forName("ISO-8859-1"))
                    }
                    i4++
                    i2 += -bs!![i3]
                    i3++
                }
            }
        }
    }

/**
 * Groups the enter-phone-number screen's action. Its init block only advances two counters.
 */
object EnterPhoneNumber {
        private var stateSeed: Int = 0
        private var cachedState: Int = 1

        init {
            val i = stateSeed
            val i1 = i and 0x11
            // With stateSeed 0 this computes 0 + 0x11 = 17. That is odd, so nothing is thrown and
            // cachedState becomes 17.
            val i2 = (((i xor 0x11) or i1) shl 1) - (-((i or 0x11) and i1.inv())).inv() - 1
            cachedState = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** The enter-phone-number screen's action: its page's name is hidden and no piece holds it. */
        object Action {
            fun getPage(): IdentityAnalytic.Page = hiddenName("EnterPhoneNumber.Action.getPage")
        }
    }


private var check = 0

/**
 * Groups the number-verification failure page and the action built on it.
 */
object NumberVerificationFailed {
        private var counter = 1
        private var check = 0

        /**
         * Decodes one action name when the object loads and combines it with the failure page.
         */
        object Action {
            /**
             * Key chars that initKeys sets. decode folds the shift keys into the mixed terms and
             * hands the mix keys to the reflectively loaded method.
             */
            private var shiftKeySecond = '\u0000'
            private var mixKeySecond = '\u0000'
            private var shiftKeyFirst = '\u0000'
            private var mixKeyFirst = '\u0000'
            private val nameBytes = byteArrayOf()
            private val nameSeed = 221
            private var decodeCheck = 0
            /**
             * Nothing writes decodeCounter, so it stays 1 and every parity check in decode that
             * reads it has a fixed outcome.
             */
            private var decodeCounter = 1
            private var counter = 0
            private var check = 1
            private val actionValue: IdentityAnalytic.Action

            init {
                // Must run first, because decode reads the four key chars it sets.
                initKeys()
                val args = arrayOfNulls<Any>(2)
                // Reading Page.defaultPage initializes the sibling Page object, decoding its name,
                // before this object's own decode runs.
                args[0] = Page.defaultPage
                val length = 7 - TextUtils.getOffsetAfter("", 0)
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, encoded, out)
                args[1] = (out[0] as java.lang.String).intern()
                // The pair 1687161315 / -1687161312 is used at every parent-plus-name action call
                // in the file. The result is cast to Action.
                actionValue = dispatch(
                    args, 1687161315,
                    -1687161312, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                // counter is 0 here, so check becomes 99.
                val step = counter + 99
                check = step % 128
                val parity = step % 2
            }

            @JvmStatic
            val action: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    // counter is never written in this object, so every read leaves check at 63
                    // and returns the stored action.
                    val current = counter
                    val step = current + 67
                    check = step % 128
                    val parity = step % 2
                    val result = actionValue
                    val nextStep = current + 63
                    check = nextStep % 128
                    val nextParity = nextStep % 2
                    return result
                }

            private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
                val zero = 2 % 2
                val cursor = CharPairCursor()
                // The output buffer matches the input's size. Each step reads two chars, so the
                // input must have an even length.
                val decoded = CharArray(encoded.size)
                cursor.index = 0
                val pair = CharArray(2)
                while (cursor.index < encoded.size) {
                    // decodeCounter stays 1, so step is always 2 and parity 0. Every pair
                    // therefore loads both chars and starts at round 0.
                    val step = decodeCounter + 1
                    decodeCheck = step % 128
                    val parity = step % 2
                    // delta starts at 58224 and drops by 40503 each round. After one round it is
                    // 17721, after two -22782.
                    var delta = 58224
                    var round: Int
                    if (parity != 0) {
                        pair[1] = encoded[cursor.index]
                        pair[1] = encoded[cursor.index]
                        round = 1
                    } else {
                        pair[0] = encoded[cursor.index]
                        pair[1] = encoded[cursor.index + 1]
                        round = 0
                    }
                    // Sixteen mixing rounds per pair of chars, each half done by a reflectively resolved method
                    while (round < 16) {
                        val roundStep = decodeCounter + 27
                        decodeCheck = roundStep % 128
                        val roundParity = roundStep % 2
                        val high = pair[1]
                        val low = pair[0]
                        // The high char is updated from the low one: low + delta XORed with low
                        // shifted left by 4 plus the first shift key's narrowed char. That mixed
                        // term, low shifted right by 5 and the first mix key go to the method
                        // under id -1948964367.
                        val mixed = (low.code + delta) xor
                            ((low.code shl 4) + (shiftKeyFirst.code.toLong() xor 0xea21819997490931UL.toLong()).toInt().toChar().code)
                        val shifted = low.code ushr 5
                        val firstKey = mixKeyFirst
                        val updatedHigh = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = firstKey.code
                            args[2] = shifted
                            args[1] = mixed
                            args[0] = high.code
                            var method = decoding.MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val resolveCount = (ViewConfiguration.getTouchSlop() shr 8) + 29
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val resolveChar = (26732
                                    - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val resolveOffset = 309 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val nameStart: Byte = 0
                                val nameOffset = nameStart
                                method = decoding.MethodCache.resolve(
                                    resolveCount, resolveChar, resolveOffset, 508581636, false,
                                    methodName(nameStart, nameOffset, nameOffset.toShort()),
                                    arrayOf(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The high char is stored before the low one is updated, so the low update
                        // uses the new high char.
                        pair[1] = updatedHigh
                        val nextLow = pair[0]
                        val nextMixed = (updatedHigh.code + delta) xor
                            ((updatedHigh.code shl 4) + (shiftKeySecond.code.toLong() xor 0xea21819997490931UL.toLong()).toInt().toChar().code)
                        val nextShifted = updatedHigh.code ushr 5
                        val secondKey = mixKeySecond
                        val updatedLow = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = secondKey.code
                            args[2] = nextShifted
                            args[1] = nextMixed
                            args[0] = nextLow.code
                            var method = decoding.MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val resolveCount = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 29
                                val resolveChar = (TextUtils.getOffsetAfter("", 0) + 26731).toChar()
                                val resolveOffset = KeyEvent.normalizeMetaState(0) + 309
                                val nameStart: Byte = 0
                                val nameOffset = nameStart
                                method = decoding.MethodCache.resolve(
                                    resolveCount, resolveChar, resolveOffset, 508581636, false,
                                    methodName(nameStart, nameOffset, nameOffset.toShort()),
                                    arrayOf(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The low char takes the second result, built the same way from the new
                        // high char, the second shift key and the second mix key.
                        pair[0] = updatedLow
                        delta -= 40503
                        round++
                    }
                    // The finished pair is written back at index and index + 1.
                    decoded[cursor.index] = pair[0]
                    decoded[cursor.index + 1] = pair[1]
                    // Advances the cursor to the next pair
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = decoding.MethodCache.lookup(874229177)
                        if (method == null) {
                            val resolveCount = 42 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val resolveChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = decoding.MethodCache.resolve(
                                resolveCount, resolveChar,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 155,
                                -1583426740, false, "", arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Keeps the first length chars. A length beyond the buffer throws from the String
                // constructor.
                out[0] = String(decoded, 0, length)
            }

            internal fun initKeys() {
                // Sets the four key chars read in decode. The init block calls it before decode.
                shiftKeySecond = '\u59c2'
                mixKeySecond = '\uae45'
                shiftKeyFirst = '\u28d7'
                mixKeyFirst = '\uc1f2'
            }

            private fun methodName(count: Byte, start: Byte, seed: Short): String {
                // The name has count * 4 + 1 bytes. Callers pass count 0, so each name is one byte
                // whose value is seed * 4 + 121 and the source is never read.
                var index = 4 - start * 4
                var value = seed * 4 + 121
                val last = count * 4
                val source: ByteArray? = nameBytes
                val result = ByteArray(last + 1)
                var position: Int
                if (source == null) {
                    var next = index
                    next++
                    position = 0
                    value = -index + last
                    index = next
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val current = source!![index]
                    index++
                    position = next
                    value = -current + value
                }
            }
        }

        /**
         * Decodes one page name when the object loads; the sibling Action object reads it as its
         * parent page.
         */
        object Page {
            private var charTable: CharArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 203
            private var decodeCounter = 0
            private var decodeCheck = 1
            private var check = 0
            private var counter = 1
            private val defaultPageValue: IdentityAnalytic.Page

            init {
                // Must run first, because decode reads the char table it sets.
                initCharTable()
                val mask = byteArrayOf()
                val params = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(true, mask, params, out)
                val text = (out[0] as java.lang.String).intern()
                defaultPageValue = IdentityAnalytic.Page(text)
                // counter is 1 here, so check becomes 50.
                val step = counter + 49
                check = step % 128
                val parity = step % 2
            }

            @JvmStatic
            val defaultPage: IdentityAnalytic.Page
                get() {
                    val zero = 2 % 2
                    // Right after the init block, check 50 gives step 75, so counter becomes 75
                    // and the stored page is returned.
                    val step = check + 25
                    counter = step % 128
                    val parity = step % 2
                    val result = defaultPageValue
                    if (parity == 0) {
                        val crash = 18 / 0
                    }
                    return result
                }

            private fun decode(reverse: Boolean, mask: ByteArray?, params: IntArray, out: Array<Any?>) {
                val zero = 2 % 2
                val cursor = CharCursor()
                // decode reads four params, offset, length, shift and rotation, so the array must
                // hold at least four ints.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = charTable
                if (source != null) {
                    val size = source.size
                    val mapped = CharArray(size)
                    var position = 0
                    while (position < size) {
                        // decodeCounter is not written in this loop. On a first call it is 0, so
                        // step is 123, odd, and each char takes the incrementing branch.
                        val step = decodeCounter + 123
                        decodeCheck = step % 128
                        if (step % 2 == 0) {
                            val encodedChar = source[position]
                            val value = try {
                                val args = arrayOf<Any?>(encodedChar.code)
                                var method = decoding.MethodCache.lookup(-1091839083)
                                if (method == null) {
                                    val resolveCount = TextUtils.lastIndexOf("", '0') + 16
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val resolveChar = (1
                                        - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                                    val resolveOffset = 553 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                    val nameLength = nameBytes.size.toByte()
                                    method = decoding.MethodCache.resolve(
                                        resolveCount, resolveChar, resolveOffset, 728671584, false,
                                        methodName(-1, nameLength.toInt(), (nameLength - 4).toByte().toInt()),
                                        arrayOf(Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[position] = value
                            position %= 1
                            continue
                        }
                        val encodedChar = source[position]
                        val value = try {
                            val args = arrayOf<Any?>(encodedChar.code)
                            var method = decoding.MethodCache.lookup(-1091839083)
                            if (method == null) {
                                val resolveCount = View.resolveSizeAndState(0, 0, 0) + 15
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val resolveChar = (1
                                    - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                val resolveOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 553
                                val nameLength = nameBytes.size.toByte()
                                method = decoding.MethodCache.resolve(
                                    resolveCount, resolveChar, resolveOffset, 728671584, false,
                                    methodName(-1, nameLength.toInt(), (nameLength - 4).toByte().toInt()),
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = value
                        position++
                    }
                    source = mapped
                }
                var result = CharArray(length)
                // Takes length chars from offset in the mapped table. A range beyond it throws
                // from System.arraycopy.
                System.arraycopy(source, offset, result, 0, length)
                // With a mask, each char goes through one of two reflectively loaded methods
                // chosen by whether its mask byte is 1. Each call gets the char and the previously
                // produced char.
                if (mask != null) {
                    val masked = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    while (cursor.index < length) {
                        if (mask[cursor.index].toInt() == 1) {
                            val position = cursor.index
                            val current = result[cursor.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = decoding.MethodCache.lookup(1173149903)
                                if (method == null) {
                                    val resolveCount = 24 - TextUtils.getTrimmedLength("")
                                    val resolveChar = (View.combineMeasuredStates(0, 0) + 49294).toChar()
                                    val resolveOffset = Drawable.resolveOpacity(0, 0) + 693
                                    val nameStart: Byte = -1
                                    val nameOffset = (nameStart + 1).toByte()
                                    method = decoding.MethodCache.resolve(
                                        resolveCount, resolveChar, resolveOffset, -798382534, false,
                                        methodName(nameStart, nameOffset.toInt(), nameOffset.toInt()),
                                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            masked[position] = value
                        } else {
                            val position = cursor.index
                            val current = result[cursor.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = decoding.MethodCache.lookup(-748522295)
                                if (method == null) {
                                    val resolveCount = 19 - (ViewConfiguration.getScrollBarSize() shr 8)
                                    val resolveChar = (61756 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                    val resolveOffset = 674 - KeyEvent.getDeadChar(0, 0)
                                    val nameStart: Byte = -1
                                    val nameOffset = (nameStart + 3).toByte()
                                    method = decoding.MethodCache.resolve(
                                        resolveCount, resolveChar, resolveOffset, 1189546556, false,
                                        methodName(nameStart, nameOffset.toInt(), (nameOffset - 2).toByte().toInt()),
                                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            masked[position] = value
                        }
                        // The produced char becomes the next previous input, so each char depends
                        // on the one before it.
                        previous = masked[cursor.index]
                        // Advances the cursor to the next char
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = decoding.MethodCache.lookup(-164207039)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val resolveCount = 61 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                val resolveChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                                val laterRealtime = SystemClock.elapsedRealtime()
                                val resolveOffset = (if (laterRealtime < 0L) -1 else if (laterRealtime == 0L) 0 else 1) + 1407
                                val nameStart: Byte = -1
                                val nameOffset = (nameStart + 4).toByte()
                                method = decoding.MethodCache.resolve(
                                    resolveCount, resolveChar, resolveOffset, 1672681652, false,
                                    methodName(nameStart, nameOffset.toInt(), (nameOffset - 3).toByte().toInt()),
                                    arrayOf(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = masked
                }
                // Rotates left by rotation. With length 5 and rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                    val step = decodeCheck + 41
                    decodeCounter = step % 128
                    val parity = step % 2
                }
                // Reversal reads back to front, so "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    var position = 0
                    while (true) {
                        cursor.index = position
                        if (cursor.index >= length) {
                            break
                        }
                        reversed[cursor.index] = result[length - cursor.index - 1]
                        position = cursor.index + 1
                    }
                    result = reversed
                }
                if (shift > 0) {
                    val step = decodeCounter + 27
                    decodeCheck = step % 128
                    val parity = step % 2
                    cursor.index = 0
                    while (cursor.index < length) {
                        // decodeCheck is not written inside this loop, so roundStep has the same
                        // value for every char and all chars take the same branch.
                        val roundStep = decodeCheck + 43
                        decodeCounter = roundStep % 128
                        val next: Int
                        if (roundStep % 2 != 0) {
                            result[cursor.index] = result[cursor.index] + params[3]
                            next = cursor.index - 1
                        } else {
                            result[cursor.index] = result[cursor.index] - params[2]
                            next = cursor.index + 1
                        }
                        cursor.index = next
                        val endStep = decodeCheck + 49
                        decodeCounter = endStep % 128
                        val endParity = endStep % 2
                    }
                }
                out[0] = String(result)
            }

            internal fun initCharTable() {
                // Sets the table that decode maps. The init block calls it before decode.
                charTable = charArrayOf()
            }

            private fun methodName(start: Byte, offset: Int, count: Int): String {
                // The name has count * 4 + 1 bytes starting from 105 - offset. The mask and cursor
                // callers pass count 0, so each of their names is one byte.
                val size = count * 4 + 1
                var value = 105 - offset
                var index = start + 4
                val source: ByteArray? = nameBytes
                val result = ByteArray(size)
                var position: Int
                if (source == null) {
                    position = 0
                    value += size
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    if (++position == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    value += source!![index]
                }
            }
        }
    }

/**
 * Groups the SMS prefill page and its three actions.
 */
object SmsPrefill {
        private var counter = 1
        private var check = 0

        init {
            val current = counter
            val low = current and 0x47
            val combined = -(-((current xor 0x47) or low))
            // With counter 1 this computes 1 + 0x47 = 72, so check becomes 72.
            val sum = (low xor combined) + ((combined and low) shl 1)
            check = sum % 128
            val parity = sum % 2
        }

private var prefillState = 1

private var prefillCounter = 0

        /** The page of the SMS prefill of the phone number: the phone contact points page. */
        object Page {
            /**
             * Each of the three actions below calls this separately for its parent page.
             */
            @JvmStatic
            fun getKeyPart(): IdentityAnalytic.Page = PhoneOrEmail.PHONE.contactPointsPage()
        }

// Builds the SMS prefill actions and decodes the strings they are keyed by.
        object Action {
            /**
             * Flags that choose decode's branch: byte indices first, then char indices, then int
             * indices. initKeys sets both to true.
             */
            private var useByteInput = false
            private var useCharInput = false
            private var keySeed = 0
            /**
             * The table decode maps char by char and then indexes. initKeys sets it.
             */
            private var alphabet: CharArray? = null
            private val nameBytes: ByteArray? = byteArrayOf()
            private val nameSeed = 44
            private var decodeCounter = 0
            private var decodeState = 1

            // Call counters kept in step by every accessor.
            private var actionCounter = 0
            private var actionState = 1

            private val defaultActionValue: IdentityAnalytic.Action
            private val primaryActionValue: IdentityAnalytic.Action
            private val secondaryActionValue: IdentityAnalytic.Action

            init {
                // Must run first, because decode reads the table, seed and flags it sets.
                initKeys()

                val defaultArgs = arrayOfNulls<Any>(2)
                defaultArgs[0] = Page.getKeyPart()
                // The offset is added to every byte index in decode.
                val defaultOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127
                val defaultBytes = byteArrayOf()
                val defaultOut = arrayOfNulls<Any>(1)
                decode(defaultOffset, defaultBytes, null, null, defaultOut)
                defaultArgs[1] = (defaultOut[0] as String).intern()
                // Uses the same action selector pair as every other parent-plus-name action call
                // in the file.
                defaultActionValue = dispatch(defaultArgs,
                    1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val primaryArgs = arrayOfNulls<Any>(2)
                primaryArgs[0] = Page.getKeyPart()
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so this offset is
                // 127.
                val primaryOffset = -16777089 - Color.rgb(0, 0, 0)
                val primaryBytes = byteArrayOf()
                val primaryOut = arrayOfNulls<Any>(1)
                decode(primaryOffset, primaryBytes, null, null, primaryOut)
                primaryArgs[1] = (primaryOut[0] as String).intern()
                primaryActionValue = dispatch(primaryArgs,
                    1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                val secondaryArgs = arrayOfNulls<Any>(2)
                secondaryArgs[0] = Page.getKeyPart()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val secondaryOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127
                val secondaryBytes = byteArrayOf()
                val secondaryOut = arrayOfNulls<Any>(1)
                decode(secondaryOffset, secondaryBytes, null, null, secondaryOut)
                secondaryArgs[1] = (secondaryOut[0] as String).intern()
                secondaryActionValue = dispatch(secondaryArgs,
                    1687161315, -1687161312, System.currentTimeMillis().toInt()) as IdentityAnalytic.Action

                // With actionCounter 0 this gives 113, which is odd, so the init block completes
                // with actionState 113.
                val next = actionCounter + 113
                actionState = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            @JvmStatic
            val primaryAction: IdentityAnalytic.Action
                get() {
                    // Right after the init block, actionState 113 gives second 120, which is even,
                    // so the primary action is returned.
                    val state = actionState
                    val first = state + 17
                    actionCounter = first % 128
                    val action = primaryActionValue
                    val second = state + 7
                    actionCounter = second % 128
                    if (second % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return action
                }

            @JvmStatic
            val defaultAction: IdentityAnalytic.Action
                get() {
                    // Right after the init block, actionState 113 gives next 116, which is even,
                    // so the default action is returned.
                    val next = actionState + 3
                    actionCounter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return defaultActionValue
                }

            @JvmStatic
            val secondaryAction: IdentityAnalytic.Action
                get() {
                    // Right after the init block, actionCounter 0 gives next 119, which is odd, so
                    // the secondary action is returned and actionCounter becomes 12.
                    val next = actionCounter + 119
                    var state = next % 128
                    actionState = state
                    val action: IdentityAnalytic.Action
                    if (next % 2 == 0) {
                        action = secondaryActionValue
                        throw ArithmeticException("/ by zero")
                    } else {
                        action = secondaryActionValue
                    }
                    state += 21
                    actionCounter = state % 128
                    return action
                }

            // Rebuilds a string from the key table, reading the input back to front.
            private fun decode(offset: Int, bytes: ByteArray?, ints: IntArray?, chars: CharArray?, out: Array<Any?>) {
                val cursor = DecodeCursor()
                var table = alphabet
                // With a table present, each char is mapped through the method under id 1692488487
                // into a working copy. The field keeps the unmapped table.
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    for (index in 0 until length) {
                        val source = table[index]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(source.code)
                            var method = runtime.MethodCache.find(1692488487)
                            if (method == null) {
                                val parameterCount = 17 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val marker = ((ViewConfiguration.getEdgeSlop() shr 16) + 64253).toChar()
                                val position = TextUtils.getOffsetAfter("", 0) + 1974
                                val first: Byte = 1
                                val second = (first - 1).toByte()
                                method = runtime.MethodCache.load(parameterCount, marker, position, -245092910, false,
                                    methodName(first, second.toInt(), (second - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = mappedChar
                    }
                    table = mapped
                }

                val seed = keySeed
                // The key value is computed once per call from keySeed and subtracted from every
                // output char.
                val keyValue = try {
                    val args = arrayOf<Any?>(seed)
                    var method = runtime.MethodCache.find(822141630)
                    if (method == null) {
                        val parameterCount = (android.os.Process.myTid() shr 22) + 34
                        val marker = Color.green(0).toChar()
                        val position = TextUtils.getOffsetBefore("", 0) + 1838
                        val first: Byte = 0
                        val second = first
                        method = runtime.MethodCache.load(parameterCount, marker, position, -1534747573, false,
                            methodName(first, second.toInt(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Since initKeys sets useByteInput, the init block's calls all take this branch
                // and need a non-null byte array.
                if (useByteInput) {
                    val next = decodeState + 55
                    decodeCounter = next % 128
                    cursor.length = bytes!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        val step = decodeState + 107
                        decodeCounter = step % 128
                        // Byte indices are read back to front with offset added. With bytes [2, 7]
                        // and offset 127, result[0] is table[134] - keyValue and result[1] is
                        // table[129] - keyValue.
                        result[cursor.index] = (table!![bytes[cursor.length - 1
                                - cursor.index] + offset].code - keyValue).toChar()
                        // Advances the cursor.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = runtime.MethodCache.find(26935733)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = runtime.MethodCache.load((if (minVolume > 0.0f) 1
                                        else if (minVolume == 0.0f) 0 else -1) + 42,
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 156, -1809940672,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }

                if (useCharInput) {
                    val next = decodeCounter + 65
                    decodeState = next % 128
                    val result: CharArray
                    if (next % 2 == 0) {
                        cursor.length = chars!!.size
                        result = CharArray(cursor.length)
                    } else {
                        cursor.length = chars!!.size
                        result = CharArray(cursor.length)
                    }
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        val step = decodeCounter + 65
                        decodeState = step % 128
                        // The char branch subtracts offset from each index char's code instead of
                        // adding it, reading back to front as well.
                        result[cursor.index] = (table!![chars[cursor.length - 1
                                - cursor.index].code - offset].code - keyValue).toChar()
                        // Advances the cursor.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = runtime.MethodCache.find(26935733)
                            if (method == null) {
                                method = runtime.MethodCache.load(ImageFormat.getBitsPerPixel(0) + 43,
                                    Color.blue(0).toChar(), View.MeasureSpec.getSize(0) + 156, -1809940672,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }

                // The int branch subtracts offset from each int index and advances its own index,
                // making no reflective call.
                var nextIndex = 0
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                while (true) {
                    cursor.index = nextIndex
                    if (cursor.index >= cursor.length) {
                        break
                    }
                    result[cursor.index] = (table!![ints[cursor.length - 1
                            - cursor.index] - offset].code - keyValue).toChar()
                    nextIndex = cursor.index + 1
                }
                out[0] = String(result)
            }

            @JvmStatic
            internal fun initKeys() {
                // Sets the table, the key seed and both flags. With both flags true, decode takes
                // the byte branch.
                alphabet = charArrayOf()
                keySeed = 2080594210
                useCharInput = true
                useByteInput = true
            }

            // Builds a reflective method name from the name bytes.
            private fun methodName(seed: Byte, count: Int, start: Int): String {
                // The name has count * 3 + 1 bytes starting from 116 - seed * 4. Callers pass
                // count 0, so each name is one byte, and the two calls' seeds give values four
                // apart.
                var position = start + 4
                val source = nameBytes
                var value = 116 - seed * 4
                val last = count * 3
                val result = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    index = 0
                    value = position + last
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    position++
                    if (index == last) {
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    index++
                    value += source!![position]
                }
            }
        }
}

private var constantsCounter = 0

private var constantsState = 0

    /** The one-time code's page, tracked when a code has been sent: its name is hidden and no piece holds it. */
    object Verification {
        /**
         * The one-time-code page is read through name, which ends in hiddenName and so never
         * returns normally.
         */
        object Page {
            val name: IdentityAnalytic.Page get() = hiddenName("Verification.Page.name")
        }
    }
}

// Stand-in for a name the first commit hides and that no piece decodes (its table and decoder are
// not in the source): like the other hidden names it decodes nothing, and the caller stops here.
private fun hiddenName(member: String): Nothing =
    hiddenString("AnalyticConstants.$member: the name is hidden")
