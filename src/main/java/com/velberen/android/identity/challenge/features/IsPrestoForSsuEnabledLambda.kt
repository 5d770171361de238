/*
 * Implements the coroutine that asks the registry whether
 * SmartStepUpFeatures.prestoForSsuFeature() is enabled. invoke goes through startFrom, which gets
 * a fresh instance from create and runs invokeSuspend with a Unit result. Label 0 starts
 * isFeatureEnabled, label 1 returns the value delivered on resume, and any other label throws
 * IllegalStateException with text built by decodeString. The companion holds counters that each
 * method advances modulo 128 and that invokeSuspend tests for parity. decodeString and decodeName
 * build strings from tables, some of their steps going through reflectively obtained methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.features

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import java.lang.reflect.Method
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

/**
 * Arity 1 is passed to SuspendLambda because the lambda takes only its continuation.
 */
internal class IsPrestoForSsuEnabledLambda(private val featureRegistry: IdentityFeatureRegistry, continuation: Continuation<*>?) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Continuation<Boolean>, Any?> {
	/**
	 * Stays 0 until the first pass, then is set to 1 so that a resumption enters the result
	 * branch.
	 */
	var label: Int = 0

	public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
		// When dispatchState is odd, step is even and the call fails at once. For example, a
		// dispatchState of 0 gives step 1 and continues.
		val step = dispatchState + 1
		dispatchToggle = step % 128
		if (step % 2 == 0) {
			throw NullPointerException()
		}
		val coroutine_suspended = COROUTINE_SUSPENDED
		when (this.label) {
			0 -> {
				// Rethrows the exception held by a failed Result. The file-level suppression
				// allows this internal library call.
				`$result`.throwOnFailure()
				val featureRegistry = this.featureRegistry
				val smartStepUpFeature: Feature = SmartStepUpFeatures.prestoForSsuFeature()
				// label must be set before starting the call, because a suspended call may resume
				// this continuation, which re-enters invokeSuspend.
				this.label = 1
				// The call returns either the Boolean directly or COROUTINE_SUSPENDED. In the
				// second case, the value arrives later as $result with label 1.
				var invokeSuspend = suspend { featureRegistry.isFeatureEnabled(smartStepUpFeature) }.startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)
				return if (invokeSuspend == coroutine_suspended) {
					// dispatchToggle was set to an odd value above. If it still holds that value,
					// next is even and nothing is thrown.
					val next = dispatchToggle + 35
					dispatchState = next % 128
					if (next % 2 != 0) {
						throw NullPointerException()
					}
					coroutine_suspended
				} else invokeSuspend
			}
			// The value is the Boolean delivered on resumption. A failed Result is rethrown rather
			// than returned.
			1 -> {
				val next = dispatchState + 73
				dispatchToggle = next % 128
				`$result`.throwOnFailure()
				return `$result`.getOrNull()
			}
			else -> {
				val next = dispatchState + 73
				dispatchToggle = next % 128
				// For jump-tap timeouts below 65536 the shift gives 0, so offset is 127.
				val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 127
				val indices = byteArrayOf()
				val out = arrayOfNulls<Any?>(1)
				decodeString(offset, null, indices, null, out)
				// intern returns the canonical pooled instance of the decoded text.
				val message = (out[0] as String).intern()
				throw IllegalStateException(message)
			}
		}
	}

 	/**
 	 * Each call yields a new instance bound to the same registry, so its label starts at 0
 	 * regardless of this instance's state.
 	 */
 	override fun create(continuation: Continuation<*>): Continuation<Unit> {
		val lambda = IsPrestoForSsuEnabledLambda(featureRegistry, continuation as Continuation<Any?>?)
		val step = dispatchToggle + 55
		dispatchState = step % 128
		return lambda as Continuation<Unit>
	}

	/**
	 * Returns the Boolean when the check completes at once, otherwise COROUTINE_SUSPENDED.
	 */
	public override operator fun invoke(continuation: Continuation<Boolean>): Any? {
		val step = dispatchToggle + 117
		dispatchState = step % 128
		val value = startFrom(continuation)
		val next = dispatchState + 59
		dispatchToggle = next % 128
		return value
	}

	private fun startFrom(continuation: Continuation<Boolean>): Any? {
		val step = dispatchToggle + 9
		dispatchState = step % 128
		// A Unit success result lets label 0 pass its throwOnFailure check.
		val value = (create(continuation) as IsPrestoForSsuEnabledLambda).invokeSuspend(Result.success(Unit))
		val next = dispatchState + 107
		dispatchToggle = next % 128
		return value
	}

 	private companion object {
		/**
		 * decodeName reads deltas from this array once it needs more than its first byte.
		 */
		val nameBytes: ByteArray? = byteArrayOf()
		val nameSeed: Int = 117
		/**
		 * These four counters are shared by every instance and are only ever assigned values
		 * reduced modulo 128.
		 */
		var decodeState: Int = 0
		var decodeToggle: Int = 1
		var dispatchState: Int = 0
		var dispatchToggle: Int = 1
		/**
		 * When non-null, each char is replaced by a reflectively computed value before any lookup.
		 * The field itself is left unchanged.
		 */
		var charTable: CharArray? = charArrayOf()
		/**
		 * Passed through a reflective call to get intValue, which is subtracted from every
		 * looked-up char.
		 */
		var charKey: Int = 1089839142
		/**
		 * useByteIndices is tested first, so with both flags true the byte path is taken and
		 * charIndices is ignored.
		 */
		var useCharIndices: Boolean = true
		var useByteIndices: Boolean = true

		/**
		 * Only the index array chosen by the flags is read, and it must be non-null or !! throws
		 * NullPointerException. Indices are consumed last to first, and the result is written to
		 * out[0].
		 */
		fun decodeString(offset: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?, out: Array<Any?>) {
			// The loops keep the element count in proxy.a and the current position in
			// proxy.ICustomTabsCallback.
			val proxy = ICustomTabsServiceStubProxy()
			var table: CharArray? = charTable
			if (table != null) {
				val length = table.size
				val decoded = CharArray(length)
				var index = 0
				while (index < length) {
					val c = table[index]
					val charValue: Char
					try {
						val args = arrayOf<Any?>(c.code)
						// A null from the single-argument lookup falls back to the seven-argument
						// form. The Method is then invoked statically with a null receiver.
						var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
						if (method == null) {
							method = MediaBrowserCompat.CoroutineDebuggingKt((android.os.Process.myTid() shr 22) + 26,
								2200 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
								(ExpandableListView.getPackedPositionGroup(0L) + 55234).toChar(), 350973864,
								false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
						}
						charValue = (method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						// Unwraps an InvocationTargetException, so callers see the invoked
						// method's own exception. A throwable with no cause is rethrown as is.
						throw e.cause ?: e
					}
					decoded[index] = charValue
					index++
					val step = decodeToggle + 121
					decodeState = step % 128
				}
				// Only the local table is replaced, so the next call transforms charTable again.
				table = decoded
			}
			val key = charKey
			val intValue: Int
			try {
				val args = arrayOf<Any?>(key)
				val cached = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
				intValue = ((if (cached == null)
					MediaBrowserCompat.CoroutineDebuggingKt(KeyEvent.getDeadChar(0, 0) + 40,
						117 - TextUtils.lastIndexOf("", '0'), (Gravity.getAbsoluteGravity(0, 0) + 31112).toChar(),
						-1142432620, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
				else cached) as Method).invoke(null, *args) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			if (useByteIndices) {
				proxy.a = byteIndices!!.size
				val decoded = CharArray(proxy.a)
				proxy.ICustomTabsCallback = 0
				while (proxy.ICustomTabsCallback < proxy.a) {
					val step = decodeToggle + 13
					decodeState = step % 128
					// Bytes are sign-extended before adding offset. For example, with offset 127
					// the byte -5 selects table[122], and with three indices position 0 reads
					// byteIndices[2].
					decoded[proxy.ICustomTabsCallback] =
						(table!![byteIndices[proxy.a - 1 - proxy.ICustomTabsCallback] + offset].code - intValue).toChar()
					// The reflective call advances proxy.ICustomTabsCallback
					try {
						val args = arrayOf<Any?>(proxy, proxy)
						var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
						if (method == null) {
							val first = TextUtils.indexOf("", '0') + 35
							val minVolume = AudioTrack.getMinVolume()
							// Subtracts the sign of the minimum volume: 1 when positive, 0 when
							// zero, -1 when negative.
							val second = 1983 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
							val third = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 8567).toChar()
							val zero = 0.toByte()
							method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
								decodeName(zero.toShort(), zero.toInt(), zero.toInt()),
								arrayOf<Class<*>?>(Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				out[0] = String(decoded)
				return
			}
			// Unlike the byte path, offset is subtracted from each index here.
			if (useCharIndices) {
				proxy.a = charIndices!!.size
				val decoded = CharArray(proxy.a)
				proxy.ICustomTabsCallback = 0
				// Advanced once before the loop, not once per character.
				val step = decodeState + 19
				decodeToggle = step % 128
				while (proxy.ICustomTabsCallback < proxy.a) {
					decoded[proxy.ICustomTabsCallback] =
						(table!![charIndices[proxy.a - 1 - proxy.ICustomTabsCallback].code - offset].code - intValue).toChar()
					// The reflective call advances proxy.ICustomTabsCallback
					try {
						val args = arrayOf<Any?>(proxy, proxy)
						var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
						if (method == null) {
							val scrollFriction = ViewConfiguration.getScrollFriction()
							val first = 35 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
							val second = 1983 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
							val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
							val third = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 8566).toChar()
							val zero = 0.toByte()
							method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
								decodeName(zero.toShort(), zero.toInt(), zero.toInt()),
								arrayOf<Class<*>?>(Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				out[0] = String(decoded)
				return
			}
			// Reached only when both flags are false. Here the position is advanced directly
			// rather than by a reflective call.
			proxy.a = intIndices!!.size
			val decoded = CharArray(proxy.a)
			proxy.ICustomTabsCallback = 0
			while (proxy.ICustomTabsCallback < proxy.a) {
				decoded[proxy.ICustomTabsCallback] =
					(table!![intIndices[proxy.a - 1 - proxy.ICustomTabsCallback] - offset].code - intValue).toChar()
				proxy.ICustomTabsCallback++
			}
			out[0] = String(decoded)
		}

		/**
		 * Writes count * 2 + 1 bytes. The first is 104 - seed * 4, and each later one adds
		 * nameBytes[position] to the running value. With all arguments zero, last is 0, so one
		 * byte is written and nameBytes is never read.
		 */
		fun decodeName(seed: Short, start: Int, count: Int): String {
			var value = 104 - seed * 4
			val source = nameBytes
			var position = 4 - start * 4
			val last = count * 2
			val bytes = ByteArray(last + 1)
			var index: Int
			// A null table adds the starting position to value and moves one step, but any byte
			// after the first would then fail on source!!.
			if (source == null) {
				val previous = position
				position++
				value += previous
				index = 0
			} else {
				index = 0
			}
			while (true) {
				bytes[index] = value.toByte()
				val next = index + 1
				if (index == last) {
					// Each byte becomes the char with the same low eight bits
					return String(bytes, Charsets.ISO_8859_1)
				}
				// position starts at 4 - start * 4, so start must keep it within nameBytes or this
				// throws ArrayIndexOutOfBoundsException.
				val delta = source!![position]
				position++
				value += delta
				index = next
			}
		}
	}
}
