package com.galbeno.tenderee_zdj.event;

/**
 * 刷新待办的数量
 */
public class UpdateNumEvent {

}
