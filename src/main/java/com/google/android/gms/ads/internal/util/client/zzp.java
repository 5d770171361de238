/*
 * Compares two Bundles by content, recursing into nested Bundles and comparing arrays element by
 * element, so separately built bundles holding equal data compare equal.
 */
package com.google.android.gms.ads.internal.util.client;

import android.os.Bundle;

import com.google.android.gms.common.internal.Objects;

import java.lang.reflect.Array;

public final class zzp {
    public static boolean CoroutineDebuggingKt(Bundle bundle, Bundle otherBundle) {
        if (bundle == null || otherBundle == null) {
            // Two nulls are equal; exactly one null is not.
            return bundle == null && otherBundle == null;
        }
        // Equal sizes plus every key of the first being present in the second means the key sets
        // match, so only one direction needs walking.
        if (bundle.size() != otherBundle.size()) {
            return false;
        }
        for (String key : bundle.keySet()) {
            if (!otherBundle.containsKey(key)) {
                return false;
            }
            Object value = bundle.get(key);
            Object otherValue = otherBundle.get(key);
            if (value == null || otherValue == null) {
                // A null value matches only another null; remaining keys are still compared.
                if (value == null && otherValue == null) {
                    continue;
                }
                return false;
            }
            if (value instanceof Bundle) {
                // A nested Bundle matches only another Bundle that is equal under these same
                // rules.
                if (otherValue instanceof Bundle && CoroutineDebuggingKt((Bundle) value, (Bundle) otherValue)) {
                    continue;
                }
                return false;
            }
            if (value.getClass().isArray()) {
                int length = Array.getLength(value);
                // Arrays match when both are arrays of equal length whose element pairs are equal
                // under Objects.equal, so two separate int[]{1, 2} match even though equals on
                // arrays compares identity.
                if (otherValue.getClass().isArray() && length == Array.getLength(otherValue)) {
                    for (int i = 0; i < length; i++) {
                        if (!Objects.equal(Array.get(value, i), Array.get(otherValue, i))) {
                            return false;
                        }
                    }
                    continue;
                }
                return false;
            }
            // Any other value is compared with its own equals.
            if (!value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }
}
