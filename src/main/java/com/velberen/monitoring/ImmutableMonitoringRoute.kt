/*
 * Holds an optional route and route path, which can be set only from inside the class, and
 * compares instances field by field.
 */
package com.velberen.monitoring

class ImmutableMonitoringRoute : MonitoringRoute {
    var routePath: String? = null
        private set
    var route: String? = null
        private set

    override fun toString(): String =
        "ImmutableMonitoringRoute(ICustomTabsCallback=" + null + ", ArtificialStackFrames=" + null + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The !is check also rejects null, so equals(null) returns false.
        if (other !is ImmutableMonitoringRoute) {
            return false
        }
        // Instances are equal only when both routePath and route match, and two nulls count as a
        // match.
        if (routePath != other.routePath) {
            return false
        }
        if (route != other.route) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 0
}
