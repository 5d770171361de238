/*
 * Resolves names for serialized metadata from a protobuf string table and a qualified-name table.
 * getString reads the string table directly. getQualifiedClassName and isLocalClassName both walk
 * a qualified-name chain through collectNames, which follows parent links and gathers package and
 * class segments. getQualifiedClassName joins the class segments with a separator that decode
 * builds from character data and a key grid. The companion object holds that key material and the
 * counters and cursors, which every instance and every call share and update.
 */
package kotlin.reflect.jvm.internal.impl.metadata.deserialization

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import support.CipherState
import support.MethodRegistry

/**
 * Both tables are fixed in the constructor, and each lookup indexes into them.
 */
public class NameResolverImpl : NameResolver {
    /**
     * Source of every short name in collectNames and of every getString result.
     */
    private val stringTable: ProtoBuf.StringTable
    /**
     * Its entries point to their parent by index, and a parent index of -1 ends a chain.
     */
    private val qualifiedNames: ProtoBuf.QualifiedNameTable

    /**
     * Shared by all instances. counterA and counterB change on the public calls, and cursorA and
     * cursorB change in decode. Each update stores a sum modulo 128, so these four values stay in
     * the range 0 to 127.
     */
    public companion object {
        /**
         * Passed through the resolved helper in decode to produce gridSize, the row width of the
         * key grid.
         */
        private var keyChar: Char = '\ucfcb'
        /**
         * The byte source that decodeKey reads. Its size also feeds the arguments that decode
         * passes to decodeKey.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private var cursorB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * When non-null, decode maps each char through a resolved helper into a new array. The
         * field itself is never reassigned.
         */
        private var keyChars: CharArray? = charArrayOf('\ufa7e')
        private val keyMask: Int = 210
        private var cursorA: Int = 0
    }

    /**
     * Stores both tables as given. Nothing is derived until a lookup runs.
     */
    public constructor(stringTable: ProtoBuf.StringTable, qualifiedNames: ProtoBuf.QualifiedNameTable) {
        this.stringTable = stringTable
        this.qualifiedNames = qualifiedNames
    }

    /**
     * The counter updates around the lookup have no effect on the returned string.
     */
    public override fun getString(index: Int): String {
        val before = counterA + 79
        counterB = before % 128
        val string: String = stringTable.getString(index)
        val after = counterA + 83
        counterB = after % 128
        return string
    }

    /**
     * Example: an index whose chain runs Entry, Map, package collections, package kotlin gives
     * "kotlin/collections/Map", then the decoded separator, then "Entry".
     */
    public override fun getQualifiedClassName(index: Int): String {
        val name: Triple<List<String>, List<String>, Boolean> = collectNames(index)
        val packageNames: List<String> = name.component1()
        val classNames: List<String> = name.component2()
        // One-slot array that decode fills with its result in slot 0.
        val descriptor: Array<Any?> = arrayOfNulls(1)
        // Produces the separator that goes between nested class names.
        decode(1 - KeyEvent.normalizeMetaState(0), (View.resolveSize(0, 0) + 86).toByte(), charArrayOf('\u360a'), descriptor)
        // Class names arrive outermost first, and intern returns the canonical String instance for
        // the separator.
        val qualifiedClassName: String = classNames.joinToString((descriptor[0] as String).intern())
        // A name with no package entries is returned as the class part alone, without a leading
        // slash.
        if (packageNames.isEmpty()) {
            val first = counterA + 21
            counterB = first % 128
            val second = counterB + 99
            counterA = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return qualifiedClassName
        }
        // Package segments are joined with '/', and one more '/' separates them from the class
        // part.
        return packageNames.joinToString("/") + '/' + qualifiedClassName
    }

    /**
     * Runs the same full chain walk as getQualifiedClassName, then keeps only its flag.
     */
    public override fun isLocalClassName(index: Int): Boolean {
        val before = counterB + 57
        counterA = before % 128
        val isLocal: Boolean = collectNames(index).third
        val after = counterA + 51
        counterB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return isLocal
    }

