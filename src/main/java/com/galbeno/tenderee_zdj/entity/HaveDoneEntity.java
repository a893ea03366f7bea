/*
 * Extends Entity with a list of clarification entries, each pairing a TBClarification with its
 * upload list.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class HaveDoneEntity extends Entity {

    public List<HaveDoneSubEntity> clarificationList;

    public static class HaveDoneSubEntity {

        public TBClarification tBClarification;
        public List<CgUploadEntitys> cgUploadEntitys;
    }
}
