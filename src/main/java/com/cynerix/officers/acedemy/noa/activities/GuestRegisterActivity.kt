/*
 * Registers a guest. On creation it loads the domicile list into the spinner, and each register
 * tap runs register(), which stops at the first failed check with a toast and otherwise posts the
 * sign-up. A successful reply is stored as the user session, and the app moves to HomeActivity as
 * the only screen left. Both requests report through the Resource states, so the same progress
 * view is shown on LOADING and hidden on SUCCESS or ERROR.
 */
package com.cynerix.officers.acedemy.noa.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.GuestRegisterBinding
import app.files.LocationUtils
import app.files.MessageHelper
import app.files.PermissionHelper
import app.files.SessionManager
import app.files.hide
import app.files.loadGif
import app.files.setSafeClickListener
import app.files.show
import base.BaseActivity
import com.cynerix.officers.acedemy.noa.mvvm_data.data.DomicileResponse
import com.cynerix.officers.acedemy.noa.mvvm_data.data.LoginSignupResponseModel
import com.cynerix.officers.acedemy.noa.mvvm_data.guest.GuestViewModel
import com.google.android.gms.location.LocationServices
import resource.Status

/**
 * Guest sign-up. The register button checks the fields, then the same permission, GPS, IP address
 * and location steps as the login, before anything is sent.
 */
class GuestRegisterActivity : BaseActivity() {
    private lateinit var binding: GuestRegisterBinding
    private val viewModel by viewModels<GuestViewModel>()
    /**
     * Holds the last loaded domiciles in the spinner's order, so a spinner index picks the
     * matching entry; until the load succeeds it is empty and no sign-up can pass the domicile
     * check.
     */
    private var domiciles: List<DomicileResponse.Domicile> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuestRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MessageHelper.setSecureFlag(this)
        binding.ivGifNoa.loadGif()

        viewModel.getAllDomiciles().observe(this) { response ->
            when (response.status) {
                Status.LOADING -> binding.progressDialog.show()
                Status.SUCCESS -> {
                    binding.progressDialog.hide()
                    // A success with null data gives an empty list and an empty spinner rather
                    // than an error.
                    domiciles = response.data.orEmpty()
                    // A null title shows as an empty item but keeps its place, so indexes still
                    // line up with domiciles.
                    binding.spDomiciles.setItems(domiciles.map { it.title.orEmpty() })
                }
                Status.ERROR -> {
                    binding.progressDialog.hide()
                    MessageHelper.showToast(this, response.message)
                }
            }
        }
        binding.tvRegisterBtn.setSafeClickListener { register() }
    }

    private fun register() {
        // Emptiness is checked on the raw text, while the values sent are trimmed.
        val fields = listOf(
            binding.etFirstName to "first name is required",
            binding.etSecondName to "second name is required",
            binding.etEmail to "email is required",
            binding.etMobileNumber to "mobile number is required",
            binding.etAge to "age is required"
        )
        for ((field, message) in fields) {
            // Fields are checked in list order and only the first empty one is reported: with both
            // names filled and email empty, the toast says email is required whatever the later
            // fields hold.
            if (field.text.toString().isEmpty()) {
                field.isFocusable = true
                MessageHelper.showToast(this, message)
                return
            }
        }
        // Any index outside the loaded list gives null here instead of throwing.
        val domicile = domiciles.getOrNull(binding.spDomiciles.selectedIndex)
        if (domicile == null) {
            MessageHelper.showToast(this, "domicile is required")
            return
        }
        if (!PermissionHelper.checkOrRequestPermission(this, 213)) {
            MessageHelper.showToast(this, "Location permissions are required")
            return
        }
        if (!LocationUtils.isGpsEnabled(this)) {
            MessageHelper.showToast(this, "Turn on GPS for location access")
            return
        }
        val ipAddress = LocationUtils.getIpAddress()
        if (ipAddress == null) {
            MessageHelper.showToast(this, "required ip address, turn on internet")
            return
        }
        LocationUtils.fetchLocation(this, LocationServices.getFusedLocationProviderClient(this))
        // If no location data is held yet when this runs, the tap ends here with a retry toast and
        // a later tap repeats all the steps.
        val locationData = LocationUtils.getLocationData()
        if (locationData == null) {
            MessageHelper.showToast(this, "Fetching location data plz try again...")
            return
        }
        // The name sent is the two trimmed names joined by one space, so " Sana " and "Iqbal "
        // give "Sana Iqbal"; the domicile id and the age are sent as numbers.
        viewModel.signupGuestWithParams(
            username = "${binding.etFirstName.text.trim()} ${binding.etSecondName.text.trim()}",
            email = binding.etEmail.text.trim().toString(),
            phone = binding.etMobileNumber.text.trim().toString(),
            state = domicile.id!!.toInt(),
            lg = binding.etAge.text.trim().toString().toInt(),
            ipAddress = ipAddress,
            lD = locationData
        ).observe(this) { response ->
            when (response.status) {
                Status.LOADING -> binding.progressDialog.show()
                Status.SUCCESS -> {
                    binding.progressDialog.hide()
                    // A success with null data only hides the progress view and leaves the user
                    // here; otherwise the sign-up reply is repacked into the login model that
                    // saveUserSession takes, with its second field left null.
                    response.data?.let { signup ->
                        SessionManager.saveUserSession(
                            this,
                            LoginSignupResponseModel.Data(signup.name, null, signup.role, signup.token, signup.user_id)
                        )
                        MessageHelper.showSuccessMessage(this, "Registered successfully")
                        startActivity(Intent(this, HomeActivity::class.java))
                        // finishAffinity closes this screen and those below it in the task, so
                        // back from home does not return to registration.
                        finishAffinity()
                    }
                }
                Status.ERROR -> {
                    binding.progressDialog.hide()
                    MessageHelper.showToast(this, response.message)
                }
            }
        }
    }
}
