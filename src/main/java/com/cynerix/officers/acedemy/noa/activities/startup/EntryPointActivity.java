/*
 * Start screen where the user picks guest or regular login, with contact and social buttons. On
 * create it runs the permission check with request code 333. onRequestPermissionsResult reacts to
 * codes 123 and 333 with toasts or rationale dialogs. Each dialog's callback calls one of the
 * static helpers, which run the check again with code 123, 333, 213 or 321. Results for 213 and
 * 321 fall to the default case and are not acted on here.
 */
package com.cynerix.officers.acedemy.noa.activities.startup;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import base.BaseActivity;

import com.cynerix.officers.acedemy.noa.activities.GuestRegisterActivity;
import com.cynerix.officers.acedemy.noa.activities.OtherLoginActivity;

import app.binding.EntryPointBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.files.MessageHelper;
import app.files.PermissionHelper;
import app.files.SocialLinks;
import app.files.ViewExtensions;

public final class EntryPointActivity extends BaseActivity {
    public EntryPointBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = EntryPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MessageHelper.setSecureFlag(this);
        // The boolean result is ignored here; any result for this request is handled in
        // onRequestPermissionsResult under 333.
        PermissionHelper.checkOrRequestPermission(this, 333);
        ViewExtensions.loadGif(binding.ivGifNoa);

        ViewExtensions.setSafeClickListener(binding.ivPhone, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // On false nothing is opened for this tap. The result handler for 123 only shows a
                // toast, so the user has to tap again after granting.
                if (PermissionHelper.checkOrRequestPermission(EntryPointActivity.this, 123)) {
                    SocialLinks.dialPhone(EntryPointActivity.this);
                }
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setSafeClickListener(binding.ivWhatsapp, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                if (PermissionHelper.checkOrRequestPermission(EntryPointActivity.this, 123)) {
                    SocialLinks.openWhatsApp(EntryPointActivity.this);
                }
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setSafeClickListener(binding.ivFacebook, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                SocialLinks.openFacebook(EntryPointActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setSafeClickListener(binding.ivTwitter, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                SocialLinks.openTwitter(EntryPointActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setSafeClickListener(binding.ivYoutube, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                SocialLinks.openYoutube(EntryPointActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setSafeClickListener(binding.ivInsta, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                SocialLinks.openInstagram(EntryPointActivity.this);
                return Unit.INSTANCE;
            }
        });
        binding.tvContinue.setOnClickListener(view -> {
            // getCheckedRadioButtonId returns -1 when nothing is checked, so any state other than
            // the guest button, including none, opens the regular login screen.
            boolean guestUser = binding.rgUserType.getCheckedRadioButtonId() == com.noa.css.R.id.rb_guest_user;
            Intent intent = guestUser ? new Intent(EntryPointActivity.this, GuestRegisterActivity.class) : new Intent(EntryPointActivity.this, OtherLoginActivity.class);
            // This activity is not finished, so pressing back from either screen returns here.
            startActivity(intent);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                // An empty result array, which Android delivers when the request is cancelled, is
                // treated as denied here.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                    // The rationale dialog is offered only from API 23 on; on older devices a
                    // denial just shows the toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The callback ignores which button was pressed and runs the check with
                        // 123 again, so a new result for that code comes back to this case.
                        PermissionHelper.showPermissionRationale(this, 123, (dialog, which) -> EntryPointActivity.requestCallPermission(EntryPointActivity.this, dialog, which));
                    }
                }
                return;
            case 333:
                // An empty array, as on cancellation, shows nothing.
                if (grantResults.length != 0) {
                    // Indices 0-1 are the location permissions, 2-3 the storage permissions.
                    boolean locationGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean storageGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    // If both groups are denied, the whole 333 set is asked for again; otherwise
                    // the missing group is asked for alone with its own code. For example,
                    // [granted, granted, denied, granted] gives locationGranted true and
                    // storageGranted false, so only the storage rationale with code 321 appears.
                    if (!locationGranted && !storageGranted) {
                        PermissionHelper.showPermissionRationale(this, 333, (dialog, which) -> EntryPointActivity.requestAllPermissions(EntryPointActivity.this, dialog, which));
                    } else if (!locationGranted) {
                        PermissionHelper.showPermissionRationale(this, 213, (dialog, which) -> EntryPointActivity.requestLocationPermission(EntryPointActivity.this, dialog, which));
                    } else if (!storageGranted) {
                        PermissionHelper.showPermissionRationale(this, 321, (dialog, which) -> EntryPointActivity.requestStoragePermission(EntryPointActivity.this, dialog, which));
                    } else {
                        Toast.makeText(getApplicationContext(), "Location and Storage Permissions are granted", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * The four helpers take the dialog-callback arguments (dialog, which) so the lambdas can
     * forward to them. Both arguments are unused, and each helper only runs the permission check
     * again with its own code.
     */
    public static final void requestCallPermission(EntryPointActivity activity, DialogInterface dialog, int which) {
        PermissionHelper.checkOrRequestPermission(activity, 123);
    }

    public static final void requestAllPermissions(EntryPointActivity activity, DialogInterface dialog, int which) {
        PermissionHelper.checkOrRequestPermission(activity, 333);
    }

    public static final void requestLocationPermission(EntryPointActivity activity, DialogInterface dialog, int which) {
        PermissionHelper.checkOrRequestPermission(activity, 213);
    }

    public static final void requestStoragePermission(EntryPointActivity activity, DialogInterface dialog, int which) {
        PermissionHelper.checkOrRequestPermission(activity, 321);
    }
}
