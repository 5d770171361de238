/*
 * Builds one JSON adapter for each of the init and auth request and response models, wraps each
 * adapter in its body serializer or response deserializer, and exposes those four objects through
 * getters. Each getter passes itself and two constants to selectComponent, which turns the
 * constants into an index and calls one of four private lookups that read the instance's field.
 * The lookups also advance two shared companion counters, and their parity decides whether a
 * lookup returns or throws.
 */
package com.velberen.android.appauth3.internal.data.serialization

import com.velberen.android.appauth3.internal.data.model.network.AppAuthRequest
import com.velberen.android.appauth3.internal.data.model.network.AppAuthResponse
import com.velberen.android.appauth3.internal.data.model.network.AppInitRequest
import com.velberen.android.appauth3.internal.data.model.network.AppInitResponse
import com.velberen.android.appauth3.internal.data.serialization.network.AppAuthRequestJsonAdapter
import com.velberen.android.appauth3.internal.data.serialization.network.AppAuthRequestRequestBodySerializer
import com.velberen.android.appauth3.internal.data.serialization.network.AppAuthResponseDeserializer
import com.velberen.android.appauth3.internal.data.serialization.network.AppAuthResponseJsonAdapter
import com.velberen.android.appauth3.internal.data.serialization.network.AppInitRequestJsonAdapter
import com.velberen.android.appauth3.internal.data.serialization.network.AppInitRequestRequestBodySerializer
import com.velberen.android.appauth3.internal.data.serialization.network.AppInitResponseDeserializer
import com.velberen.android.appauth3.internal.data.serialization.network.AppInitResponseJsonAdapter
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer

/**
 * All eight components are vals created with the instance, so each getter keeps returning the same
 * object for that instance.
 */
internal class AppAuthSerialization {

    private val initRequestAdapter: JsonAdapter<AppInitRequest> = AppInitRequestJsonAdapter()
    private val initResponseAdapter: JsonAdapter<AppInitResponse> = AppInitResponseJsonAdapter()
    private val authRequestAdapter: JsonAdapter<AppAuthRequest> = AppAuthRequestJsonAdapter()
    private val authResponseAdapter: JsonAdapter<AppAuthResponse> = AppAuthResponseJsonAdapter()

    private val initRequestSerializer: RequestBodySerializer<AppInitRequest> =
        AppInitRequestRequestBodySerializer(initRequestAdapter)
    private val authRequestSerializer: RequestBodySerializer<AppAuthRequest> =
        AppAuthRequestRequestBodySerializer(authRequestAdapter)
    private val initResponseDeserializer: ResponseDeserializer<AppInitResponse> =
        AppInitResponseDeserializer(initResponseAdapter)
    private val authResponseDeserializer: ResponseDeserializer<AppAuthResponse> =
        AppAuthResponseDeserializer(authResponseAdapter)

    /**
     * The index is 1412634111 - 1412634109 = 2, which selects initResponseDeserializerOf; the
     * identity-hash salt does not affect it.
     */
    @Suppress("UNCHECKED_CAST")
    val appInitResponseDeserializer: ResponseDeserializer<AppInitResponse>
        get() = selectComponent(
            arrayOf<Any?>(this), 1412634111, -1412634109, System.identityHashCode(this)
        ) as ResponseDeserializer<AppInitResponse>

    /**
     * The index is -470175838 + 470175841 = 3, which selects initRequestSerializerOf.
     */
    @Suppress("UNCHECKED_CAST")
    val appInitRequestSerializer: RequestBodySerializer<AppInitRequest>
        get() = selectComponent(
            arrayOf<Any?>(this), -470175838, 470175841, System.identityHashCode(this)
        ) as RequestBodySerializer<AppInitRequest>

    /**
     * The index is -46798861 + 46798861 = 0, which falls through to authResponseDeserializerOf.
     */
    @Suppress("UNCHECKED_CAST")
    val appAuthResponseDeserializer: ResponseDeserializer<AppAuthResponse>
        get() = selectComponent(
            arrayOf<Any?>(this), -46798861, 46798861, System.identityHashCode(this)
        ) as ResponseDeserializer<AppAuthResponse>

