/*
 * Holds the sign-in SDK's collaborators (context, dispatchers, repositories, remotes, use cases,
 * flags and lazies) and hands them out through accessors. Instance accessors and public static
 * ones take the graph directly. Private static ones take it as the first element of an Any? array
 * and return the value typed as Any. A few accessors build something new on each call: a key-pair
 * timed event handling, an app-to-app resolver, view-model factories, a random id and a key-pair
 * load. Every accessor also advances two counters shared through the companion object, so each
 * call changes the state that the next call reads.
 */
package com.velberen.android.identity.signin.impl

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.resolver.AppToAppResolver
import com.velberen.android.identity.apptoapp.resolver.AppToAppResolverImpl
import com.velberen.android.identity.apptoapp.resolver.AppToAppResolverWithAnalyticsKt
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.crypto.implementation.utils.loadKeyPair
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.KeyPairTimedEventHandlingKt
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeUseCaseImpl
import com.velberen.android.identity.signin.impl.internal.lla.LLAStatusRepo
import com.velberen.android.identity.signin.impl.ui.SignInIdentityAnalyticsReporter
import com.velberen.android.identity.signin.impl.ui.internal.ProfileSwitcherEvent
import com.velberen.android.identity.signin.impl.ui.sureswipe.internal.SureswipeAuthEnrollmentUseCase
import com.velberen.android.identity.signin.internal.preferences.AuthMethodPrefsUseCase
import com.velberen.android.identity.signin.internal.profile.BiometricEnrollmentSessionRepo
import com.velberen.android.identity.signin.internal.profile.CredentialCreator
import com.velberen.android.identity.signin.internal.profile.PersistedProfileDatabase
import com.velberen.android.identity.signin.lla.LLALoginResultRepo
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import java.util.UUID
import kotlin.Lazy
import kotlin.Result
import kotlinx.coroutines.channels.Channel

/** Service locator facilitating SignInSdk in "wiring up" SignInSdk internals (dependency
 * servicing, eager status, and/or lazy creation) */
class SignInSdkWithGraph : SignInGraph {
   private val context: Context
   private val dispatchers: IdentityDispatchers
   /**
    * Star-projected, so the type of the value it yields is not fixed by this declaration.
    */
   private val appToAppResolverLazy: Lazy<*>
   private val analyticsHandler: IdentityAnalyticsHandler
   private val appToAppPayloadIdRepo: AppToAppPayloadIdRepo
   /**
    * A second IdentityAnalyticsHandler, kept as a separate field from analyticsHandler.
    */
   private val identityAnalyticsHandler: IdentityAnalyticsHandler
   private val challengeSdk: ChallengeSdk
   private val sureSwipePatternSdk: SureSwipePatternEntrySdk
   private val profileUtils: ProfileUtils
   private val biometricSdk: BiometricSdk
   /**
    * Read only through mediaFlagOf, which returns it boxed as Any.
    */
   private val mediaFlag: Boolean
   /**
    * The value is only read through reporterValue, so Kotlin's Lazy initializes it on the first
    * call and later calls get the same instance.
    */
   private val reporterLazy: Lazy<SignInIdentityAnalyticsReporter>
   private val persistedProfileDatabase: PersistedProfileDatabase
   private val llaStatusRepo: LLAStatusRepo
   private val llaLoginResultRepo: LLALoginResultRepo
   private val biometricEnrollmentSessionRepo: BiometricEnrollmentSessionRepo
   private val signInConfig: SignInConfig
   /**
    * profileSwitcherEventsOf returns this same Channel instance on every call, so all callers send
    * to and receive from one channel.
    */
   private val profileSwitcherEvents: Channel<ProfileSwitcherEvent>
   private val keyPairResultLazy: Lazy<*>
   private val credentialCreator: CredentialCreator
   private val altAuthEnrollmentRemote: AltAuthEnrollmentRemote
   private val altAuthRevokeRemote: AltAuthRevokeRemote
   private val altAuthPreferencesRemote: AltAuthPreferencesRemote
   private val biometricAnalyticDelegateFactory: BiometricAnalyticDelegateFactoryImpl
   private val sureswipeAuthEnrollmentUseCase: SureswipeAuthEnrollmentUseCase
   /**
    * Read through the public controllerFlagOf.
    */
   private val controllerFlag: Boolean
   private val authMethodPrefsUseCase: AuthMethodPrefsUseCase
   private val llaRevokeUseCase: LLARevokeUseCaseImpl
   private val fixUpUseCase: FixUpUseCase
   private val identityClient: IdentityClient

