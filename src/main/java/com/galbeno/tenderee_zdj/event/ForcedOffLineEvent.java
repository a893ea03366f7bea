package com.galbeno.tenderee_zdj.event;

/**
 * 强制退出账号
 */
public class ForcedOffLineEvent {

}
