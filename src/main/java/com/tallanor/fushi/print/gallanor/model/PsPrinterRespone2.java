/*
 * A read-only wrapper whose getResult returns the stored result as it is, or null when none was
 * set.
 */
package com.tallanor.fushi.print.gallanor.model;

/**
 * A reply whose "result" is one object.
 */
public class PsPrinterRespone2<T> {

    private T result;

    public T getResult() {
        return result;
    }
}
