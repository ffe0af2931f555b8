/*
 * Covers the splash and entry screens. It checks where the splash goes with and without a saved
 * session, which sign-in screen each entry radio button leads to, how permission answers are
 * handled, and which intents the contact icons start. The server url is set before each test so
 * the splash can reach the server. Started intents are read through the activity shadow, and
 * nextIntent is called first to drain ones from earlier steps.
 */
package com.cynerix.officers.acedemy.noa

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.appcompat.app.AlertDialog
import com.cynerix.officers.acedemy.noa.activities.GuestRegisterActivity
import com.cynerix.officers.acedemy.noa.activities.HomeActivity
import com.cynerix.officers.acedemy.noa.activities.OtherLoginActivity
import com.cynerix.officers.acedemy.noa.activities.startup.EntryPointActivity
import com.cynerix.officers.acedemy.noa.activities.startup.SplashActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartAndEntryTest {
    @Before
    fun pointAtBackend() {
        Backend.use()
    }

    @Test
    fun splashWithoutSessionOpensEntryScreen() {
        val splash = launch(SplashActivity::class.java)
        assertEquals(EntryPointActivity::class.java.name, nextScreen(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWithSessionPassesTheEnabledMenuAnswerToHome() {
        // With a saved session the splash asks the server for the user's enabled menu. It passes
        // values from that answer to home as extras, and for OFFICER both extras are "0".
        saveSession(OFFICER)
        val splash = launch(SplashActivity::class.java)
        val home = nextScreen(splash)!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("0", home.getStringExtra("userStatus"))
        assertEquals("0", home.getStringExtra("isMenuChanged"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun continueOpensTheChosenSignIn() {
        val entry = launch(EntryPointActivity::class.java)
        // The same screen and Continue button are reused; checking the other radio button changes
        // which screen Continue opens.
        entry.binding.rbGuestUser.isChecked = true
        entry.binding.tvContinue.performClick()
        assertEquals(GuestRegisterActivity::class.java.name, nextScreen(entry)!!.component!!.className)
        entry.binding.rbSimpleUsers.isChecked = true
        entry.binding.tvContinue.performClick()
        assertEquals(OtherLoginActivity::class.java.name, nextScreen(entry)!!.component!!.className)
    }

    @Test
    fun permissionAnswersOpenTheRationaleOfWhatWasDenied() {
        val all = LOCATION + STORAGE
        // Results follow the order of all: the two location permissions, then the two storage
        // ones. The positive rationale button must ask again for exactly the group that had a
        // denial, or for both groups when each had one. For example, denying only the first entry
        // asks for LOCATION, and denying only the last asks for STORAGE.
        val cases = listOf(
            intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED) to all,
            intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED) to LOCATION,
            intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED) to STORAGE
        )
        for ((results, askedAgain) in cases) {
            val entry = launch(EntryPointActivity::class.java)
            entry.onRequestPermissionsResult(333, all, results)
            (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The looper is run past the safe-click interval before the new request is read.
            idle()
            assertArrayEquals(askedAgain, shadowOf(entry).lastRequestedPermission.requestedPermissions)
        }
        val entry = launch(EntryPointActivity::class.java)
        // When all four results are granted, the test expects a confirming toast.
        entry.onRequestPermissionsResult(333, all, IntArray(4) { PERMISSION_GRANTED })
        assertEquals("Location and Storage Permissions are granted", latestToast())
    }

    @Test
    fun contactIconsStartTheirIntents() {
        val entry = launch(EntryPointActivity::class.java)
        // The launch intent is drained first. Without CALL_PHONE, the phone tap then requests it
        // with code 123.
        nextIntent(entry)
        entry.binding.ivPhone.performClick()
        assertEquals(123, shadowOf(entry).lastRequestedPermission.requestCode)
        // Whatever that tap started is drained, and nothing may be left after it.
        nextIntent(entry)
        assertNull(nextIntent(entry))

        grant(Manifest.permission.CALL_PHONE)
        // Idling past the safe-click interval keeps the second tap from being ignored. Now that
        // CALL_PHONE is granted, that tap starts ACTION_CALL with the tel: number.
        idle()
        entry.binding.ivPhone.performClick()
        val call = nextIntent(entry)!!
        assertEquals("android.intent.action.CALL", call.action)
        assertEquals("tel:+15550100100", call.dataString)
        val links = mapOf(
            entry.binding.ivFacebook to "fb://page/123456789012345",
            entry.binding.ivTwitter to "twitter://user?screen_name=SampleStudy",
            entry.binding.ivYoutube to "https://www.youtube.com/c/SampleStudyChannel",
            entry.binding.ivInsta to "https://instagram.com/_u/sample_study"
        )
        // Each social icon must start an intent whose data is its app or web link.
        for ((icon, link) in links) {
            icon.performClick()
            assertEquals(link, nextIntent(entry)!!.dataString)
        }
    }
}
