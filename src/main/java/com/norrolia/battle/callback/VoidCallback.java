/*
 * Single-method callback that signals an operation has finished, with no value.
 */
package com.norrolia.battle.callback;

public interface VoidCallback {
    void onDone();
}
