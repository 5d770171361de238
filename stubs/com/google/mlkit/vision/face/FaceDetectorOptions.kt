// Stand-in for ML Kit face detection's options (com.google.mlkit:face-detection is not served): the option steps the app's face detector takes, under the names it calls them by.
package com.google.mlkit.vision.face

/**
 * The options a face detector is set up with; the stand-in detector finds faces the same way
 * whichever steps are taken.
 */
class FaceDetectorOptions private constructor() {

    class Builder {
        fun ICustomTabsCallbackStubProxy(): Builder = this

        fun ArtificialStackFrames(): Builder = this

        fun a(): Builder = this

        fun ICustomTabsCallbackStub(): Builder = this

        fun CoroutineDebuggingKt(): Builder = this

        /** The options. */
        fun ICustomTabsCallback(): FaceDetectorOptions = FaceDetectorOptions()
    }
}
