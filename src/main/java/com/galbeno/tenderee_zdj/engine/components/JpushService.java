/*
 * Extends JCommonService without adding members, relying entirely on inherited behavior.
 */
package com.galbeno.tenderee_zdj.engine.components;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {

}
