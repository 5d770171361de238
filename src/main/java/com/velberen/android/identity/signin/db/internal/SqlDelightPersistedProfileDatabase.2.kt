/*
 * Stores sign-in profiles in a SqlDelight database built on the given driver and serves them to
 * the sign-in code as PersistedProfile values. Every read is a query turned into a Flow that
 * re-runs whenever the table changes. Each emission maps rows through toPersistedProfile on the
 * I/O context. Writes go through the same generated queries, and saveProfile reads its row back.
 * Each operation logs a verbose line. For all but one of them, the format text is built at call
 * time by one of the companion's decoders.
 */
package com.velberen.android.identity.signin.db.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.db.SqlDriver
import cipher.FeistelState
import cipher.IndexState
import cipher.KeystreamState
import cipher.LongKeyState
import cipher.MethodRegistry
import cipher.ReverseTableState
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.log
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.db.internal.profile.Isdkp
import com.velberen.android.identity.signin.db.internal.profile.IsdkpQueries
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import com.velberen.android.identity.signin.internal.profile.PersistedProfileDatabase
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import signin.db.sqldelight.ProfileDatabase
import kotlin.coroutines.CoroutineContext

/**
 * Implements PersistedProfileDatabase over a single ProfileDatabase instance. The class keeps no
 * mutable state of its own: the database, queries, context and the all-profiles flow are all fixed
 * at construction.
 */
