/*
 * Thin static wrappers for user feedback: short toasts and messages through the Toasts helper,
 * error-level logging under one tag, and a window flag that hides screen content.
 */
package app.files;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import toast.Toasts;

@SuppressLint("CheckResult")
public final class MessageHelper {
    /**
     * FLAG_SECURE blocks screenshots and hides this window's content in the recent-apps screen.
     */
    public static void setSecureFlag(Activity activity) {
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
    }

	public static void showToast(Context context, String msg) {
		Toasts.makeToast(context, msg, Toast.LENGTH_SHORT, true).show();
	}

	public static void logError(String msg) {
		// Every call logs at error level under "TAG-Files", including routine notices such as scan
		// completion.
		Log.e("TAG-Files", msg);
	}

	// Does nothing.
	public static void hideMessage(Context context, String msg) {
	}

	public static void showMessage(Context context, String msg) {
		Toasts.makeMessage(context, msg, Toast.LENGTH_SHORT, true).show();
	}

	/**
	 * Identical to showMessage; no separate success styling.
	 */
	public static void showSuccessMessage(Context context, String msg) {
		showMessage(context, msg);
	}
}
