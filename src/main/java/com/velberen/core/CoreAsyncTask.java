package com.velberen.core;

/**
 * The background task a {@link CoreRequest} runs on; a request holds none until one is started
 * for it.
 */
public class CoreAsyncTask {
}
