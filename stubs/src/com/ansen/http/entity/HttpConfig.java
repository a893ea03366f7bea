// Stand-in for ansen's okhttp wrapper HttpConfig: proxy permission, debug logging and log tag.
package com.ansen.http.entity;

public class HttpConfig {

    private boolean agent;
    private boolean debug;
    private String tagName = "HTTPCaller";

    public boolean isAgent() {
        return agent;
    }

    /** true allows requests while a system proxy is set. */
    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
