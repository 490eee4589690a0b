/*
 * Called from Request.perform on the queue's worker thread, so it may block.
 */
package com.gallanor.laser;

/**
 * Sends a request's body and waits for its reply frame.
 */
public interface Network {

    NetworkResponse performRequest(Request<?> request) throws GallanorError;
}
