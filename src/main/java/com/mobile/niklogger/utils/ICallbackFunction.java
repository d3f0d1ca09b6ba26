/*
 * A callback with one method that takes one value, used here to pass received USB bytes to a
 * listener.
 */
package com.mobile.niklogger.utils;

@FunctionalInterface
public interface ICallbackFunction <T> {
    void execute(final T data);
}
