package com.velberen.credittracker.api.model.appversion;

import java.util.ArrayList;
import java.util.List;

/** A dotted version number ("5.12.1"), compared part by part, missing parts counting as 0. */
public final class Version implements Comparable<Version> {

    private final List<Integer> parts;

    private Version(List<Integer> parts) {
        this.parts = parts;
    }

    /** The version written in [text]; non-digits in a part are ignored, a null text gives null. */
    public static Version parse(String text) {
        if (text == null) {
            return null;
        }
        List<Integer> parts = new ArrayList<>();
        for (String part : text.trim().split("\\.")) {
            // Non-digits are dropped within a part, so "12b" gives 12 and "1-2" gives 12. An empty
            // part, or an empty text, counts as 0. A digit run beyond int range makes parseInt
            // throw.
            String digits = part.replaceAll("[^0-9]", "");
            parts.add(digits.isEmpty() ? 0 : Integer.parseInt(digits));
        }
        return new Version(parts);
    }

    private int part(int index) {
        return index < parts.size() ? parts.get(index) : 0;
    }

    @Override
    public int compareTo(Version other) {
        int count = Math.max(parts.size(), other.parts.size());
        for (int i = 0; i < count; i++) {
            int difference = Integer.compare(part(i), other.part(i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Version && compareTo((Version) other) == 0;
    }

    @Override
    public int hashCode() {
        int size = parts.size();
        // Trailing zeros are dropped before hashing. Versions equal by compareTo, such as 1.2 and
        // 1.2.0, then share a hash.
        while (size > 0 && parts.get(size - 1) == 0) {
            size--;
        }
        return parts.subList(0, size).hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Integer part : parts) {
            if (text.length() > 0) {
                text.append('.');
            }
            text.append(part);
        }
        return text.toString();
    }
}
