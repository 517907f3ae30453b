package com.obtanex.learnspanish.utils;

/**
 * Named by a field of HomeActivity only; nothing registers it.
 */
public class MyEventReceiver {
}
