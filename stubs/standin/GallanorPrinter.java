// Stand-in device (not a library): a Gallanor Wi-Fi printer, type 2 (pid "B00A") or type 21
// (pid "3003"). A TCP server on 127.0.0.1, port 0, speaking the app's frames (Frame) and payload
// codec (PayloadCodec keyed with its own mac). It answers get_prop, set_prop, device_status,
// job_info, print_job, cancel_job, resume_printer and clean_eng from its own state, takes file
// uploads (command 2), prints them copy by copy as job_info is polled, and after a firmware upload
// reports "updating" and drops the connection. Switches: errorCategory/errorCode, silent.
package standin;

import android.net.nsd.NsdServiceInfo;

import com.gallanor.avocado.lib.codec.PayloadCodec;
import com.gallanor.laser.protocol.Frame;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GallanorPrinter implements Closeable {

    public final String pid;
    public final String mac;
    public final String name;
    public volatile String fwVer = "1.0.13_0042";
    /** Type 21 only: "4x6", "3x3" or anything else (no tray). */
    public volatile String paperSize;
    public volatile int offInterval = 1200;
    public volatile String apPwd = "12345678";
    public volatile int battery = 80;
    /** Switch: while set, device_status reports this category and errorCode, and print_job fails. */
    public volatile String errorCategory;
    public volatile int errorCode;
    /** Switch: read everything, answer nothing. */
    public volatile boolean silent;
    public volatile boolean updating;
    public final Map<Integer, Job> jobs = new ConcurrentHashMap<>();

    private final PayloadCodec codec = new PayloadCodec();
    private final ServerSocket server;
    private volatile Socket client;
    private int nextJobId = 1;

    public static class Job {
        public final int copies;
        public final int size;
        public final boolean firmware;
        public final ByteArrayOutputStream data = new ByteArrayOutputStream();
        public volatile String state = "receiving";
        public volatile int printed;
        int polls;

        Job(int copies, int size, boolean firmware) {
            this.copies = copies;
            this.size = size;
            this.firmware = firmware;
        }
    }

    public GallanorPrinter(String name, String pid, String mac) throws IOException {
        this.name = name;
        this.pid = pid;
        this.mac = mac;
        this.paperSize = "3003".equals(pid) ? "4x6" : null;
        codec.init(mac);
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "gallanor-printer");
        t.setDaemon(true);
        t.start();
    }

    /** The service as NSD resolves it: _hniot._tcp, TXT pid and mac, loopback host and port. */
    public NsdServiceInfo serviceInfo() throws IOException {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType("_hniot._tcp");
        info.setHost(InetAddress.getByAddress("127.0.0.1", new byte[]{127, 0, 0, 1}));
        info.setPort(server.getLocalPort());
        info.setAttribute("pid", pid);
        info.setAttribute("mac", mac);
        return info;
    }

    /** Drops the current connection, as a printer turning off does. */
    public void drop() throws IOException {
        if (client != null) {
            client.close();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        drop();
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket s = server.accept();
                drop();
                client = s;
                Thread t = new Thread(() -> serve(s), "gallanor-printer-conn");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException ignored) {
            // server closed
        }
    }

    private void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] head = new byte[Frame.HEADER_LENGTH];
                in.readFully(head);
                byte[] raw = Arrays.copyOf(head, head.length + ByteBuffer.wrap(head).getInt(28));
                in.readFully(raw, head.length, raw.length - head.length);
                Frame f = new Frame(raw, true, false);
                if (silent || f.getCommand() == 4) {
                    continue;
                }
                byte[] reply = f.getCommand() == 2 ? chunk(f) : command(f);
                out.write(reply);
                out.flush();
            }
        } catch (Exception ignored) {
            // connection closed
        }
    }

    private byte[] frame(Frame req, int flags, int offset, JSONObject body) {
        byte[] payload = codec.encode(body.toString().getBytes(StandardCharsets.UTF_8));
        return new Frame.Builder().version(req.getVersion()).deviceType(Integer.parseInt(pid, 16))
                .vendorCode(0xFC00).command(req.getCommand()).sourceId(req.getTargetId())
                .targetId(req.getSourceId()).flags(flags).sequence(req.getSequence()).offset(offset)
                .checksum(Frame.crc(payload)).encrypted(req.getCommand() == 1).payload(payload).build();
    }

    private static JSONObject error(int code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }

    /** One upload chunk: 4-byte job id + data, at the given offset; bit0 of flags = last. */
    private synchronized byte[] chunk(Frame f) throws Exception {
        ByteBuffer p = ByteBuffer.wrap(f.getPayload());
        Job job = jobs.get(p.getInt());
        if (job == null || !"receiving".equals(job.state) || f.getOffset() != job.data.size()
                || job.data.size() + p.remaining() > job.size) {
            return frame(f, 2, job == null ? 0 : job.data.size(), new JSONObject().put("error", error(-7301, "bad chunk")));
        }
        job.data.write(f.getPayload(), 4, p.remaining());
        if ((f.getFlags() & 1) != 0) {
            if (job.data.size() != job.size) {
                job.state = "aborted";
                return frame(f, 2, job.data.size(), new JSONObject().put("error", error(-7301, "file incomplete")));
            }
            job.state = "printing";
            if (job.firmware) {
                updating = true;
                Thread t = new Thread(() -> {
                    try {
                        Thread.sleep(1000);
                        updating = false;
                        job.state = "finished";
                        drop();
                    } catch (Exception ignored) {
                        // interrupted
                    }
                });
                t.setDaemon(true);
                t.start();
            }
        }
        return frame(f, 0, job.data.size(), new JSONObject().put("received", job.data.size()));
    }

    private synchronized byte[] command(Frame f) throws Exception {
        JSONObject req = new JSONObject(new String(codec.decode(f.getPayload()), StandardCharsets.UTF_8));
        JSONObject reply = new JSONObject().put("id", req.getInt("id"));
        Object result = new JSONArray().put("ok");
        switch (req.getString("method")) {
            case "get_prop":
                String key = req.getJSONArray("params").getString(0);
                JSONObject prop = new JSONObject();
                if ("device_info".equals(key)) {
                    prop.put("fw_ver", fwVer).put("hw_ver", "1.0").put("sn_pcba", "P" + mac).put("sn_all", "A" + mac)
                            .put("sn_alps", "L" + mac).put("sku", pid).put("mac", mac).put("did", name).put("paper_size", paperSize);
                    result = new JSONArray().put(prop);
                } else if ("off_interval".equals(key)) {
                    result = new JSONArray().put(prop.put("off_interval", offInterval));
                } else if ("ap_pwd".equals(key)) {
                    result = new JSONArray().put(apPwd);
                } else if ("paper_size".equals(key) && paperSize != null) {
                    result = new JSONArray().put(paperSize);
                } else {
                    result = null;
                    reply.put("error", error(-32602, "unknown property " + key));
                }
                break;
            case "set_prop":
                JSONObject params = req.getJSONObject("params");
                apPwd = params.optString("ap_pwd", apPwd);
                offInterval = params.optInt("off_interval", offInterval);
                break;
            case "device_status":
                boolean busy = false;
                for (Job j : jobs.values()) {
                    busy |= "printing".equals(j.state);
                }
                result = new JSONObject().put("category", errorCategory != null ? errorCategory
                        : updating ? "updating" : busy ? "processing" : "idle")
                        .put("error", errorCategory != null ? errorCode : 0).put("battery", battery);
                break;
            case "job_info":
                JSONArray ids = req.getJSONArray("params");
                JSONArray infos = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    Job j = jobs.get(ids.getInt(i));
                    if (j == null) {
                        continue;
                    }
                    if ("printing".equals(j.state) && errorCategory == null && ++j.polls > j.copies) {
                        j.state = "finished";
                    }
                    j.printed = "finished".equals(j.state) ? j.copies : Math.min(j.polls, j.copies);
                    infos.put(new JSONObject().put("job_id", ids.getInt(i)).put("job_state", j.state)
                            .put("copies", j.copies).put("prt_copies", j.printed)
                            .put("transfer_time", 1).put("print_time", j.printed * 30));
                }
                result = infos;
                break;
            case "print_job":
                JSONObject job = req.getJSONObject("params");
                if (errorCategory != null) {
                    result = null;
                    reply.put("error", error(errorCode, errorCategory));
                    break;
                }
                int id = nextJobId++;
                jobs.put(id, new Job(job.getInt("copies"), job.getInt("file_size"), job.getInt("job_type") == 100));
                result = new JSONObject().put("job_id", id);
                break;
            case "cancel_job":
                JSONArray cancel = req.getJSONArray("params");
                for (Map.Entry<Integer, Job> e : jobs.entrySet()) {
                    if ("printing".equals(e.getValue().state) && (cancel.length() == 0 || e.getKey() == cancel.optInt(0))) {
                        e.getValue().state = "canceled";
                    }
                }
                break;
            case "resume_printer":
                errorCategory = null;
                break;
            case "clean_eng":
                break;
            default:
                result = null;
                reply.put("error", error(-32601, "unknown method"));
        }
        return frame(f, 0, 0, result == null ? reply : reply.put("result", result));
    }
}
