package com.velberen.android.identity.signin.impl

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeManager
import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListener
import com.velberen.android.identity.signin.impl.ui.SignInIdentityAnalyticsReporterImpl
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtilsImpl
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepoImpl
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManagerImpl
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import java.lang.reflect.Method
import support.CharCursor
import support.IndexHolder
import support.ReflectiveLookup

/**
 * Graph holding the sign-in dependencies; each accessor returns the instance stored in its field
 * rather than building a new one.
 */
class SignInSdkWithGraph : SignInGraph {
    private val analyticsHandler: IdentityAnalyticsHandler
    private val appToAppPayloadIdRepo: AppToAppPayloadIdRepo
    private val activeProfileDb: ActiveProfileDb
    private val imageUtils: ImageUtilsImpl
    private val persistedProfileManager: PersistedProfileManagerImpl
    private val deleteProfileListener: DeleteProfileEventListener
    private val authenticatedSessionRepo: AuthenticatedSessionRepoImpl
    private val paramsValue: String
    private val altAuthEnrollmentRemote: AltAuthEnrollmentRemote
    private val altAuthRevokeRemote: AltAuthRevokeRemote
    private val altAuthPreferencesRemote: AltAuthPreferencesRemote
    private val biometricAnalyticDelegateFactory: BiometricAnalyticDelegateFactoryImpl
    private val enabled: Boolean
    private val biometricEnrollmentManager: BiometricEnrollmentManager
    private val llaRevokeManager: LLARevokeManager
    private val identityClient: IdentityClient

    override fun deleteProfileEventListener(): DeleteProfileEventListener {
        val mod = 2 % 2
        val step = graphSeed + 59
        // The counters are kept in 0..127 by the % 128. With graphSeed in that range, step here is
        // at most 127 + 59 = 186.
        graphCounter = step % 128
        val counter = graphCounter
        val parity = step % 2
        val listener = deleteProfileListener
        val nextStep = counter + 47
        graphSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return listener
    }

    fun persistedProfileManagerImpl(): PersistedProfileManagerImpl {
        val mod = 2 % 2
        val step = graphSeed + 31
        graphCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return persistedProfileManager
    }

    fun authenticatedSessionRepoImpl(): AuthenticatedSessionRepoImpl {
        val mod = 2 % 2
        val step = graphCounter + 99
        graphSeed = step % 128
        val seed = graphSeed
        val parity = step % 2
        val repo = this.authenticatedSessionRepo
        val nextStep = seed + 81
        graphCounter = nextStep % 128
        val nextParity = nextStep % 2
        return repo
    }

    companion object {
        private var decoderCounter = 0
        private var decoderSeed = 0
        private var graphCounter = 0
        private var graphSeed = 0
        private var charKey = 0
        private var charTable: CharArray? = null

        // Reflective entry point: args[0] is the graph.
        @JvmStatic
        private fun imageUtilsFrom(args: Array<Any?>): Any? {
            // args[0] must be a SignInSdkWithGraph, or the cast throws ClassCastException. An
            // empty array throws ArrayIndexOutOfBoundsException before any field is read.
            val graph = args[0] as SignInSdkWithGraph
            val mod = 2 % 2
            val seed = graphSeed
            val step = seed + 13
            graphCounter = step % 128
            val parity = step % 2
            val impl = graph.imageUtils
            val nextStep = seed + 3
            graphCounter = nextStep % 128
            val nextParity = nextStep % 2
            return impl
        }

        @JvmStatic
        private fun createAnalyticsReporter(graph: SignInSdkWithGraph): SignInIdentityAnalyticsReporterImpl {
            val mod = 2 % 2
            val handler = graph.identityAnalyticsHandler()
            // The reporter is built from the graph's analytics handler and the biometric SDK's
            // hardware, so both must already be available on the graph.
            val hardware: BiometricHardware = graph.biometricSdk().biometricHardware()
            val reporter = SignInIdentityAnalyticsReporterImpl(handler, hardware)
            val step = graphSeed + 109
            graphCounter = step % 128
            if (step % 2 != 0) {
                val crash = 80 / 0
            }
            return reporter
        }

        // Reflective entry point: args[0] is the graph.
        @JvmStatic
        private fun biometricAnalyticDelegateFactoryFrom(args: Array<Any?>): Any? {
            // Same calling convention as imageUtilsFrom: args[0] must be the graph instance.
            val graph = args[0] as SignInSdkWithGraph
            val mod = 2 % 2
            val step = graphSeed + 51
            graphCounter = step % 128
            val parity = step % 2
            val impl = graph.biometricAnalyticDelegateFactory
            if (parity != 0) {
                val crash = 70 / 0
            }
            return impl
        }

        // Reflective entry point: args[0] is the graph, args[1] the string argument.
        @JvmStatic
        private fun resultFrom(args: Array<Any?>): Any? {
            val graph = args[0] as SignInSdkWithGraph
            // args[1] must be a String, or the cast throws ClassCastException.
            val value = args[1] as String
            val mod = 2 % 2
            val step = graphSeed + 13
            graphCounter = step % 128
            if (step % 2 != 0) {
                resultFor(graph, value)
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            // The value returned is whatever resultFor produces for this graph and string.
            return resultFor(graph, value)
        }
    }
}