    /**
     * The index is -761554026 + 761554027 = 1, which selects authRequestSerializerOf.
     */
    @Suppress("UNCHECKED_CAST")
    val appAuthRequestSerializer: RequestBodySerializer<AppAuthRequest>
        get() = selectComponent(
            arrayOf<Any?>(this), -761554026, 761554027, System.identityHashCode(this)
        ) as RequestBodySerializer<AppAuthRequest>

    companion object {
        // Counters updated on every accessor call; evenState stays even and oddState odd.
        private var evenState = 0
        // Starting either counter with the other parity would make the first init or auth-response
        // lookup throw.
        private var oddState = 1

        // Derives an accessor index from the three numbers and returns the matching component.
        @JvmStatic
        fun selectComponent(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            val notBoth = selector.inv() or salt.inv()
            // Checked bit by bit over all eight combinations of selector, offset and salt, the
            // three 519-weighted terms sum to selector + offset. So index = -518(selector +
            // offset) + 519(selector + offset) = selector + offset, with wraparound included, and
            // salt drops out.
            val index = selector * -518 + offset * -518 + (notBoth.inv() or offset) * 519 +
                ((notBoth or offset).inv() or (selector or offset or salt).inv()) * -519 +
                (selector or (offset or salt).inv()) * 519
            // Any index other than 1, 2 or 3, including negatives, returns the auth response
            // deserializer.
            return if (index != 1) {
                if (index != 2) {
                    if (index != 3) authResponseDeserializerOf(args) else initRequestSerializerOf(args)
                } else {
                    initResponseDeserializerOf(args)
                }
            } else {
                authRequestSerializerOf(args)
            }
        }

        private fun initRequestSerializerOf(args: Array<Any?>): Any {
            // args[0] must be an AppAuthSerialization, or the cast throws ClassCastException.
            val serialization = args[0] as AppAuthSerialization
            val state = evenState
            val mixed = state xor 0x57
            val carry = (state and 0x57) shl 1
            // (mixed and carry) + (carry or mixed) equals mixed + carry, which is state + 87. With
            // evenState 0, next and oddState are both 87.
            val next = (mixed and carry) + (carry or mixed)
            oddState = next % 128
            val serializer = serialization.initRequestSerializer
            // An even evenState always gives an odd next here, so this throw happens only if that
            // parity is lost.
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return serializer
        }

        private fun authRequestSerializerOf(args: Array<Any?>): Any {
            val serialization = args[0] as AppAuthSerialization
            val state = oddState
            // This reduces to 2(state or 0x71) - (state xor 0x71) = oddState + 113. Starting from
            // 1, evenState becomes 114.
            val next = (((state xor 0x71) or (state and 0x71)) shl 1) -
                ((state.inv() and 0x71) or (state and 0x71.inv()))
            val updated = next % 128
            evenState = updated
            val serializer = serialization.authRequestSerializer
            // The same identity minus 1 gives updated + 91, so 114 becomes 205 and oddState 77,
            // which is odd again.
            val after = ((updated or 0x5c) shl 1) - (updated xor 0x5c) - 1
            oddState = after % 128
            return serializer
        }

        private fun initResponseDeserializerOf(args: Array<Any?>): Any {
            val serialization = args[0] as AppAuthSerialization
            val state = evenState
            // The not of a negated value is that value minus 1, and the trailing - 1 cancels it,
            // so next = evenState + 111.
            val next = (((state xor 0x6f) or (state and 0x6f)) shl 1) -
                (-((state.inv() and 0x6f) or (state and 0x6f.inv()))).inv() - 1
            oddState = next % 128
            val deserializer = serialization.initResponseDeserializer
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return deserializer
        }

        private fun authResponseDeserializerOf(args: Array<Any?>): Any {
            val serialization = args[0] as AppAuthSerialization
            val state = oddState
            // next = oddState + 111; an oddState of 1 gives evenState 112.
            val next = ((state or 0x6f) shl 1) - (state xor 0x6f)
            evenState = next % 128
            val deserializer = serialization.authResponseDeserializer
            // This branch throws on an odd next, which an odd oddState does not produce.
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return deserializer
        }
    }
}
