/*
 * Uploads a file to the device chunk by chunk and succeeds only once every chunk is acknowledged.
 * perform slices the file and exchanges one frame per slice, handing each raw ack to
 * parseNetworkResponse. That method either returns an error or posts the acknowledged byte count
 * to the progress listener on the main thread. The first error ack ends the upload and becomes the
 * request's result.
 */
package com.gallanor.avocado.lib.wlan;

import android.os.Handler;
import android.os.Looper;

import com.gallanor.avocado.lib.codec.PayloadCodec;
import com.gallanor.laser.GallanorError;
import com.gallanor.laser.Network;
import com.gallanor.laser.NetworkResponse;
import com.gallanor.laser.ParseError;
import com.gallanor.laser.Request;
import com.gallanor.laser.Response;
import com.gallanor.laser.protocol.Frame;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;

/**
 * Sends a file for a job as command-2 frames of up to 16 KiB: offset = byte offset, flags bit0 on
 * the last one, payload = 4-byte job id + raw chunk. Each chunk waits for its ack (offset = bytes
 * received; flags bit1 = error with an encoded {"error":{..}}).
 */
public class WlanUploadRequest extends Request<Boolean> {

    /**
     * Each frame's payload is 4 bytes longer than its slice, because the job id comes first.
     */
    static final int CHUNK = 16 * 1024;

    private final String filePath;
    private final int jobId;
    private final ProgressListener progressListener;
    private final Response.Listener<Boolean> listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public WlanUploadRequest(String filePath, int jobId, ProgressListener progressListener, Response.Listener<Boolean> listener, Response.ErrorListener errorListener) {
        // The job id doubles as the method id; no body is set because perform sends its own
        // payloads.
        super(jobId, null, errorListener);
        this.filePath = filePath;
        this.jobId = jobId;
        this.progressListener = progressListener;
        this.listener = listener;
    }

    /**
     * Example: 40000 bytes go out as 16384 at offset 0, 16384 at 16384, and 7232 at 32768 with the
     * last flag. The do-while means an empty file still sends one frame, holding only the job id,
     * at offset 0 with the last flag.
     */
    @Override
    protected Response<Boolean> perform(Network network) throws GallanorError {
        byte[] data = FileUtils2.readFileBytes(filePath);
        if (data == null) {
            throw new GallanorError("can't read " + filePath);
        }
        int offset = 0;
        do {
            int n = Math.min(CHUNK, data.length - offset);
            byte[] payload = ByteBuffer.allocate(4 + n).putInt(jobId).put(data, offset, n).array();
            // Advancing first makes offset - n this slice's start, and makes offset == data.length
            // true only for the last slice.
            offset += n;
            Response<Boolean> ack = parseNetworkResponse(((WlanConnection) network)
                    .exchange(2, offset == data.length ? 1 : 0, offset - n, false, payload, getTimeoutMs()));
            if (ack.error != null) {
                return ack;
            }
        } while (offset < data.length);
        return Response.success(true);
    }

    /**
     * Flag bit 1 marks an error ack: its payload is decoded and read as JSON, and the "error"
     * object's code and message form the error text. A payload that is not such JSON gives a
     * ParseError instead.
     */
    @Override
    protected Response<Boolean> parseNetworkResponse(NetworkResponse response) {
        Frame ack = new Frame(response.data, false, false);
        if ((ack.getFlags() & 2) != 0) {
            PayloadCodec codec = new PayloadCodec();
            codec.init(WlanRequestManager.basePath);
            try {
                JSONObject error = new JSONObject(new String(codec.decode(ack.getPayload()))).getJSONObject("error");
                return Response.error(new GallanorError(error.optInt("code") + " " + error.optString("message")));
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
        }
        final int received = ack.getOffset();
        main.post(() -> progressListener.onProgressChange(true, received, null));
        return Response.success(true);
    }

    @Override
    protected void deliverResponse(Boolean response) {
        listener.onResponse(response);
    }
}
