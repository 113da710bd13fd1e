// Stand-in for the Baidu location SDK's client, built on Android's LocationManager and Geocoder.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

public class LocationClient {
	private final Context context;
	/** Gives the addresses (tests feed it through Robolectric's ShadowGeocoder). */
	public final Geocoder geocoder;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final LocationListener platformListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			deliver(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
		geocoder = new Geocoder(this.context);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** Takes effect at the next start(); a running client asks again with the new option. */
	public void setLocOption(LocationClientOption option) {
		this.option = option;
		if (started) {
			started = false;
			start();
		}
	}

	/**
	 * Asks the network provider (and GPS when the option opens it) for a fix every scanSpan ms on
	 * the main thread; a last known fix is handed on at once. Without permission nothing comes.
	 */
	public void start() {
		if (started) {
			return;
		}
		started = true;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		manager.removeUpdates(platformListener);
		List<String> providers = new ArrayList<String>();
		providers.add(LocationManager.NETWORK_PROVIDER);
		if (option.openGps) {
			providers.add(LocationManager.GPS_PROVIDER);
		}
		Location last = null;
		for (String provider : providers) {
			try {
				manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0, platformListener,
						Looper.getMainLooper());
				Location known = manager.getLastKnownLocation(provider);
				if (known != null && (last == null || known.getTime() > last.getTime())) {
					last = known;
				}
			} catch (RuntimeException e) {
				Log.w("LocationClient", "provider " + provider + ": " + e);
			}
		}
		if (last != null) {
			deliver(last);
		}
	}

	private void deliver(Location location) {
		String province = null, city = null, addrStr = null;
		if (option.needAddress && Geocoder.isPresent()) {
			try {
				List<Address> found = geocoder.getFromLocation(location.getLatitude(),
						location.getLongitude(), 1);
				if (found != null && !found.isEmpty()) {
					Address a = found.get(0);
					province = a.getAdminArea();
					city = a.getLocality();
					addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
				}
			} catch (Exception e) {
				Log.w("LocationClient", "no address: " + e);
			}
		}
		BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(), province, city, addrStr);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(fix);
		}
	}
}
