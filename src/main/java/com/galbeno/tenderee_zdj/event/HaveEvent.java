/*
 * Mutable holder for one string, readable either directly through the public field or through the
 * getter and setter.
 */
package com.galbeno.tenderee_zdj.event;

public class HaveEvent {
     public String hava;

     public void setHava(String have){
         this.hava=have;
     }
     public String getHava(){
         return hava;
     }
}
