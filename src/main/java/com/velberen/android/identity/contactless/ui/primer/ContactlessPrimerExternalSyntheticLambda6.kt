/*
 * Acts as a one-argument callback that passes a LoadResult to ContactlessPrimer.onImageLoaded.
 * Each instance keeps the primer, index and ImageView it was created with.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.widget.ImageView
import com.velberen.android.identity.imageloading.LoadResult

class ContactlessPrimerExternalSyntheticLambda6(
    private val primer: ContactlessPrimer,
    private val index: Int,
    private val imageView: ImageView
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // A null or non-LoadResult argument makes the cast throw.
        return ContactlessPrimer.onImageLoaded(primer, index, imageView, obj as LoadResult)
    }
}
