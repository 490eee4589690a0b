/*
 * Queue request whose reply is a framed, encoded JSON object. parseNetworkResponse unpacks the
 * frame, decodes its payload with a PayloadCodec set up from WlanRequestManager.basePath and
 * parses the text as JSON. deliverResponse then hands the parsed object to the success listener
 * given at construction.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.codec.PayloadCodec;
import com.gallanor.laser.NetworkResponse;
import com.gallanor.laser.ParseError;
import com.gallanor.laser.Request;
import com.gallanor.laser.Response;
import com.gallanor.laser.protocol.Frame;

import org.json.JSONException;
import org.json.JSONObject;

public class WlanJsonRequest extends Request<JSONObject> {

    private Response.Listener<JSONObject> successListener;

    private final Object lock = new Object();

    private int requestId;

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {

            // 解析帧并解码数据
            Frame d = new Frame(response.data, false, false);
            byte[] rawData = d.getPayload();
            PayloadCodec encrypt = new PayloadCodec();
            // A new codec is built and initialized for every reply, so a change to basePath takes
            // effect for the replies parsed after it.
            encrypt.init(WlanRequestManager.basePath);
            byte[] jsonData = encrypt.decode(rawData);
            // The decoded bytes become text in the platform default charset.
            String str = new String(jsonData);

            JSONObject result = new JSONObject(str);

            return Response.success(result);
        } catch (JSONException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        Response.Listener<JSONObject> listener;
        // The listener is read under the lock but called outside it, so a slow listener does not
        // hold the lock.
        synchronized (lock) {
            listener = successListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public int getRequestId() {
        return requestId;
    }


    public WlanJsonRequest(int method, byte[] data,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, data, errorListener);
        // The method argument doubles as the request id: WlanRequestManager passes the
        // PrintJobEvent id here, and the same value also goes to the Request superclass as its
        // method.
        this.requestId = method;
        successListener = listener;
    }
}
