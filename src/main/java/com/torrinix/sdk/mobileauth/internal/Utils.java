/*
 * Shortens strings longer than 32 chars to their first 30 plus "..", so a 40-char input becomes 32
 * chars; null passes through unchanged.
 */
package com.torrinix.sdk.mobileauth.internal;

public class Utils {
    public static String truncate(String str) {
        if (str == null || str.length() <= 32) {
            return str;
        }
        if (str.length() > 30) {
            return str.substring(0, 30) + "..";
        }
        return str.substring(0, 32);
    }
}
