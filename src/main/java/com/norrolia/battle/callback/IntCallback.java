/*
 * Single-method callback that hands one int result back to its caller.
 */
package com.norrolia.battle.callback;

public interface IntCallback {
    void onResult(int result);
}
