/*
 * Extends JPushMessageReceiver without overrides, keeping all library default callbacks.
 */
package com.galbeno.tenderee_zdj.engine.components;

import cn.jpush.android.service.JPushMessageReceiver;

public class JpushMsgReceiver extends JPushMessageReceiver {


}
