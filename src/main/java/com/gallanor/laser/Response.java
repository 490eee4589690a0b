/*
 * Outcome of a request: success sets only result and error sets only error. The queue treats a
 * null error as success, even with a null result.
 */
package com.gallanor.laser;

public class Response<T> {

    public final T result;
    public final GallanorError error;

    private Response(T result, GallanorError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Response<T> success(T result) {
        return new Response<>(result, null);
    }

    public static <T> Response<T> error(GallanorError error) {
        return new Response<>(null, error);
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(GallanorError error);
    }
}
