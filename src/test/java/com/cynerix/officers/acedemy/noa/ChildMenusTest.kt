/*
 * Drives MenuChildOptionsActivity under Robolectric against the stub backend with a cadet session,
 * opening it at the Courses menu. It checks the rows, the breadcrumb text and its drop-down trail,
 * back handling, leaf and side-menu pages, and the loading and error looks. Tests wait on the
 * screen, since rows arrive from the server after launch.
 */
package com.cynerix.officers.acedemy.noa

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.files.SessionManager
import com.cynerix.officers.acedemy.noa.activities.MenuChildOptionsActivity
import com.cynerix.officers.acedemy.noa.activities.MenuWebviewActivity
import com.noa.css.R
import datasource.LocalDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChildMenusTest {
    private val server = Backend.use()

    @Before
    fun pointAtBackend() {
        Backend.use()
        saveSession(CADET)
    }

    /**
     * Only menuId and title vary; parent "0", case "course", type "cadet" and user "101" are the
     * values HomeTest sees the home screen send for Courses.
     */
    private fun open(menuId: String, title: String): MenuChildOptionsActivity = launch(
        MenuChildOptionsActivity::class.java,
        Intent(app(), MenuChildOptionsActivity::class.java).putExtra("userName", CADET.name).putExtra("userIconUrl", "")
            .putExtra("userType", "cadet").putExtra("menuTitle", title).putExtra("menuId", menuId)
            .putExtra("parentId", "0").putExtra("userCase", "course").putExtra("userId", "101")
    )

    private fun MenuChildOptionsActivity.list() = findViewById<RecyclerView>(R.id.rv_child_options)

    private fun MenuChildOptionsActivity.breadcrumb() = findViewById<TextView>(R.id.tv_sub_options).text.toString()

    /**
     * Both the count and the titles in order must match, so a stale list of the same size from the
     * previous level does not pass.
     */
    private fun MenuChildOptionsActivity.awaitRows(vararg titles: String) =
        waitUntil { list().adapter!!.itemCount == titles.size && list().titles(R.id.tv_title) == titles.toList() }

    @Test
    fun levelsGoDownAndTheTrailPopsBack() {
        val screen = open("10", "Courses")
        screen.awaitRows("Tactics", "Leadership")
        assertEquals("Courses", screen.breadcrumb())
        assertEquals("Tactics", screen.list().firstOfTwoRowsTitle(R.id.tv_title))
        screen.list().row(0).performClick()
        screen.awaitRows("Field Craft", "Map Reading")
        assertEquals("Courses > Tactics", screen.breadcrumb())
        screen.list().row(0).performClick()
        screen.awaitRows("Camouflage")
        // From the third level the breadcrumb collapses to the root and the current title, in this
        // exact spacing: "Courses", then "Courses > Tactics", then "Courses> .... + Field Craft".
        assertEquals("Courses> .... + Field Craft", screen.breadcrumb())

        screen.findViewById<View>(R.id.tv_sub_options).performClick()
        val trail = screen.findViewById<RecyclerView>(R.id.rv_drop_down)
        assertEquals(listOf("Courses", "Tactics", "Field Craft"), trail.titles(R.id.tv_title))
        assertEquals("Courses", trail.firstOfTwoRowsTitle(R.id.tv_title))
        // The root's row shows no icon while deeper rows do.
        assertEquals(View.GONE, trail.row(0).findViewById<View>(R.id.iv_icon).visibility)
        assertEquals(View.VISIBLE, trail.row(1).findViewById<View>(R.id.iv_icon).visibility)
        // Tapping the root entry leaves the breadcrumb as it was, while tapping Tactics goes back
        // to that level and reloads its rows.
        trail.row(0).performClick()
        assertEquals("Courses> .... + Field Craft", screen.breadcrumb())
        trail.row(1).performClick()
        assertEquals("Courses > Tactics", screen.breadcrumb())
        screen.awaitRows("Field Craft", "Map Reading")
    }

    @Test
    fun backGoesUpAndFinishesAtTheRoot() {
        val screen = open("10", "Courses")
        screen.awaitRows("Tactics", "Leadership")
        screen.list().row(0).performClick()
        screen.awaitRows("Field Craft", "Map Reading")
        // Back goes up one level and reloads the parent's rows; only back at the root finishes the
        // screen.
        screen.onBackPressed()
        screen.awaitRows("Tactics", "Leadership")
        assertEquals("Courses", screen.breadcrumb())
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aLeafOpensItsWebPage() {
        val screen = open("10", "Courses")
        screen.awaitRows("Tactics", "Leadership")
        // Leadership is a leaf: the tap opens MenuWebviewActivity with a URL on the stub server
        // and the breadcrumb plus the leaf as title, while this screen's own trail stays at
        // Courses.
        screen.list().row(1).performClick()
        val page = nextScreen(screen)!!
        assertEquals(MenuWebviewActivity::class.java.name, page.component!!.className)
        assertEquals(server.baseUrl + "pages/leadership", page.getStringExtra("loadingUrl"))
        assertEquals("Courses > Leadership", page.getStringExtra("titleString"))
        assertEquals("Courses", screen.breadcrumb())
    }

    @Test
    fun aSidePageKeepsTheTrail() {
        // The side menus come from the stub server's menu reply and are saved before the screen
        // opens.
        SessionManager.saveSideMenu(app(), runBlocking { LocalDataSource.create().getMenu(CADET.token!!) }.data!!.side_menu!!)
        val screen = open("10", "Courses")
        screen.awaitRows("Tactics", "Leadership")
        screen.list().row(0).performClick()
        screen.awaitRows("Field Craft", "Map Reading")
        screen.findViewById<View>(R.id.open_side_bar).performClick()
        val side = screen.findViewById<RecyclerView>(R.id.rv_side_options)
        assertEquals("Courses", side.firstOfTwoRowsTitle(R.id.title))
        // A side page opens without changing the trail the user had reached.
        side.row(1).performClick()
        assertEquals(server.baseUrl + "pages/timetable", nextScreen(screen)!!.getStringExtra("loadingUrl"))
        assertEquals("Courses > Tactics", screen.breadcrumb())
    }

    @Test
    fun aSuccessWithoutMenusEndsTheLoadingLook() {
        // A success whose menu is null must still hide the progress view and the shimmer.
        System.setProperty("noa.server.url", answering("""{"status":true,"message":"Successful","data":{"menu":null}}"""))
        val screen = open("10", "Courses")
        waitUntil { screen.findViewById<View>(R.id.progress_dialog).visibility == View.GONE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_child_options_shimmer).visibility)
    }

    @Test
    fun anErrorShowsTheRetryDialog() {
        open("999", "Nothing")
        // runCatching keeps polling until a dialog exists at all; the error must surface as one
        // titled "No data".
        waitUntil { runCatching { latestDialog().text(R.id.tv_title) }.getOrNull() == "No data" }
    }
}
