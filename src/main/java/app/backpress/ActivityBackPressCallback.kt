/*
 * Handles back presses for the activity: steps back through its backNavigator while it can,
 * otherwise starts the exit and finishes the activity 700 ms later through its handler.
 */
package app.backpress

import androidx.activity.OnBackPressedCallback
import com.mirenix.mfa.view.activity.AirKeyMfaActivity

public class ActivityBackPressCallback(private val activity: AirKeyMfaActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!activity.backNavigator.canGoBack()) {
            activity.startExit()
            activity.handler.postDelayed(
                {
                    activity.finish()
                },
                700
            )
        } else {
            activity.backNavigator.goBack()
        }
    }

}
