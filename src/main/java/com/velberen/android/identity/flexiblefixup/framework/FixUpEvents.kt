/*
 * Builds the analytics events for fix-up sessions and for single fix-ups. The FixUpEvents entry
 * points hand off to extension functions in FixUpSession.Start/Complete and
 * FixUpEvent.Start/Complete. Each of those decodes its event name and attribute keys from char or
 * int arrays at run time, obtains a base MutableEvent from Companion.getFixUpEvent and fills in
 * counts, type codes, result codes, details and action labels. Each object keeps private counter
 * fields, and several methods advance them modulo 128 and branch on their parity. Decoding reads
 * cipher fields that each object's init block sets, so object initialization must complete before
 * the first decode.
 */
package com.velberen.android.identity.flexiblefixup.framework

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.FeistelState
import cipher.MethodCache
import cipher.PairCipherState
import cipher.RotationState
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.dispatch as createMutableEvent
import com.velberen.android.identity.events.extensions.setDetails
import com.velberen.android.identity.events.extensions.setMetricAttribute as putInt
import com.velberen.android.identity.events.extensions.setStringAttribute as putString
import com.velberen.android.identity.events.extensions.setRequiredValue as setCategory
import com.velberen.android.identity.events.extensions.setResultStatus
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpAction
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.flexiblefixup.actionLabel as actionCode
import java.lang.reflect.Method

/**
 * Contains all the Fix Up event generation.
 */
object FixUpEvents
{
	// Branch counters; their parity selects between equivalent code paths.
	private var flowCounter = 0
	private var flowToggle = 0
	private var firstSeed = 0
	private var secondSeed = 0
	private var thirdSeed = 0
	private var seedBytes: ByteArray? = null
	// The nested Companion object, bound once in init and returned unchanged by getCompanion.
	private val companionInstance: Companion

	// Runs on first access to FixUpEvents, before any entry point. The platform calls below are
	// evaluated only for their side effects, and their results are dropped.
	init {
		flowToggle = 1
		initSeeds()
		ExpandableListView.getPackedPositionGroup(0L)
		TextUtils.lastIndexOf("", '0', 0)
		TextUtils.lastIndexOf("", '0', 0, 0)
		ViewConfiguration.getEdgeSlop()
		android.os.Process.getElapsedCpuTime()
		// Referencing Companion here runs its own init block, which sets cipherTable and
		// cipherKey. Because of this, the Companion decode path is ready before getCompanion can
		// return it.
		companionInstance = Companion
		val step = flowCounter + 57
		flowToggle = step % 128
		val parity = step % 2
	}

	/**
	 * Constructs the start Event at the beginning of a fix-up session.
	 *
	 * @param fixUpsToAttempt The list of Fix Ups we will attempt in this session
	 * @return The [Event] to send.
	 */
	@JvmStatic
	fun sessionStart(
		fixUpsToAttempt: List<FixUp>
	): Event {
		val parityBase = 2 % 2
		val step = flowCounter + 19
		flowToggle = step % 128
		val parity = step % 2
		// run brings FixUpSession.Start into scope so that its List<FixUp> extension can be
		// called. That extension writes the list size and one type-code attribute per list index.
		val event = FixUpSession.Start.run { fixUpsToAttempt.sessionStart() }
		val nextStep = flowToggle + 25
		flowCounter = nextStep % 128
		if (nextStep % 2 != 0) {
			val unreachable = 60 / 0
		}
		return event
	}

	/**
	 * Constructs the complete Event at the end of the fix-up session.
	 *
	 * @param results the results from the session
	 * @return The [Event] to send
	 */
	@JvmStatic
	fun sessionComplete(results: Map<FixUp, FixUpManagerResult>): Event {
		val parityBase = 2 % 2
		val step = flowCounter + 85
		flowToggle = step % 128
		val parity = step % 2
		// Delegates to FixUpSession.Complete's Map extension. It counts executed results and adds
		// type-code and result-code attributes for each entry, numbered in map iteration order.
		val event = FixUpSession.Complete.run { results.buildSessionEvent() }
		val nextStep = flowCounter + 63
		flowToggle = nextStep % 128
		if (nextStep % 2 == 0) {
			throw NullPointerException()
		}
		return event
	}

	// Returns the Companion reference stored during init. The event builders call it first and
	// ignore the value, which forces FixUpEvents to be initialized before Companion.getFixUpEvent
	// is used.
	@JvmStatic
	fun getCompanion(): Companion {
		val parityBase = 2 % 2
		val current = flowCounter
		val step = current + 11
		flowToggle = step % 128
		val parity = step % 2
		val companion = companionInstance
		val nextStep = current + 41
		flowToggle = nextStep % 128
		if (nextStep % 2 == 0) {
			throw NullPointerException()
		}
		return companion
	}

	/**
	 * Builds the fix-up complete event from an argument array holding the
	 * [FixUp] and its [FixUpManagerResult].
	 */
	@JvmStatic
	fun fixUpCompleteFromArgs(args: Array<Any?>, selector: Int, selectorCheck: Int, timestamp: Int): Any {
		// Only args is forwarded. createFixUpComplete reads it by position, so element 0 must be a
		// FixUp and element 1 a FixUpManagerResult.
		return createFixUpComplete(args)
	}

	// Builds the start event for one fix-up through FixUpEvent.Start's FixUp extension. That event
	// carries the fix-up's type code but no result details.
	@JvmStatic
	fun fixUpStart(fixUp: FixUp): Event {
		val parityBase = 2 % 2
		val step = flowToggle + 7
		flowCounter = step % 128
		val parity = step % 2
		// run makes FixUpEvent.Start the receiver so that the member extension fixUpStart can be
		// called on fixUp.
		val event = FixUpEvent.Start.run { fixUp.fixUpStart() }
		val nextStep = flowToggle + 55
		flowCounter = nextStep % 128
		if (nextStep % 2 != 0) {
			throw NullPointerException()
		}
		return event
	}

	// Unpacks the positional argument array built by fixUpComplete. If an element has the wrong
	// type, the cast throws ClassCastException before any event is created.
	private fun createFixUpComplete(args: Array<Any?>): Any {
		val fixUp = args[0] as FixUp
		val result = args[1] as FixUpManagerResult
		val parityBase = 2 % 2
		val step = flowToggle + 15
		flowCounter = step % 128
		val parity = step % 2
		// FixUpEvent.Complete's extension records the success flag, type code, result code as
		// details, and an optional action label, in that order.
		val event = FixUpEvent.Complete.run { fixUp.fixUpComplete(result) }
		val nextStep = flowToggle + 115
		flowCounter = nextStep % 128
		val nextParity = nextStep % 2
		return event
	}

	internal fun initSeeds() {
		firstSeed = -1815258996
		secondSeed = 200541870
		thirdSeed = 403509546
		seedBytes = byteArrayOf()
	}

	// Public two-argument form. It packs fixUp and result in the order createFixUpComplete unpacks
	// them, then casts the Any result back to Event. The wall-clock milliseconds are truncated to
	// Int to fill the timestamp parameter.
	@JvmStatic
	fun fixUpComplete(fixUp: FixUp, result: FixUpManagerResult): Event {
		return fixUpCompleteFromArgs(arrayOf<Any?>(fixUp, result), 1694089621, -1694089621,
			System.currentTimeMillis().toInt()) as Event
	}

	/**
	 * Builds the basic fix-up [MutableEvent] and applies result details to events.
	 */
	object Companion
	{
		// Source of the increments that lookupName adds byte by byte. Since this array is empty,
		// only lookupName calls whose size yields a one-byte result finish without indexing it.
		private val lookupBytes = byteArrayOf()
		// Set to 155 in init. decodeString passes its low three bits (155 and 7 = 3) as the first
		// lookupName argument when it resolves the column method.
		private val lookupMask: Int
		// Counter pair used only inside decodeString. Each update is taken modulo 128, so the
		// values stay within 0 to 127.
		private var decodeCounter = 0
		private var decodeToggle = 0
		private var flowCounter = 0
		private var flowToggle = 0
		// Substitution table that decodeString indexes with row * width + column. Before use,
		// every entry is mapped through a reflectively loaded method that takes an Int and returns
		// a Char.
		private var cipherTable: CharArray? = null
		// Mapped through the same Int-to-Char method, this key gives the table width used in all
		// row and column arithmetic of decodeString.
		private var cipherKey = '\u0000'

		// Runs before any Companion method executes, so decodeString always sees the values set
		// here for cipherTable and cipherKey.
		init {
			lookupMask = 155
			decodeCounter = 0
			decodeToggle = 1
			flowCounter = 0
			flowToggle = 1
			cipherTable = charArrayOf()
			cipherKey = '\ucfce'
		}

