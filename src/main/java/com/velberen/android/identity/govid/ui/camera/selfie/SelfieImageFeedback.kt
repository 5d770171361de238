package com.velberen.android.identity.govid.ui.camera.selfie

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.ui.R

import com.velberen.android.identity.govid.ui.camera.ImageFeedback

/**
 * The feedback a selfie frame gives the user, one kind per selfie image characteristic.
 */
internal sealed class SelfieImageFeedback : ImageFeedback() {
    object TooDark : SelfieImageFeedback()
    /**
     * Singletons compare by identity, so the helper sees the same kind in two frames as no change.
     */
    object TooClose : SelfieImageFeedback()
    object TooFar : SelfieImageFeedback()
    object Blurry : SelfieImageFeedback()
    object FaceAlignment : SelfieImageFeedback()
    object FaceAngle : SelfieImageFeedback()
    object NoFaceDetected : SelfieImageFeedback()
    /**
     * Every kind above asks the user to change the frame: each gets the warning colour and tint,
     * unlike InitialInstructions and None.
     */
    object TooManyFaces : SelfieImageFeedback()

    /** The first instructions, shown for [delay] milliseconds before the frames' feedback. */
    data class InitialInstructions(val delay: Long) : SelfieImageFeedback()

    /** No feedback; [visible] tells whether the feedback area stays shown. */
    data class None(override val visible: Boolean = false) : SelfieImageFeedback()

    /** The page this feedback reports. */
    val page: IdentityAnalytic.Page
        get() = AnalyticConstants.CameraSelfie.Page.feedback(javaClass.simpleName)

    /** The text that tells the user what to change. */
    val textRes: Int
        get() = when (this) {
            // The page reported is built from the class's simple name, so renaming a kind changes
            // it. This when covers the sealed class, so a new kind will not compile until it has a
            // text.
            TooDark -> R.string.govid_selfie_feedback_too_dark
            TooClose -> R.string.govid_selfie_feedback_too_close
            TooFar -> R.string.govid_selfie_feedback_too_far
            Blurry -> R.string.govid_selfie_feedback_blurry
            FaceAlignment -> R.string.govid_selfie_feedback_alignment
            FaceAngle -> R.string.govid_selfie_feedback_angle
            NoFaceDetected -> R.string.govid_selfie_feedback_no_face
            TooManyFaces -> R.string.govid_selfie_feedback_too_many_faces
            is InitialInstructions, is None -> R.string.govid_selfie_feedback_instructions
        }

    /** The icon beside the text. */
    val iconRes: Int
        get() = R.drawable.govid_selfie_feedback_icon

    /** The colour the face outline takes: a warning for a frame to change, none otherwise. */
    val colorRes: Int?
        get() = if (this is InitialInstructions || this is None) null else R.color.govid_selfie_feedback_warning

    /** The tint of the icon: the outline's colour. */
    val tintRes: Int?
        get() = colorRes
}
