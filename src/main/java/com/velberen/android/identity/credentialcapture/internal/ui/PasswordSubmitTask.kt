package com.velberen.android.identity.credentialcapture.internal.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ExpandableListView
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.credentialcapture.api.CredentialCaptureResult
import guard.DecoderState
import guard.MethodCache
import java.lang.reflect.Method

/**
 * A task that encrypts the user's input and returns a result to the [PasswordDialog]'s result listener.
 *
 */
internal class PasswordSubmitTask(
  private val passwordEditText: EditText,
  private val dialog: PasswordDialog
) {

  suspend fun submit() {

    when (val result = dialog.loginEncryptor.encrypt(passwordEditText.text.toString())) {

      // Success, return the encryption result to the result listener
      is Result.Expected -> dialog.resultListener.onResult(
        result.value.let { CredentialCaptureResult.Success.Password(password = it) }
      )

      // Otherwise, report a password failure
      else -> {
        dialog.log.verbose(
          decode(
            View.resolveSize(0, 0).toByte(),
            -380534879 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
            -1298264397 - TextUtils.getOffsetBefore("", 0),
            Process.getElapsedCpuTime().compareTo(0L) - 10
          ).intern()
        )
        dialog.resultListener.onResult(CredentialCaptureResult.Failure.Password)
      }
    }

    // Then dismiss the dialog.
    dialog.dismiss()
  }

  private companion object {
    private val encodedShorts: ShortArray? = null
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 210
    private const val INDEX_KEY = 492471883
    private const val LENGTH_KEY = 200541924
    private const val SEED_KEY = 1184233306
    private const val XOR_MASK = 0x386a4e3d0bf406c7L
    private var roundCounter = 0
    private var phaseCounter = 1

    /** Runs a reflective call and rethrows the cause of any failure it reports. */
    private inline fun <T> unwrapping(block: () -> T): T =
      try {
        block()
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

    /** Rebuilds an encoded string from the tables above. */
    private fun decode(key: Byte, start: Int, offset: Short, seed: Int, length: Int): String {
      val state = DecoderState()
      val builder = StringBuilder()
      var count = unwrapping {
        ((MethodCache.cached(-1843677316) ?: MethodCache.resolve(
          TextUtils.lastIndexOf("", '0') + 42,
          TextUtils.getTrimmedLength("") + 1218,
          (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
          1993533228, false, methodName(3, 0, 0),
          arrayOf<Class<*>>(Int::class.java, Int::class.java)
        )) as Method).invoke(null, length, LENGTH_KEY) as Int
      }
      val reversed = count == -1
      if (reversed) {
        val tick = phaseCounter + 37
        roundCounter = tick % 128
        if (tick % 2 != 0) {
          throw NullPointerException()
        }
        var bytes = encodedBytes
        if (bytes != null) {
          val size = bytes.size
          val translated = ByteArray(size)
          for (index in 0 until size) {
            val value = bytes[index]
            translated[index] = unwrapping {
              val nameBase = (NAME_SEED and 0xf).toByte()
              val nameOffset = (nameBase - 2).toByte()
              ((MethodCache.cached(821933093) ?: MethodCache.resolve(
                34 - Color.argb(0, 0, 0, 0),
                1983 - Drawable.resolveOpacity(0, 0),
                (8567 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                -734731147, false, methodName(nameBase.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                arrayOf<Class<*>>(Int::class.java)
              )) as Method).invoke(null, value.toInt()) as Byte
            }
          }
          bytes = translated
        }
        if (bytes != null) {
          val source = encodedBytes!!
          val position = unwrapping {
            ((MethodCache.cached(-1843677316) ?: MethodCache.resolve(
              (Process.getThreadPriority(0) + 20 shr 6) + 41,
              1219 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
              TextUtils.getTrimmedLength("").toChar(),
              1993533228, false, methodName(3, 0, 0),
              arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )) as Method).invoke(null, start, INDEX_KEY) as Int
          }
          count = ((source[position].toLong() xor XOR_MASK).toInt().toByte() +
            (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toByte().toInt()
          val tock = roundCounter + 61
          phaseCounter = tock % 128
        } else {
          count = ((encodedShorts!![start + (INDEX_KEY.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
            .toInt().toShort() + (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toShort().toInt()
        }
      }
      if (count > 0) {
        val base = start + count - 2 + (INDEX_KEY.toLong() xor XOR_MASK).toInt()
        val adjust = if (reversed) {
          val tick = phaseCounter + 55
          roundCounter = tick % 128
          if (tick % 2 == 0) 1 else 0
        } else {
          0
        }
        state.index = base + adjust
        val first = unwrapping {
          ((MethodCache.cached(1530849184) ?: MethodCache.resolve(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 21,
            2043 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 12289).toChar(),
            -1074284560, false, methodName(0, 0, 0),
            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
          )) as Method).invoke(null, state, seed, SEED_KEY, builder) as StringBuilder
        }
        first.append(state.current)
        state.previous = state.current
        var decodedBytes = encodedBytes
        if (decodedBytes != null) {
          val size = decodedBytes.size
          val translated = ByteArray(size)
          for (index in 0 until size) {
            val tick = roundCounter + 31
            phaseCounter = tick % 128
            translated[index] = (decodedBytes[index].toLong() xor XOR_MASK).toInt().toByte()
          }
          decodedBytes = translated
        }
        val useBytes = if (decodedBytes != null) {
          val tick = roundCounter + 107
          phaseCounter = tick % 128
          true
        } else {
          false
        }
        state.count = 1
        while (state.count < count) {
          if (useBytes) {
            val value = (encodedBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
            state.current = (state.previous.code + ((value + offset).toByte().toInt() xor key.toInt())).toChar()
          } else {
            val value = (encodedShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
            state.current = (state.previous.code + ((value + offset).toShort().toInt() xor key.toInt())).toChar()
          }
          builder.append(state.current)
          state.previous = state.current
          state.count++
        }
      }
      val text = builder.toString()
      val tick = roundCounter + 119
      phaseCounter = tick % 128
      return text
    }

    /** Builds the name of a reflectively resolved decoder method. */
    private fun methodName(base: Int, offset: Int, lengthSeed: Int): String {
      val extra = lengthSeed * 3
      var value = 111 - base
      val source = nameBytes
      var position = 3 - offset * 4
      val result = ByteArray(1 - extra)
      val last = 0 - extra
      var index = 0
      if (source == null) {
        value += -last
      }
      while (true) {
        position++
        result[index] = value.toByte()
        if (index == last) {
          return String(result, Charsets.ISO_8859_1)
        }
        value += -source[position]
        index++
      }
    }
  }
}
