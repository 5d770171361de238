/*
 * Holds fixed lists of integer codes and exposes three of them through public getters that return
 * the same list instance on every call.
 */
@file:JvmName("HttpErrorKt")

package com.velberen.android.identity.govid.common.net

private val ids210: List<Int> = listOf(210438, 210439, 210440, 210441, 210442)

// Built but never exposed.
private val scratch231: List<Int> = listOf(231001, 231002, 231003, 231004, 231005, 200001)

/**
 * The two codes returned by timeoutCodeList.
 */
private val timeoutCodes: List<Int> = listOf(203601, 203602)

// Built but never exposed.
private val ids201: List<Int> = listOf(201892, 202191, 202189, 201216)

private val ids231: List<Int> = listOf(231020, 231023)

public fun ids231Codes(): List<Int> = ids231

public fun timeoutCodeList(): List<Int> = timeoutCodes

public fun ids210Codes(): List<Int> = ids210
