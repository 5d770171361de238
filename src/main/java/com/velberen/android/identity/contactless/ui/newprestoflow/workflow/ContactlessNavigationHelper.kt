/*
 * Turns a contactless screen into a navigation action on a NavController, with every step routed
 * through the one dispatch function and an integer pair that picks its branch. navigateToScreen
 * enters the screen branch, which chooses a graph direction by screen type. The two-argument
 * navigate goes to the forwarding branch, which passes null options on to the branch where
 * NavController.navigate runs. Screen types that have no matching branch cause no navigation.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.workflow

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.velberen.android.identity.contactless.IsdkContactlessNavigationGraphDirections

// The selector reduces to i + i1: 1 navigates without options, 2 forwards to 1 with null options, anything else handles a screen.
fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? = ((i * -520) + (i1 * 522) + ((i.inv() or i1 or i2).inv() * 521) + ((i or i1.inv()).inv() * -1042) + (((i or i1.inv()).inv() or (i1 or (i2.inv() or i.inv())).inv()) * 521))
    .let {
        // The third argument only feeds terms that cancel out, so the time value every caller
        // passes never changes the branch taken.
        when(it) {
            // 357659335 + -357659334 = 1, so this re-dispatch lands in the branch below, with null
            // in the options slot.
            2 -> dispatch(arrayOf<Any?>(os[0] as NavController, os[1] as NavDirections, null), 357659335, -357659334, System.currentTimeMillis().toInt())
            1 -> (os[0] as NavController).navigate(os[1] as NavDirections, null)
            else -> {
                // These casts throw ClassCastException unless the array holds activity, screen and
                // controller in that order.
                val activity = os[0] as FragmentActivity
                val screen = os[1] as ContactlessScreenCoordinator.Screen
                val navController = os[2] as NavController
                // Any Screen subtype not listed here reaches the else branch and leaves the
                // current destination as it is.
                when (screen) {
                    is ContactlessScreenCoordinator.Screen.ReadyToRead -> {
                        navigate(
                            navController,
                            IsdkContactlessNavigationGraphDirections.actionMediaControllerCompatCallback(),
                        )
                    }

                    is ContactlessScreenCoordinator.Screen.PrestoInformational -> {
                        navigate(
                            navController,
                            IsdkContactlessNavigationGraphDirections.actionMediaControllerCompatCallbackStubApi21(),
                        )
                    }

                    is ContactlessScreenCoordinator.Screen.PrestoSuccess -> {
                        navigate(
                            navController,
                            IsdkContactlessNavigationGraphDirections.actionMediaControllerCompat(),
                        )
                    }

                    is ContactlessScreenCoordinator.Screen.Faq -> {
                        navigate(
                            navController,
                            IsdkContactlessNavigationGraphDirections.actionMediaControllerCompatCallbackMessageHandler(),
                        )
                    }
                    else -> {
                        // Ignore
                    }
                }
            }
        }
    }

private fun navigate(
    navController: NavController,
    directions: NavDirections,
) {
    // -889921712 + 889921714 = 2, so this goes through the forwarding branch before navigating.
    dispatch(arrayOf<Any?>(navController, directions), -889921712, 889921714, System.currentTimeMillis().toInt())
}

private fun navigate(
    navController: NavController,
    directions: NavDirections,
    options: NavOptions,
) {
    // This pair sums to 1, the branch that calls navigate directly.
    dispatch(arrayOf<Any?>(navController, directions, options), 357659335, -357659334, System.currentTimeMillis().toInt())
}

fun FragmentActivity.navigateToScreen(
    screen: ContactlessScreenCoordinator.Screen,
    navController: NavController,
) {
    // The receiver goes first in the array, and this pair sums to 0, which selects the
    // screen-handling branch.
    dispatch(arrayOf<Any?>(this, screen, navController), -985695842, 985695842, System.currentTimeMillis().toInt())
}
