package com.velberen.credittracker.faq.ui

import dagger.hilt.android.AndroidEntryPoint

/**
 * The detail page of a COVID FAQ entry, opened from [CovidFaqActivity]; it shows the entry as
 * [FAQDetailActivity] does.
 */
@AndroidEntryPoint
class CovidFaqDetailActivity : Hilt_CovidFaqDetailActivity()
