/*
 * Declares an empty class marked deprecated, with no members.
 */
package com.galbeno.tenderee_zdj.utils;

@Deprecated
public class ToExamine {
}
