/*
 * Fakes a Storage Access Framework folder for GalleryActivity. RowsProvider answers each document
 * URI with fixed rows, the app is granted read and write on the tree, and the tree URI is saved.
 * The gallery then lists the folder's files and opens one with a viewer.
 */
package com.cynerix.officers.acedemy.noa

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.files.saveTreeUri
import com.cynerix.officers.acedemy.noa.activities.GalleryActivity
import com.noa.css.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private val authority = "com.android.externalstorage.documents"
    /**
     * The picked folder's tree URI; every document URI in these tests is built under it.
     */
    private val tree = DocumentsContract.buildTreeDocumentUri(authority, "primary:Download")

    private fun document(id: String) = DocumentsContract.buildDocumentUriUsingTree(tree, id)

    private fun row(id: String, name: String, type: String) = mapOf(
        Document.COLUMN_DOCUMENT_ID to id, Document.COLUMN_DISPLAY_NAME to name, Document.COLUMN_MIME_TYPE to type,
        Document.COLUMN_FLAGS to (Document.FLAG_SUPPORTS_DELETE or Document.FLAG_DIR_SUPPORTS_CREATE)
    )

    private fun pickedFolder(vararg children: Map<String, Any?>): GalleryActivity {
        val folder = "primary:Download"
        // The folder's own URI must answer with itself as a directory row, and its children URI
        // with the child rows.
        val answers = mutableMapOf(
            document(folder) to listOf(row(folder, "Download", Document.MIME_TYPE_DIR)),
            DocumentsContract.buildChildDocumentsUriUsingTree(tree, folder) to children.toList()
        )
        // Each child also answers its own document URI with its own row.
        children.forEach { answers[document(it[Document.COLUMN_DOCUMENT_ID] as String)] = listOf(it) }
        RowsProvider.serve(authority, answers)
        app().grantUriPermission(app().packageName, tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        saveTreeUri(app(), tree.toString())
        return launch(GalleryActivity::class.java, Intent(app(), GalleryActivity::class.java).putExtra("userName", "Cadet").putExtra("userIconUrl", ""))
    }

    @Test
    fun aPickedFoldersFilesAreListedAndOpenWithAViewer() {
        val gallery = pickedFolder(
            row("primary:Download/notes.pdf", "notes.pdf", "application/pdf"),
            row("primary:Download/old", "old", Document.MIME_TYPE_DIR)
        )
        val files = gallery.findViewById<RecyclerView>(R.id.rv_gallery_files)
        // Only notes.pdf is listed: the "old" subfolder is left out.
        assertEquals(listOf("notes.pdf"), files.titles(R.id.tv_title))
        assertEquals("notes.pdf", files.firstOfTwoRowsTitle(R.id.tv_title))
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.tv_no_files_found).visibility)
        files.row(0).performClick()
        // The tap hands the file on with ACTION_VIEW, the document URI and its MIME type.
        val view = nextIntent(gallery)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(document("primary:Download/notes.pdf"), view.data)
        assertEquals("application/pdf", view.type)
    }

    @Test
    fun withNoFilesTheEmptyTextShows() {
        // With no children the list is hidden and the no-files text shown.
        val gallery = pickedFolder()
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.tv_no_files_found).visibility)
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.rv_gallery_files).visibility)
    }
}
