package com.velberen.monitoring

interface Monitoring {
    fun isEnabled(): Boolean
}
