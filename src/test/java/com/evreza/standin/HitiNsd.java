/*
 * Hands a printer's NSD records to whatever discovery and resolve listeners the app has registered
 * with Robolectric's shadow NsdManager. It keeps repeating until a pass delivers nothing new.
 */
package com.evreza.standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

/** Plays the network for Robolectric's NSD shadow: hands the stand-in's records to discovery and resolve listeners. */
public class HitiNsd
{
	/**
	 * Static, so a listener that has already been answered is skipped on later calls too;
	 * discovery entries are keyed by listener, type and name, and resolve entries by the listener
	 * alone.
	 */
	private static final Set<Object> sSeen = new HashSet<>();

	public static void advertise(Context context, HitiStandInPrinter printer)
	{
		NsdManager nsd = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
		for (boolean more = true; more; )
		{
			// Each pass first idles the main looper, so listeners registered in reply to the
			// previous pass, such as a resolve started after a find, are seen; a pass that calls
			// no listener ends the loop.
			more = false;
			shadowOf(Looper.getMainLooper()).idle();
			for (NsdServiceInfo r : printer.records())
			{
				List<NsdManager.DiscoveryListener> ls = shadowOf(nsd).getDiscoveryListeners(r.getServiceType());
				// The assignment to more runs only when the key is new, because && short-circuits.
				for (NsdManager.DiscoveryListener l : ls != null ? ls : new ArrayList<NsdManager.DiscoveryListener>())
					if (sSeen.add(Arrays.asList(l, r.getServiceType(), r.getServiceName())) && (more = true)) l.onServiceFound(r);
				List<NsdManager.ResolveListener> rs = shadowOf(nsd).getResolveListeners(r);
				for (NsdManager.ResolveListener l : rs != null ? rs : new ArrayList<NsdManager.ResolveListener>())
					if (sSeen.add(l) && (more = true)) l.onServiceResolved(r);
			}
		}
	}
}
