/*
 * Orders selfie image characteristics by ascending characteristicId, so a sort using it puts lower
 * ids first.
 */
package com.velberen.android.identity.govid.ui.camera.selfie

internal class SelfieFeedbackHelperCharacteristicsComparator<T : SelfieImageCharacteristic> :
    Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(o1.characteristicId, o2.characteristicId)
}
