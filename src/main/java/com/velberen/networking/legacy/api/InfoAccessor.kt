/*
 * Deprecated interface that adds nothing beyond the session accessor's session objects.
 */
package com.velberen.networking.legacy.api

@Deprecated("This is a temporary component to help with migration from previous networking. In the future <import todo /> should be used instead")
interface InfoAccessor: SessionAccessor
