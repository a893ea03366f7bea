/*
 * Generic reply whose header carries ret, size and msg; success means ret equals "0".
 */
package com.galbeno.tenderee_zdj.entity;

public class Response_<T> {
    public HeaderBean header;
    public T data;

    public static class HeaderBean {
        public String ret;
        public String size;
        public String msg;

        /**
         * ret must be non-null here, or equals throws NullPointerException.
         */
        public boolean isSuccess() {
            return ret.equals("0");
        }
    }
}
