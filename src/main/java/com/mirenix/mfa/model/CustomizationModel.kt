/*
 * Holds the texts of eight dialogs and five drawable resource ids in one Serializable value, with
 * defaults of empty DialogModel instances and -1 for every field.
 */
package com.mirenix.mfa.model

import java.io.Serializable

/**
 * As a data class, equality and copy() cover all thirteen properties, and serializing it also
 * serializes each nested DialogModel, which is Serializable itself.
 */
data class CustomizationModel(
    val onNfcNotEnabledDialogModel: DialogModel = DialogModel(),
    val onNfcNotSupportedDialogModel: DialogModel = DialogModel(),
    val onThereWasAnIssueDialogModel: DialogModel = DialogModel(),
    val onDeviceBlockedDialogModel: DialogModel = DialogModel(),
    val onGeneralNfcReadFailDialogModel: DialogModel = DialogModel(),
    val onWrongCardDialogModel: DialogModel = DialogModel(),
    val onCardTapTimeoutDialogModel: DialogModel = DialogModel(),
    val onCardReadSuccessDialogModel: DialogModel = DialogModel(),
    val cardDrawableId: Int = -1,
    val cardHandDrawableId: Int = -1,
    val phoneHandDrawableId: Int = -1,
    val phoneDrawableId: Int = -1,
    val phoneAntennaDrawableId: Int = -1
) : Serializable
