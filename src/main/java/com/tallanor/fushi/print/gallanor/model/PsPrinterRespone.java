/*
 * A read-only wrapper whose getResult returns the stored array itself, not a copy.
 */
package com.tallanor.fushi.print.gallanor.model;

/**
 * A reply whose "result" is an array.
 */
public class PsPrinterRespone<T> {

    private T[] result;

    public T[] getResult() {
        return result;
    }
}
