/*
 * Holds a two-level list of counts in which each top item carries its own sub items; nothing keeps
 * totalCount equal to their sum.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class WaitCountEntity {
    public List<WaitItemEntity> item;
    public int totalCount;

    public class WaitItemEntity{
        public int count;
        public String name;
        public String paramName;
        public List<WaitSubItem> item;
    }

    public class WaitSubItem{
        public int count;
        public String name;
        public String paramName;
    }
}
