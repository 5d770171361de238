/*
 * Describes a state with a name and description, ordered against others.
 */
package com.velberen.android.common.featureregistry;

public interface FeatureState extends Comparable<FeatureState> {
    String getName();

    String getDescription();
}