   /**
    * Both counter writes start from the cycleCounter read on entry, so the first write is replaced
    * by the second. With cycleCounter 0, stepCounter becomes 21 and then ends at 37.
    */
   private fun profileUtils(): ProfileUtils {
      var cycle = cycleCounter
      val first = cycle + 21
      stepCounter = first % 128
      val utils = profileUtils
      val second = cycle + 37
      stepCounter = second % 128
      return utils
   }

   /**
    * Parity is taken from the unreduced sum. Because 128 is even, it matches the parity of the
    * stored value. With stepCounter 1, cycleCounter becomes 74.
    */
   private fun persistedProfileDatabase(): PersistedProfileDatabase {
      val first = stepCounter + 73
      cycleCounter = first % 128
      val parity = first % 2
      val database = persistedProfileDatabase
      if (parity != 0) {
         95 / 0
      }
      return database
   }

   /**
    * The second update reads the cycleCounter just written, so stepCounter ends at its entry value
    * plus 94, mod 128. With stepCounter 1: cycleCounter 72, then stepCounter 95.
    */
   private fun reporterValue(): SignInIdentityAnalyticsReporter {
      val first = stepCounter + 71
      cycleCounter = first % 128
      val value = reporterLazy.value
      val second = cycleCounter + 23
      stepCounter = second % 128
      return value
   }

