package com.zalvevex.event;

/**
 * Posted when the tip screen opened before a navigation closes.
 */
public class NavigationEvent {
}
