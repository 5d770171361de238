// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: the log levels; a message is written when its value is at most the minimum level's.
package com.torrinix.sdk.core;

public enum LogLevel {
    ERROR(0),
    WARN(1),
    INFO(2),
    DEBUG(3),
    TRACE(4);

    final int value;

    LogLevel(int value) {
        this.value = value;
    }
}
