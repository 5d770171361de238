/*
 * Event with no fields; its type alone is the message-send signal.
 */
package com.velberen.credittracker.shared.util.event;

public class SendMessageEvent {
}
