/*
 * Fills and submits the guest sign-up form against the stub backend with location permission
 * granted. It checks the saved session and the home screen on success, the server's refusal of a
 * repeated email, and the early stop on an empty field.
 */
package com.cynerix.officers.acedemy.noa

import android.widget.EditText
import android.widget.TextView
import app.files.SessionManager
import com.cynerix.officers.acedemy.noa.activities.GuestRegisterActivity
import com.cynerix.officers.acedemy.noa.activities.HomeActivity
import com.noa.css.R
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuestRegisterTest {
    private lateinit var screen: GuestRegisterActivity

    @Before
    fun openWithDomiciles() {
        Backend.use()
        grant(*LOCATION)
        screen = launch(GuestRegisterActivity::class.java)
        // Every test starts only after the four domiciles from the backend are in the spinner.
        waitUntil { spinner().getSpinnerAdapter<CharSequence>().getItemCount() == 4 }
    }

    private fun spinner() = screen.findViewById<PowerSpinnerView>(R.id.sp_domiciles)

    private fun fill(vararg values: Pair<Int, String>) {
        for ((id, value) in values) screen.findViewById<EditText>(id).setText(value)
    }

    private fun signUp(email: String) {
        spinner().selectItemByIndex(1)
        fill(R.id.et_first_name to "Sana", R.id.et_second_name to "Iqbal", R.id.et_email to email,
            R.id.et_mobile_number to "03001234567", R.id.et_age to "19")
        // tapUntilSent is used instead of one click, since register() can return at the
        // location-data step and need another tap.
        tapUntilSent(screen.findViewById<TextView>(R.id.tv_register_btn))
    }

    @Test
    fun goodInputSavesAGuestSessionAndOpensHome() {
        // The nanoTime suffix gives each run an email the server has not yet seen.
        signUp("sana${System.nanoTime()}@mail.example")
        assertEquals(HomeActivity::class.java.name, nextScreen(screen)!!.component!!.className)
        val session = SessionManager.getSession(screen)!!
        assertEquals("Sana Iqbal", session.name)
        assertEquals("guest", session.role)
    }

    @Test
    fun anEmailTheServerHoldsIsRefusedWithItsMessage() {
        val email = "sana${System.nanoTime()}@mail.example"
        signUp(email)
        nextScreen(screen)
        // The first sign-up's session is cleared and the screen reopened, so the second attempt
        // starts as a new guest.
        SessionManager.clearSession(screen, null)
        openWithDomiciles()
        signUp(email)
        waitUntil { latestToast() == "This email is already registered" }
        assertNull(SessionManager.getSession(screen))
        // No screen may start within 500 ms after the refusal.
        assertNull(nextScreen(screen, 500))
    }

    @Test
    fun anEmptyFieldStopsTheSignUp() {
        spinner().selectItemByIndex(1)
        fill(R.id.et_first_name to "Sana", R.id.et_second_name to "Iqbal", R.id.et_mobile_number to "03001234567", R.id.et_age to "19")
        // A single click suffices because the empty-field check comes before any permission or
        // location step.
        screen.findViewById<TextView>(R.id.tv_register_btn).performClick()
        assertEquals("email is required", latestToast())
        assertNull(SessionManager.getSession(screen))
    }
}