internal class SqlDelightPersistedProfileDatabase(
    logger: IdentityLogger,
    driver: SqlDriver,
    dispatchers: IdentityDispatchers,
) : PersistedProfileDatabase {
    /**
     * In property initializers, the constructor parameter named logger shadows this property.
     * Initializer code must therefore write this.logger to reach the class-tagged logger, as
     * _allProfiles does. Member functions see only this property.
     */
    private val logger: ClassLogger = logger.log(SqlDelightPersistedProfileDatabase::class)

    /**
     * Built once per instance, so every query below shares the caller's driver.
     */
    private val database = ProfileDatabase(driver)
    private val queries: IsdkpQueries = database.queries
    /**
     * Query execution inside the flows and the whole of deleteProfile switch to this context.
     * saveProfile runs its insert and read-back on whatever context calls it.
     */
    internal val coroutineContext: CoroutineContext = dispatchers.io

    /**
     * Created once and returned by every observeAllProfiles call, though each collection still
     * runs its own query. asFlow emits the query at once and again after each change notification.
     * map executes it on the I/O context, and onEach logs the row count and the list of uuids
     * before the list reaches the collector.
     */
    private val _allProfiles: Flow<List<PersistedProfile>> = queries.selectAll()
        .asFlow()
        .map { query -> withContext(coroutineContext) { query.executeAsList().map { it.toPersistedProfile() } } }
        .onEach { list ->
            val uuids = list.map { it.uuid }
            // this.logger is required here: inside an initializer, a plain logger would be the
            // constructor's IdentityLogger rather than the class-tagged one.
            this.logger.verbose(
                decodeKeystream(
                    2049431333 - signum(TypedValue.complexToFraction(0, 0f, 0f)),
                    charArrayOf(),
                    KeyEvent.normalizeMetaState(0).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                ).intern(),
                list.size,
                uuids,
            )
        }

    /**
     * Returns the same Flow object on each call; nothing runs until it is collected.
     */
    override fun observeAllProfiles(): Flow<List<PersistedProfile>> = _allProfiles

    /**
     * Looks up by the SHA-256 profile id hash column. executeAsOneOrNull yields null when no row
     * matches and throws if the query returns more than one row. A collector therefore sees an
     * exception rather than an arbitrary pick when hashes repeat.
     */
    override fun observeProfileById(sha256ProfileIdHash: String): Flow<PersistedProfile?> =
        queries.selectByProfileId(sha256ProfileIdHash)
            .asFlow()
            .map { query -> withContext(coroutineContext) { query.executeAsOneOrNull()?.toPersistedProfile() } }
            .onEach { profile ->
                logger.verbose(
                    decodeLongKey((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf()).intern(),
                    sha256ProfileIdHash,
                    profile,
                )
            }

    /**
     * Same shape as observeProfileById but keyed by uuid, the key saveProfile reads back by. This
     * one logs a plain literal instead of a decoded message.
     */
    override fun observeProfile(uuid: String): Flow<PersistedProfile?> =
        queries.selectByUuid(uuid)
            .asFlow()
            .map { query -> withContext(coroutineContext) { query.executeAsOneOrNull()?.toPersistedProfile() } }
            .onEach { profile -> logger.verbose("observeProfileByUuid", uuid, profile) }

    /**
     * Resolves a profile by the legacy profile id hash column, which saveProfile fills from
     * legacyProfileId. The same one-row rule applies.
     */
    override fun observeProfileByAlias(legacyProfileIdHash: String): Flow<PersistedProfile?> =
        queries.selectByLegacyProfileIdHash(legacyProfileIdHash)
            .asFlow()
            .map { query -> withContext(coroutineContext) { query.executeAsOneOrNull()?.toPersistedProfile() } }
            .onEach { profile ->
                logger.verbose(
                    decodeBlocks(47 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf()).intern(),
                    legacyProfileIdHash,
                    profile,
                )
            }

    /**
     * Returns what toPersistedProfile builds from the stored row rather than the argument itself.
     * executeAsOne throws if the read-back finds no row or more than one.
     */
    override suspend fun saveProfile(profile: PersistedProfile): PersistedProfile {
        logger.verbose(decodeTable(byteArrayOf(), false, intArrayOf()).intern(), profile.uuid)
        // Arguments are positional and must match the generated insert's column order. The three
        // nulls, the false flag and the wall-clock time in milliseconds are supplied here rather
        // than taken from the profile. authMethod is stored by enum name so that
        // toPersistedProfile can parse it back with valueOf, which throws on a name that matches
        // no constant.
        queries.insert(
            profile.uuid,
            profile.sha256ProfileIdHash,
            profile.legacyProfileId,
            null,
            profile.keyId,
            profile.authMethod.name,
            profile.quickSignInEnabled,
            profile.reEnrollmentRequired,
            null,
            null,
            profile.fingerprintData,
            System.currentTimeMillis(),
            false,
            profile.longLivedCredential,
        )
        // Reads the inserted row back so the caller gets the stored state.
        return queries.selectByUuid(profile.uuid).executeAsOne().toPersistedProfile()
    }

    override suspend fun deleteProfile(uuid: String) {
        // Unlike saveProfile, both the log call and the delete run on the I/O context.
        withContext(coroutineContext) {
            logger.verbose(decodeReversed(127 - TextUtils.indexOf("", ""), null, byteArrayOf(), null).intern(), uuid)
            // A uuid with no row simply deletes nothing; no error is raised for it here.
            queries.delete(uuid = uuid)
        }
    }

    // Decoders for the encoded log messages; the decoding steps are looked up reflectively by id.
    private companion object {
        /**
         * Key material for decodeKeystream. The long, int and char keys are each combined with
         * KEYSTREAM_MASK inside the loop. None of these depends on the position, so together they
         * form one fixed term xored into every output char.
         */
        const val KEYSTREAM_LONG_KEY = -7893419550449179143L
        const val KEYSTREAM_INT_KEY = -412632416
        const val KEYSTREAM_CHAR_KEY = '\ubaa0'
        /**
         * Only the low four bits are used: 66 and 0xf is 2, the base for one method name in
         * decodeKeystream.
         */
        const val KEYSTREAM_NAME_SEED = 66
        /**
         * Converting the ULong literal to Long keeps the bit pattern, so the value is negative as
         * a Long.
         */
        val KEYSTREAM_MASK = 0xe14dfb12e767baa0UL.toLong()
        val KEYSTREAM_NAME_DATA = byteArrayOf()

        /**
         * Inputs to decodeReversed. Both flags below are fixed to true, and the byte flag is
         * tested first, so the byte path is the one that runs.
         */
        val REVERSED_TABLE = charArrayOf()
        const val REVERSED_KEY = 1089839453
        val REVERSED_USE_CHARS = true
        val REVERSED_USE_BYTES = true
        val REVERSED_NAME_DATA = byteArrayOf()

        /**
         * LONG_KEY is used twice. It is xored with LONG_KEY_MASK to seed LongKeyState.expand, and
         * it is passed unmasked to the per-char decoding method.
         */
        const val LONG_KEY = 3476639538954358181L
        val LONG_KEY_MASK = 0xfd7ea5f3076c89feUL.toLong()
        val LONG_KEY_NAME_DATA = byteArrayOf()

        /**
         * Round keys for decodeBlocks. The rounds read indices 0 through 17, so at least 18
         * entries are needed.
         */
        val BLOCK_KEYS = intArrayOf()
        val BLOCK_NAME_DATA = byteArrayOf()

        /**
         * Source alphabet for decodeTable. TABLE_NAME_SEED and 3 is 1, the base for one method
         * name.
         */
        val TABLE_CHARS = charArrayOf()
        const val TABLE_NAME_SEED = 245
        val TABLE_NAME_DATA = byteArrayOf()

        /**
         * Float sign helper. NaN fails both comparisons and so gives -1.
         */
        fun signum(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /**
         * Long sign helper, applied to clock and size readings. It tests in a different order from
         * the Float version but maps the same way, to -1, 0 or 1.
         */
        fun signum(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Looks up a cached decoding method or loads it, and unwraps reflection failures.
        fun invokeDecoderMethod(id: Int, args: Array<Any?>, load: () -> Any?): Any? =
            try {
                ((MethodRegistry.find(id) ?: load()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the target throws in an InvocationTargetException,
                // so rethrowing the cause surfaces the decoding method's own exception. Errors
                // with no cause are rethrown unchanged. These include a ClassCastException when
                // the registry or loader returns something other than a Method.
                throw e.cause ?: e
            }

        /**
         * Maps each byte to the char with the same unsigned value, 0 to 255; a byte of -1 becomes
         * char 255. No charset decoding is involved.
         */
        fun bytesToString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Produces one output char per data char. mixed comes from init with its first char xored
         * with seed, and table comes from key with its third char raised by shift. Both are
         * copies, so the caller's arrays stay untouched. For each position, two registry methods
         * read the state to give the indices first and second. A third call takes the product and
         * key char, and a fourth returns a char for table[second].
         */
        fun decodeKeystream(shift: Int, data: CharArray, seed: Char, key: CharArray, init: CharArray): String {
            val state = KeystreamState()
            val mixed = init.copyOf()
            val table = key.copyOf()
            // Precondition: init needs at least one element and key at least three, or these
            // writes throw.
            mixed[0] = (mixed[0].code xor seed.code).toChar()
            table[2] = (table[2].code + shift).toChar()
            val result = CharArray(data.size)
            state.position = 0
            while (state.position < data.size) {
                val first = invokeDecoderMethod(-753666793, arrayOf(state)) {
                    MethodRegistry.load(
                        KeyEvent.getModifierMetaStateMask().toByte() + 17,
                        TextUtils.getCapsMode("", 0, 0) + 2247,
                        (59293 - View.resolveSize(0, 0)).toChar(),
                        937076039, false, "", arrayOf<Class<*>>(Any::class.java),
                    )
                } as Int
                val second = invokeDecoderMethod(-1634654498, arrayOf(state)) {
                    MethodRegistry.load(
                        15 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 597,
                        (signum(TypedValue.complexToFraction(0, 0f, 0f)) + 54782).toChar(),
                        2052617870, false, keystreamMethodName(0, 0, 0), arrayOf<Class<*>>(Any::class.java),
                    )
                } as Int
                // position % 4 cycles through the first four chars of mixed; position 6, for
                // example, reads mixed[2].
                val product = mixed[state.position % 4].code * 32718
                val keyChar = table[first]
                invokeDecoderMethod(2027879510, arrayOf(state, product, keyChar.code)) {
                    MethodRegistry.load(
                        19 - signum(ExpandableListView.getPackedPositionForGroup(0)),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 801,
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        -1676170234, false, keystreamMethodName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                    )
                }
                val secondProduct = mixed[second].code * 32718
                val secondKeyChar = table[first]
                val replacement = invokeDecoderMethod(-1971348590, arrayOf(secondProduct, secondKeyChar.code)) {
                    val nameSeed = KEYSTREAM_NAME_SEED and 0xf
                    MethodRegistry.load(
                        42 - TextUtils.indexOf("", '0', 0, 0),
                        signum(SystemClock.elapsedRealtime()) + 1258,
                        (signum(PointF.length(0f, 0f)) + 16855).toChar(),
                        1857473474, false, keystreamMethodName(nameSeed, nameSeed - 2, nameSeed - 2),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                } as Char
                // The fourth call's result and state.output overwrite the key table and the mix
                // buffer at the same index, second, so later positions see both updates.
                table[second] = replacement
                mixed[second] = state.output
                val dataChar = data[state.position]
                // Xors the updated mix char, the data char and the fixed key term as Longs, then
                // keeps the low 16 bits by narrowing to Int and then Char. The int and char keys
                // are narrowed before joining, so only their low 32 and 16 bits contribute.
                result[state.position] = (mixed[second].code.toLong() xor
                    dataChar.code.toLong() xor
                    (KEYSTREAM_LONG_KEY xor KEYSTREAM_MASK) xor
                    (KEYSTREAM_INT_KEY.toLong() xor KEYSTREAM_MASK).toInt().toLong() xor
                    (KEYSTREAM_CHAR_KEY.code.toLong() xor KEYSTREAM_MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The loop advances the position itself here, rather than through a registry call.
                state.position++
            }
            return String(result)
        }

        /**
         * Builds count*4+1 bytes. The first byte is base + 67, and each later byte adds the next
         * entry of KEYSTREAM_NAME_DATA, starting at index offset*3+4. Every call here passes count
         * 0, so the loop writes one byte and stops before reading the table: 67 for (0, 0, 0), 68
         * for (1, 0, 0), 69 for (2, 0, 0).
         */
        fun keystreamMethodName(base: Int, count: Int, offset: Int): String {
            var index = offset * 3 + 4
            val size = count * 4 + 1
            var value = base + 67
            val out = ByteArray(size)
            var written = 0
            while (true) {
                out[written] = value.toByte()
                if (++written == size) break
                value += KEYSTREAM_NAME_DATA[index]
                index++
            }
            return bytesToString(out)
        }

        /**
         * Maps every REVERSED_TABLE char through one registry method into a lookup table and gets
         * a key from another. It then decodes the chosen input from its last element to its first.
         * Each element, adjusted by offset, indexes the table, and the key is subtracted from the
         * char found there.
         */
        fun decodeReversed(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?): String {
            val state = ReverseTableState()
            val source = REVERSED_TABLE
            val table = CharArray(source.size)
            for (index in source.indices) {
                table[index] = invokeDecoderMethod(-266190856, arrayOf(source[index].code)) {
                    MethodRegistry.load(
                        26 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        2200 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (signum(AudioTrack.getMaxVolume()) + 55233).toChar(),
                        350973864, false, "", arrayOf<Class<*>>(Int::class.java),
                    )
                } as Char
            }
            val key = invokeDecoderMethod(1596886212, arrayOf(REVERSED_KEY)) {
                MethodRegistry.load(
                    (Process.myTid() shr 22) + 40,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 118,
                    (31112 - Color.green(0)).toChar(),
                    -1142432620, false, "", arrayOf<Class<*>>(Int::class.java),
                )
            } as Int
            // With the flag fixed to true, this branch always returns, so bytes must be non-null
            // or the !! throws NullPointerException.
            if (REVERSED_USE_BYTES) {
                state.length = bytes!!.size
                val out = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    // Element length-1-position feeds each output position, so the output is the
                    // input reversed; for length 3, bytes[2], bytes[1] and bytes[0] are written in
                    // that order. This path adds offset, while the char and int paths subtract it.
                    out[state.position] = (table[bytes[state.length - 1 - state.position] + offset].code - key).toChar()
                    // The loop has no increment of its own; this call receives the state and is
                    // what moves position forward.
                    invokeDecoderMethod(-48914213, arrayOf(state, state)) {
                        MethodRegistry.load(
                            TextUtils.indexOf("", "", 0, 0) + 34,
                            TextUtils.indexOf("", "") + 1983,
                            (8567 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            433909899, false, reversedMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                }
                return String(out)
            }
            // Same decoding over chars, with offset subtracted; reached only when the byte flag is
            // false.
            if (REVERSED_USE_CHARS) {
                state.length = chars!!.size
                val out = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    out[state.position] =
                        (table[chars[state.length - 1 - state.position].code - offset].code - key).toChar()
                    invokeDecoderMethod(-48914213, arrayOf(state, state)) {
                        MethodRegistry.load(
                            TextUtils.indexOf("", "", 0) + 34,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1983,
                            (8567 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            433909899, false, reversedMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                }
                return String(out)
            }
            // Fallback over ints, which advances the position itself rather than through the
            // registry.
            state.length = ints!!.size
            val out = CharArray(state.length)
            state.position = 0
            while (state.position < state.length) {
                out[state.position] = (table[ints[state.length - 1 - state.position] - offset].code - key).toChar()
                state.position++
            }
            return String(out)
        }

        /**
         * Name bytes run downward. The first is 104 - offset*4, and each next one subtracts an
         * entry of REVERSED_NAME_DATA, starting at index start*4+4; the length is count*3+1. The
         * only call uses (0, 0, 0), which gives one byte of 104 and reads no table entry.
         */
        fun reversedMethodName(count: Int, start: Int, offset: Int): String {
            var value = 104 - offset * 4
            var index = start * 4 + 4
            val size = count * 3 + 1
            val out = ByteArray(size)
            var written = 0
            out[written++] = value.toByte()
            while (written != size) {
                value -= REVERSED_NAME_DATA[index]
                index++
                out[written++] = value.toByte()
            }
            return bytesToString(out)
        }

        /**
         * LongKeyState.expand turns the masked key, data and length into a char buffer whose first
         * four chars act as a fixed header. Each char from index 4 on is xored with header char
         * position % 4. It is then passed, with its offset past the header and the raw LONG_KEY,
         * to a registry method whose result replaces it in place.
         */
        fun decodeLongKey(length: Int, data: CharArray): String {
            val state = LongKeyState()
            val chars = LongKeyState.expand(LONG_KEY xor LONG_KEY_MASK, data, length)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val target = state.position
                // For example, position 6 xors with chars[2] and passes offset 2; the header chars
                // themselves are never rewritten.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = LONG_KEY
                val decoded = invokeDecoderMethod(-2017583314, arrayOf(mixed, offset, key)) {
                    MethodRegistry.load(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 25,
                        KeyEvent.getModifierMetaStateMask().toByte() + 1835,
                        (ExpandableListView.getPackedPositionGroup(0L) + 38002).toChar(),
                        1668763518, false, longKeyMethodName(1, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java),
                    )
                } as Char
                chars[target] = decoded
                // Advances state.position; the loop body has no increment, so the loop depends on
                // this call.
                invokeDecoderMethod(1673083216, arrayOf(state, state)) {
                    MethodRegistry.load(
                        Drawable.resolveOpacity(0, 0) + 31,
                        436 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (31774 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        -2022676224, false, longKeyMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
            }
            // Drops the four header chars, so a 9-char buffer yields a 5-char string; expand must
            // return at least four chars.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * The length is -(count*3)+1, so count must be zero or negative, and each step down adds
         * three bytes. The first byte is base*2+118, which is 120 for (1, 0, 0) and 118 for (0, 0,
         * 0). The table is read only when more than one byte is written.
         */
        fun longKeyMethodName(base: Int, count: Int, offset: Int): String {
            var value = base * 2 + 118
            var index = 4 - offset * 3
            val last = -(count * 3)
            val out = ByteArray(last + 1)
            var written = 0
            while (true) {
                out[written] = value.toByte()
                if (written == last) break
                value += LONG_KEY_NAME_DATA[index]
                index++
                written++
            }
            return bytesToString(out)
        }

        /**
         * Decodes pairs of ints as 64-bit blocks through 16 rounds of a left/right network. The
         * round keys are BLOCK_KEYS passed one by one through a registry method. Each pair yields
         * four chars in result, which is data.size*2 long, and the first length chars are
         * returned.
         */
        fun decodeBlocks(length: Int, data: IntArray): String {
            val state = FeistelState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            val firstPass = IntArray(BLOCK_KEYS.size)
            for (index in BLOCK_KEYS.indices) {
                firstPass[index] = invokeDecoderMethod(-1091570964, arrayOf(BLOCK_KEYS[index])) {
                    MethodRegistry.load(
                        16 - signum(SystemClock.uptimeMillis()),
                        ExpandableListView.getPackedPositionType(0L) + 597,
                        (TextUtils.indexOf("", "", 0, 0) + 54782).toChar(),
                        1512481468, false, blockMethodName(0, -1, 0), arrayOf<Class<*>>(Int::class.java),
                    )
                } as Int
            }
            val keyCount = firstPass.size
            val keys = IntArray(keyCount)
            val secondPass = IntArray(BLOCK_KEYS.size)
            for (index in BLOCK_KEYS.indices) {
                secondPass[index] = invokeDecoderMethod(-1091570964, arrayOf(BLOCK_KEYS[index])) {
                    MethodRegistry.load(
                        15 - KeyEvent.keyCodeFromString(""),
                        Drawable.resolveOpacity(0, 0) + 597,
                        (54782 - View.getDefaultSize(0, 0)).toChar(),
                        1512481468, false, blockMethodName(0, -1, 0), arrayOf<Class<*>>(Int::class.java),
                    )
                } as Int
            }
            // keys receives the transformed values; keyCount equals BLOCK_KEYS.size.
            System.arraycopy(secondPass, 0, keys, 0, keyCount)
            state.position = 0
            while (state.position < data.size) {
                // Each int gives two 16-bit chars, high half first; 0x00410042 gives 0x0041, then
                // 0x0042. Every step also reads data[position+1], so that element must exist.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                // Packing the chars back reverses the split above, so left and right equal the two
                // input ints.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys runs on the shared keys array once before the rounds and once after
                // each block, so whatever it does to the order is applied in pairs.
                FeistelState.reverseKeys(keys)
                for (round in 0 until 16) {
                    // Each round xors the left half with its key and mixes it through
                    // roundFunction. A registry method then turns that result and the state into
                    // the new right half, while the old right becomes the left.
                    state.left = state.left xor keys[round]
                    val mixed = FeistelState.roundFunction(state.left)
                    val next = invokeDecoderMethod(-359089511, arrayOf(state, mixed, state, state)) {
                        MethodRegistry.load(
                            TextUtils.getOffsetBefore("", 0) + 29,
                            signum(Process.getElapsedCpuTime()) + 1753,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            240249545, false, blockMethodName(0, -1, 5),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's exchange; keys 16 and 17 are then xored into the right
                // and left halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high half unsigned, and toChar keeps the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.reverseKeys(keys)
                // Output for data index p lands at 2p through 2p+3, four chars per two ints.
                result[state.position * 2] = block[0]
                result[state.position * 2 + 1] = block[1]
                result[state.position * 2 + 2] = block[2]
                result[state.position * 2 + 3] = block[3]
                // This call advances state.position; there is no increment in the loop itself.
                invokeDecoderMethod(-2047896294, arrayOf(state, state)) {
                    MethodRegistry.load(
                        View.combineMeasuredStates(0, 0) + 24,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 914,
                        (51741 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        1629930826, false, blockMethodName(0, -1, 6),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
            }
            // length must not exceed data.size*2.
            return String(result, 0, length)
        }

        /**
         * index is bumped before each byte, so with start -1 the first table read is entry 4, made
         * only when a second byte follows. The first byte is base + 110, giving 110, 115 and 116
         * for bases 0, 5 and 6. The length is -(count*2)+1, one byte for count 0.
         */
        fun blockMethodName(count: Int, start: Int, base: Int): String {
            var value = base + 110
            var index = start + 4
            val last = -(count * 2)
            val out = ByteArray(last + 1)
            var written = 0
            while (true) {
                index++
                out[written] = value.toByte()
                if (written == last) break
                value += BLOCK_NAME_DATA[index]
                written++
            }
            return bytesToString(out)
        }

        /**
         * Reads start, length, shift and rotation from params[0] through params[3], maps
         * TABLE_CHARS through a registry method, and copies length chars from start. It then
         * applies, in order, the optional per-char mask, a left rotation, an optional reversal and
         * a subtraction of shift. The order matters, because rotation and reversal move chars the
         * mask step has already chained together.
         */
        fun decodeTable(mask: ByteArray?, reverse: Boolean, params: IntArray): String {
            val state = IndexState()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val source = TABLE_CHARS
            val table = CharArray(source.size)
            var index = 0
            while (index < source.size) {
                table[index] = invokeDecoderMethod(1596916003, arrayOf(source[index].code)) {
                    MethodRegistry.load(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 40,
                        Color.argb(0, 0, 0, 0) + 118,
                        (31113 - signum(ViewConfiguration.getGlobalActionKeyTimeout())).toChar(),
                        -1142533773, false, "", arrayOf<Class<*>>(Int::class.java),
                    )
                } as Char
                index++
            }
            var chars = CharArray(length)
            // Throws if start+length exceeds the table size.
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                state.position = 0
                // The mask step is chained: each char is transformed together with the previous
                // output char, starting from char 0. Changing one output therefore changes how the
                // next one is decoded.
                var previous = '\u0000'
                while (state.position < length) {
                    val position = state.position
                    val current = chars[state.position]
                    // A mask byte of 1 picks one method and any other value picks the other. mask
                    // must hold at least length bytes.
                    masked[position] = if (mask[state.position].toInt() == 1) {
                        invokeDecoderMethod(-1572799673, arrayOf(current.code, previous.code)) {
                            MethodRegistry.load(
                                36 - TextUtils.indexOf("", ""),
                                signum(TypedValue.complexToFloat(0)) + 532,
                                (signum(SystemClock.elapsedRealtimeNanos()) - 1).toChar(),
                                1183427351, false, tableMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                        } as Char
                    } else {
                        invokeDecoderMethod(953205604, arrayOf(current.code, previous.code)) {
                            // 245 and 3 is 1, so the name comes from tableMethodName(1, 0, 0), one
                            // byte of 105.
                            val nameSeed = TABLE_NAME_SEED and 3
                            MethodRegistry.load(
                                24 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getTouchSlop() shr 8) + 345,
                                (TextUtils.getCapsMode("", 0, 0) + 3705).toChar(),
                                -602303692, false, tableMethodName(nameSeed, nameSeed - 1, nameSeed - 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                        } as Char
                    }
                    previous = masked[state.position]
                    // Moves state.position forward; the loop has no other increment.
                    invokeDecoderMethod(-898039892, arrayOf(state, state)) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        MethodRegistry.load(
                            31 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            253 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            KeyEvent.normalizeMetaState(0).toChar(),
                            783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                }
                chars = masked
            }
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab.
            // rotation must not exceed length, or split turns negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    reversed[state.position] = chars[length - state.position - 1]
                    state.position++
                }
                chars = reversed
            }
            // Subtracts params[2], the same value as shift; a shift of 0 or less leaves the chars
            // unchanged.
            if (shift > 0) {
                state.position = 0
                while (state.position < length) {
                    chars[state.position] = (chars[state.position].code - params[2]).toChar()
                    state.position++
                }
            }
            return String(chars)
        }

        /**
         * The first byte is 106 - base, and each further byte adds an entry of TABLE_NAME_DATA,
         * starting at index 4 - offset*2; there are count*2+1 bytes. Both calls use count 0 and so
         * write one byte: 106 for (0, 0, 0) and 105 for (1, 0, 0).
         */
        fun tableMethodName(base: Int, count: Int, offset: Int): String {
            var value = 106 - base
            var index = 4 - offset * 2
            val last = count * 2
            val out = ByteArray(last + 1)
            var written = 0
            while (true) {
                out[written] = value.toByte()
                if (written == last) break
                value += TABLE_NAME_DATA[index]
                index++
                written++
            }
            return bytesToString(out)
        }
    }
}

// A stored row as the sign-in SDK's profile: its ids, sign-in method and the credentials kept for it.
internal fun Isdkp.toPersistedProfile(): PersistedProfile = PersistedProfile(
    uuid,
    eu.orEmpty(),
    lpih,
    pih,
    AuthenticationMethod.valueOf(pam),
    rm,
    bren,
    ellt,
    ellc,
)