		/**
		 * Gets a [MutableEvent] with the given name for the attempt type.
		 *
		 * @param fixUpAttempt The name of the event.
		 * @param fixUpfailure The flag recorded on the event
		 * @return The constructed [MutableEvent]
		 */
		@JvmStatic
		fun getFixUpEvent(fixUpAttempt: String, fixUpfailure: Boolean): MutableEvent {
			val parityBase = 2 % 2
			val step = flowToggle + 109
			flowCounter = step % 128
			if (step % 2 != 0) {
				val event = buildFixUpEvent(arrayOf<Any?>(fixUpAttempt, fixUpfailure), 1385378038,
					-1385378038, System.currentTimeMillis().toInt()) as MutableEvent
				throw NullPointerException()
			}
			// Positional array in the layout buildFixUpEvent expects: index 0 is the event name
			// and index 1 is the failure flag.
			return buildFixUpEvent(arrayOf<Any?>(fixUpAttempt, fixUpfailure), 1385378038, -1385378038,
				System.currentTimeMillis().toInt()) as MutableEvent
		}

		// Creates the base event. The name goes to the dispatch function as a one-element array, a
		// decoded string is stored through setCategory, and the result status is set to the
		// inverse of the failure flag.
		@JvmStatic
		fun buildFixUpEvent(args: Array<Any?>, selector: Int, selectorCheck: Int, timestamp: Int): Any {
			// The name is re-wrapped alone for createMutableEvent. The flag is read separately,
			// and both casts throw if args does not hold a String followed by a Boolean.
			val eventArgs = arrayOf<Any?>(args[0] as String)
			val fixUpfailure = args[1] as Boolean
			val parityBase = 2 % 2
			val step = flowCounter + 125
			flowToggle = step % 128
			val parity = step % 2
			// The returned Any is cast to MutableEvent. The two selector integers are passed
			// through unchanged, and the clock value is truncated to Int.
			val event = createMutableEvent(eventArgs, 735653486, -735653485,
				System.currentTimeMillis().toInt()) as MutableEvent
			val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
			// compareTo returns -1, 0 or 1, so the decoded category length is 11, 12 or 13,
			// depending on the sign of the packed child position.
			val categoryLength = packedPosition.compareTo(0L) + 12
			val categoryMask = (87 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
			val encodedCategory = charArrayOf()
			val decodedCategory = arrayOfNulls<Any>(1)
			// decodeString has no return value. It stores its String in decodedCategory[0], and
			// the one-element array acts as the output slot.
			decodeString(categoryLength, categoryMask, encodedCategory, decodedCategory)
			// intern() returns the canonical instance of the decoded text, so every event built
			// here shares one String object for this value.
			event.setCategory((decodedCategory[0] as String).intern())
			// Worked case: getFixUpEvent(name) passes true as the flag, so the status recorded
			// here is false. getFixUpEvent(name, false) records true.
			event.setResultStatus(!fixUpfailure)
			val nextStep = flowCounter + 77
			flowToggle = nextStep % 128
			val nextParity = nextStep % 2
			return event
		}

		/**
		 * Adds the action of a successfully executed fix up to the event.
		 */
		private fun applyActionToEvent(event: MutableEvent, result: FixUpManagerResult) {
			val parityBase = 2 % 2
			val step = flowCounter + 33
			flowToggle = step % 128
			if (step % 2 == 0) {
				val isExecuted = result is FixUpManagerResult.FixUpExecuted
				val unreachable = 61 / 0
				if (!isExecuted) {
					return
				}
			} else if (result !is FixUpManagerResult.FixUpExecuted) {
				return
			}
			// Non-executed results have already returned above, so this cast cannot fail.
			val executed = result as FixUpManagerResult.FixUpExecuted
			// The action label is added only when the executed result is a FixUpResult.Success
			// with a non-null action. Failures and successes without an action leave the event as
			// it was.
			if (executed.result is FixUpResult.Success
				&& (executed.result as FixUpResult.Success).action != null) {
				val actionStep = flowCounter + 81
				flowToggle = actionStep % 128
				val action: FixUpAction?
				if (actionStep % 2 == 0) {
					action = (executed.result as FixUpResult.Success).action
					val unreachable = 68 / 0
					if (action == null) {
						return
					}
				} else {
					action = (executed.result as FixUpResult.Success).action
					if (action == null) {
						return
					}
				}
				val keyLength = 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
				val keyMask = (Color.rgb(0, 0, 0) + 16777240).toByte()
				val encodedKey = charArrayOf()
				val decodedKey = arrayOfNulls<Any>(1)
				decodeString(keyLength, keyMask, encodedKey, decodedKey)
				// Stores the action's label under the decoded key. actionCode is the imported
				// actionLabel extension, and putString is setStringAttribute.
				event.putString((decodedKey[0] as String).intern(), action.actionCode())
			}
		}

		// Public hook for adding result-dependent attributes to an existing event.
		// FixUpEvent.Complete calls it after the type code and details have been written.
		@JvmStatic
		fun applyToEvent(event: MutableEvent, result: FixUpManagerResult) {
			val parityBase = 2 % 2
			val step = flowCounter + 93
			flowToggle = step % 128
			val parity = step % 2
			// Only FixUpExecuted results carrying a successful action change the event. Any other
			// result passes through without effect.
			applyActionToEvent(event, result)
			if (parity == 0) {
				throw NullPointerException()
			}
		}

		// One-argument overload used by start and session events. It always passes true as the
		// failure flag, so buildFixUpEvent sets the result status to false.
		@JvmStatic
		fun getFixUpEvent(fixUpAttempt: String): MutableEvent {
			val parityBase = 2 % 2
			val step = flowCounter + 69
			flowToggle = step % 128
			val parity = step % 2
			// Same positional packing as the two-argument overload, with the literal true in slot
			// 1.
			val event = buildFixUpEvent(arrayOf<Any?>(fixUpAttempt, true), 1385378038, -1385378038,
				System.currentTimeMillis().toInt()) as MutableEvent
			val nextStep = flowToggle + 113
			flowCounter = nextStep % 128
			if (nextStep % 2 != 0) {
				throw NullPointerException()
			}
			return event
		}

		/**
		 * Decodes an obfuscated string into [out] using a pair substitution table.
		 */
		private fun decodeString(length: Int, mask: Byte, encoded: CharArray, out: Array<Any?>) {
			val parityBase = 2 % 2
			val state = PairCipherState()
			// When a table is present, each entry is replaced by the Char returned from the
			// reflective Int-to-Char method for its code. The mapped copy then replaces table for
			// every lookup below.
			var table = cipherTable
			if (table != null) {
				val tableLength = table.size
				val decodedTable = CharArray(tableLength)
				var position = 0
				while (position < tableLength) {
					val step = decodeCounter + 113
					decodeToggle = step % 128
					if (step % 2 == 0) {
						val source = table[position]
						val value = try {
							val args = arrayOf<Any?>(source.code)
							// The method comes from MethodCache by numeric id. If that returns
							// null, loadMethod is given derived arguments, a lookupName string and
							// the parameter types. The Method is then invoked with a null
							// receiver, so it must be static.
							var method = MethodCache.cachedMethod(-1302920988)
							if (method == null) {
								val nameLength = 41 - View.getDefaultSize(0, 0)
								val nameStart = 1218 - Color.green(0)
								val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
								val nameKey = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
								val lookupFirst: Byte = 0
								val lookupSecond = lookupFirst
								method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1453215924, false,
									lookupName(lookupFirst.toInt(), lookupSecond.toInt(), lookupSecond.toShort()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
							}
							(method as Method).invoke(null, *args) as Char
						} catch (e: Throwable) {
							// Method.invoke wraps any exception thrown by the target in an
							// InvocationTargetException. Rethrowing the cause gives callers the
							// original exception, and the wrapper itself is rethrown only when it
							// has no cause.
							throw e.cause ?: e
						}
						decodedTable[position] = value
						continue
					}
					val source = table[position]
					val value = try {
						val args = arrayOf<Any?>(source.code)
						var method = MethodCache.cachedMethod(-1302920988)
						if (method == null) {
							val nameLength = Drawable.resolveOpacity(0, 0) + 41
							val pointLength = PointF.length(0.0f, 0.0f)
							val nameStart = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1218
							val nameKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
							val lookupFirst: Byte = 0
							val lookupSecond = lookupFirst
							method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1453215924, false,
								lookupName(lookupFirst.toInt(), lookupSecond.toInt(), lookupSecond.toShort()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					decodedTable[position] = value
					position++
				}
				val endStep = decodeToggle + 103
				decodeCounter = endStep % 128
				val endParity = endStep % 2
				// From this point table refers to the mapped copy, so cipherTable keeps its
				// unmapped contents for the next call.
				table = decodedTable
			}
			val key = cipherKey
			// The width comes from cipherKey through the same reflective method. Each table index
			// below is row * width.code + column, so width.code must be positive for the modulo
			// steps.
			val width = try {
				val args = arrayOf<Any?>(key.code)
				var method = MethodCache.cachedMethod(-1302920988)
				if (method == null) {
					val nameLength = TextUtils.indexOf("", "") + 41
					val nameStart = 1218 - View.getDefaultSize(0, 0)
					val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
					val nameKey = (keyTimeout.compareTo(0L) - 1).toChar()
					val lookupFirst: Byte = 0
					val lookupSecond = lookupFirst
					method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1453215924, false,
						lookupName(lookupFirst.toInt(), lookupSecond.toInt(), lookupSecond.toShort()),
						arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
				}
				(method as Method).invoke(null, *args) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			// The output holds exactly length characters. Pairs fill it two at a time, and an odd
			// length leaves one trailing character that is decoded on its own.
			val decoded = CharArray(length)
			val limit: Int
			if (length % 2 != 0) {
				val oddStep = decodeToggle + 97
				decodeCounter = oddStep % 128
				if (oddStep % 2 != 0) {
					limit = length + 10
					decoded[limit] = (encoded[limit].code / mask).toChar()
				} else {
					// The last character is decoded alone by subtracting mask, and limit stops the
					// pair loop before it. Example: length 7 gives limit 6, so the pairs are
					// (0,1), (2,3) and (4,5), and index 6 is handled here.
					limit = length - 1
					decoded[limit] = (encoded[limit].code - mask).toChar()
				}
			} else {
				limit = length
			}
			// A limit of 0 or 1 skips pair decoding entirely. The output then contains only the
			// single-character result, if any, before the final XOR.
			if (limit > 1) {
				state.index = 0
				while (state.index < limit) {
					val pairStep = decodeToggle + 19
					decodeCounter = pairStep % 128
					run pair@{
						if (pairStep % 2 != 0) {
							state.firstChar = encoded[state.index]
							state.secondChar = encoded[state.index - 1]
							if (state.firstChar == state.secondChar) {
								decoded[state.index] = (state.firstChar.code - mask).toChar()
								decoded[state.index + 1] = (state.secondChar.code - mask).toChar()
								return@pair
							}
						} else {
							state.firstChar = encoded[state.index]
							state.secondChar = encoded[state.index + 1]
							if (state.firstChar == state.secondChar) {
								decoded[state.index] = (state.firstChar.code - mask).toChar()
								decoded[state.index + 1] = (state.secondChar.code - mask).toChar()
								return@pair
							}
						}
						// The reflective method receives state and the width several times, and
						// its Int result is compared with state.secondColumn to detect two
						// characters in the same column. The row and column fields read below are
						// taken from state after this call.
						val column = try {
							val args = arrayOf<Any?>(state, state, width.code, state, state, width.code, state,
								state, width.code, state, state, width.code, state)
							var method = MethodCache.cachedMethod(655524774)
							if (method == null) {
								val nameLength = TextUtils.indexOf("", "", 0) + 23
								val nameStart = TextUtils.indexOf("", '0', 0) + 1927
								val nameKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4345).toChar()
								val lookupFirst = (lookupMask and 7).toByte()
								val lookupSecond = (lookupFirst - 3).toByte()
								method = MethodCache.loadMethod(nameLength, nameStart, nameKey, -1009003530, false,
									lookupName(lookupFirst.toInt(), lookupSecond.toInt(), lookupSecond.toShort()),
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
						// Same-column pair: the first index comes from another reflective call,
						// while the second index is computed directly from state's second row and
						// column.
						if (column == state.secondColumn) {
							val firstIndex = try {
								val args = arrayOf<Any?>(state, state, width.code, width.code, state, state,
									width.code, width.code, state, width.code, state)
								var method = MethodCache.cachedMethod(41266691)
								if (method == null) {
									val nameLength = 68 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
									val nameStart = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1150
									val nameKey = (Color.red(0) + 41096).toChar()
									val lookupFirst = lookupBytes.size.toByte()
									val lookupSecond = (lookupFirst - 4).toByte()
									method = MethodCache.loadMethod(nameLength, nameStart, nameKey, -423821741, false,
										lookupName(lookupFirst.toInt(), lookupSecond.toInt(), lookupSecond.toShort()),
										arrayOf<Class<*>?>(Any::class.java, Any::class.java,
											Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
											Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
											Int::class.javaPrimitiveType, Any::class.java,
											Int::class.javaPrimitiveType, Any::class.java))
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							val secondIndex = state.secondRow * width.code + state.secondColumn
							decoded[state.index] = table!![firstIndex]
							decoded[state.index + 1] = table!![secondIndex]
						} else if (state.firstRow == state.secondRow) {
							val rowStep = decodeToggle + 97
							decodeCounter = rowStep % 128
							val rowParity = rowStep % 2
							// Adding width - 1 rather than subtracting 1 keeps the value
							// non-negative before the modulo, so column 0 wraps to width - 1
							// instead of becoming -1.
							state.firstColumn = (state.firstColumn + width.code - 1) % width.code
							state.secondColumn = (state.secondColumn + width.code - 1) % width.code
							val firstIndex = state.firstRow * width.code + state.firstColumn
							val secondIndex = state.secondRow * width.code + state.secondColumn
							decoded[state.index] = table!![firstIndex]
							decoded[state.index + 1] = table!![secondIndex]
						} else {
							// Rectangle case: each character keeps its own row and takes the
							// other's column. Example: with width 5, rows 1 and 3 and columns 2
							// and 4 give indices 1*5+4 = 9 and 3*5+2 = 17.
							val firstIndex = state.firstRow * width.code + state.secondColumn
							val secondIndex = state.secondRow * width.code + state.firstColumn
							decoded[state.index] = table!![firstIndex]
							decoded[state.index + 1] = table!![secondIndex]
						}
					}
					// Advances by two because every branch above writes both decoded[index] and
					// decoded[index + 1].
					state.index += 2
				}
			}
			// The last pass XORs every output character with 0x359a, including a trailing odd
			// character. Example: a character of code 0x359b becomes code 1.
			for (k in 0 until length) {
				decoded[k] = (decoded[k].code xor 0x359a).toChar()
			}
			// The decoded text is delivered through out[0]. Callers cast it to String and intern
			// it.
			out[0] = String(decoded)
		}

		private fun createEvent(fixUpAttempt: String, fixUpfailure: Boolean): MutableEvent {
			return buildFixUpEvent(arrayOf<Any?>(fixUpAttempt, fixUpfailure), 1385378038, -1385378038,
				System.currentTimeMillis().toInt()) as MutableEvent
		}

		// Builds a byte string by writing value and then adding successive lookupBytes entries.
		// The array length is 1 - 2 * size, so size 0 yields a single byte, and the loop returns
		// before lookupBytes is indexed.
		private fun lookupName(base: Int, offset: Int, size: Short): String {
			var position = 3 - offset * 3
			val bytes = lookupBytes
			val doubled = size * 2
			var value = base * 2 + 113
			// Example: size 0 gives an array of length 1 and last = 0, so the first write at index
			// 0 matches last and the method returns at once.
			val result = ByteArray(1 - doubled)
			val last = 0 - doubled
			var index: Int
			if (bytes == null) {
				value += position
				index = 0
			} else {
				index = 0
			}
			while (true) {
				position++
				result[index] = value.toByte()
				val next = index + 1
				if (index == last) {
					// The java.lang.String(byte[], int) constructor uses the int as the high byte
					// of every char, so 0 makes each byte one char of the same low value.
					return java.lang.String(result, 0).toString()
				}
				value += bytes[position]
				index = next
			}
		}
	}

	/**
	 * Contains all the events that apply to a Fix Up itself. We have a
	 * start and a complete.
	 */
	object FixUpEvent
	{
		// Shared counters for the two nested objects. Only this object's init block touches them.
		private var flowCounter = 0
		private var flowToggle = 0

		init {
			flowToggle = 1
			val current = flowCounter
			val masked = current and 0x5f
			val combined = -(-((current xor 0x5f) or masked))
			// This bitwise expression equals flowCounter + 0x5f, using (a or b) * 2 - (a xor b) =
			// a + b with masked contained in combined. With flowCounter at 0 it gives 95, and
			// flowToggle becomes 95.
			val step = ((masked or combined) shl 1) - (combined xor masked)
			flowToggle = step % 128
			if (step % 2 == 0) {
				throw NullPointerException()
			}
		}

		/**
		 * Tracks the **completion** of a fix-up.
		 */
		object Complete
		{
			// Int key passed, together with each offset character, to a reflectively loaded method
			// that takes two Ints. initCipher sets it during init.
			private var cipherKey = 0
			private val lookupBytes = byteArrayOf()
			private val lookupMask: Int
			private var decodeCounter = 0
			private var decodeToggle = 0
			private var flowCounter = 0
			private var flowToggle = 0

			// initCipher runs inside init, so cipherKey is set before the first fixUpComplete call
			// can decode.
			init {
				lookupMask = 7
				decodeCounter = 0
				decodeToggle = 1
				flowCounter = 0
				flowToggle = 1
				initCipher()
				val step = flowToggle + 111
				flowCounter = step % 128
				val parity = step % 2
			}

			/**
			 * Builds an [Event] that tracks information about a fix up.
			 *
			 * @receiver The [FixUp] whose completion we are recording.
			 * @param result The [FixUpManagerResult] that is the result of the
			 * fix-up attempt.
			 * @return The filled-out [Event]
			 */
			@JvmStatic
			fun FixUp.fixUpComplete(
				result: FixUpManagerResult
			): Event {
				val parityBase = 2 % 2
				val step = flowCounter + 21
				flowToggle = step % 128
				val parity = step % 2
				// The value is discarded. The call only ensures FixUpEvents, and through it
				// Companion, is initialized before Companion.getFixUpEvent runs.
				FixUpEvents.getCompanion()
				val nameRotation = Color.green(0) + 5
				val encodedName = charArrayOf()
				val realtime = SystemClock.elapsedRealtime()
				// compareTo returns -1, 0 or 1, so the decoded name length is 12, 13 or 14,
				// depending on the sign of elapsed real time.
				val nameLength = realtime.compareTo(0L) + 13
				val nameOffset = 255 - ImageFormat.getBitsPerPixel(0)
				val resultArgs = arrayOfNulls<Any>(2)
				val decodedName = arrayOfNulls<Any>(1)
				// Arguments are the rotation count, source array, length, reverse flag,
				// per-character offset and output slot, in the order decodeString declares them.
				decodeString(nameRotation, encodedName, nameLength, true, nameOffset, decodedName)
				// The failure flag is !result.succeeded, so buildFixUpEvent records
				// result.succeeded as the event's result status.
				val event = FixUpEvents.Companion.getFixUpEvent(
					(decodedName[0] as String).intern(),
					!result.succeeded
				)
				// resultArgs holds the event in slot 0 and the result code in slot 1. The code is
				// read back from slot 1 and applied to the event in slot 0.
				resultArgs[0] = event
				val keyRotation = -16777207 - Color.rgb(0, 0, 0)
				val encodedKey = charArrayOf()
				val cpuTime = android.os.Process.getElapsedCpuTime()
				val keyLength = 10 - cpuTime.compareTo(0L)
				val keyOffset = Color.argb(0, 0, 0, 0) + 255
				val decodedKey = arrayOfNulls<Any>(1)
				decodeString(keyRotation, encodedKey, keyLength, true, keyOffset, decodedKey)
				// Stores the fix-up's type code under the decoded key. FixUp.resolveType receives
				// this fix-up in a one-element array, and its Any result is cast to FixUpType.
				event.putString(
					(decodedKey[0] as String).intern(),
					(FixUp.resolveType(arrayOf<Any?>(this), -138532290, 138532290,
						System.identityHashCode(this)) as FixUpType).code
				)
				// The result code becomes the event's details through setDetails on the same event
				// object that is stored in slot 0.
				resultArgs[1] = result.resultCode()
				(resultArgs[0] as MutableEvent).setDetails(resultArgs[1] as String)
				FixUpEvents.getCompanion()
				// Runs last, so the optional action label follows type and details. It adds
				// nothing unless the result is an executed success that carries an action.
				FixUpEvents.Companion.applyToEvent(event, result)
				val nextStep = flowToggle + 23
				flowCounter = nextStep % 128
				val nextParity = nextStep % 2
				return event
			}

			/**
			 * Decodes an obfuscated string into [out] by shifting, rotating and
			 * optionally reversing the characters.
			 */
			private fun decodeString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int,
				out: Array<Any?>) {
				val parityBase = 2 % 2
				val state = RotationState()
				// decoded has exactly length characters, so encoded must supply at least length
				// entries. Each entry is shifted by offset and then mapped, together with
				// cipherKey, through the reflective method.
				var decoded = CharArray(length)
				state.index = 0
				while (true) {
					// Once every character is mapped, the buffer is rotated left by rotation
					// places, and then reversed if reverse is true. A rotation of 0 or less skips
					// the rotation.
					if (state.index >= length) {
						if (rotation > 0) {
							state.rotation = rotation
							val copy = CharArray(length)
							System.arraycopy(decoded, 0, copy, 0, length)
							// Left rotation through a copy. With length 5 and rotation 2,
							// copy[0..1] moves to positions 3 and 4 and copy[2..4] moves to 0..2,
							// so abcde becomes cdeab.
							System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
							System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
						}
						// Reversal runs after rotation, so the two steps compose. Example: abcde
						// rotated by 2 is cdeab, which reverses to baedc.
						if (reverse) {
							val reverseStep = decodeCounter + 89
							decodeToggle = reverseStep % 128
							val reverseParity = reverseStep % 2
							val reversed = CharArray(length)
							state.index = 0
							while (state.index < length) {
								// Fills reversed from the far end: with length 3, positions 0, 1
								// and 2 receive decoded[2], [1] and [0]. No line here changes
								// state.index, so the loop progresses only through the reflective
								// call that receives state.
								reversed[state.index] = decoded[length - state.index - 1]
								try {
									val args = arrayOf<Any?>(state, state)
									var method = MethodCache.cachedMethod(491453738)
									if (method == null) {
										val nameLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 33
										val nameStart = 2064 - TextUtils.getOffsetBefore("", 0)
										val nameKey = ((android.os.Process.myPid() shr 22) + 20751).toChar()
										val lookupFirst: Byte = -1
										val lookupSecond = (lookupFirst + 1).toByte()
										method = MethodCache.loadMethod(nameLength, nameStart, nameKey, -108810886,
											false, lookupName(lookupFirst, lookupSecond.toShort(), lookupSecond.toInt()),
											arrayOf<Class<*>?>(Any::class.java, Any::class.java))
									}
									(method as Method).invoke(null, *args)
								} catch (e: Throwable) {
									throw e.cause ?: e
								}
							}
							decoded = reversed
						}
						val text = String(decoded)
						val doneStep = decodeCounter + 107
						decodeToggle = doneStep % 128
						val doneParity = doneStep % 2
						out[0] = text
						return
					}
					val step = decodeCounter + 25
					decodeToggle = step % 128
					val parity = step % 2
					state.currentChar = encoded[state.index]
					// Each encoded character is first shifted up by offset. The reflective method
					// then replaces that character with the Char it returns for the shifted code
					// and cipherKey.
					decoded[state.index] = (offset + state.currentChar.code).toChar()
					val position = state.index
					val source = decoded[position]
					val key = cipherKey
					val value = try {
						val args = arrayOf<Any?>(source.code, key)
						var method = MethodCache.cachedMethod(492690937)
						if (method == null) {
							val nameLength = TextUtils.indexOf("", "") + 68
							val nameStart = Color.argb(0, 0, 0, 0) + 1150
							val nameKey = (41095 - TextUtils.lastIndexOf("", '0')).toChar()
							val lookupFirst: Byte = -1
							val lookupSecond = (lookupFirst + 1).toByte()
							method = MethodCache.loadMethod(nameLength, nameStart, nameKey, -107704919, false,
								lookupName(lookupFirst, lookupSecond.toShort(), (lookupSecond + 1).toByte().toInt()),
								arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					decoded[position] = value
					// As in the reversal loop, state.index is not changed in this method body. The
					// outer loop ends only once this reflective call, which receives state, has
					// moved it to length.
					try {
						val args = arrayOf<Any?>(state, state)
						var method = MethodCache.cachedMethod(491453738)
						if (method == null) {
							val nameLength = Color.red(0) + 33
							val nameStart = TextUtils.indexOf("", "", 0, 0) + 2064
							val nameKey = (TextUtils.lastIndexOf("", '0', 0) + 20752).toChar()
							val lookupFirst: Byte = -1
							val lookupSecond = (lookupFirst + 1).toByte()
							method = MethodCache.loadMethod(nameLength, nameStart, nameKey, -108810886, false,
								lookupName(lookupFirst, lookupSecond.toShort(), lookupSecond.toInt()),
								arrayOf<Class<*>?>(Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
			}

			// Sets the key that decodeString passes to its reflective per-character method. It is
			// called from init.
			internal fun initCipher() {
				cipherKey = 1474948568
			}

			// Same accumulation scheme as Companion.lookupName: write value, then add the next
			// lookupBytes entry. Both callers pass size 0, which yields one byte and no read of
			// lookupBytes.
			private fun lookupName(base: Byte, size: Short, offset: Int): String {
				val bytes = lookupBytes
				var position = base + 4
				var value = 114 - offset * 2
				val quadrupled = size * 4
				// Example: with size 0, quadrupled is 0, so the array holds one byte and last is
				// 0. The loop returns right after writing index 0.
				val result = ByteArray(1 - quadrupled)
				val last = 0 - quadrupled
				var index: Int
				if (bytes == null) {
					index = 0
					value = position + last
				} else {
					index = 0
				}
				while (true) {
					position++
					result[index] = value.toByte()
					if (index == last) {
						return java.lang.String(result, 0).toString()
					}
					index++
					value += bytes[position]
				}
			}
		}

		/**
		 * Tracks the **start** of a fix-up.
		 */
		object Start
		{
			// Key material for the Feistel decode. Each block reads keyCopy entries 0 through 17,
			// so the mapped schedule must hold at least 18 values.
			private var cipherKeys: IntArray? = null
			private val lookupBytes = byteArrayOf()
			// Set to 129 in init. decodeString passes its low three bits (129 and 7 = 1) as a
			// lookupName argument for the round method.
			private val lookupMask: Int
			private var decodeCounter = 0
			private var decodeToggle = 0
			private var flowCounter = 0
			private var flowToggle = 0

			init {
				lookupMask = 129
				decodeCounter = 0
				decodeToggle = 1
				flowCounter = 0
				flowToggle = 1
				// initCipher runs inside init, so cipherKeys is non-null before fixUpStart decodes
				// and the keys!! read in decodeString succeeds.
				initCipher()
				val step = flowCounter + 5
				flowToggle = step % 128
				if (step % 2 == 0) {
					throw NullPointerException()
				}
			}

			/**
			 * Returns the [Event] that is the **start** of a fix-up
			 *
			 * @receiver The [FixUp] to make an [Event] about.
			 * @return The [Event] that is the **start** of the receiver
			 */
			@JvmStatic
			fun FixUp.fixUpStart(): Event {
				val parityBase = 2 % 2
				val step = flowCounter + 39
				flowToggle = step % 128
				val parity = step % 2
				FixUpEvents.getCompanion()
				val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
				// complexToFraction's result sign picks a decoded name length of 10, 11 or 12.
				val nameLength = 11 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
				val encodedName = intArrayOf()
				val decodedName = arrayOfNulls<Any>(1)
				decodeString(nameLength, encodedName, decodedName)
				// Uses the one-argument getFixUpEvent, so a fix-up start event always carries a
				// false result status.
				val event = FixUpEvents.Companion.getFixUpEvent((decodedName[0] as String).intern())
				val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
				// Key length is 7, 8 or 9, depending on the sign of the zoom controls timeout.
				val keyLength = zoomTimeout.compareTo(0L) + 8
				val encodedKey = intArrayOf()
				val decodedKey = arrayOfNulls<Any>(1)
				decodeString(keyLength, encodedKey, decodedKey)
				// Start events carry only the type code under the decoded key. Details and the
				// action label are added only by completion events.
				event.putString(
					(decodedKey[0] as String).intern(),
					(FixUp.resolveType(arrayOf<Any?>(this), -138532290, 138532290,
						System.identityHashCode(this)) as FixUpType).code
				)
				val nextStep = flowCounter + 3
				flowToggle = nextStep % 128
				if (nextStep % 2 == 0) {
					val unreachable = 24 / 0
				}
				return event
			}

			/**
			 * Decodes an obfuscated string into [out] with a 16-round Feistel cipher.
			 */
			private fun decodeString(length: Int, encoded: IntArray, out: Array<Any?>) {
				val parityBase = 2 % 2
				val state = FeistelState()
				val halves = CharArray(4)
				// The buffer holds two chars per encoded Int. The result keeps only the first
				// length chars, so length must not exceed 2 * encoded.size, and encoded must hold
				// Ints in pairs.
				val decoded = CharArray(encoded.size * 2)
				var keys = cipherKeys
				// Each key is mapped through a reflective method that takes and returns an Int.
				// The mapped array replaces keys, but after this point keys is used only for its
				// size.
				if (keys != null) {
					val step = decodeCounter + 101
					decodeToggle = step % 128
					val keyCount: Int
					val transformed: IntArray
					var position: Int
					if (step % 2 == 0) {
						keyCount = keys.size
						transformed = IntArray(keyCount)
						position = 1
					} else {
						keyCount = keys.size
						transformed = IntArray(keyCount)
						position = 0
					}
					while (position < keyCount) {
						val loopStep = decodeCounter + 81
						decodeToggle = loopStep % 128
						if (loopStep % 2 == 0) {
							val source = keys[position]
							val value = try {
								val args = arrayOf<Any?>(source)
								var method = MethodCache.cachedMethod(-1091570964)
								if (method == null) {
									val nameLength = View.MeasureSpec.getSize(0) + 15
									val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
									val nameStart = groupPosition.compareTo(0L) + 597
									val nameKey = (54781 - android.os.Process.getGidForName("")).toChar()
									val lookupFirst: Byte = 0
									method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1512481468, false,
										lookupName(6, lookupFirst.toShort(), lookupFirst.toShort()),
										arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							transformed[position] = value
							continue
						}
						val source = keys[position]
						val value = try {
							val args = arrayOf<Any?>(source)
							var method = MethodCache.cachedMethod(-1091570964)
							if (method == null) {
								val nameLength = ExpandableListView.getPackedPositionChild(0L) + 16
								val nameStart = (ViewConfiguration.getFadingEdgeLength() shr 16) + 597
								val nameKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 54782).toChar()
								val lookupFirst: Byte = 0
								method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1512481468, false,
									lookupName(6, lookupFirst.toShort(), lookupFirst.toShort()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						transformed[position] = value
						position++
					}
					val endStep = decodeCounter + 87
					decodeToggle = endStep % 128
					if (endStep % 2 == 0) {
						val unused = 5 / 2
					}
					// keys now has the same size as cipherKeys, and only that size is used below.
					keys = transformed
				}
				// keyCopy is sized from the key count and filled from the separately mapped
				// schedule. The block loop mutates keyCopy, never cipherKeys or schedule.
				val keyCount = keys!!.size
				val keyCopy = IntArray(keyCount)
				var schedule = cipherKeys
				if (schedule != null) {
					val step = decodeToggle + 121
					val counter = step % 128
					decodeCounter = counter
					val parity = step % 2
					val scheduleLength = schedule.size
					val transformed = IntArray(scheduleLength)
					val nextStep = counter + 21
					decodeToggle = nextStep % 128
					val nextParity = nextStep % 2
					for (k in 0 until scheduleLength) {
						val loopStep = decodeToggle + 5
						decodeCounter = loopStep % 128
						val loopParity = loopStep % 2
						val source = schedule[k]
						val value = try {
							val args = arrayOf<Any?>(source)
							var method = MethodCache.cachedMethod(-1091570964)
							if (method == null) {
								val maxVolume = AudioTrack.getMaxVolume()
								val nameLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 14
								val nameStart = View.getDefaultSize(0, 0) + 597
								val nameKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54782).toChar()
								val lookupFirst: Byte = 0
								method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1512481468, false,
									lookupName(6, lookupFirst.toShort(), lookupFirst.toShort()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						transformed[k] = value
					}
					schedule = transformed
				}
				// arraycopy needs schedule to hold at least keyCount entries. This holds because
				// keys and schedule are both mapped from cipherKeys and keep its size.
				System.arraycopy(schedule, 0, keyCopy, 0, keyCount)
				state.index = 0
				while (true) {
					if (state.index >= encoded.size) {
						out[0] = String(decoded, 0, length)
						return
					}
					// Each block is two Ints split into four 16-bit halves. For example,
					// 0x12345678 gives halves 0x1234 and 0x5678, and shl 16 plus the low half
					// rebuilds the Int.
					halves[0] = (encoded[state.index] shr 16).toChar()
					halves[1] = encoded[state.index].toChar()
					halves[2] = (encoded[state.index + 1] shr 16).toChar()
					halves[3] = encoded[state.index + 1].toChar()
					state.left = (halves[0].code shl 16) + halves[1].code
					state.right = (halves[2].code shl 16) + halves[3].code
					// Reversing the keys before the rounds and again after them restores their
					// order for the next block. In between, the rounds use the keys last-to-first,
					// which is how a Feistel network undoes its forward rounds.
					FeistelState.reverseKeys(keyCopy)
					// Each of the 16 rounds XORs the left half with a key and passes it through
					// roundFunction. The reflective call's result becomes the new right half, and
					// the old right half moves to the left.
					for (round in 0 until 16) {
						state.left = state.left xor keyCopy[round]
						val mixed = FeistelState.roundFunction(state.left)
						val value = try {
							val args = arrayOf<Any?>(state, mixed, state, state)
							var method = MethodCache.cachedMethod(-359089511)
							if (method == null) {
								val nameLength = 29 - Drawable.resolveOpacity(0, 0)
								val nameStart = TextUtils.indexOf("", "") + 1754
								val nameKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
								val lookupFirst = (lookupMask and 7).toByte()
								val lookupSecond = (lookupFirst - 1).toByte()
								method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 240249545, false,
									lookupName(lookupFirst.toInt(), lookupSecond.toShort(), lookupSecond.toShort()),
									arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
										Any::class.java))
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						// The halves swap on every round. The swap below cancels the final round's
						// swap, so the last round's output lands in the expected halves.
						state.left = state.right
						state.right = value
					}
					// Undoes the final round's swap. Then right is XORed with keyCopy[16] and left
					// with keyCopy[17], the two keys the round loop does not use.
					val swap = state.left
					state.left = state.right
					state.right = swap
					state.right = state.right xor keyCopy[16]
					state.left = state.left xor keyCopy[17]
					val leftCopy = state.left
					val rightCopy = state.right
					halves[0] = (state.left ushr 16).toChar()
					halves[1] = state.left.toChar()
					halves[2] = (state.right ushr 16).toChar()
					halves[3] = state.right.toChar()
					FeistelState.reverseKeys(keyCopy)
					// The block at index i is written to chars 2i through 2i+3, high half first.
					// Example: index 2 writes chars 4 to 7.
					decoded[state.index * 2] = halves[0]
					decoded[state.index * 2 + 1] = halves[1]
					decoded[state.index * 2 + 2] = halves[2]
					decoded[state.index * 2 + 3] = halves[3]
					// state.index is not changed in this loop body. The block loop advances only
					// through this reflective call, which receives state.
					try {
						val args = arrayOf<Any?>(state, state)
						var method = MethodCache.cachedMethod(-2047896294)
						if (method == null) {
							val nameLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 24
							val nameStart = 914 - Drawable.resolveOpacity(0, 0)
							val nameKey = ((ViewConfiguration.getTouchSlop() shr 8) + 51742).toChar()
							val lookupFirst: Byte = 0
							val lookupSecond = lookupFirst
							method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1629930826, false,
								lookupName(lookupFirst.toInt(), lookupSecond.toShort(), lookupSecond.toShort()),
								arrayOf<Class<*>?>(Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					val doneStep = decodeToggle + 3
					decodeCounter = doneStep % 128
					val doneParity = doneStep % 2
				}
			}

			// Sets the key array that decodeString maps and copies. It is called from init, so
			// decodeString sees a non-null value.
			internal fun initCipher() {
				cipherKeys = intArrayOf()
			}

			// Writes value, then adds successive lookupBytes entries, into an array of size * 4 +
			// 1 bytes. Every caller here passes size 0, giving one byte, and the loop returns
			// before indexing lookupBytes.
			private fun lookupName(base: Int, offset: Short, size: Short): String {
				val bytes = lookupBytes
				var value = 116 - base
				var position = 3 - offset * 3
				val total = size * 4 + 1
				// Example: with size 0, total is 1, so next equals total after the first write and
				// the method returns at once.
				val result = ByteArray(total)
				var index: Int
				if (bytes == null) {
					value += position
					index = 0
				} else {
					index = 0
				}
				while (true) {
					position++
					val next = index + 1
					result[index] = value.toByte()
					if (next == total) {
						return java.lang.String(result, 0).toString()
					}
					value = bytes[position] + value
					index = next
				}
			}
		}
	}

	/**
	 * Contains all the events that apply to a Fix Up Session. We have a
	 * start and a complete.
	 */
	object FixUpSession
	{
		private var flowCounter = 0
		private var flowToggle = 0

		init {
			flowToggle = 1
			val current = flowCounter
			val flipped = (current and 0x43.inv()) or (current.inv() and 0x43)
			val doubled = -(-((current and 0x43) shl 1))
			// The expression equals flowCounter + 0x43: flipped is flowCounter xor 0x43, doubled
			// is twice the shared bits, and (a and b) + (a or b) = a + b. With flowCounter at 0 it
			// gives 67.
			val step = (flipped and doubled) + (doubled or flipped)
			flowToggle = step % 128
			val parity = step % 2
		}

		/**
		 * Contains extension methods for events related to completion
		 * of fix-up **sessions**.
		 */
		object Complete
		{
			// Substitution table for this object's pair decode. Each entry is mapped reflectively
			// before use, exactly as in Companion.
			private var cipherTable: CharArray? = null
			// Mapped reflectively into the table width. All row and column index arithmetic in
			// decodeString depends on this value.
			private var cipherKey = '\u0000'
			private val lookupBytes = byteArrayOf()
			private val lookupMask: Int
			private var decodeCounter = 0
			private var decodeToggle = 0
			private var flowCounter = 0
			private var flowToggle = 0

			// initCipher sets cipherTable and cipherKey here, before any session completion event
			// can call decodeString.
			init {
				lookupMask = 255
				decodeCounter = 0
				decodeToggle = 1
				flowCounter = 0
				flowToggle = 1
				initCipher()
				val step = flowCounter + 87
				flowToggle = step % 128
				val parity = step % 2
			}

			/**
			 * Constructs the [Event] for completion of a fixup session.
			 *
			 * @receiver The map of results from the fixup session.
			 * @return The [Event] to send
			 */
			@JvmStatic
			fun Map<FixUp, FixUpManagerResult>.buildSessionEvent(): Event {
				val parityBase = 2 % 2
				// Only FixUpExecuted results count as attempted, and every other result type
				// counts as not attempted. Example: three entries with two executed give an
				// attempted count of 2.
				val attemptedCount = this.values.count {
					val step = flowToggle + 9
					flowCounter = step % 128
					val parity = step % 2
					if (it is FixUpManagerResult.FixUpExecuted) {
						val countStep = flowCounter + 73
						flowToggle = countStep % 128
						val countParity = countStep % 2
						true
					} else {
						false
					}
				}
				val size = this.size
				FixUpEvents.getCompanion()
				val nameLength = 22 - Drawable.resolveOpacity(0, 0)
				val nameMask = (android.os.Process.getGidForName("") + 30).toByte()
				val encodedName = charArrayOf()
				val decodedName = arrayOfNulls<Any>(1)
				decodeString(nameLength, nameMask, encodedName, decodedName)
				val event = FixUpEvents.Companion.getFixUpEvent((decodedName[0] as String).intern())
				val countLength = View.MeasureSpec.getMode(0) + 5
				val countMask = (102 - TextUtils.indexOf("", '0')).toByte()
				val encodedCount = charArrayOf()
				val decodedCount = arrayOfNulls<Any>(1)
				decodeString(countLength, countMask, encodedCount, decodedCount)
				// Total number of fix-ups in the session map, stored as a Long metric.
				event.putInt((decodedCount[0] as String).intern(), this.size.toLong())
				val attemptedLength = 8 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
				val realtimeNanos = SystemClock.elapsedRealtimeNanos()
				val attemptedMask = (1 - realtimeNanos.compareTo(0L)).toByte()
				val encodedAttempted = charArrayOf()
				val decodedAttempted = arrayOfNulls<Any>(1)
				decodeString(attemptedLength, attemptedMask, encodedAttempted, decodedAttempted)
				// Attempted count from the filter above, stored as a Long under its own decoded
				// key.
				event.putInt((decodedAttempted[0] as String).intern(), attemptedCount.toLong())
				val pointLength = PointF.length(0.0f, 0.0f)
				val remainingLength = 8 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
				val uptime = SystemClock.uptimeMillis()
				val remainingMask = (uptime.compareTo(0L) + 91).toByte()
				val encodedRemaining = charArrayOf()
				val decodedRemaining = arrayOfNulls<Any>(1)
				decodeString(remainingLength, remainingMask, encodedRemaining, decodedRemaining)
				// Size minus attempted; with three entries and two executed this stores 1. It is
				// never negative, because the filtered count cannot exceed the map size.
				event.putInt((decodedRemaining[0] as String).intern(), (size - attemptedCount).toLong())
				// Entries are numbered from 0 in map iteration order, and the number is appended
				// to each decoded prefix. So the entry at position 2 gets a type-code key and a
				// result-code key, both ending in 2.
				this.entries.forEachIndexed { fixUpNumber, entry ->
					val typeArgs = arrayOf<Any?>(entry.key)
					val fixUp = entry.key
					val result = entry.value
					val nameKeyLength = (ViewConfiguration.getTouchSlop() shr 8) + 10
					val nameKeyMask = (95 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
					val encodedNameKey = charArrayOf()
					val decodedNameKey = arrayOfNulls<Any>(1)
					decodeString(nameKeyLength, nameKeyMask, encodedNameKey, decodedNameKey)
					// The type-code prefix is decoded again for every entry, and intern returns
					// the same String instance each time.
					val namePrefix = (decodedNameKey[0] as String).intern()
					event.putString(
						namePrefix + fixUpNumber,
						(FixUp.resolveType(typeArgs, -138532290, 138532290,
							System.identityHashCode(fixUp)) as FixUpType).code
					)
					val resultKeyLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 12
					val cpuTime = android.os.Process.getElapsedCpuTime()
					val resultKeyMask = (cpuTime.compareTo(0L) + 61).toByte()
					val encodedResultKey = charArrayOf()
					val decodedResultKey = arrayOfNulls<Any>(1)
					decodeString(resultKeyLength, resultKeyMask, encodedResultKey, decodedResultKey)
					// The result code goes under a second prefix with the same index, so each pair
					// of keys can be matched by its number.
					val resultPrefix = (decodedResultKey[0] as String).intern()
					event.putString(
						resultPrefix + fixUpNumber,
						result.resultCode()
					)
				}
				return event
			}

			/**
			 * Decodes an obfuscated string into [out] using a pair substitution table.
			 */
			private fun decodeString(length: Int, mask: Byte, encoded: CharArray, out: Array<Any?>) {
				val parityBase = 2 % 2
				val state = PairCipherState()
				// Same table preparation as Companion.decodeString. When the table is non-null,
				// its mapped copy replaces it, and cipherTable itself stays unchanged.
				var table = cipherTable
				if (table != null) {
					val tableLength = table.size
					val decodedTable = CharArray(tableLength)
					var position = 0
					while (position < tableLength) {
						val step = decodeCounter + 41
						decodeToggle = step % 128
						if (step % 2 == 0) {
							val source = table[position]
							val value = try {
								val args = arrayOf<Any?>(source.code)
								var method = MethodCache.cachedMethod(-1302920988)
								if (method == null) {
									val nameLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 41
									val nameStart = 1218 - Color.red(0)
									val nameKey = Color.alpha(0).toChar()
									val lookupFirst: Byte = 0
									method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1453215924, false,
										lookupName(lookupFirst.toShort(), lookupFirst.toInt(), lookupBytes.size.toByte()),
										arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
								}
								(method as Method).invoke(null, *args) as Char
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							decodedTable[position] = value
							position %= 1
							continue
						}
						val source = table[position]
						val value = try {
							val args = arrayOf<Any?>(source.code)
							var method = MethodCache.cachedMethod(-1302920988)
							if (method == null) {
								val nameLength = 40 - MotionEvent.axisFromString("")
								val nameStart = 1218 - (KeyEvent.getMaxKeyCode() shr 16)
								val uptime = SystemClock.uptimeMillis()
								val nameKey = (uptime.compareTo(0L) - 1).toChar()
								val lookupFirst: Byte = 0
								method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1453215924, false,
									lookupName(lookupFirst.toShort(), lookupFirst.toInt(), lookupBytes.size.toByte()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
							}
							(method as Method).invoke(null, *args) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						decodedTable[position] = value
						position++
					}
					table = decodedTable
				}
				val key = cipherKey
				// The width comes from cipherKey through the reflective Int-to-Char method.
				// Lookups below compute row * width.code + column.
				val width = try {
					val args = arrayOf<Any?>(key.code)
					var method = MethodCache.cachedMethod(-1302920988)
					if (method == null) {
						val nameLength = 41 - (android.os.Process.myPid() shr 22)
						val realtime = SystemClock.elapsedRealtime()
						val nameStart = 1219 - realtime.compareTo(0L)
						val nameKey = ExpandableListView.getPackedPositionType(0L).toChar()
						val lookupFirst: Byte = 0
						method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1453215924, false,
							lookupName(lookupFirst.toShort(), lookupFirst.toInt(), lookupBytes.size.toByte()),
							arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
					}
					(method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				val decoded = CharArray(length)
				val limit: Int
				// Odd length: the last character is decoded alone by subtracting mask, and limit
				// leaves it out of the pair loop. Example: length 5 gives limit 4, so the pairs
				// are (0,1) and (2,3), and index 4 is handled here.
				if (length % 2 != 0) {
					val oddStep = decodeCounter + 3
					decodeToggle = oddStep % 128
					val oddParity = oddStep % 2
					limit = length - 1
					decoded[limit] = (encoded[limit].code - mask).toChar()
				} else {
					limit = length
				}
				// With limit at most 1 no pairs exist. The output then holds only the
				// single-character result before the final XOR.
				if (limit > 1) {
					val pairStep = decodeToggle + 65
					decodeCounter = pairStep % 128
					val pairParity = pairStep % 2
					state.index = 0
					while (state.index < limit) {
						val loopStep = decodeCounter + 109
						decodeToggle = loopStep % 128
						val loopParity = loopStep % 2
						state.firstChar = encoded[state.index]
						state.secondChar = encoded[state.index + 1]
						// Two identical characters bypass the table, and each is decoded by
						// subtracting mask.
						if (state.firstChar == state.secondChar) {
							val sameStep = decodeCounter + 87
							decodeToggle = sameStep % 128
							if (sameStep % 2 == 0) {
								decoded[state.index] = (state.firstChar.code shr mask.toInt()).toChar()
								decoded[state.index / 0] = (state.secondChar.code - mask).toChar()
							} else {
								decoded[state.index] = (state.firstChar.code - mask).toChar()
								decoded[state.index + 1] = (state.secondChar.code - mask).toChar()
							}
						} else {
							// The reflective result is compared with state.secondColumn to detect
							// a same-column pair. Row and column fields of state are read after
							// this call.
							val column = try {
								val args = arrayOf<Any?>(state, state, width.code, state, state, width.code, state,
									state, width.code, state, state, width.code, state)
								var method = MethodCache.cachedMethod(655524774)
								if (method == null) {
									val nameLength = 23 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
									val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
									val nameStart = 1927 - zoomTimeout.compareTo(0L)
									val nameKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 4345).toChar()
									val lookupFirst: Byte = 0
									val lookupSecond = lookupFirst
									method = MethodCache.loadMethod(nameLength, nameStart, nameKey, -1009003530, false,
										lookupName(lookupFirst.toShort(), lookupSecond.toInt(), (lookupSecond + 1).toByte()),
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
							if (column == state.secondColumn) {
								val firstIndex = try {
									val args = arrayOf<Any?>(state, state, width.code, width.code, state, state,
										width.code, width.code, state, width.code, state)
									var method = MethodCache.cachedMethod(41266691)
									if (method == null) {
										val nameLength = 68 - TextUtils.getTrimmedLength("")
										val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
										val nameStart = 1150 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
										val nameKey = (41096 - (android.os.Process.myTid() shr 22)).toChar()
										val lookupFirst: Byte = 0
										val lookupSecond = lookupFirst
										method = MethodCache.loadMethod(nameLength, nameStart, nameKey, -423821741,
											false, lookupName(lookupFirst.toShort(), lookupSecond.toInt(), lookupSecond),
											arrayOf<Class<*>?>(Any::class.java, Any::class.java,
												Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
												Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
												Int::class.javaPrimitiveType, Any::class.java,
												Int::class.javaPrimitiveType, Any::class.java))
									}
									(method as Method).invoke(null, *args) as Int
								} catch (e: Throwable) {
									throw e.cause ?: e
								}
								val secondIndex = state.secondRow * width.code + state.secondColumn
								decoded[state.index] = table!![firstIndex]
								decoded[state.index + 1] = table!![secondIndex]
								val doneStep = decodeToggle + 55
								decodeCounter = doneStep % 128
								val doneParity = doneStep % 2
							} else if (state.firstRow == state.secondRow) {
								// Same-row pair: both columns move one place left and wrap around.
								// Example: with width 4, column 0 becomes (0 + 4 - 1) % 4 = 3.
								state.firstColumn = (state.firstColumn + width.code - 1) % width.code
								state.secondColumn = (state.secondColumn + width.code - 1) % width.code
								val firstIndex = state.firstRow * width.code + state.firstColumn
								val secondIndex = state.secondRow * width.code + state.secondColumn
								decoded[state.index] = table!![firstIndex]
								decoded[state.index + 1] = table!![secondIndex]
							} else {
								// Rectangle case: the rows stay and the columns swap. Example:
								// with width 4, rows 0 and 2 and columns 1 and 3 give indices
								// 0*4+3 = 3 and 2*4+1 = 9.
								val firstIndex = state.firstRow * width.code + state.secondColumn
								val secondIndex = state.secondRow * width.code + state.firstColumn
								decoded[state.index] = table!![firstIndex]
								decoded[state.index + 1] = table!![secondIndex]
							}
						}
						state.index += 2
					}
				}
				// Every output character, including an odd trailing one, is XORed with 0x359a
				// before the String is built.
				for (k in 0 until length) {
					decoded[k] = (decoded[k].code xor 0x359a).toChar()
				}
				// The result goes into out[0], where buildSessionEvent reads it and interns it.
				out[0] = String(decoded)
			}

			// Sets the table and key that decodeString maps before use. It is called from init.
			internal fun initCipher() {
				cipherTable = charArrayOf()
				cipherKey = '\ucfcf'
			}

			// Array length is 1 - 2 * size, and every caller passes size 0. So the else branch
			// writes the starting value 121 - 2 * base at index 0 and returns before lookupBytes
			// is indexed.
			private fun lookupName(size: Short, offset: Int, base: Byte): String {
				var position = 4 - offset * 4
				var value = 121 - base * 2
				val bytes = lookupBytes
				// Example: size 0 gives total 1, so next becomes 1 right after the first write and
				// matches total.
				val total = 1 - size * 2
				val result = ByteArray(total)
				run fill@{
					var delta: Int
					var next: Int
					if (bytes == null) {
						delta = total
						next = 0
					} else {
						val first = 0
						next = first + 1
						result[first] = value.toByte()
						if (next == total) {
							return@fill
						}
						delta = bytes[position].toInt()
					}
					while (true) {
						position++
						value += -delta
						val index = next
						next = index + 1
						result[index] = value.toByte()
						if (next == total) {
							break
						}
						delta = bytes[position].toInt()
					}
				}
				return java.lang.String(result, 0).toString()
			}
		}

		/**
		 * Contains extension methods for events related to the start of
		 * fix-up **sessions**.
		 */
		object Start
		{
			// Key material for this object's Feistel decode. Entries 0 through 17 of the mapped
			// copy are read for every block.
			private var cipherKeys: IntArray? = null
			private val lookupBytes = byteArrayOf()
			private val lookupMask: Int
			private var decodeCounter = 0
			private var decodeToggle = 0
			private var flowCounter = 0
			private var flowToggle = 0

			init {
				lookupMask = 193
				decodeCounter = 0
				decodeToggle = 1
				flowCounter = 0
				flowToggle = 1
				initCipher()
				val step = flowCounter + 25
				flowToggle = step % 128
				if (step % 2 == 0) {
					throw NullPointerException()
				}
			}

			/**
			 * Constructs the start [Event] for a fixup session.
			 *
			 * @receiver The list of [FixUp] to attempt
			 * @return The constructed [Event]
			 */
			@JvmStatic
			fun List<FixUp>.sessionStart(): Event {
				val parityBase = 2 % 2
				val step = flowToggle + 101
				flowCounter = step % 128
				val parity = step % 2
				FixUpEvents.getCompanion()
				val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
				val encodedName = intArrayOf()
				val decodedName = arrayOfNulls<Any>(1)
				decodeString(nameLength, encodedName, decodedName)
				// One-argument getFixUpEvent, so the session start event records a false result
				// status.
				val event = FixUpEvents.Companion.getFixUpEvent((decodedName[0] as String).intern())
				val countLength = 5 - Color.alpha(0)
				val encodedCount = intArrayOf()
				val decodedCount = arrayOfNulls<Any>(1)
				decodeString(countLength, encodedCount, decodedCount)
				// Number of fix-ups planned for the session. An empty list stores 0 and adds no
				// per-index attributes.
				event.putInt((decodedCount[0] as String).intern(), this.size.toLong())
				// Each fix-up's type code is stored under the decoded prefix followed by its list
				// index, so a two-element list adds keys ending in 0 and 1.
				this.forEachIndexed { index, fixUp ->
					val typeArgs = arrayOf<Any?>(fixUp)
					val prefixLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10
					val encodedPrefix = intArrayOf()
					val decodedPrefix = arrayOfNulls<Any>(1)
					decodeString(prefixLength, encodedPrefix, decodedPrefix)
					val prefix = (decodedPrefix[0] as String).intern()
					event.putString(
						prefix + index,
						(FixUp.resolveType(typeArgs, -138532290, 138532290,
							System.identityHashCode(fixUp)) as FixUpType).code
					)
					val loopStep = flowCounter + 81
					flowToggle = loopStep % 128
					if (loopStep % 2 == 0) {
						val unused = 5 / 3
					}
				}
				return event
			}

			/**
			 * Decodes an obfuscated string into [out] with a 16-round Feistel cipher.
			 */
			private fun decodeString(length: Int, encoded: IntArray, out: Array<Any?>) {
				val parityBase = 2 % 2
				val state = FeistelState()
				val halves = CharArray(4)
				// Two output chars per encoded Int, and the result keeps only the first length
				// chars. length must therefore not exceed 2 * encoded.size.
				val decoded = CharArray(encoded.size * 2)
				var keys = cipherKeys
				if (keys != null) {
					val keyCount = keys.size
					val transformed = IntArray(keyCount)
					var position = 0
					while (position < keyCount) {
						val step = decodeToggle + 107
						decodeCounter = step % 128
						if (step % 2 != 0) {
							val source = keys[position]
							val value = try {
								val args = arrayOf<Any?>(source)
								var method = MethodCache.cachedMethod(-1091570964)
								if (method == null) {
									val nameLength = 15 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
									val nameStart = (ViewConfiguration.getJumpTapTimeout() shr 16) + 597
									val nameKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 54782).toChar()
									val lookupFirst: Byte = 0
									val lookupSecond = (lookupFirst - 1).toByte()
									method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1512481468, false,
										lookupName(lookupFirst.toShort(), lookupSecond.toShort(), (lookupSecond + 1).toByte()),
										arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							transformed[position] = value
							position = 0
							continue
						}
						val source = keys[position]
						val value = try {
							val args = arrayOf<Any?>(source)
							var method = MethodCache.cachedMethod(-1091570964)
							if (method == null) {
								val nameLength = View.resolveSize(0, 0) + 15
								val nameStart = 597 - KeyEvent.getDeadChar(0, 0)
								val nameKey = (MotionEvent.axisFromString("") + 54783).toChar()
								val lookupFirst: Byte = 0
								val lookupSecond = (lookupFirst - 1).toByte()
								method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1512481468, false,
									lookupName(lookupFirst.toShort(), lookupSecond.toShort(), (lookupSecond + 1).toByte()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						transformed[position] = value
						position++
					}
					keys = transformed
				}
				// As in FixUpEvent.Start, keys supplies only the count. The values in keyCopy come
				// from the separately mapped schedule.
				val keyCount = keys!!.size
				val keyCopy = IntArray(keyCount)
				var schedule = cipherKeys
				if (schedule != null) {
					val scheduleLength = schedule.size
					val transformed = IntArray(scheduleLength)
					for (k in 0 until scheduleLength) {
						val source = schedule[k]
						val value = try {
							val args = arrayOf<Any?>(source)
							var method = MethodCache.cachedMethod(-1091570964)
							if (method == null) {
								val realtime = SystemClock.elapsedRealtime()
								val nameLength = 16 - realtime.compareTo(0L)
								val cpuTime = android.os.Process.getElapsedCpuTime()
								val nameStart = 598 - cpuTime.compareTo(0L)
								val nameKey = (TextUtils.lastIndexOf("", '0', 0) + 54783).toChar()
								val lookupFirst: Byte = 0
								val lookupSecond = (lookupFirst - 1).toByte()
								method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1512481468, false,
									lookupName(lookupFirst.toShort(), lookupSecond.toShort(), (lookupSecond + 1).toByte()),
									arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						transformed[k] = value
					}
					schedule = transformed
				}
				// keyCopy is a private working copy. The key reversals in the block loop leave
				// cipherKeys and schedule untouched.
				System.arraycopy(schedule, 0, keyCopy, 0, keyCount)
				state.index = 0
				// Each iteration decodes one two-Int block into four chars at state.index * 2, and
				// the loop exits once state.index reaches encoded.size.
				while (true) {
					if (state.index >= encoded.size) {
						out[0] = String(decoded, 0, length)
						return
					}
					val blockStep = decodeToggle + 3
					decodeCounter = blockStep % 128
					val blockParity = blockStep % 2
					halves[0] = (encoded[state.index] shr 16).toChar()
					halves[1] = encoded[state.index].toChar()
					halves[2] = (encoded[state.index + 1] shr 16).toChar()
					halves[3] = encoded[state.index + 1].toChar()
					state.left = (halves[0].code shl 16) + halves[1].code
					state.right = (halves[2].code shl 16) + halves[3].code
					FeistelState.reverseKeys(keyCopy)
					val roundsStep = decodeToggle + 89
					decodeCounter = roundsStep % 128
					val roundsParity = roundsStep % 2
					// Sixteen rounds read keyCopy[0] to keyCopy[15] in reversed order. keyCopy[16]
					// and keyCopy[17] are applied after the loop.
					for (round in 0 until 16) {
						state.left = state.left xor keyCopy[round]
						val mixed = FeistelState.roundFunction(state.left)
						val value = try {
							val args = arrayOf<Any?>(state, mixed, state, state)
							var method = MethodCache.cachedMethod(-359089511)
							if (method == null) {
								val nameLength = 29 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
								val nameStart = 1753 - ExpandableListView.getPackedPositionChild(0L)
								val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
								val nameKey = groupPosition.compareTo(0L).toChar()
								val lookupFirst = (lookupBytes[0] + 1).toByte()
								val lookupSecond: Byte = -1
								method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 240249545, false,
									lookupName(lookupFirst.toShort(), lookupSecond.toShort(), (lookupSecond + 1).toByte()),
									arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
										Any::class.java))
							}
							(method as Method).invoke(null, *args) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						state.left = state.right
						state.right = value
					}
					val swap = state.left
					state.left = state.right
					state.right = swap
					state.right = state.right xor keyCopy[16]
					state.left = state.left xor keyCopy[17]
					val leftCopy = state.left
					val rightCopy = state.right
					halves[0] = (state.left ushr 16).toChar()
					halves[1] = state.left.toChar()
					halves[2] = (state.right ushr 16).toChar()
					halves[3] = state.right.toChar()
					FeistelState.reverseKeys(keyCopy)
					// Example: the block at index 4 fills chars 8 to 11, high 16 bits of left
					// first, then low left, high right and low right.
					decoded[state.index * 2] = halves[0]
					decoded[state.index * 2 + 1] = halves[1]
					decoded[state.index * 2 + 2] = halves[2]
					decoded[state.index * 2 + 3] = halves[3]
					try {
						val args = arrayOf<Any?>(state, state)
						var method = MethodCache.cachedMethod(-2047896294)
						if (method == null) {
							val nameLength = Drawable.resolveOpacity(0, 0) + 24
							val nameStart = View.MeasureSpec.getSize(0) + 914
							val nameKey = (51742 - Color.alpha(0)).toChar()
							val lookupFirst: Byte = -1
							method = MethodCache.loadMethod(nameLength, nameStart, nameKey, 1629930826, false,
								lookupName(6, lookupFirst.toShort(), (lookupFirst + 1).toByte()),
								arrayOf<Class<*>?>(Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					val doneStep = decodeToggle + 9
					decodeCounter = doneStep % 128
					if (doneStep % 2 != 0) {
						val unused = 4 / 3
					}
				}
			}

			// Sets the key array for decodeString. It is called from init, so the keys!! read in
			// decodeString succeeds.
			internal fun initCipher() {
				cipherKeys = intArrayOf()
			}

			// Writes base + 110, then subtracts successive lookupBytes entries, into an array of
			// size * 3 + 1 bytes. Size 0 gives one byte and the loop returns before indexing
			// lookupBytes.
			private fun lookupName(base: Short, offset: Short, size: Byte): String {
				val last = size * 3
				var value = base + 110
				val bytes = lookupBytes
				var position = offset + 4
				// Example: size 0 makes last 0 and the array one byte long, so the first write at
				// index 0 ends the loop.
				val result = ByteArray(last + 1)
				var index = -1
				if (bytes == null) {
					value = -value + last
					index = -1
				}
				while (true) {
					index++
					result[index] = value.toByte()
					if (index == last) {
						return java.lang.String(result, 0).toString()
					}
					position++
					value = -bytes[position] + value
				}
			}
		}
	}
}
