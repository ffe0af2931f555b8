package app.files;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/*
        below code tells whether GPS is on, finds this device's IP address and keeps the data
        of the last location fix, which the login and the guest sign-up send
 */
public final class LocationUtils {
	private static LocationData locationData;

	public static boolean isGpsEnabled(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * The IPv4 address of the first network interface that is up, loopback aside, or null without
	 * a network.
	 */
	public static String getIpAddress() {
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!networkInterface.isUp() || networkInterface.isLoopback()) {
					continue;
				}
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					if (address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			MessageHelper.logError("IP address - " + e.getMessage());
		}
		return null;
	}

	/**
	 * Asks the client for the last fix; when one comes, its data is kept for getLocationData.
	 */
	@SuppressLint("MissingPermission")
	public static void fetchLocation(Activity activity, FusedLocationProviderClient client) {
		client.getLastLocation().addOnSuccessListener(activity, location -> {
			if (location != null) {
				locationData = buildLocationData(activity, location);
			}
		});
	}

	/**
	 * The data of the last fix, or null until one has come.
	 */
	public static LocationData getLocationData() {
		return locationData;
	}

	@SuppressLint("HardwareIds")
	private static LocationData buildLocationData(Activity activity, Location location) {
		Address address = null;
		try {
			List<Address> addresses = new Geocoder(activity, Locale.getDefault())
					.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty()) {
				address = addresses.get(0);
			}
		} catch (IOException e) {
			MessageHelper.logError("Geocoder - " + e.getMessage());
		}
		String appVersion;
		try {
			appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			appVersion = "";
		}
		return new LocationData(
				String.valueOf(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)),
				Build.MODEL,
				"android",
				Build.VERSION.RELEASE,
				String.valueOf(appVersion),
				"",
				address == null ? "" : orEmpty(address.getCountryName()),
				address == null ? "" : orEmpty(address.getCountryCode()),
				address == null ? "" : orEmpty(address.getSubAdminArea()),
				address == null ? "" : orEmpty(address.getAdminArea()),
				address == null ? "" : orEmpty(address.getPostalCode()),
				address == null ? "" : orEmpty(address.getLocality()));
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}
}
