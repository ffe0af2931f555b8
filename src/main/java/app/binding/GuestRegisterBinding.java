/*
 * Gives typed access to the views of the activity_guest_register layout. The inflate overloads
 * inflate it and pass the root to bind, which resolves twelve required children by ID and wraps
 * them, with the root, in a new instance. Besides text fields and a PowerSpinnerView, the children
 * include two Guideline views and a CardView, all held as public final fields. bind throws on the
 * first absent child, so a returned instance never has an unset field. The layout root must be a
 * ConstraintLayout or the final cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.noa.css.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class GuestRegisterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike the bg_view fields in the other bindings here, this one is typed LinearLayout. The view
   * with that ID must be a LinearLayout or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etSecondName;

  /**
   * Guidelines are views inside a ConstraintLayout, so bind resolves and requires them like any
   * other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivGifNoa;

  @NonNull
  public final CardView progressDialog;

  /**
   * Comes from an external library. bind only checks that a view with sp_domiciles exists and
   * casts it to this type.
   */
  @NonNull
  public final PowerSpinnerView spDomiciles;

  @NonNull
  public final TextView tvRegisterBtn;

  /**
   * Assigns the thirteen references as given; any non-null guarantee comes from bind, not from
   * here.
   */
  public GuestRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bgView,
      @NonNull EditText etAge, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etMobileNumber, @NonNull EditText etSecondName,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull ImageView ivGifNoa,
      @NonNull CardView progressDialog, @NonNull PowerSpinnerView spDomiciles,
      @NonNull TextView tvRegisterBtn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.etAge = etAge;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etMobileNumber = etMobileNumber;
    this.etSecondName = etSecondName;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.ivGifNoa = ivGifNoa;
    this.progressDialog = progressDialog;
    this.spDomiciles = spDomiciles;
    this.tvRegisterBtn = tvRegisterBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root stays detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so bind always receives the
    // layout root rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_guest_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to the child being sought, skipping
    // the constructor call. For example, if et_email is absent, bg_view and et_age pass, and id
    // ends as R.id.et_email.
    missingId: {
      id = R.id.bg_view;
      // findChildViewById searches below rootView only; the root itself is never matched by ID.
      LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.et_age;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_second_name;
      EditText etSecondName = ViewBindings.findChildViewById(rootView, id);
      if (etSecondName == null) {
        break missingId;
      }

      id = R.id.guideline;
      // If this ID belongs to a view that is not a Guideline, the cast on assignment throws
      // ClassCastException rather than the missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_gif_noa;
      ImageView ivGifNoa = ViewBindings.findChildViewById(rootView, id);
      if (ivGifNoa == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      CardView progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.sp_domiciles;
      // A wrong view class under sp_domiciles fails here with ClassCastException, not with the
      // message built after the block.
      PowerSpinnerView spDomiciles = ViewBindings.findChildViewById(rootView, id);
      if (spDomiciles == null) {
        break missingId;
      }

      id = R.id.tv_register_btn;
      TextView tvRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterBtn == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the root cast fails if the layout root
      // is not a ConstraintLayout.
      return new GuestRegisterBinding((ConstraintLayout) rootView, bgView, etAge, etEmail,
          etFirstName, etMobileNumber, etSecondName, guideline, guideline1, ivGifNoa, progressDialog,
          spDomiciles, tvRegisterBtn);
    }
    // Converts the failing ID to its resource name, such as <package>:id/et_email, and reports it
    // in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
