package com.velberen.credittracker.shared.data.repository

import javax.inject.Inject

/**
 * Implementation class for the [FeatureRepository].
 */
class FeatureRepositoryImpl @Inject constructor(

): FeatureRepository
