/*
 * Checks ProjectSetOfValues: getValue maps one code of a named table to its label, and getValues
 * maps a comma-separated code list to labels joined by 、.
 */
package com.galbeno.tenderee_zdj;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The code tables the review screens show. */
public class ProjectSetOfValuesTest {

    @Test
    public void codesMapToTheirNames() {
        assertEquals("审核通过", ProjectSetOfValues.getValue("auditstatus", "01"));
        assertEquals("是", ProjectSetOfValues.getValue("isPack", "1"));
        assertEquals("设备代理商、物资制造商", ProjectSetOfValues.getValues("supplierType", "01,02"));
    }

    @Test
    public void unknownCodesAndEmptyValuesGiveNoName() {
        // An unknown code, an unknown table, an empty code and nulls all give an empty string.
        assertEquals("", ProjectSetOfValues.getValue("auditstatus", "99"));
        assertEquals("", ProjectSetOfValues.getValue("noSuchType", "01"));
        assertEquals("", ProjectSetOfValues.getValue("auditstatus", ""));
        assertEquals("", ProjectSetOfValues.getValue(null, null));
        // The unknown 99 keeps its place as an empty label, so two 、 stand between the known ones.
        assertEquals("设备制造商、、设备代理商", ProjectSetOfValues.getValues("supplierType", "00,99,01"));
    }
}
