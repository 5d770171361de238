package com.velberen.core.api.net;

import com.velberen.core.api.model.APISessionObjects;
import com.velberen.nucleus.net.NetworkStack;

/**
 * Interface representing a network stack service.  Network requests from implementations
 * of {@link com.velberen.nucleus.net.NetworkStack.Request} may be executed on the stack.
 * <p/>
 */
public interface NetworkStackService extends NetworkStack {
    /**
     * Retrieves an APISessionObjects instance corresponding to the current
     * state of the network stack service.
     *
     * @return An APISessionObjects instance for this network stack.
     */
    public APISessionObjects getSessionObjects();

    /**
     * Lazily created holder for the process-wide service instance.
     */
    public static final class Provider {
        private NetworkStackService service;
        /**
         * Volatile so the double-checked creation below publishes a fully built Provider to other
         * threads.
         */
        private static volatile Provider instance = null;

        private Provider() {
            super();
        }

        private static Provider getInstance() {
            if (Provider.instance == null) {
                // The second null check inside the lock keeps two racing threads from each
                // creating an instance.
                synchronized (Provider.class) {
                    if (Provider.instance == null) {
                        Provider.instance = new Provider();
                    }
                }
            }
            return Provider.instance;
        }

        /**
         * Returns whatever the single Provider holds; nothing in this class assigns it, so it
         * stays null.
         */
        public static NetworkStackService getService() {
            return Provider.getInstance().service;
        }
    }
}
