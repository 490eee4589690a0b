/*
 * Process-wide entry point that owns one request queue bound to one WlanConnection. getInstance
 * lazily creates the connection, the queue and the instance under a class lock. On every call it
 * also makes sure WlanSession refers to that same connection. sendRequest and uploadFile wrap
 * their arguments in request objects and add them to the queue.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.RequestQueue;
import com.gallanor.laser.core.RequestQueueFactory;

import org.json.JSONObject;

public class WlanRequestManager {

    /**
     * WlanJsonRequest reads this each time it decodes a reply, to initialize its PayloadCodec.
     */
    public static String basePath = "";

    private static WlanRequestManager instance = null;
    private static RequestQueue client = null;
    private static WlanConnection connection = null;

    public static WlanRequestManager getInstance() {
        if (instance == null) {
            synchronized (WlanRequestManager.class) {
                // The second null check inside the lock stops two racing threads from each
                // building a queue and instance.
                if (instance == null) {
                    if (connection == null) {
                        connection = new WlanConnection();
                    }
                    client = RequestQueueFactory.newRequestQueue(null, connection);
                    instance = new WlanRequestManager();
                }
            }
        }

        // 如果connection连接对象有变化，需要重新赋值给WlanSession
        if (connection != WlanSession.getInstance().getConnection()) {
            WlanSession.getInstance().setConnection(connection);
        }

        return instance;
    }

    public void uploadFile(String filePath, int copies, ProgressListener progressListener, com.gallanor.laser.Response.Listener<Boolean> listener, com.gallanor.laser.Response.ErrorListener errorListener) {
        WlanUploadRequest request = new WlanUploadRequest(filePath, copies, progressListener, listener, errorListener);
        client.add(request);
    }


    /**
     * method carries the id of the JSON command, which WlanJsonRequest keeps as its requestId.
     */
    public void sendRequest(byte[] params, int method, com.gallanor.laser.Response.Listener<JSONObject> listener, com.gallanor.laser.Response.ErrorListener errorListener) {

        WlanJsonRequest request = new WlanJsonRequest(method, params, listener, errorListener);
        client.add(request);
    }


}
