/*
 * Finds, lists and opens documents kept in the app's "Sample Study" folder inside the shared
 * Download directory. scanDownloads asks the media scanner to index that folder so that
 * loadDocuments can find its files by querying MediaStore's external files table. loadDocuments
 * turns each matching row into a DocumentItem carrying a content URI. openFile takes such a URI,
 * resolves its MIME type through getMimeType and hands it to a viewer app, showing a toast when
 * that fails. All methods are static and share no mutable state.
 */
package app.files;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import lombok.Getter;

/*
        below code helps in
        1. openFile
        2. scanDownloads
        3. loadDocuments
 */
public final class FileManager {
	/**
	 * Shared instance, created eagerly when the class loads.
	 */
	public static final FileManager instance = new FileManager();

	public static String getMimeType(Context context, Uri uri) {
		String mimeType;
		if (Objects.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
			ContentResolver cr = context.getContentResolver();
			mimeType = cr.getType(uri);
		} else {
			String fileExtension = MimeTypeMap
					.getFileExtensionFromUrl(uri.toString());
			mimeType = MimeTypeMap.getSingleton()
					.getMimeTypeFromExtension(fileExtension.toLowerCase(Locale.getDefault()));
		}
		// Throws NullPointerException when no type could be found; openFile catches this and
		// reports it as a toast.
		return Objects.requireNonNull(mimeType);
	}

	/**
	 * Any failure, whether a null uri, an unknown type or no activity to handle the intent, ends
	 * in the same toast plus a log line, and never reaches the caller.
	 */
	public static void openFile(Activity activity, Uri uri) {
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Objects.requireNonNull(uri);
			intent.setDataAndType(uri, getMimeType(activity, uri));
			// Lets the receiving app read the content URI without holding storage permission
			// itself.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(intent);
		} catch (Exception ex) {
			MessageHelper.showToast(activity, "No app to open this file");
			MessageHelper.logError(String.valueOf(ex.getMessage()));
		}
	}

	/*
			below method asks the media scanner to scan the app folder inside the downloads directory
	 */
	public static void scanDownloads(Context context) {
		File folder;
		// Both branches build <external root>/Download/Sample Study; only the way the Download
		// folder is obtained differs by API level.
		if (Build.VERSION.SDK_INT <= 29) {
			folder = new File(Environment.getExternalStorageDirectory() +
					"/" + Environment.DIRECTORY_DOWNLOADS, "Sample Study");
		} else {
			folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
					"Sample Study");
		}

		// Passing null MIME types lets the scanner infer them; the callback only logs.
		MediaScannerConnection.scanFile(context,
				new String[]{folder.getAbsolutePath()},
				null,
				(fPath, fUri) -> onScanCompleted(fPath, fUri));
	}

	/**
	 * Scanner callback; both arguments are ignored and a fixed line is logged.
	 */
	public static final void onScanCompleted(String fPath, Uri fUri) {
		MessageHelper.logError("Scanning Gallery");
	}

	/*
			below method Load Documents from download folder documents list
	 */
	public static ArrayList<FileManager.DocumentItem> loadDocuments(Context context) {
		ArrayList<FileManager.DocumentItem> documents = new ArrayList<>();
		Cursor cur = null;
		try {
			String[] projection = new String[]{
					MediaStore.Files.FileColumns.DATA,
					MediaStore.Files.FileColumns._ID,
					MediaStore.Files.FileColumns.DATE_MODIFIED,
					MediaStore.Files.FileColumns.SIZE,
					MediaStore.Files.FileColumns.MIME_TYPE};

			// The wildcards on both sides match any DATA path containing "Download/Sample Study",
			// e.g. /storage/emulated/0/Download/Sample Study/notes.pdf, and also deeper subfolders
			// or sibling names such as "Sample Study 2".
			String[] selections = new String[]{"%" + Environment.DIRECTORY_DOWNLOADS + "/Sample Study%"};

			ContentResolver contentResolver = context.getContentResolver();

			cur = contentResolver.query(
					MediaStore.Files.getContentUri("external"),
					projection,
					MediaStore.Files.FileColumns.DATA + " Like ? ",
					selections,
					"null");
			// A null cursor throws here and is caught below, so the caller gets an empty list.
			Objects.requireNonNull(cur);

			if (cur.getCount() != 0) {
				if (cur.moveToFirst()) {
					do {
						String data = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
						Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"),
								cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
						// Keeps only rows whose full path contains a dot anywhere, so the folder
						// row and extensionless paths under dotless directories are skipped.
						if (data.contains(".")) {
							String type = cur.getString(cur
									.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
							// The modification time (seconds since the epoch in MediaStore) and
							// the size in bytes are both read as strings and stored unparsed.
							String date = cur.getString(cur
									.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));
							String size = cur.getString(cur
									.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
							// The display name is the last segment of the path, e.g. "notes.pdf"
							// for .../Sample Study/notes.pdf.
							documents.add(new FileManager.DocumentItem(
									String.valueOf(Uri.parse(data).getLastPathSegment()),
									data,
									uri,
									type,
									size,
									date));
						}
					} while (cur.moveToNext());
				}
			}

		} catch (Exception e) {
			// An exception mid-loop still returns the rows collected before it.
			MessageHelper.logError("Retrieve Documents - " + e.getMessage());
		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		// Reverses the cursor's row order; since the query gives no explicit ordering column, the
		// resulting order is whatever the provider returned, reversed.
		Collections.reverse(documents);
		return documents;
	}

	/**
	 * Immutable record of one queried file; Lombok generates getters for the first three fields,
	 * and the rest are read directly.
	 */
	public static final class DocumentItem {
		@Getter
		public final String name;
		@Getter
		public final String path;
		@Getter
		public final Uri uri;
		public final String mimeType;
		public final String size;
		public final String dateModified;

		public DocumentItem(String name, String path, Uri uri, String mimeType, String size, String dateModified) {
			this.name = name;
			this.path = path;
			this.uri = uri;
			this.mimeType = mimeType;
			this.size = size;
			this.dateModified = dateModified;
		}

		/**
		 * Two items are equal only when all six fields match, compared null-safely.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof DocumentItem)) {
				return false;
			}
			DocumentItem item = (DocumentItem) other;
			return Objects.equals(name, item.name)
					&& Objects.equals(path, item.path)
					&& Objects.equals(uri, item.uri)
					&& Objects.equals(mimeType, item.mimeType)
					&& Objects.equals(size, item.size)
					&& Objects.equals(dateModified, item.dateModified);
		}

		@Override
		public int hashCode() {
			// Folds the same six fields with multiplier 31, so equal items hash equally; name,
			// path and uri are hashed without a null check, so they must be non-null here.
			int result = ((name.hashCode() * 31 + path.hashCode()) * 31 + uri.hashCode()) * 31;
			result = (result + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
			result = (result + (size == null ? 0 : size.hashCode())) * 31;
			return result + (dateModified == null ? 0 : dateModified.hashCode());
		}

		@Override
		public String toString() {
			// Format lists every field in declaration order under the label FileDataModel.
			return "FileDataModel(name=" + name + ", path=" + path + ", uri=" + uri + ", mimeType=" + mimeType
					+ ", size=" + size + ", dateModified=" + dateModified + ")";
		}
	}
}
