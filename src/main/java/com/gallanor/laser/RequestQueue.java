/*
 * Serialises requests: add submits each one to a single daemon worker thread, which runs perform
 * and turns a thrown GallanorError into an error response. It then posts delivery to the main
 * looper. start must run before add, because worker is created there.
 */
package com.gallanor.laser;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests one at a time on a worker thread and delivers results on the main looper.
 */
public class RequestQueue {

    private final Network network;
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private ExecutorService worker;

    public RequestQueue(Network network) {
        this.network = network;
    }

    public void start() {
        // One thread keeps requests in submission order; daemon status keeps it from holding the
        // process open.
        worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "laser-queue");
            t.setDaemon(true);
            return t;
        });
    }

    public <T> Request<T> add(final Request<T> request) {
        worker.execute(() -> {
            Response<T> response;
            try {
                response = request.perform(network);
            } catch (GallanorError e) {
                response = Response.error(e);
            }
            final Response<T> r = response;
            delivery.post(() -> {
                // A null error means success, so the result reaches deliverResponse even when it
                // is null.
                if (r.error == null) {
                    request.deliverResponse(r.result);
                } else {
                    request.deliverError(r.error);
                }
            });
        });
        return request;
    }
}
