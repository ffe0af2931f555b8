/*
 * Sends the user to the app's outside presence: social profiles, a phone line, its store listing
 * and a share sheet. Most profile openers check isAppInstalled, show a notice when the package is
 * missing, build an ACTION_VIEW intent, store it as the activity's intent and start it. The
 * WhatsApp opener tries the regular package before the business one. The store opener falls back
 * to the web listing when no app handles market links. Apart from that first store attempt,
 * failures from startActivity propagate to the caller.
 */
package app.files;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class SocialLinks {
	/**
	 * True only when the package exposes a launch intent.
	 */
	public static final boolean isAppInstalled(Activity activity, String packageName) {
		PackageManager packageManager = activity.getPackageManager();
		Intent mIntent = packageManager.getLaunchIntentForPackage(packageName);
		return mIntent != null;
	}

	public static final void dialPhone(Activity activity) {
		// ACTION_CALL dials at once without a dialer screen and needs the CALL_PHONE permission,
		// otherwise startActivity throws SecurityException.
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:+15550100100"));
		activity.startActivity(intent);
	}

	public static final void openFacebook(Activity activity) {
		Intent intent;
		try {
			// The notice does not stop the method; the app-scheme intent below is still built and
			// started.
			if (!SocialLinks.isAppInstalled(activity, "com.facebook.katana")) {
				MessageHelper.showMessage(activity,"Facebook App is not is Installed");
			}
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345"));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sample.study/"));
		}
		// Replacing the activity's intent means later getIntent calls on this activity return this
		// view intent instead of the one that launched it.
		activity.setIntent(intent);
		activity.startActivity(activity.getIntent());
	}

	public static final void openInstagram(Activity activity) {
		Intent intent;
		try {
			if (!SocialLinks.isAppInstalled(activity, "com.instagram.android")) {
				MessageHelper.showMessage(activity,"Instagram App is not is Installed");
			}
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://instagram.com/_u/sample_study"));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.instagram.com/sample_study/"));
		}
		activity.setIntent(intent);
		activity.startActivity(activity.getIntent());
	}

	public static final void openTwitter(Activity activity) {
		Intent intent;
		try {
			if (!SocialLinks.isAppInstalled(activity, "com.twitter.android")) {
				MessageHelper.showMessage(activity,"Twitter App is not is Installed");
			}
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("twitter://user?screen_name=SampleStudy"));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://twitter.com/#!/SampleStudy"));
		}
		activity.setIntent(intent);
		activity.startActivity(activity.getIntent());
	}

	public static final void openWhatsApp(Activity activity) {
		Intent whatsappIntent;
		// The regular package wins when both are installed; the business package is checked only
		// when the regular one has no launch intent.
		if (SocialLinks.isAppInstalled(activity, "com.whatsapp")) {
			whatsappIntent = new Intent(Intent.ACTION_VIEW);
			String url = "http://api.whatsapp.com/send?phone=+15550100200";
			whatsappIntent.setData(Uri.parse(url));
			activity.startActivity(whatsappIntent);
		} else if (SocialLinks.isAppInstalled(activity, "com.whatsapp.w4b")) {
			whatsappIntent = new Intent(Intent.ACTION_VIEW);
			String url = "http://api.whatsapp.w4b.com/send?phone=+15550100200";
			whatsappIntent.setData(Uri.parse(url));
			activity.startActivity(whatsappIntent);
		} else {
			MessageHelper.showMessage(activity,"Whatsapp or Whatsapp Business or not installed");
		}
	}

	public static final void openYoutube(Activity activity) {
		Intent intent;
		try {
			if (!SocialLinks.isAppInstalled(activity, "com.google.android.youtube")) {
				MessageHelper.showMessage(activity, "Youtube App is not is Installed");
			}
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.youtube.com/c/SampleStudyChannel"));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.youtube.com/c/SampleStudyChannel"));
		}
		activity.setIntent(intent);
		activity.startActivity(activity.getIntent());
	}

	public static final void openPlayStore(Activity activity) {
		try {
			// market: links are handled by a store app; when none exists,
			// ActivityNotFoundException selects the https listing instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.samplestudy")));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.example.samplestudy")));
		}
	}

	public static final void shareApp(Activity activity) {
		Intent myIntent = new Intent();
		// Any app that accepts plain-text ACTION_SEND can receive the link; no chooser is forced,
		// and a missing handler throws to the caller.
		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.putExtra(Intent.EXTRA_TEXT,
				"Hey check out Sample Study app at playstore \n: https://play.google.com/store/apps/details?id=com.example.samplestudy");
		myIntent.setType("text/plain");
		activity.startActivity(myIntent);
	}
}
