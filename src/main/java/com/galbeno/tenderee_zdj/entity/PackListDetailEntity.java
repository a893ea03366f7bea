/*
 * Extends Entity with a list of packages; each package has a number, a name and an ArrayList of
 * subject-matter rows for products, quantities, budgets and delivery.
 */
package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackListDetailEntity extends Entity {

    public List<TBProjectPackageEntity> packList;

    public static class TBProjectPackageEntity {

        public String packNo;
        public String packName;

        public ArrayList<TBTenderProjectSubjectMatterEntity> tBTenderProjectSubjectMatterList;
    }


    /**
     * This is a non-static inner class, so it needs an enclosing PackListDetailEntity to be
     * created.
     */
    public class TBTenderProjectSubjectMatterEntity implements Serializable {
        public String productName;
        public String deviceName;
        public String specifications;
        public String deviceCode;
        public String unit;
        public String purchaseNum;
        public String unitBudget;
        /**
         * totalBudget is an int while unitBudget and purchaseNum are Strings, so relating them
         * requires parsing.
         */
        public int totalBudget;
        public String deliveryDate;
        public String deliveryAdress;
        public String id;
    }
}
