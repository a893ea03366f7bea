/*
 * Declares a single method, getItemType, through which implementers report an int type code.
 */
package com.galbeno.tenderee_zdj.entity;

public interface MultiItemEntity {
    int getItemType();
}
