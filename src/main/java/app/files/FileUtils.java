package app.files;

import android.net.Uri;

/**
 * Names for downloaded files, taken from the last segment of their URL.
 */
public final class FileUtils {
	/**
	 * The last path segment without its extension, or null when the URI has no path.
	 */
	public static String getFileName(Uri uri) {
		String segment = uri.getLastPathSegment();
		if (segment == null) {
			return null;
		}
		int dot = segment.lastIndexOf('.');
		return dot > 0 ? segment.substring(0, dot) : segment;
	}

	/**
	 * The last path segment's extension without the dot, or "" when it has none.
	 */
	public static String getFileExtension(Uri uri) {
		String segment = uri.getLastPathSegment();
		if (segment == null) {
			return "";
		}
		int dot = segment.lastIndexOf('.');
		return dot >= 0 ? segment.substring(dot + 1) : "";
	}
}
