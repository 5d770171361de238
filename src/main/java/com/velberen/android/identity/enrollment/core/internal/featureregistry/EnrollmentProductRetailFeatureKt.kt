/*
 * Declares an empty class carrying no state and no behaviour.
 */
package com.velberen.android.identity.enrollment.core.internal.featureregistry

class EnrollmentProductRetailFeatureKt
