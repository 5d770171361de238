/*
 * Shows one of two fragments unless a fragment with the same tag already exists, and closes the UI
 * once a completed result for a given challenge id arrives. Each fragment tag is rebuilt at
 * runtime: decodeTag walks a CharCursor across a slice of tagChars and passes each character
 * through two reflectively invoked static methods. invokeHidden takes those methods from an
 * integer-keyed cache or loads them, naming them through lookupName. It rethrows the cause of any
 * failure.
 */
package com.velberen.android.identity.challenge.ui

import androidx.fragment.app.FragmentManager
import cipher.CharCursor
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.internal.logic.ChallengeResultWithId
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentProvider
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedFragment
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import o.MediaBrowserCompat

// Encoded fragment tag characters and the seed used to decode them.
private val tagChars = charArrayOf()
private const val TAG_SEED = 1552478870612993342L

// Source bytes and selector for the helper method names.
private val lookupBytes = byteArrayOf()
private const val LOOKUP_FLAGS = 229

private fun showChallengeFragment(
    fragmentManager: FragmentManager,
    factory: ChallengeFragmentProvider,
) {
    // The same interned tag is used to look up and to add the fragment, so repeated calls add at
    // most one fragment under it.
    val tag = decodeTag(0.toChar(), 34, 28).intern()
    val challengeFragment =
        fragmentManager.findFragmentByTag(tag)
    // The factory is invoked only when no fragment is found, so no instance is built needlessly.
    if (challengeFragment == null) {
        fragmentManager
            .beginTransaction()
            .add(
                R.id.simswap_fragment_container,
                factory.getSimSwapCheckFailedFactory().invoke(),
                tag,
            ).commit()
    }
}

private fun showChallenge(
    fragmentManager: FragmentManager,
    args: ChallengeActivity.Args,
) {
    // This reads tagChars[0..27], while showChallengeFragment reads tagChars[28..61] with another
    // key, so the two tags come from adjoining, non-overlapping slices.
    val tag = decodeTag(33906.toChar(), 28, 0).intern()
    val challengeFragment =
        fragmentManager.findFragmentByTag(tag)
    if (challengeFragment == null) {
        fragmentManager
            .beginTransaction()
            .add(
                R.id.number_check_failed_fragment_container,
                NumberCheckFailedFragment.argsFor(
                    args.numberCheckResult,
                ).newInstance(),
                tag,
            ).commit()
    }
}

// Returns null when the deferred fails with an IllegalStateException.
private suspend fun <T> Deferred<T>.awaitOrNull(): T? =
    try {
        // CancellationException extends IllegalStateException on the JVM, so awaiting a cancelled
        // deferred also yields null; other exceptions propagate.
        await()
    } catch (e: IllegalStateException) {
        null
    }

private fun destroyUiWhenChallengeEnds(
    scope: CoroutineScope,
    challengeId: String,
    completedChallenges: Flow<List<ChallengeResultWithId>>,
    dispatchers: IdentityDispatchers,
    destroyUi: () -> Unit,
) {
    // The wait runs on dispatchers.arch inside scope, so cancelling scope before a match abandons
    // it and destroyUi is not called.
    scope.launch(dispatchers.arch) {
        // Wait for the first completed result that belongs to this challenge.
        completedChallenges
            .flatMapConcat { result ->
                flow {
                    // Lists without a matching entry emit nothing, so first() keeps suspending; if
                    // the source completes without a match, first() throws NoSuchElementException
                    // and destroyUi is skipped.
                    result.filter { it.challengeId == challengeId }
                        .forEach { emit(it) }
                }
            }.first()
        destroyUi()
    }
}

// Decodes a fragment tag from the encoded characters using the hidden helper methods.
private fun decodeTag(key: Char, length: Int, offset: Int): String {
    val cursor = CharCursor()
    val values = LongArray(length)
    // Position is reset to zero before each pass because one cursor drives both loops.
    cursor.position = 0
    while (cursor.position < length) {
        val index = cursor.position
        val encoded = tagChars[offset + index]
        // The character code is turned into a Long, which the second call combines with its index,
        // TAG_SEED and key, so equal characters at different positions can decode differently.
        val expanded = invokeHidden(660603269, arrayOf<Any?>(encoded.code)) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                30, 771, 38418.toChar(), -1012313643, false,
                lookupName(0, 0, 0), arrayOf(Int::class.javaPrimitiveType),
            )
        } as Long
        values[index] = invokeHidden(
            -2045371220,
            arrayOf<Any?>(expanded, index.toLong(), TAG_SEED, key.code),
        ) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                32, 192, 65160.toChar(), 1658801404, false, "",
                arrayOf(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                ),
            )
        } as Long
        // Both loops read the index from the cursor, so they end only because advance raises
        // position.
        advance(cursor)
    }
    val chars = CharArray(length)
    cursor.position = 0
    while (cursor.position < length) {
        // toInt().toChar() keeps only the low 16 bits of each decoded Long.
        chars[cursor.position] = values[cursor.position].toInt().toChar()
        advance(cursor)
    }
    return String(chars)
}

// Moves the cursor to the next position through the hidden helper method.
private fun advance(cursor: CharCursor) {
    // With LOOKUP_FLAGS 229, first is 229 and 3 = 1 and second is 0, so the loader calls
    // lookupName(1, 0, 0).
    val first = LOOKUP_FLAGS and 3
    val second = first - 1
    invokeHidden(-1967682321, arrayOf<Any?>(cursor, cursor)) {
        MediaBrowserCompat.CoroutineDebuggingKt(
            17, 2183, 32849.toChar(), 1853807807, false,
            lookupName(first, second, second), arrayOf(Any::class.java, Any::class.java),
        )
    }
}

// Takes the cached helper method or loads it, then calls it and rethrows the underlying cause on failure.
private fun invokeHidden(cacheId: Int, args: Array<Any?>, load: () -> Any?): Any? =
    try {
        // A non-null cached value is used directly; a value that is not a Method fails the cast
        // and lands in the catch below.
        val method = MediaBrowserCompat.CoroutineDebuggingKt(cacheId) ?: load()
        (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps the called method's own exception, so its cause is rethrown; a
        // throwable without a cause is rethrown itself.
        throw e.cause ?: e
    }

// Builds a helper method name from the lookup bytes.
private fun lookupName(first: Int, second: Int, count: Int): String {
    // The output has 2 * count + 1 bytes; the first is 117 - 52 * first, and each later one adds
    // lookupBytes entries starting at index 4 - 4 * second.
    var value = 117 - first * 52
    var index = 3 - second * 4
    val bytes = lookupBytes
    val last = count * 2
    val out = ByteArray(last + 1)
    var position = 0
    while (true) {
        out[position] = value.toByte()
        // With count 0 the loop returns after writing one byte and never reads lookupBytes.
        index++
        if (position == last) {
            // Masking with 0xff maps negative bytes to chars 128..255 instead of sign-extending
            // them.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        position++
        value += bytes[index]
    }
}
