/*
 * Base of every queued request: the queue calls perform on its worker thread, then deliverResponse
 * or deliverError on the main thread. Subclasses supply parsing and delivery, and may override
 * perform to send several frames.
 */
package com.gallanor.laser;

/**
 * One request: its id (method), body, error route and reply timeout.
 */
public abstract class Request<T> {

    private final int method;
    private final byte[] body;
    private final Response.ErrorListener errorListener;

    public Request(int method, byte[] data, Response.ErrorListener errorListener) {
        this.method = method;
        this.body = data;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public byte[] getBody() {
        return body;
    }

    /**
     * Default reply wait; subclasses that override it change how long their exchanges wait.
     */
    public int getTimeoutMs() {
        return 5000;
    }

    /**
     * Runs on the queue's worker thread; the default sends the body once and parses the reply.
     */
    protected Response<T> perform(Network network) throws GallanorError {
        return parseNetworkResponse(network.performRequest(this));
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    /**
     * With a null error listener the error is dropped.
     */
    void deliverError(GallanorError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
