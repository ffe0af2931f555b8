package app.files;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/*
        below code asks for the permissions of each request code the screens use:
        123 call phone, 213 location, 321 storage, 333 location and storage
 */
public final class PermissionHelper {
	private static final String[] CALL = {Manifest.permission.CALL_PHONE};
	private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION};
	private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};
	// EntryPointActivity reads the results of 333 as location at 0-1 and storage at 2-3.
	private static final String[] ALL = {LOCATION[0], LOCATION[1], STORAGE[0], STORAGE[1]};

	private static String[] permissionsFor(int code) {
		switch (code) {
			case 123:
				return CALL;
			case 213:
				return LOCATION;
			case 321:
				return STORAGE;
			case 333:
				return ALL;
			default:
				throw new IllegalArgumentException("No permissions for request code " + code);
		}
	}

	private static String rationaleFor(int code) {
		switch (code) {
			case 123:
				return "The phone permission is needed to call the academy.";
			case 213:
				return "The location permission is needed to sign in.";
			case 321:
				return "The storage permission is needed to save and open documents.";
			default:
				return "The location and storage permissions are needed to sign in and to keep documents.";
		}
	}

	/**
	 * True when every permission of the code is granted; otherwise asks for them under that code,
	 * and the answer arrives in the activity's onRequestPermissionsResult.
	 */
	public static boolean checkOrRequestPermission(Activity activity, int code) {
		String[] permissions = permissionsFor(code);
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity, permissions, code);
				return false;
			}
		}
		return true;
	}

	/**
	 * Says why the permissions of the code are needed; OK runs the listener.
	 */
	public static void showPermissionRationale(Activity activity, int code, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("Permission required")
				.setMessage(rationaleFor(code))
				.setPositiveButton("OK", listener)
				.setNegativeButton("Cancel", null)
				.show();
	}
}
