/*
 * Holds a list of items, each pairing a display name with a paramName string.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class HaveDoneCountEntity {

    public List<HaveDoneCountSubEntity> item;

    /**
     * This is a non-static inner class, so each instance needs an enclosing HaveDoneCountEntity to
     * be created.
     */
    public class HaveDoneCountSubEntity {
        /**
         * name : 招标文件审批
         * paramName : Proc_6bbec50ab6cf47f793ef14c73a7aa890
         */

        public String name;
        public String paramName;
    }
}