    /**
     * Starts at index and follows parent links until one is -1. Each segment is added at the
     * front, so the root-most name ends up first. Example: Entry, then parent Map, then packages
     * collections and kotlin gives classes [Map, Entry] and packages [kotlin, collections].
     */
    private fun collectNames(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        val start = counterB + 109
        counterA = start % 128
        // Only the LOCAL branch assigns this flag. CLASS and PACKAGE entries leave it unchanged.
        var isLocalClassName: Boolean = false
        var i: Int = index
        while (i != -1) {
            val qualifiedName: ProtoBuf.QualifiedNameTable.QualifiedName = qualifiedNames.getQualifiedName(i)
            // Every kind resolves its short name through the same string table.
            val shortName: String = stringTable.getString(qualifiedName.getShortName())
            when (qualifiedName.getKind()) {
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.CLASS -> {
                    classNames.addFirst(shortName)
                }
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE -> {
                    packageNames.addFirst(shortName)
                    val step = counterB + 5
                    counterA = step % 128
                }
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    val step = counterB + 29
                    counterA = step % 128
                    val next = counterA + 17
                    counterB = next % 128
                    if (next % 2 == 0) {
                        classNames.addFirst(shortName)
                        isLocalClassName = false
                    } else {
                        classNames.addFirst(shortName)
                        isLocalClassName = true
                    }
                }
            }
            // Steps to the parent entry, and -1 stops the loop.
            i = qualifiedName.getParentQualifiedName()
        }
        return Triple(packageNames, classNames, isLocalClassName)
    }

    // Decodes an obfuscated string with a pair cipher over the key grid and stores it in array[0].
    private fun decode(length: Int, offset: Byte, charList: CharArray, array: Array<Any?>) {
        // Carries the pair index, both chars, and their rows and columns. The rows and columns
        // read below are never assigned in this method, so they come from the resolved helpers
        // that receive this object.
        val state = CipherState()
        // Translates the key char by char into a local copy. The result replaces key only inside
        // this call.
        var key: CharArray? = keyChars
        if (key != null) {
            val start = cursorA + 99
            cursorB = start % 128
            val size = key.size
            val decodedKey = CharArray(size)
            val next = cursorB + 75
            cursorA = next % 128
            for (position in 0 until size) {
                val encodedChar = key[position]
                val decodedChar: Char = try {
                    // A null lookup means the helper is not yet registered. It is then resolved
                    // from numeric arguments and a key string from decodeKey, and invoked
                    // statically with the char code.
                    var method: Any? = MethodRegistry.lookup(-1302920988)
                    if (method == null) {
                        val first = 41 - Color.red(0)
                        val second = 1218 - (ViewConfiguration.getTapTimeout() shr 16)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val marker = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                        val keyLength = keyBytes.size.toByte()
                        method = MethodRegistry.resolve(first, second, marker, 1453215924, false,
                                decodeKey(0, keyLength.toInt(), (keyLength - 5).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, encodedChar.code) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures, so the cause is rethrown when present and
                    // callers see the helper's own exception.
                    throw e.cause ?: e
                }
                decodedKey[position] = decodedChar
            }
            key = decodedKey
        }

        // Row width of the key grid. Every key position below is computed as row * gridSize +
        // column.
        val gridSize: Char = try {
            var method: Any? = MethodRegistry.lookup(-1302920988)
            if (method == null) {
                val first = 41 - View.resolveSize(0, 0)
                val second = 1218 - Color.blue(0)
                val marker = (-1 - MotionEvent.axisFromString("")).toChar()
                val keyLength = keyBytes.size.toByte()
                method = MethodRegistry.resolve(first, second, marker, 1453215924, false,
                        decodeKey(0, keyLength.toInt(), (keyLength - 5).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, keyChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // The output has exactly length chars, and charList must hold at least that many.
        val decoded = CharArray(length)
        val pairLength: Int
        // With an odd length, the last char is decoded alone by subtracting offset. Example:
        // length 5 gives pairLength 4, so (0,1) and (2,3) are handled as pairs and index 4 alone.
        if (length % 2 != 0) {
            val step = cursorA + 25
            cursorB = step % 128
            pairLength = length - 1
            decoded[pairLength] = (charList[pairLength].code - offset).toChar()
        } else {
            pairLength = length
        }
        // Pairs are read two chars at a time. No pair ever crosses pairLength, because pairLength
        // is even.
        if (pairLength > 1) {
            state.index = 0
            while (state.index < pairLength) {
                val step = cursorA + 27
                cursorB = step % 128
                state.firstChar = charList[state.index]
                state.secondChar = charList[state.index + 1]
                // A pair of equal chars skips the grid and has offset subtracted from both.
                if (state.firstChar == state.secondChar) {
                    decoded[state.index] = (state.firstChar.code - offset).toChar()
                    decoded[state.index + 1] = (state.secondChar.code - offset).toChar()
                } else {
                    // The helper returns a column that is compared with the second char's column
                    // to choose the case.
                    val column: Int = try {
                        val arguments = arrayOfNulls<Any>(13)
                        arguments[12] = state
                        arguments[11] = gridSize.code
                        arguments[10] = state
                        arguments[9] = state
                        arguments[8] = gridSize.code
                        arguments[7] = state
                        arguments[6] = state
                        arguments[5] = gridSize.code
                        arguments[4] = state
                        arguments[3] = state
                        arguments[2] = gridSize.code
                        arguments[1] = state
                        arguments[0] = state
                        var method: Any? = MethodRegistry.lookup(655524774)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val first = 24 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val second = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1925
                            val marker = (Color.alpha(0) + 4345).toChar()
                            val zero: Byte = 0
                            val one: Byte = (zero + 1).toByte()
                            method = MethodRegistry.resolve(first, second, marker, -1009003530, false,
                                    decodeKey(zero, one.toInt(), (-one).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (column == state.secondColumn) {
                        // When the columns match, a second helper gives the first key position.
                        // The second position comes from the second row and column.
                        val position: Int = try {
                            val arguments = arrayOfNulls<Any>(11)
                            arguments[10] = state
                            arguments[9] = gridSize.code
                            arguments[8] = state
                            arguments[7] = gridSize.code
                            arguments[6] = gridSize.code
                            arguments[5] = state
                            arguments[4] = state
                            arguments[3] = gridSize.code
                            arguments[2] = gridSize.code
                            arguments[1] = state
                            arguments[0] = state
                            var method: Any? = MethodRegistry.lookup(41266691)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionType(0L) + 68
                                val second = 1150 - TextUtils.getOffsetAfter("", 0)
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val marker = (41096 - (if (packedPosition < 0L) -1
                                        else if (packedPosition == 0L) 0 else 1)).toChar()
                                val zero: Byte = 0
                                val same: Byte = zero
                                method = MethodRegistry.resolve(first, second, marker, -423821741, false,
                                        decodeKey(zero, same.toInt(), (same - 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondPosition = state.secondRow * gridSize.code + state.secondColumn
                        decoded[state.index] = key!![position]
                        decoded[state.index + 1] = key!![secondPosition]
                    } else if (state.firstRow == state.secondRow) {
                        val shift = cursorB + 13
                        cursorA = shift % 128
                        state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
                        state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
                        val firstPosition = state.firstRow * gridSize.code + state.firstColumn
                        val secondPosition = state.secondRow * gridSize.code + state.secondColumn
                        decoded[state.index] = key!![firstPosition]
                        decoded[state.index + 1] = key!![secondPosition]
                        val after = cursorB + 105
                        cursorA = after % 128
                    } else {
                        // Different row and column: the columns are swapped. Example with gridSize
                        // 5: (row 1, column 2) and (row 3, column 0) give positions 1*5+0 = 5 and
                        // 3*5+2 = 17.
                        val firstPosition = state.firstRow * gridSize.code + state.secondColumn
                        val secondPosition = state.secondRow * gridSize.code + state.firstColumn
                        decoded[state.index] = key!![firstPosition]
                        decoded[state.index + 1] = key!![secondPosition]
                    }
                }
                // Moves to the next pair. This relies on pairLength being even.
                state.index += 2
            }
        }
        // Every output char, including an odd trailing one, is XORed with the same fixed mask
        // after the pair step.
        for (position in 0 until length) {
            decoded[position] = (decoded[position].code xor 0x359a).toChar()
        }
        // Callers read the result by casting slot 0 to String.
        array[0] = String(decoded)
    }

    /**
     * Builds a byte array of size 1 - keyNd * 3. The first byte is 121 - keyLn * 2, and each later
     * byte subtracts the next data byte from the running value. Every call in decode passes keyNd
     * 0, so the result has one byte and data is never read. Example: keyLn 3 gives a single byte
     * of value 115.
     */
    private fun decodeKey(keyNd: Byte, keyLn: Int, keyCl: Int): String {
        // Incremented before each read, so the first byte read from data is at index keyCl + 5.
        var position: Int = keyCl + 4
        val data: ByteArray = keyBytes
        val lastIndex: Int = keyNd * 3
        var value: Int = 121 - keyLn * 2
        val result = ByteArray(1 - lastIndex)
        val end: Int = 0 - lastIndex
        var i: Int
        if (data == null) {
            value = -value + position
            i = 0
        } else {
            i = 0
        }
        while (true) {
            // Writes the current value before checking for the end, so slot end is filled on the
            // last pass.
            result[i] = value.toByte()
            position++
            if (i == end) {
                // Each byte becomes the char with the same low eight bits.
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            // Reached only while i is not yet end, so each read adds exactly one more result byte.
            val next: Byte = data[position]
            i++
            value = -next + value
        }
    }
}
