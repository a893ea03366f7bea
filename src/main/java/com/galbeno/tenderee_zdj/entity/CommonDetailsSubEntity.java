/*
 * Holds a list of DetailsSubEntity elements, a static nested class that declares no fields.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class CommonDetailsSubEntity {

    public List<DetailsSubEntity> list;

    /**
     * listBean
     */
    public static class DetailsSubEntity {
    }
}
