package com.velberen.android.identity.govid.ui.mvi.error

import android.content.Context
import android.widget.ImageView
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.gravity.spot.illustrations.SpotIllustration

class ErrorActivity : GovIdActivity() {

    private val analyticsPage = lazy { createAnalyticsPage(this) }
    private val analyticsAction = lazy { createAnalyticsAction(this) }
    private val idsView = viewLazy(com.velberen.android.identity.govid.ids.R.id.ICustomTabsCallbackStub)
    private val firstUiView = viewLazy(com.velberen.android.identity.govid.ui.R.id.RemoteActionCompatParcelizer)
    private val secondUiView = viewLazy(com.velberen.android.identity.govid.ui.R.id.MediaControllerCompatCallbackStubApi21)

    companion object {
        private var mFlags = 1
        private var mState = 0

        // os holds the activity and the fullscreen error to pick an illustration for.
        @JvmStatic
        private fun getIllustration(os: Array<Any?>): Any? {
            // os must hold exactly this activity at index 0 and a Fullscreen error at index 1, or
            // the casts throw ClassCastException.
            val activity = os[0] as ErrorActivity
            val fullscreen = os[1] as GovIdError.Fullscreen
            // Every branch builds its illustration from the context of the ImageView found through
            // dispatch, so that view must already exist.
            return when (fullscreen) {
                // These terminal and expiry cases share one plain illustration with no icon
                // overlay.
                GovIdError.Fullscreen.TooManyAttempts,
                GovIdError.Fullscreen.CouldNotVerifyIdCard,
                GovIdError.Fullscreen.CouldNotVerifyPassport,
                GovIdError.Fullscreen.CouldNotVerifySelfie,
                is GovIdError.Fullscreen.TerminalErrorForceExit,
                GovIdError.Fullscreen.ExpiredReferenceId,
                GovIdError.Fullscreen.ExpiredToken,
                GovIdError.Fullscreen.RetakeSelfie,
                GovIdError.Fullscreen.ExpiredPolicyProcessId -> {
                    val context: Context = (dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                        System.identityHashCode(activity)) as ImageView).context
                    SpotIllustration(context,
                        com.velberen.gravity.spot.illustrations.R.drawable.startActivityForResult, true)
                }

                // Front-side retakes and an expired document get their own illustration with the
                // same icon overlay as the back and passport cases below.
                GovIdError.Fullscreen.RetakeFront1st,
                GovIdError.Fullscreen.RetakeFront2nd,
                GovIdError.Fullscreen.RetakeFront409,
                GovIdError.Fullscreen.RetakeBoth,
                GovIdError.Fullscreen.DocExpired -> {
                    val context: Context = (dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                        System.identityHashCode(activity)) as ImageView).context
                    SpotIllustration(context,
                        com.velberen.gravity.spot.illustrations.R.drawable.addCancellable, true, true,
                        com.velberen.gravity.icons.R.drawable.ICustomTabsService)
                }

                // Back-side retakes differ from the front cases only in the base drawable.
                GovIdError.Fullscreen.RetakeBack2nd,
                GovIdError.Fullscreen.RetakeBack409 -> {
                    val context: Context = (dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                        System.identityHashCode(activity)) as ImageView).context
                    SpotIllustration(context,
                        com.velberen.gravity.spot.illustrations.R.drawable.OnBackPressedCallback, true, true,
                        com.velberen.gravity.icons.R.drawable.ICustomTabsService)
                }

                // Passport retakes and an expired passport use a passport-specific base drawable.
                GovIdError.Fullscreen.RetakePassport,
                GovIdError.Fullscreen.DocExpiredPassport -> {
                    val context: Context = (dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                        System.identityHashCode(activity)) as ImageView).context
                    SpotIllustration(context,
                        com.velberen.gravity.spot.illustrations.R.drawable.OnBackPressedDispatcheraddCancellableCallback1,
                        true, true, com.velberen.gravity.icons.R.drawable.ICustomTabsService)
                }
            }
        }

        // The last dispatch argument is derived from app string resources read through ActivityThread.
        @JvmStatic
        private fun showIllustration(os: Array<Any?>): Any? {
            // Only index 0 is read; the error to show is fetched through dispatch as Args, not
            // passed in.
            val activity = os[0] as ErrorActivity
            val view = dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                System.identityHashCode(activity)) as ImageView
            // substring(0, 1).length is 1 for any non-empty resource string, and an empty one
            // throws StringIndexOutOfBoundsException.
            val error = (dispatch(arrayOf<Any?>(activity), -1302529892, 1302529905,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132020664)
                    .substring(0, 1).length - 170082646) as Args).error
            // The resource string must have at least 10 characters, or substring(9, 10) throws
            // before the drawable is set.
            view.setImageDrawable(dispatch(arrayOf<Any?>(activity, error), 1704185755, -1704185740,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018783)
                    .substring(9, 10).length - 1415311765) as SpotIllustration)
            // Its only effect is setting the drawable, so it always returns null.
            return null
        }

        @JvmStatic
        private fun loadText(os: Array<Any?>): Any? {
            val activity = os[0] as ErrorActivity
            // The resource string must have at least 82 characters for substring(0, 82), and
            // codePointAt(28) reads within that prefix. The dispatch result is cast to String.
            return dispatch(arrayOf<Any?>(activity), 395348924, -395348916,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132020774)
                    .substring(0, 82).codePointAt(28) + 1776369171) as String
        }
    }
}
