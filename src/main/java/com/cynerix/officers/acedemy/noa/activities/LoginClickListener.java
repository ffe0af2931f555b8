/*
 * Handles a tap on the login button. It checks the name, the password, location permission, GPS, a
 * network address and a stored location in that order, and stops at the first failure with a
 * toast. Once all pass, it asks the activity's view model to log in with the trimmed name and
 * password, the address and the location. It then observes the returned LiveData with the activity
 * as lifecycle owner. The local observer shows the progress view while loading and hides it on
 * success or error; a success with data saves the session and opens the home screen.
 */
package com.cynerix.officers.acedemy.noa.activities;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.cynerix.officers.acedemy.noa.mvvm_data.data.LoginSignupResponseModel;

import app.binding.UsersLoginBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import resource.Resource;
import resource.Status;

import app.files.LocationData;
import app.files.LocationUtils;
import app.files.MessageHelper;
import app.files.PermissionHelper;
import app.files.SessionManager;
import app.files.ViewExtensions;

/**
 * A Kotlin-style one-argument function, so it can be passed to
 * ViewExtensions.setSafeClickListener; invoke forwards to onClick and returns Unit.
 */
public final class LoginClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final UsersLoginBinding binding;
    public final OtherLoginActivity activity;

    public LoginClickListener(UsersLoginBinding binding, OtherLoginActivity activity) {
        super(1);
        this.binding = binding;
        this.activity = activity;
    }

    public final void onClick(View it) {
        // Emptiness is checked on the trimmed text, the same values that are sent below.
        boolean emptyUserName = Intrinsics.areEqual(StringsKt.trim(binding.etUserName.getText().toString()).toString().length(), 0);
        if (emptyUserName) {
            binding.etUserName.setFocusable(true);
            MessageHelper.showToast(activity, "user name is required");
            return;
        }
        boolean emptyPassword = Intrinsics.areEqual(StringsKt.trim(binding.etPassword.getText().toString()).toString().length(), 0);
        if (emptyPassword) {
            binding.etPassword.setFocusable(true);
            MessageHelper.showToast(activity, "password is required");
            return;
        }
        // Only a true return lets login go on; a false return ends this tap, so the user has to
        // tap again once the permission is in place.
        if (!PermissionHelper.checkOrRequestPermission(activity, 213)) {
            MessageHelper.showToast(activity, "Location permissions are required");
            return;
        }

        if (!LocationUtils.isGpsEnabled(activity)) {
            MessageHelper.showToast(activity, "Turn on GPS for location access");
            return;
        }
        final String ipAddress = LocationUtils.getIpAddress();
        if (ipAddress == null) {
            MessageHelper.showToast(activity, "required ip address, turn on internet");
            return;
        }
        // The location is read from LocationUtils right after this call. When nothing is stored
        // yet, the tap ends with a retry message, so a first tap can fail where a later one
        // succeeds.
        LocationUtils.fetchLocation(activity, activity.fusedLocationProviderClient);
        if (LocationUtils.getLocationData() == null) {
            MessageHelper.showToast(activity, "Fetching location data plz try again...");
            return;
        }
        // The location is read again after the null check, and checkNotNull throws if it is null
        // at this point.
        LocationData locationData = LocationUtils.getLocationData();
        Intrinsics.checkNotNull(locationData);
        LiveData<Resource<LoginSignupResponseModel.Data>> result = activity.getViewModel().loginUser(StringsKt.trim(binding.etUserName.getText().toString()).toString(), StringsKt.trim(binding.etPassword.getText().toString()).toString(), ipAddress, locationData);
        // Each tap that gets this far registers a new observer on the LiveData that the view model
        // returns.
        final class LoginClickListenerResultHandler implements Observer<Resource<LoginSignupResponseModel.Data>> {
            private final UsersLoginBinding binding;
            private final OtherLoginActivity activity;

            public LoginClickListenerResultHandler(UsersLoginBinding binding, OtherLoginActivity activity) {
                this.binding = binding;
                this.activity = activity;
            }

            @Override
            public void onChanged(Resource<LoginSignupResponseModel.Data> resource) {
                if (resource == null) {
                    return;
                }
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        ViewExtensions.hide(binding.progressDialog);
                        LoginSignupResponseModel.Data data = resource.getData();
                        // A success with no data hides the progress view but stays on this screen
                        // without a message.
                        if (data != null) {
                            SessionManager.saveUserSession(activity, data);
                            MessageHelper.showSuccessMessage(activity, "Logged in successfully");
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                            // finishAffinity closes this activity and the ones below it in the
                            // task, so pressing back on the home screen does not return to login.
                            activity.finishAffinity();
                        }
                        break;
                    }
                    case ERROR: {
                        ViewExtensions.hide(binding.progressDialog);
                        // The progress view is hidden before the toast, so a failed call leaves
                        // the form usable again.
                        MessageHelper.showToast(activity, "Login failed" + resource.getMessage());
                        break;
                    }
                    case LOADING: {
                        ViewExtensions.show(binding.progressDialog);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        result.observe(activity, new LoginClickListenerResultHandler(binding, activity));
    }

    @Override
    public Unit invoke(View it) {
        onClick(it);
        return Unit.INSTANCE;
    }
}
