// Stand-in for ML Kit face detection's entry point (com.google.mlkit:face-detection is not served): hands out the stand-in detector, which finds faces the same way whatever options are given.
package com.google.mlkit.vision.face

object FaceDetection {

    @JvmStatic
    fun getClient(): FaceDetector = FaceDetector()

    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector()
}
