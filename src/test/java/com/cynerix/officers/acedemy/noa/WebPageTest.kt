/*
 * Exercises the web page screen against the shared server. Before each test, a cadet session is
 * saved together with the side menu the server gives for the cadet's token, and the screen is
 * launched with the extras built by page. The tests drive the WebView through its Robolectric
 * shadow by calling the clients and download listener the screen installed. They then check loaded
 * urls, started intents, permission requests, DownloadManager requests and the download-complete
 * receiver.
 */
package com.cynerix.officers.acedemy.noa

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.files.SessionManager
import com.cynerix.officers.acedemy.noa.activities.MenuChildOptionsActivity
import com.cynerix.officers.acedemy.noa.activities.MenuWebviewActivity
import com.noa.css.R
import datasource.LocalDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val server = Backend.use()
    private lateinit var screen: MenuWebviewActivity

    @Before
    fun openPage() {
        Backend.use()
        saveSession(CADET)
        // runBlocking waits on the test thread for the suspend getMenu call. Only its side menu
        // part is saved before launch.
        SessionManager.saveSideMenu(app(), runBlocking { LocalDataSource.create().getMenu(CADET.token!!) }.data!!.side_menu!!)
        screen = launch(MenuWebviewActivity::class.java, page())
    }

    private fun page() = Intent(app(), MenuWebviewActivity::class.java).putExtra("titleString", "Timetable").putExtra("userName", CADET.name)
        .putExtra("userIconUrl", "").putExtra("loadingUrl", server.baseUrl + "pages/timetable")
        .putExtra("userType", "cadet").putExtra("userId", "101").putExtra("userCase", "timetable")

    private fun webView() = screen.findViewById<WebView>(R.id.webView)

    /**
     * The disposition, type and length are fixed here; tests vary only the url.
     */
    private fun startDownload(url: String = server.baseUrl + "files/prospectus.pdf") = shadowOf(webView()).downloadListener.onDownloadStart(
        url, "", "attachment; filename=prospectus.pdf", "application/pdf", 10
    )

    @Test
    fun pageLoadsWithTheSessionsToken() {
        assertEquals(server.baseUrl + "pages/timetable", shadowOf(webView()).lastLoadedUrl)
        // The page must load with the session's token sent as a Bearer Authorization header.
        assertEquals("Bearer token-cadet-101", shadowOf(webView()).lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun aSideItemWithChildrenOpensItsChildMenus() {
        // The side bar is opened first. row lays the list out if needed, so its first row can be
        // tapped.
        screen.findViewById<View>(R.id.open_side_bar).performClick()
        screen.findViewById<RecyclerView>(R.id.rv_side_options).row(0).performClick()
        val children = nextScreen(screen)!!
        assertEquals(MenuChildOptionsActivity::class.java.name, children.component!!.className)
        // The first side item has children, so it opens the child menu screen with its title, menu
        // id and parent id, and this screen finishes.
        assertEquals(listOf("Courses", "10", "0"), listOf("menuTitle", "menuId", "parentId").map { children.getStringExtra(it) })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aZoomLinkIsHandedToAnotherApp() {
        val zoom = "https://us06web.zoom.us/j/123456789"
        val web = shadowOf(webView())
        val results = server.baseUrl + "pages/results"
        // The WebView's history: the first page, then the page a plain link opened.
        web.pushEntryToHistory(server.baseUrl + "pages/timetable")
        // A plain link is passed through the client first, and both pages are pushed to the shadow
        // history, so it holds two entries before the zoom link.
        web.webViewClient.shouldOverrideUrlLoading(webView(), results)
        web.pushEntryToHistory(results)
        // The client must take over the zoom url and hand it to another app with ACTION_VIEW.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView(), zoom))
        val intent = nextIntent(screen)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(zoom, intent.dataString)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After two seconds on the looper, the WebView is on the results page and the progress
        // view is hidden.
        assertEquals(results, webView().url)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_dialog).visibility)
    }

    @Test
    fun aDownloadGoesToDownloadsWithoutAskingForStorage() {
        // The shadow's extension map is filled here so that the .pdf address resolves to a type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        startDownload()
        // On the running SDK, the download starts without any storage permission request.
        assertNull(shadowOf(screen).lastRequestedPermission)
        val downloads = shadowOf(screen.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(server.baseUrl + "files/prospectus.pdf", request.uri.toString())
        // The file goes to a named folder under Downloads. The toast text is compared exactly,
        // line break included.
        assertTrue(request.destination.path!!.endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/Acme Prep/prospectus.pdf"))
        assertEquals("Download started, check\nDownload''Acme Prep", latestToast())
        // Without an extension in the address, the type the page gave is used.
        startDownload(server.baseUrl + "files/prospectus")
        assertEquals(2, downloads.requestCount)
        assertEquals("application/pdf", shadowOf(downloads.getRequest(1)).mimeType)
    }

    @Test
    fun onAndroid9WithoutStoragePermissionItIsAskedFor() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static field, so it is set to Android 9 only around the call and restored
        // in finally. Otherwise later tests in the same run would also see Android 9.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            startDownload()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(123, asked.requestCode)
        // The storage permissions are compared as sets, so their order does not matter.
        assertEquals(STORAGE.toSet(), asked.requestedPermissions.toSet())
    }

    @Test
    fun aFileChooserAnsweredAfterTheScreenIsRecreatedLeavesItRunning() {
        // The test uses its own controller so the activity can be recreated. The chooser is opened
        // on the first instance, and its cancelled result is delivered to the recreated one, which
        // must not finish.
        val controller = Robolectric.buildActivity(MenuWebviewActivity::class.java, page()).setup()
        val web = controller.get().findViewById<WebView>(R.id.webView)
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback<Array<Uri>> {}, null)
        val chooser = shadowOf(controller.get()).nextStartedActivityForResult
        controller.recreate()
        shadowOf(controller.get()).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun theCompletionReceiverIsRegisteredAndStartsTheScan() {
        // Setting the package limits the query to this app's receivers. Exactly one must match,
        // and it must be CheckDownloadComplete.
        val complete = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app().packageName)
        val receiver = app().packageManager.queryBroadcastReceivers(complete, 0).single().activityInfo.name
        assertEquals(MenuWebviewActivity.CheckDownloadComplete::class.java.name, receiver)
        // Calling onReceive directly must show a toast and ask the media scanner to scan a path
        // ending in Download/Sample Study.
        MenuWebviewActivity.CheckDownloadComplete().onReceive(app(), complete)
        assertEquals("File downloaded successfully", latestToast())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().any { it.endsWith("/Download/Sample Study") })
    }
}
