package com.velberen.credittracker.shared.data;

public class Unbinder {
    /**
     * A new instance starts bound. unbind() only clears the flag and nothing sets it back, so the
     * change is one-way.
     */
    private boolean bound = true;

    /**
     * Static entry point for member access; every key reads the bound flag of args[0].
     */
    public static Object dispatch(Object[] args, int firstKey, int secondKey, int thirdKey) {
        return ((Unbinder) args[0]).isBound();
    }

    public void unbind() {
        this.bound = false;
    }

    public final boolean isBound() {
        return this.bound;
    }
}
