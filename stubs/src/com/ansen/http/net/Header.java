// Stand-in for ansen's okhttp wrapper Header: one request header.
package com.ansen.http.net;

public class Header {

    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
