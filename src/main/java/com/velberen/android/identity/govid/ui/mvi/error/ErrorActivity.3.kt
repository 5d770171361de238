package com.velberen.android.identity.govid.ui.mvi.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity

/**
 * Error screen of the government ID flow. The page, the action and the arguments are read lazily,
 * so the intent is parsed only on first use.
 */
class ErrorActivity : GovIdActivity() {

    private val page: Lazy<IdentityAnalytic.Page> = lazy { createPage(this) }

    private val action: Lazy<IdentityAnalytic.Action> = lazy { createAction(this) }

    /**
     * Built from the launching intent on first access. Later reads reuse the same Args instance.
     */
    private val args: Lazy<Args> = lazy { readArgs(this) }

    private val primaryView = bindView(com.velberen.android.identity.govid.ids.R.id.primary_view)

    private val secondaryView = bindView(com.velberen.android.identity.govid.ui.R.id.secondary_view)

    companion object {

        // Counters stepped on every call; their parity selects the guarded paths below.
        @JvmStatic
        private var counter = 1

        @JvmStatic
        private var shadowCounter = 0

        // Reads the launch arguments from the activity's intent.
        @JvmStatic
        private fun argsFromIntent(params: Array<Any?>): Any? {
            val activity: Activity = params[0] as ErrorActivity
            // Both counters are kept in the range 0 to 127 by the modulo. Only the parity of the
            // sum picks a path.
            shadowCounter = (counter + 0x4f) % 128
            val intent: Intent = activity.intent
            val step = counter + 0x4f
            shadowCounter = step % 128
            if (step % 2 != 0) {
                Args.fromIntent(intent)
                throw NullPointerException()
            }
            // The intent is read once here, and this value is what the caller gets back.
            val args = Args.fromIntent(intent)
            val next = counter + 0x23
            shadowCounter = next % 128
            if (next % 2 != 0) {
                69 / 0
            }
            return args
        }

        // Fills in the defaults selected by the mask before forwarding the four flags.
        @JvmStatic
        private fun updateStateDefaults(params: Array<Any?>): Any? {
            var thirdFlag = false
            val activity = params[0] as ErrorActivity
            val first = params[1] as Boolean
            val second = params[2] as Boolean
            val third = params[3] as Boolean
            var fourth = params[4] as Boolean
            val mask = (params[5] as Number).toInt()
            val origin = shadowCounter
            val step = origin + 0x3b
            counter = step % 128
            // When the step is even, mask bits 1 and 4 are tested together; when it is odd, only
            // bit 4 is. If the bit is set, the third flag keeps its default of false; otherwise
            // the caller's value is used. For example, a mask of 4 always drops the caller's third
            // flag.
            if (if (step % 2 == 0) (mask and 5) != 0 else (mask and 4) != 0) {
                counter = (origin + 1) % 128
            } else {
                thirdFlag = third
            }
            // Mask bit 8 forces the fourth flag to true, whatever the caller passed.
            if ((mask and 8) != 0) {
                shadowCounter = (counter + 117) % 128
                counter = (shadowCounter + 0x25) % 128
                fourth = true
            }
            // Forwards the four resolved flags in their original order, after the defaults above
            // are applied.
            dispatch(
                arrayOf(activity, first, second, thirdFlag, fourth), 332268357, -332268330,
                System.identityHashCode(activity)
            )
            val next = shadowCounter + 0x39
            counter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        @JvmStatic
        private fun pageOf(params: Array<Any?>): Any? {
            val activity = params[0] as ErrorActivity
            val step = shadowCounter + 1
            counter = step % 128
            // The page is created on first access and the same instance is returned afterwards.
            val value = activity.page.value
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        // Exits without confirmation for the listed tasks and errors, with confirmation otherwise.
        @JvmStatic
        private fun backBehaviorOf(params: Array<Any?>): Any? {
            val activity = params[0] as ErrorActivity

            // Looks up the application context through the activity thread instead of the
            // activity. This keeps the resource and package reads independent of the activity's
            // own context.
            fun currentApplication(): Context =
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

            // Each call goes through dispatch again, so every check below reads the arguments
            // afresh instead of holding them in a local.
            fun currentArgs(): Args = dispatch(
                arrayOf(activity), -1302529892, 1302529905,
                currentApplication().applicationContext.resources.getString(2132020664)
                    .substring(0, 1).length - 170082646
            ) as Args

            // Any return to this label leads to exit without confirmation. Falling out of every
            // check does the same, unless the error reaches the final branch. The order of the
            // checks decides which rule applies first.
            run withoutConfirmation@{
                val first = shadowCounter + 0x49
                counter = first % 128
                if (first % 2 == 0) {
                    val task = currentArgs().apiTask
                    val initiate = ApiTask.Initiate
                    92 / 0
                    // The initiate task always exits without confirmation, whatever the error.
                    if (task == initiate) {
                        return@withoutConfirmation
                    }
                } else if (currentArgs().apiTask == ApiTask.Initiate) {
                    return@withoutConfirmation
                }
                counter = (shadowCounter + 0x27) % 128
                // For the document type selection task, every error exits without confirmation.
                if (currentArgs().apiTask != ApiTask.DocTypeSelection) {
                    val second = shadowCounter + 0x51
                    counter = second % 128
                    if (second % 2 == 0) {
                        currentArgs().error == GovIdError.Fullscreen.TooManyAttempts
                        throw NullPointerException()
                    }
                    // Too many attempts and an unverifiable ID card both skip the remaining checks
                    // and exit without confirmation.
                    if (currentArgs().error != GovIdError.Fullscreen.TooManyAttempts &&
                        currentArgs().error != GovIdError.Fullscreen.CouldNotVerifyIdCard
                    ) {
                        val third = shadowCounter + 9
                        counter = third % 128
                        if (third % 2 == 0) {
                            val isPassport = currentArgs().error == GovIdError.Fullscreen.CouldNotVerifyPassport
                            53 / 0
                            if (isPassport) {
                                return@withoutConfirmation
                            }
                        } else if (currentArgs().error == GovIdError.Fullscreen.CouldNotVerifyPassport) {
                            return@withoutConfirmation
                        }
                        System.identityHashCode(activity)
                        System.identityHashCode(activity)
                        // A failed selfie check, a forced terminal exit, an expired reference ID
                        // or an expired token all exit without confirmation. The forced exit is
                        // matched by type, so any of its instances qualifies.
                        if (currentArgs().error != GovIdError.Fullscreen.CouldNotVerifySelfie) {
                            counter = (shadowCounter + 0x29) % 128
                            if (currentArgs().error !is GovIdError.Fullscreen.TerminalErrorForceExit) {
                                shadowCounter = (counter + 1) % 128
                                if (currentArgs().error != GovIdError.Fullscreen.ExpiredReferenceId) {
                                    val fourth = counter + 0x29
                                    shadowCounter = fourth % 128
                                    if (fourth % 2 != 0) {
                                        val isExpiredToken = currentArgs().error == GovIdError.Fullscreen.ExpiredToken
                                        12 / 0
                                        if (isExpiredToken) {
                                            return@withoutConfirmation
                                        }
                                    } else if (currentArgs().error == GovIdError.Fullscreen.ExpiredToken) {
                                        return@withoutConfirmation
                                    }
                                    currentApplication().applicationContext.packageName.length
                                    val targetSdkVersion =
                                        currentApplication().applicationContext.applicationInfo.targetSdkVersion
                                    // Only an error outside every listed case, and not an expired
                                    // policy process ID, leads to exit with confirmation.
                                    if (currentArgs().error != GovIdError.Fullscreen.ExpiredPolicyProcessId) {
                                        val fifth = counter + 0x3d
                                        shadowCounter = fifth % 128
                                        val confirmation: BackBehavior.Exit.WithConfirmation
                                        if (fifth % 2 != 0) {
                                            confirmation = BackBehavior.Exit.WithConfirmation
                                            42 / 0
                                        } else {
                                            confirmation = BackBehavior.Exit.WithConfirmation
                                        }
                                        val sixth = shadowCounter + 0x2b
                                        counter = sixth % 128
                                        if (sixth % 2 == 0) {
                                            throw NullPointerException()
                                        }
                                        return confirmation
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached both by the early returns above and by falling through the checks, so this
            // is the default outcome.
            val confirmation = BackBehavior.Exit.WithoutConfirmation
            shadowCounter = (counter + 0x47) % 128
            return confirmation
        }

        @JvmStatic
        private fun argsOf(params: Array<Any?>): Any? {
            val activity = params[0] as ErrorActivity
            counter = (shadowCounter + 0x5b) % 128
            // Shares the lazy arguments with every other reader, so the intent is parsed only once
            // per activity.
            val value = activity.args.value
            counter = (shadowCounter + 0x6b) % 128
            return value
        }
    }
}
