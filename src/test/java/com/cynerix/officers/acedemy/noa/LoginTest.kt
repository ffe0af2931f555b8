/*
 * Drives the login screen against the shared local server. Each test launches the screen, fills in
 * the two fields and taps the button until a request goes out, then checks the next screen, the
 * toast, the saved session and the progress view. The @Before step sets the server url and grants
 * both location permissions, because tapUntilSent also gives the device a location fix before it
 * taps.
 */
package com.cynerix.officers.acedemy.noa

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.files.SessionManager
import com.cynerix.officers.acedemy.noa.activities.HomeActivity
import com.cynerix.officers.acedemy.noa.activities.OtherLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun pointAtBackend() {
        Backend.use()
        grant(*LOCATION)
    }

    /**
     * This returns while the request may still be in flight, since the answer comes on another
     * thread. Callers wait for the outcome through nextScreen or waitUntil before they assert.
     */
    private fun login(userName: String, password: String): OtherLoginActivity {
        val login = launch(OtherLoginActivity::class.java)
        login.binding.etUserName.setText(userName)
        login.binding.etPassword.setText(password)
        tapUntilSent(login.binding.tvLoginBtn)
        return login
    }

    @Test
    fun goodCredentialsSaveTheSessionAndOpenHome() {
        val login = login("cadet", "parade-ground")
        assertEquals(HomeActivity::class.java.name, nextScreen(login)!!.component!!.className)
        // The saved session must equal CADET, the user whose username and password were typed
        // above.
        assertEquals(CADET, SessionManager.getSession(login))
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val login = login("cadet", "wrong")
        // The toast only appears after the answer arrives, so the test waits for its prefix first.
        // The exact text is that prefix joined to the server's message with no separator.
        waitUntil { latestToast()?.startsWith("Login failed") == true }
        assertEquals("Login failedInvalid username or password", latestToast())
        assertNull(SessionManager.getSession(login))
        // After a failure, the progress view must be hidden again.
        assertEquals(View.GONE, login.binding.progressDialog.visibility)
    }

    @Test
    fun emptyUserNameStopsBeforeAnyRequest() {
        val login = login("", "parade-ground")
        assertEquals("user name is required", latestToast())
        // No permission request is made either: the empty field is caught before the screen asks
        // for anything.
        assertNull(shadowOf(login).lastRequestedPermission)
        assertNull(SessionManager.getSession(login))
    }

    @Test
    fun passwordToggleShowsAndMasksTheText() {
        val login = launch(OtherLoginActivity::class.java)
        // With an empty password, the toggle sets the field's error instead of switching
        // visibility.
        login.binding.hideVisiblePwd.performClick()
        assertEquals("enter some text", login.binding.etPassword.error)
        login.binding.etPassword.setText("secret")
        // On non-empty text the first tap masks it and the second shows it again, so each tap
        // flips between the two transformation methods.
        login.binding.hideVisiblePwd.performClick()
        assertTrue(login.binding.etPassword.transformationMethod is PasswordTransformationMethod)
        login.binding.hideVisiblePwd.performClick()
        assertTrue(login.binding.etPassword.transformationMethod is HideReturnsTransformationMethod)
    }
}
