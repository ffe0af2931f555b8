/*
 * Checks rules of the app's view models and helpers that the shared test server never breaks. Each
 * data source is built while the url property points at a one-answer JSON server, at the shared
 * server or at a closed port. Every LiveData call is awaited with settled, which returns its first
 * non-loading state. FileManager is fed rows through RowsProvider, and SocialLinks finds the
 * packages that install registers with the package manager shadow.
 */
package com.cynerix.officers.acedemy.noa

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Environment
import android.provider.MediaStore
import api.ApiService
import app.files.FileManager
import app.files.SocialLinks
import com.cynerix.officers.acedemy.noa.activities.startup.EntryPointActivity
import com.cynerix.officers.acedemy.noa.mvvm_data.CommonViewModel
import com.cynerix.officers.acedemy.noa.mvvm_data.guest.GuestViewModel
import datasource.LocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.Status

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * Each source is built right after the property is set. This lets two sources in one test
     * reach different servers, as the guest and signed-in test needs.
     */
    private fun <T> at(url: String, create: () -> T): T {
        System.setProperty("noa.server.url", url)
        return create()
    }

    /**
     * Arguments run left to right, so the url property still points at the one-answer server when
     * LocalDataSource.create runs. Both sources therefore reach the same JSON.
     */
    private fun enabledMenuAnswer(json: String) =
        CommonViewModel(at(answering(json)) { ApiService.create() }, LocalDataSource.create())
            .checkEnableMenuResponse("guest", "token").settled()

    @Test
    fun viewModelsSucceedOnlyOnStatusTrueAndMessageSuccessful() {
        val data = """"data":{"name":"n","enable":"1","status":"1","message":"m","user_id":"7"}"""
        val success = enabledMenuAnswer("""{"status":true,"message":"Successful",$data}""")
        assertEquals(Status.SUCCESS, success.status)
        assertEquals("7", success.data!!.userId)
        // Success needs status true together with the exact message "Successful". A lower-case
        // "successful" or a false status both give ERROR, and the error carries the server's
        // message unchanged.
        for ((json, message) in listOf(
            """{"status":true,"message":"successful",$data}""" to "successful",
            """{"status":false,"message":"Successful",$data}""" to "Successful"
        )) {
            val error = enabledMenuAnswer(json)
            assertEquals(Status.ERROR, error.status)
            assertEquals(message, error.message)
        }
    }

    @Test
    fun aFailureWithoutMessageFallsBackToErrorOccurred() {
        // An empty object has neither status nor message, so the view model falls back to its own
        // text.
        val answer = GuestViewModel(at(answering("{}")) { ApiService.create() }).getAllDomiciles().settled()
        assertEquals(Status.ERROR, answer.status)
        assertEquals("Error Occurred!", answer.message)
    }

    @Test
    fun guestsUseTheGuestSourceAndOthersTheSignedInOne() {
        val stub = Backend.use().baseUrl
        // Nothing is expected to answer at this address, so any call routed through a source built
        // on it ends in ERROR.
        val closed = "http://127.0.0.1:9/"
        // Only ApiService reaches the server here. "Guest" succeeds, showing that guests go
        // through ApiService, and "cadet" fails, showing that other users go through
        // LocalDataSource.
        val guestReachable = CommonViewModel(at(stub) { ApiService.create() }, at(closed) { LocalDataSource.create() })
        assertEquals(Status.SUCCESS, guestReachable.getMenuResponse("Guest", CADET.token!!).settled().status)
        assertEquals(Status.ERROR, guestReachable.getMenuResponse("cadet", CADET.token!!).settled().status)
        // The sources are reversed, so "cadet" now succeeds and "guest" fails. Both the
        // capitalised and the lower-case guest name are routed to ApiService.
        val signedInReachable = CommonViewModel(at(closed) { ApiService.create() }, at(stub) { LocalDataSource.create() })
        assertEquals(Status.SUCCESS, signedInReachable.getChildMenu("cadet", "10", "101", "course").settled().status)
        assertEquals(Status.ERROR, signedInReachable.getChildMenu("guest", "10", "101", "course").settled().status)
    }

    @Test
    fun loadDocumentsKeepsDottedPathsInReverseOrder() {
        val folder = "/storage/emulated/0/${Environment.DIRECTORY_DOWNLOADS}/Sample Study"
        // The folder row comes first with id 0. Only the two files have a dot in their path, so
        // the folder is dropped and the rest come back in reverse: b.docx, then a.pdf.
        val rows = listOf(folder, "$folder/a.pdf", "$folder/b.docx").mapIndexed { i, path ->
            mapOf(MediaStore.Files.FileColumns.DATA to path, MediaStore.Files.FileColumns._ID to i.toLong(),
                MediaStore.Files.FileColumns.DATE_MODIFIED to "1700000000", MediaStore.Files.FileColumns.SIZE to "10",
                MediaStore.Files.FileColumns.MIME_TYPE to "application/octet-stream")
        }
        RowsProvider.serve(MediaStore.AUTHORITY, mapOf(MediaStore.Files.getContentUri("external") to rows))
        val documents = FileManager.loadDocuments(app())
        assertEquals(listOf("b.docx", "a.pdf"), documents.map { it.name })
        // Size and date come back as the strings the row gave.
        assertEquals("10" to "1700000000", documents[0].let { it.size to it.dateModified })
        // Exactly one query was made, and loadDocuments closed its cursor.
        assertTrue(RowsProvider.answered.single().isClosed)
    }

    @Test
    fun whatsAppPrefersTheAppThenBusinessElseSaysSo() {
        val entry = launch(EntryPointActivity::class.java)
        // This drains whatever the entry screen started on launch. With neither package installed,
        // openWhatsApp then starts nothing and shows a toast instead.
        nextIntent(entry)
        SocialLinks.openWhatsApp(entry)
        assertNull(nextIntent(entry))
        assertEquals("Whatsapp or Whatsapp Business or not installed", latestToast())
        // Business is installed first, and its link is expected. Once the plain app is installed
        // as well, its link is chosen, so the plain app wins when both are present.
        for ((pkg, link) in listOf(
            "com.whatsapp.w4b" to "http://api.whatsapp.w4b.com/send?phone=+15550100200",
            "com.whatsapp" to "http://api.whatsapp.com/send?phone=+15550100200"
        )) {
            install(pkg)
            SocialLinks.openWhatsApp(entry)
            assertEquals(link, nextIntent(entry)!!.dataString)
        }
    }

    /**
     * Besides the package itself, this adds an activity with a MAIN/LAUNCHER filter, so the
     * package manager can resolve a launcher activity for the package.
     */
    private fun install(pkg: String) {
        val packages = shadowOf(app().packageManager)
        packages.installPackage(PackageInfo().apply { packageName = pkg })
        val launcher = ComponentName(pkg, "$pkg.Main")
        packages.addActivityIfNotPresent(launcher)
        packages.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}
