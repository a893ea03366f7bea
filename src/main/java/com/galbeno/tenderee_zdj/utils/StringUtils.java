/*
 * True for null or zero length only; a string of spaces is not empty.
 */
package com.galbeno.tenderee_zdj.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
