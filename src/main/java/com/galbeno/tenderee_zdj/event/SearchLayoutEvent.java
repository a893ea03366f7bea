package com.galbeno.tenderee_zdj.event;

/**
 * 搜索输入框显示或隐藏
 */
public class SearchLayoutEvent {

}
