/*
 * Declares a class with no constructor parameters, members or behavior of its own.
 */
package com.velberen.gravity.compose.navigation.top.ui.action

class NavActionDropDownMenuScope
