/*
 * An abstract base that gives each subclass an int id and makes it Serializable.
 */
package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;

public abstract class Entity implements Serializable {
    /**
     * Primitive, so it reads 0 until assigned.
     */
    public int id;
}
