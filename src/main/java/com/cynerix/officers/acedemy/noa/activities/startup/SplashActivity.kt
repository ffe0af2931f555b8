package com.cynerix.officers.acedemy.noa.activities.startup

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.SplashBinding
import app.files.MessageHelper
import app.files.SessionManager
import base.BaseActivity
import com.cynerix.officers.acedemy.noa.activities.HomeActivity
import com.cynerix.officers.acedemy.noa.mvvm_data.CommonViewModel
import resource.Status

/**
 * The app's start. Without a saved session it opens the entry screen; with one, the server's
 * enabled-menu check decides what HomeActivity is told. It finishes once it has routed.
 */
class SplashActivity : BaseActivity() {
    private val viewModel by viewModels<CommonViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MessageHelper.setSecureFlag(this)

        val session = SessionManager.getSession(this)
        if (session == null) {
            open(Intent(this, EntryPointActivity::class.java))
            return
        }
        viewModel.checkEnableMenuResponse(session.role.orEmpty(), session.token.orEmpty()).observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> open(
                    Intent(this, HomeActivity::class.java)
                        .putExtra("userStatus", response.data?.status)
                        .putExtra("isMenuChanged", response.data?.enable)
                )
                // HomeActivity's defaults then apply: taps allowed and the menus fetched anew.
                Status.ERROR -> open(Intent(this, HomeActivity::class.java))
                Status.LOADING -> {}
            }
        }
    }

    private fun open(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
