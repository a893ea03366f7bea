/*
 * Declares an empty public class with no fields or methods.
 */
package com.galbeno.tenderee_zdj.utils;

public class ShareUtil {
}
