/*
 * Holds the reply bytes that parseNetworkResponse implementations read as a Frame.
 */
package com.gallanor.laser;

/**
 * The whole raw reply frame.
 */
public class NetworkResponse {

    public final byte[] data;

    public NetworkResponse(byte[] data) {
        this.data = data;
    }
}
