package com.galbeno.tenderee_zdj.event;

/**
 *账号切换的通知
 *
 */
public class UserChangeEvent {

}
