/*
 * Event carrying a search text string, taken from the constructor argument.
 */
package com.galbeno.tenderee_zdj.event;

/**
 * 搜索内容的事件
 */
public class SearchContentEvent {

    public String content;

    public SearchContentEvent(String content) {
        this.content = content;

    }
}
