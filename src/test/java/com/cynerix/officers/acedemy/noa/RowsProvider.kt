/*
 * Plays a content provider for tests. serve registers the class under an authority, with rows
 * keyed by the URI's string form. query builds a cursor from those rows and records it in
 * answered, so a test can later check that the code closed it. Both maps live in the companion, so
 * each serve call clears whatever the previous test set.
 */
package com.cynerix.officers.acedemy.noa

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract.Document
import org.robolectric.Robolectric

/**
 * Plays a phone's content provider for one authority: each query answers the rows given for its URI,
 * in the columns asked for.
 */
class RowsProvider : ContentProvider() {
    companion object {
        private val rows = mutableMapOf<String, List<Map<String, Any?>>>()
        val answered = mutableListOf<Cursor>()

        fun serve(authority: String, answers: Map<Uri, List<Map<String, Any?>>>) {
            rows.clear()
            answered.clear()
            answers.forEach { (uri, list) -> rows[uri.toString()] = list }
            Robolectric.setupContentProvider(RowsProvider::class.java, authority)
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val matching = rows[uri.toString()].orEmpty()
        // With no projection, the first row's keys give the columns. An unknown URI or an empty
        // list gives a cursor with no columns and no rows. A column a row lacks is filled with
        // null.
        val columns = projection ?: matching.firstOrNull()?.keys?.toTypedArray() ?: emptyArray()
        return MatrixCursor(columns).apply { matching.forEach { row -> addRow(columns.map { row[it] }) } }.also { answered += it }
    }

    override fun getType(uri: Uri): String? = rows[uri.toString()]?.firstOrNull()?.get(Document.COLUMN_MIME_TYPE) as String?

    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
