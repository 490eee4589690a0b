/*
 * Request and reply over the shared WlanSession. The session's handler pushes every received frame
 * into an unbounded queue through onData, and exchange drains that queue until the frame with its
 * own sequence number arrives. Sequence numbers come from one static counter shared by every
 * instance and taken under the class lock.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.codec.PayloadCodec;
import com.gallanor.laser.GallanorError;
import com.gallanor.laser.Network;
import com.gallanor.laser.NetworkResponse;
import com.gallanor.laser.Request;
import com.gallanor.laser.config.FrameParams;
import com.gallanor.laser.protocol.Frame;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The request queue's network: frames a request, sends it through the session and waits for the
 * reply frame with the same sequence number (heartbeats, command 4, are dropped).
 */
public class WlanConnection implements Network, DataListener {

    /**
     * Starts at 1 and grows by one per frame; after Integer.MAX_VALUE it wraps to
     * Integer.MIN_VALUE, as Java int arithmetic does.
     */
    static int sequence = 1;

    private final FrameParams params = new FrameParams();
    private final LinkedBlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();

    @Override
    public void onData(byte[] frame) {
        // offer never blocks on this unbounded queue, so the network thread is not held up by a
        // slow reader.
        replies.offer(frame);
    }

    /**
     * A JSON request: command 1, its body encoded with the printer's key.
     */
    @Override
    public NetworkResponse performRequest(Request<?> request) throws GallanorError {
        PayloadCodec codec = new PayloadCodec();
        // A fresh codec per request, keyed by WlanRequestManager.basePath, so a key change takes
        // effect on the next request.
        codec.init(WlanRequestManager.basePath);
        return exchange(1, 0, 0, true, codec.encode(request.getBody()), request.getTimeoutMs());
    }

    NetworkResponse exchange(int command, int flags, int offset, boolean encrypted, byte[] payload, int timeoutMs) throws GallanorError {
        int seq;
        synchronized (WlanConnection.class) {
            seq = sequence++;
        }
        byte[] frame = new Frame.Builder().version((byte) params.getVersion())
                .deviceType(params.getDeviceType()).vendorCode(params.getVendorCode())
                .command((byte) command).sourceId(params.getSourceId()).flags(flags).sequence(seq)
                .offset(offset).checksum(Frame.crc(payload)).encrypted(encrypted)
                .targetId(params.getTargetId()).payload(payload).build();
        try {
            // Clearing before the send drops replies left from earlier exchanges while keeping any
            // that arrive for this one.
            replies.clear();
            if (!WlanSession.getInstance().send(frame)) {
                throw new GallanorError("not connected");
            }
            // The deadline is fixed once, so skipped frames do not extend the wait; e.g. with 3000
            // ms and a heartbeat at 1000 ms, the next poll waits about 2000 ms, and a non-positive
            // remainder makes poll return null at once if nothing is queued.
            long end = System.currentTimeMillis() + timeoutMs;
            while (true) {
                byte[] reply = replies.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                if (reply == null) {
                    throw new GallanorError("获取信息超时");
                }
                Frame f = new Frame(reply, false, false);
                // Heartbeats and frames for other sequence numbers are read and discarded, not
                // requeued.
                if (f.getCommand() != 4 && f.getSequence() == seq) {
                    return new NetworkResponse(reply);
                }
            }
        } catch (InterruptedException e) {
            throw new GallanorError("interrupted");
        }
    }
}
