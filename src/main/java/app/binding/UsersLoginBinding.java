/*
 * Binds the activity_users_login layout: a ConstraintLayout root holding two EditTexts, two
 * CardViews, a Guideline, six ImageViews, five TextViews and a plain View. inflate builds the
 * tree, then bind looks up the seventeen children by id in alphabetical order of the id names.
 * bind builds the binding only if every lookup succeeds and otherwise throws with the first
 * missing id. Callers reach the inputs and tap targets through the public final fields; this class
 * never reads or writes their contents.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.noa.css.R;

public final class UsersLoginBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A plain View with no cast in bind, so any widget class carrying bottom_view is accepted.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final CardView cvCenter;

    /**
     * Held as EditText, so callers can read the typed text from it; the binding itself only keeps
     * the reference.
     */
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView hideVisiblePwd;

    @NonNull
    public final ImageView ivFacebook;

    @NonNull
    public final ImageView ivGifNoa;

    @NonNull
    public final ImageView ivInsta;

    @NonNull
    public final ImageView ivTwitter;

    @NonNull
    public final ImageView ivYoutube;

    @NonNull
    public final CardView progressDialog;

    @NonNull
    public final TextView tvCellNo;

    @NonNull
    public final TextView tvLoginBtn;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final TextView tvWeb;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Only stores the arguments; nothing checks that they belong to one tree, which bind ensures
     * by looking each one up under the same root.
     */
    public UsersLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
                             @NonNull CardView cvCenter, @NonNull EditText etPassword,
                             @NonNull EditText etUserName, @NonNull Guideline guideline,
                             @NonNull ImageView hideVisiblePwd, @NonNull ImageView ivFacebook,
                             @NonNull ImageView ivGifNoa, @NonNull ImageView ivInsta,
                             @NonNull ImageView ivTwitter, @NonNull ImageView ivYoutube,
                             @NonNull CardView progressDialog, @NonNull TextView tvCellNo,
                             @NonNull TextView tvLoginBtn, @NonNull TextView tvTo, @NonNull TextView tvWeb,
                             @NonNull TextView tvWelcome) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.cvCenter = cvCenter;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.guideline = guideline;
        this.hideVisiblePwd = hideVisiblePwd;
        this.ivFacebook = ivFacebook;
        this.ivGifNoa = ivGifNoa;
        this.ivInsta = ivInsta;
        this.ivTwitter = ivTwitter;
        this.ivYoutube = ivYoutube;
        this.progressDialog = progressDialog;
        this.tvCellNo = tvCellNo;
        this.tvLoginBtn = tvLoginBtn;
        this.tvTo = tvTo;
        this.tvWeb = tvWeb;
        this.tvWelcome = tvWelcome;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsersLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsersLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only sets layout params during inflation. Attaching is left to addView below,
        // so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_users_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsersLoginBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view id that was not found.
        int id;
        // The lookups run from bottom_view to tv_welcome. The first null breaks out with id naming
        // that view; if both et_password and tv_login_btn are missing, et_password is reported.
        missingId:
        {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.cv_center;
            CardView cvCenter = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvCenter == null) {
                break missingId;
            }

            id = R.id.et_password;
            // If the layout declared et_password as a plain TextView, this cast would throw
            // ClassCastException rather than the missing-view exception, because the lookup itself
            // would still succeed.
            EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_user_name;
            EditText etUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.hide_visible_pwd;
            ImageView hideVisiblePwd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (hideVisiblePwd == null) {
                break missingId;
            }

            id = R.id.iv_facebook;
            ImageView ivFacebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.iv_gif_noa;
            ImageView ivGifNoa = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGifNoa == null) {
                break missingId;
            }

            id = R.id.iv_insta;
            ImageView ivInsta = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInsta == null) {
                break missingId;
            }

            id = R.id.iv_twitter;
            ImageView ivTwitter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTwitter == null) {
                break missingId;
            }

            id = R.id.iv_youtube;
            ImageView ivYoutube = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivYoutube == null) {
                break missingId;
            }

            id = R.id.progress_dialog;
            CardView progressDialog = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (progressDialog == null) {
                break missingId;
            }

            id = R.id.tv_cell_no;
            TextView tvCellNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCellNo == null) {
                break missingId;
            }

            id = R.id.tv_login_btn;
            TextView tvLoginBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoginBtn == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            id = R.id.tv_web;
            TextView tvWeb = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWeb == null) {
                break missingId;
            }

            id = R.id.tv_welcome;
            TextView tvWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since the search only covers views below
            // rootView. Six ImageViews, five TextViews and two EditTexts share types in this
            // argument list, so the order must match the constructor exactly; etPassword, for
            // example, comes before etUserName in both.
            return new UsersLoginBinding((ConstraintLayout) rootView, bottomView, cvCenter, etPassword,
                    etUserName, guideline, hideVisiblePwd, ivFacebook, ivGifNoa, ivInsta, ivTwitter,
                    ivYoutube, progressDialog, tvCellNo, tvLoginBtn, tvTo, tvWeb, tvWelcome);
        }
        // The id left by the break is turned into its package:type/name form; a missing tv_cell_no
        // gives a message ending in id/tv_cell_no.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
