/*
 * A single static check for whether a value is present and has content.
 */
package com.norrolia.battle.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null and empty checks for server data.
 */
public class DataValidator {

    /**
     * True when obj is not null and, for a string, a collection or a map, not empty.
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        // Any other non-null object counts as present; an Integer 0 or an empty array both give
        // true.
        return true;
    }
}
