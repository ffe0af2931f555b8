/*
 * Login screen. It inflates the login layout, and when GPS is off it warns and sends a settings
 * broadcast. It wires the login button to LoginClickListener, which reads this activity's binding,
 * view model and location client. The view model is created on the first getViewModel call from
 * this activity's store and default factory, and is kept for the activity's life. A separate icon
 * toggles password masking, and four icons open social links.
 */
package com.cynerix.officers.acedemy.noa.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.cynerix.officers.acedemy.noa.mvvm_data.CommonViewModel;

import base.BaseActivity;

import app.binding.UsersLoginBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.files.LocationUtils;
import app.files.MessageHelper;
import app.files.SocialLinks;
import app.files.ViewExtensions;

public final class OtherLoginActivity extends BaseActivity {

    public UsersLoginBinding binding;
    public FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * ViewModelLazy resolves the store, factory and extras through the three providers only when
     * getValue is first called, and then keeps returning the same CommonViewModel instance.
     */
    public final Lazy<CommonViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CommonViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = UsersLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MessageHelper.setSecureFlag(this);
        // This check does not block the screen; the login click checks GPS again before sending
        // anything.
        if (!LocationUtils.isGpsEnabled(this)) {
            MessageHelper.showToast(this, "Turn on GPS for location access");
            openLocationSettings();
        }
        ViewExtensions.loadGif(binding.ivGifNoa);
        // The listener holds the binding and this activity, so it has to be created after binding
        // is assigned above.
        ViewExtensions.setSafeClickListener(binding.tvLoginBtn, new LoginClickListener(binding, this));
        // Here the raw length is tested, so spaces alone count as text. An empty field only gets
        // an error hint, and the icon keeps its state.
        binding.hideVisiblePwd.setOnClickListener(view -> {
            if (binding.etPassword.getText().toString().length() == 0) {
                binding.etPassword.setFocusable(true);
                binding.etPassword.setError("enter some text");
            } else {
                // The tag holds the current mode. "visible" switches to plain text and sets the
                // tag to "hide"; any other tag, including none, masks the text and sets "visible".
                // Starting with no tag, the first tap masks and the second reveals.
                if (Intrinsics.areEqual(binding.hideVisiblePwd.getTag(), "visible")) {
                    binding.hideVisiblePwd.setTag("hide");
                    binding.hideVisiblePwd.setImageResource(com.noa.css.R.drawable.ic_hide);
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.hideVisiblePwd.setTag("visible");
                    binding.hideVisiblePwd.setImageResource(com.noa.css.R.drawable.ic_visible);
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        ViewExtensions.setSafeClickListener(binding.ivFacebook, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                SocialLinks.openFacebook(OtherLoginActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setSafeClickListener(binding.ivTwitter, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                SocialLinks.openTwitter(OtherLoginActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setSafeClickListener(binding.ivYoutube, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                SocialLinks.openYoutube(OtherLoginActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setSafeClickListener(binding.ivInsta, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                SocialLinks.openInstagram(OtherLoginActivity.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is fetched on every start. The login click reads it, so it is set before the
        // button can be tapped.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
    }

    /**
     * The first call builds the view model through viewModel; later calls return the same
     * instance.
     */
    public final CommonViewModel getViewModel() {
        return viewModel.getValue();
    }

    // Broadcasts to the settings app widget provider to toggle GPS.
    public final void openLocationSettings() {
        // The component is named explicitly, so the broadcast reaches only that receiver if the
        // device has it, and nothing here checks whether it was delivered.
        final Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.setData(Uri.parse("3"));
        sendBroadcast(intent);
    }
}
