/*
 * Opens HomeActivity under Robolectric against the stub backend and checks both ways its menus
 * arrive, from the server and from the cache. It also checks the error dialog, where menu taps
 * lead, the logout, delete, back and drawer actions, and how bindMenuData lays out missing or
 * empty sections. Most tests save a session first and wait for isMenuLoaded before acting.
 */
package com.cynerix.officers.acedemy.noa

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.files.SessionManager
import com.cynerix.officers.acedemy.noa.activities.GalleryActivity
import com.cynerix.officers.acedemy.noa.activities.HomeActivity
import com.cynerix.officers.acedemy.noa.activities.MenuChildOptionsActivity
import com.cynerix.officers.acedemy.noa.activities.MenuWebviewActivity
import com.cynerix.officers.acedemy.noa.activities.startup.SplashActivity
import com.cynerix.officers.acedemy.noa.mvvm_data.data.LoginSignupResponseModel
import com.noa.css.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val server = Backend.use()

    @Before
    fun pointAtBackend() {
        Backend.use()
    }

    private fun home(user: LoginSignupResponseModel.Data): HomeActivity {
        saveSession(user)
        val home = launch(HomeActivity::class.java)
        // Waits for isMenuLoaded so the lists are filled before a test reads them.
        waitUntil { home.isMenuLoaded }
        return home
    }

    @Test
    fun networkPathFillsTheMenusAndCachesThem() {
        val home = home(CADET)
        // The stub's cadet menu has one header, three main, two footer and one drawer entry; the
        // main menu and both side menus end up in the cache.
        assertEquals(1, home.headerMenuAdapter.itemCount)
        assertEquals(3, home.mainMenuAdapter.itemCount)
        assertEquals(2, home.footerMenuAdapter.itemCount)
        assertEquals(1, home.drawerMenuAdapter.itemCount)
        assertEquals("Cadet Ayesha Khan", home.binding.tvUserName.text.toString())
        assertEquals(3, SessionManager.getCachedMenu(home)!!.menu!!.size)
        assertEquals(2, SessionManager.getSideMenus(home)!!.size)
        val lists = listOf(home.binding.rvTopOptions to R.id.title, home.binding.rvCenterOptions to R.id.title,
            home.binding.rvBottomOptions to R.id.tv_title, home.binding.navigationComponent.rvDrawerMenu to R.id.tv_title)
        // The top and center rows hold their title in R.id.title, the bottom and drawer rows in
        // R.id.tv_title.
        assertEquals(listOf("Notices", "Courses", "Library", "Profile"), lists.map { (list, title) -> list.firstOfTwoRowsTitle(title) })
    }

    @Test
    fun cachedPathBindsTheCacheWithoutTheServer() {
        home(CADET)
        // The token is swapped for one the server rejects, so any request would fail and only the
        // cache can fill the menus.
        saveSession(CADET.copy(token = "no-such-token"))
        // With isMenuChanged "0", the value SplashActivity passes on from the enabled-menu reply,
        // the menus are bound from the cache during launch, so no waiting is needed.
        val home = launch(HomeActivity::class.java, Intent(app(), HomeActivity::class.java).putExtra("isMenuChanged", "0"))
        assertTrue(home.isMenuLoaded)
        assertEquals(3, home.mainMenuAdapter.itemCount)
    }

    @Test
    fun anErrorShowsTheRetryDialog() {
        saveSession(CADET.copy(token = "no-such-token"))
        val home = launch(HomeActivity::class.java)
        waitUntil { latestToast() == "Data fetching failed, retry" }
        assertEquals("No data", latestDialog().text(R.id.tv_title))
        // After the failure the progress view is left showing behind the retry dialog.
        assertEquals(View.VISIBLE, home.binding.progressDialog.visibility)
    }

    @Test
    fun menuTapsOpenChildMenusOrTheWebPage() {
        val home = home(CADET)
        home.binding.rvCenterOptions.row(0).performClick()
        val children = nextScreen(home)!!
        assertEquals(MenuChildOptionsActivity::class.java.name, children.component!!.className)
        // The Courses entry passes its id, title, root parent "0", case, user type and user id on
        // to the child-menu screen.
        assertEquals(listOf("10", "Courses", "0", "course", "cadet", "101"),
            listOf("menuId", "menuTitle", "parentId", "userCase", "userType", "userId").map { children.getStringExtra(it) })
        home.binding.rvCenterOptions.row(1).performClick()
        val page = nextScreen(home)!!
        assertEquals(MenuWebviewActivity::class.java.name, page.component!!.className)
        assertEquals(server.baseUrl + "pages/timetable", page.getStringExtra("loadingUrl"))
    }

    @Test
    fun accountNotActiveShowsTheServerErrorInstead() {
        val home = home(OFFICER)
        // For the officer the tap is held back: no screen starts within 200 ms, and a dialog shows
        // the account's waiting message instead.
        home.binding.rvCenterOptions.row(1).performClick()
        assertNull(nextScreen(home, 200))
        assertEquals("Your account is waiting for approval", latestDialog().text(R.id.tv_message))
    }

    @Test
    fun logoutAndDeleteAccountClearTheSessionAndRestart() {
        for (open in listOf<(HomeActivity) -> Unit>({ it.binding.ivLogout.performClick() },
            { it.binding.navigationComponent.drDeleteAccount.performClick() })) {
            // A fresh home is opened on each pass, since the previous pass cleared the session.
            val home = home(CADET)
            open(home)
            // Confirming the dialog clears the session and restarts from SplashActivity.
            latestDialog().findViewById<View>(R.id.tv_yes).performClick()
            assertNull(SessionManager.getSession(home))
            assertEquals(SplashActivity::class.java.name, nextScreen(home)!!.component!!.className)
        }
    }

    @Test
    fun backShowsTheExitDialog() {
        val home = home(CADET)
        home.onBackPressed()
        assertEquals("Do you want to exit app?", latestDialog().text(R.id.tv_message))
    }

    @Test
    fun drawerEntriesStartTheirIntents() {
        val home = home(CADET)
        val drawer = home.binding.navigationComponent
        drawer.drNoaPrivacy.performClick()
        // Privacy opens the web screen on a fixed URL, rating sends a market URI, sharing sends
        // ACTION_SEND, and the gallery entry opens GalleryActivity.
        assertEquals("https://learning-portal.example/privacy-policy/", nextScreen(home)!!.getStringExtra("loadingUrl"))
        drawer.drNoaRate.performClick()
        assertEquals("market://details?id=com.example.samplestudy", nextIntent(home)!!.dataString)
        drawer.drNoaShare.performClick()
        assertEquals(Intent.ACTION_SEND, nextIntent(home)!!.action)
        drawer.drNoaGallery.performClick()
        assertEquals(GalleryActivity::class.java.name, nextScreen(home)!!.component!!.className)
    }

    @Test
    fun bindingLeavesOutMissingSectionsAndGivesTheFooterAColumnEach() {
        val home = home(CADET)
        home.bindMenuData(SessionManager.getCachedMenu(home)!!.copy(header_menu = null, drawer_menu = null))
        assertEquals(View.GONE, home.binding.rvTopOptions.visibility)
        assertEquals(View.GONE, home.binding.rvTopOptionsShimmer.visibility)
        // Without a drawer menu the menu button is hidden too, while the main menu still shows.
        assertEquals(View.GONE, home.binding.ivMenu.visibility)
        assertEquals(View.VISIBLE, home.binding.rvCenterOptions.visibility)
        // The footer gets one column per entry, so two entries give a span of 2.
        assertEquals(2, (home.binding.rvBottomOptions.layoutManager as GridLayoutManager).spanCount)
        assertTrue(home.isMenuLoaded)
        home.bindMenuData(SessionManager.getCachedMenu(home)!!.copy(footer_menu = emptyList()))
        // An empty footer gives a span of 1 rather than 0, the least GridLayoutManager accepts.
        assertEquals(1, (home.binding.rvBottomOptions.layoutManager as GridLayoutManager).spanCount)
    }
}
