/*
 * Kotlin Function0 whose invoke returns ArtDensityJsonMapper.createSnapshot for the mapper
 * captured at construction.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import kotlin.jvm.functions.Function0;

public final class e$$ExternalSyntheticLambda1 implements Function0 {
    private final ArtDensityJsonMapper f$0;

    public e$$ExternalSyntheticLambda1(ArtDensityJsonMapper artDensityJsonMapper) {
        this.f$0 = artDensityJsonMapper;
    }

    @Override
    public final Object invoke() {
        // createSnapshot is called anew on every invoke; nothing is cached here.
        return ArtDensityJsonMapper.createSnapshot(this.f$0);
    }
}
