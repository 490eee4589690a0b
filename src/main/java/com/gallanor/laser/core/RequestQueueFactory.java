/*
 * Builds and starts a queue over the given network, so add can be called at once on the result.
 */
package com.gallanor.laser.core;

import android.content.Context;

import com.gallanor.laser.Network;
import com.gallanor.laser.RequestQueue;

public class RequestQueueFactory {

    public static RequestQueue newRequestQueue(Context context, Network network) {
        RequestQueue queue = new RequestQueue(network);
        queue.start();
        return queue;
    }
}
