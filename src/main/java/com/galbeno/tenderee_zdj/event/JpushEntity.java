/*
 * Holder for a push payload: a nested object pairing a type string with one
 * WaitListEntity.WaitSubEntity data item.
 */
package com.galbeno.tenderee_zdj.event;

import com.galbeno.tenderee_zdj.entity.WaitListEntity;

public class JpushEntity {
     public JPushSubEntity json;

     public class JPushSubEntity {

          public String type;

          public WaitListEntity.WaitSubEntity data;

     }

}