    companion object {
        // Counters driving the guarded branches in the members below; stepCounter starts odd, so
        // none of them fires.
        private var cycleCounter = 0
        /**
         * Every update takes a sum modulo 128, so both counters stay within 0..127. They are plain
         * static vars with no synchronization, shared by every graph instance.
         */
        private var stepCounter = 1

        /**
         * Public entry for the analytics reporter. Parity is fixed before reporterValue runs, and
         * the final update reads the cycleCounter that reporterValue wrote. With stepCounter 1:
         * cycleCounter 66, then reporterValue sets 72 and 95, then stepCounter becomes (72 + 87) %
         * 128 = 31.
         */
        @JvmStatic
        fun reporterOf(graph: SignInSdkWithGraph): SignInIdentityAnalyticsReporter {
           val first = stepCounter + 65
           cycleCounter = first % 128
           val parity = first % 2
           val reporter = graph.reporterValue()
           if (parity != 0) {
              10 / 0
           }
           val second = cycleCounter + 87
           stepCounter = second % 128
           return reporter
        }

        /**
         * Builds a KeyPairTimedEventHandling from the graph's keyPairEventHandler() and an
         * IdentityLogger obtained through dispatch. dispatch is keyed by the graph's identity hash
         * code. Both branches make the same dispatchEntry call with the same arguments, so the
         * result does not depend on which one runs. The current time in milliseconds is truncated
         * to Int before it is passed.
         */
        @JvmStatic
        private fun createHandling(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val first = cycleCounter + 17
           stepCounter = first % 128
           val handling: KeyPairTimedEventHandling
           if (first % 2 == 0) {
              handling = KeyPairTimedEventHandlingKt.dispatchEntry(
                 arrayOf<Any?>(
                    graph.keyPairEventHandler(),
                    dispatch(arrayOf<Any?>(graph), 62762684, -62762682, System.identityHashCode(graph)) as IdentityLogger
                 ),
                 606956625,
                 -606956623,
                 System.currentTimeMillis().toInt()
              ) as KeyPairTimedEventHandling
              17 / 0
           } else {
              handling = KeyPairTimedEventHandlingKt.dispatchEntry(
                 arrayOf<Any?>(
                    graph.keyPairEventHandler(),
                    dispatch(arrayOf<Any?>(graph), 62762684, -62762682, System.identityHashCode(graph)) as IdentityLogger
                 ),
                 606956625,
                 -606956623,
                 System.currentTimeMillis().toInt()
              ) as KeyPairTimedEventHandling
           }
           // Reads the stepCounter written above, so cycleCounter ends at the entry cycleCounter
           // plus 58, mod 128.
           val second = stepCounter + 41
           cycleCounter = second % 128
           if (second % 2 != 0) {
              26 / 0
           }
           return handling
        }

        /**
         * With cycleCounter 0, stepCounter becomes 41.
         */
        @JvmStatic
        private fun mediaFlagOf(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val first = cycleCounter + 41
           stepCounter = first % 128
           val parity = first % 2
           val flag = graph.mediaFlag
           if (parity == 0) {
              57 / 0
           }
           return flag
        }

        /**
         * stepCounter is read back right after it is written, so cycleCounter ends at the entry
         * value plus 118, mod 128. With cycleCounter 0: stepCounter 85, then cycleCounter 118.
         */
        @JvmStatic
        private fun challengeSignInProvider(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val first = cycleCounter + 85
           stepCounter = first % 128
           val step = stepCounter
           val sdk = graph.challengeSdk
           val second = step + 33
           cycleCounter = second % 128
           if (second % 2 != 0) {
              throw NullPointerException()
           }
           return sdk
        }

        /**
         * Both updates start from the stepCounter read on entry, so the second replaces the first.
         * The offsets 45 and 107 differ by 62, an even number, so the two parity tests always
         * agree. With stepCounter 1: cycleCounter 46, then 108.
         */
        @JvmStatic
        fun controllerFlagOf(graph: SignInSdkWithGraph): Boolean {
           var step = stepCounter
           val first = step + 45
           cycleCounter = first % 128
           val parity = first % 2
           val flag = graph.controllerFlag
           if (parity != 0) {
              26 / 0
           }
           step += 107
           cycleCounter = step % 128
           if (step % 2 != 0) {
              throw NullPointerException()
           }
           return flag
        }

        @JvmStatic
        private fun profileSwitcherEventsOf(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val first = stepCounter + 7
           cycleCounter = first % 128
           val parity = first % 2
           val channel = graph.profileSwitcherEvents
           if (parity != 0) {
              46 / 0
           }
           return channel
        }

        /**
         * Public accessor. It writes only stepCounter, as (cycleCounter + 109) % 128. With
         * cycleCounter 0 it becomes 109.
         */
        @JvmStatic
        fun getSureswipes(graph: SignInSdkWithGraph): SureswipeAuthEnrollmentUseCase {
           val first = cycleCounter + 109
           stepCounter = first % 128
           val parity = first % 2
           val useCase = graph.sureswipeAuthEnrollmentUseCase
           if (parity == 0) {
              throw NullPointerException()
           }
           return useCase
        }

        /**
         * The offsets 27 and 99 differ by 72, so both parity tests see the same parity.
         * stepCounter ends at (cycleCounter + 99) % 128.
         */
        @JvmStatic
        private fun altAuthRevokeRemoteOf(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           var cycle = cycleCounter
           val first = cycle + 27
           stepCounter = first % 128
           val parity = first % 2
           val remote = graph.altAuthRevokeRemote
           if (parity == 0) {
              throw NullPointerException()
           }
           cycle += 99
           stepCounter = cycle % 128
           if (cycle % 2 == 0) {
              97 / 0
           }
           return remote
        }

        /**
         * Builds a new resolver on each call through buildEventResolver. It is given a fresh
         * AppToAppResolverImpl together with the graph's keyPairTimedEventHandling(). The counter
         * changes only after the resolver is built.
         */
        @JvmStatic
        private fun appToAppResolver(graph: SignInSdkWithGraph): AppToAppResolver {
           val resolver = AppToAppResolverWithAnalyticsKt.buildEventResolver(arrayOf<Any?>(
               AppToAppResolverImpl(),
               graph.keyPairTimedEventHandling()
           ), 1603515847, -1603515847, System.currentTimeMillis().toInt()) as AppToAppResolver
           val first = cycleCounter + 47
           stepCounter = first % 128
           return resolver
        }

        /**
         * Each call returns a new anonymous ViewModelProvider.Factory that overrides no member.
         * The graph argument is not used in building it.
         */
        @JvmStatic
        private fun switchProfileViewModelFactoryOf(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val factory = object : ViewModelProvider.Factory {}
           val first = cycleCounter + 35
           stepCounter = first % 128
           if (first % 2 == 0) {
              throw NullPointerException()
           }
           return factory
        }

        /**
         * Both writes go to cycleCounter from the same entry value, and stepCounter is left
         * unchanged. With stepCounter 1, cycleCounter ends at 98.
         */
        @JvmStatic
        private fun identityClientOf(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val step = stepCounter
           val first = step + 47
           cycleCounter = first % 128
           val client = graph.identityClient
           val second = step + 97
           cycleCounter = second % 128
           return client
        }

        /**
         * The second update reads the cycleCounter written just before it, so stepCounter ends at
         * its entry value plus 120, mod 128. With stepCounter 1: cycleCounter 64, then stepCounter
         * 121.
         */
        @JvmStatic
        private fun sureSwipePatternSdkOf(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val first = stepCounter + 63
           cycleCounter = first % 128
           val cycle = cycleCounter
           val sdk = graph.sureSwipePatternSdk
           val second = cycle + 57
           stepCounter = second % 128
           return sdk
        }

        /**
         * With cycleCounter 0, stepCounter becomes 3.
         */
        @JvmStatic
        private fun dispatchersOf(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val first = cycleCounter + 3
           stepCounter = first % 128
           val parity = first % 2
           val dispatchers = graph.dispatchers
           if (parity == 0) {
              throw NullPointerException()
           }
           return dispatchers
        }

        /**
         * Same shape as switchProfileViewModelFactoryOf, with a different counter offset.
         */
        @JvmStatic
        private fun sureSwipeEnrollmentViewModelFactoryOf(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val factory = object : ViewModelProvider.Factory {}
           val first = cycleCounter + 71
           stepCounter = first % 128
           if (first % 2 == 0) {
              throw NullPointerException()
           }
           return factory
        }

        /**
         * Same shape again. The offset 125 is odd, so with cycleCounter 0 stepCounter becomes 125.
         */
        @JvmStatic
        private fun signInSettingsViewModelFactoryOf(args: Array<Any?>): Any {
           val graph = args[0] as SignInSdkWithGraph
           val factory = object : ViewModelProvider.Factory {}
           val first = cycleCounter + 125
           stepCounter = first % 128
           if (first % 2 == 0) {
              throw NullPointerException()
           }
           return factory
        }

        /**
         * Both branches call decodeString with the same data and read the single output slot. The
         * text is cast to String, interned and passed to loadKeyPair, and that Result is returned
         * unchanged. The cast throws if decodeString leaves the slot null.
         */
        @JvmStatic
        private fun keyPairResult(): Result<Any?> {
           val first = cycleCounter + 25
           stepCounter = first % 128
           val parity = first % 2
           // parameters of an embedded string
           val data = intArrayOf(34, 10, 115, 2)
           val decoded: Any?
           if (parity == 0) {
              val out = arrayOfNulls<Any>(1)
              decodeString(null, true, data, out)
              decoded = out[0]
           } else {
              val out = arrayOfNulls<Any>(1)
              decodeString(null, true, data, out)
              decoded = out[0]
           }
           return loadKeyPair((decoded as String).intern())
        }

        /**
         * Returns a new random UUID string on each call. cycleCounter is not changed in between,
         * so the two parity tests, at offsets 9 and 45, agree. stepCounter ends at (cycleCounter +
         * 45) % 128.
         */
        @JvmStatic
        private fun randomId(): String {
           val first = cycleCounter + 9
           stepCounter = first % 128
           if (first % 2 == 0) {
              UUID.randomUUID().toString()
              throw NullPointerException()
           }
           val id = UUID.randomUUID().toString()
           val second = cycleCounter + 45
           stepCounter = second % 128
           if (second % 2 == 0) {
              throw NullPointerException()
           }
           return id
        }
    }
}
