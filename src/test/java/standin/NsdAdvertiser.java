/*
 * Makes test-made NSD services visible to code that discovers and resolves through NsdManager. The
 * constructor takes the manager's shadow and posts the first pass, and each pass reposts itself,
 * so callbacks fire only while a test advances the main looper.
 */
package standin;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNsdManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Advertises stand-in devices through Robolectric's NSD shadow: every 100 ms on the main looper it
 * tells each new discovery listener of a service's type about the service, and answers its
 * pending resolves with the resolved info (loopback host, port, TXT).
 */
public class NsdAdvertiser implements Runnable {

    private final ShadowNsdManager nsd;
    private final List<NsdServiceInfo> services;
    /**
     * Holds (listener, service) lists for discovery and resolve listeners themselves; lists
     * compare by elements, so each discovery listener hears of each service once and each resolve
     * is answered once.
     */
    private final Set<Object> told = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NsdAdvertiser(Context context, NsdServiceInfo... services) {
        nsd = Shadow.extract(context.getSystemService(NsdManager.class));
        this.services = Arrays.asList(services);
        handler.post(this);
    }

    @Override
    public void run() {
        for (NsdServiceInfo s : services) {
            for (NsdManager.DiscoveryListener l : nsd.getDiscoveryListeners(s.getServiceType())) {
                if (told.add(Arrays.asList(l, s))) {
                    // The found info carries only name and type, so the app must resolve it to
                    // learn host and port.
                    NsdServiceInfo found = new NsdServiceInfo();
                    found.setServiceName(s.getServiceName());
                    found.setServiceType(s.getServiceType());
                    l.onServiceFound(found);
                }
            }
            for (NsdManager.ResolveListener r : nsd.getResolveListeners(s)) {
                if (told.add(r)) {
                    r.onServiceResolved(s);
                }
            }
        }
        // Repeats every 100 ms of looper time, so listeners registered later are still served.
        handler.postDelayed(this, 100);
    }
}
