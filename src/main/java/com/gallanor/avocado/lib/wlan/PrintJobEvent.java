/*
 * Generic envelope whose params type T is fixed per use; id has a getter, while method and params
 * are write-only.
 */
package com.gallanor.avocado.lib.wlan;

/**
 * JSON request envelope: {"id":..,"method":..,"params":..}.
 */
public class PrintJobEvent<T> {

    private int id;
    private String method;
    private T params;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
