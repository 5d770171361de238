package com.velberen.gravity.compose.navigation.top.model

/**
 * Where the navigation top places its title: at the start ([DEFAULT]) or centred ([CENTER]).
 */
enum class NavigationTopTitleAlignment { DEFAULT, CENTER }
