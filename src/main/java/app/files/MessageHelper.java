package app.files;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import toast.Toasts;

@SuppressLint("CheckResult")
public final class MessageHelper {
    public static final MessageHelper instance = new MessageHelper();

    /**
     * FLAG_SECURE keeps this window out of screenshots, screen recordings and the recents preview.
     */
    public final void setSecureFlag(Activity activity) {
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
    }

	public final void showToast(Context context, String msg) {
		Toasts.makeToast(context, msg, 0, true).show();
	}

	public final void logError(String msg) {
		// Every message, including routine notes, is logged at error level under one tag.
		Log.e("TAG-Files", msg);
	}

	// Does nothing.
	public final void hideMessage(Context context, String msg) {
	}

	public final void showMessage(Context context, String msg) {
		Toasts.makeMessage(context, msg, 0, true).show();
	}
}
