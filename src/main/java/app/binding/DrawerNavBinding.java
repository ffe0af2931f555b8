/*
 * Wraps the inflated drawer_nav layout. inflate creates the tree and passes its root to bind. bind
 * looks up ten views by id: six text entries, the logout icon, the user picture, the menu list and
 * the user name. It keeps them, with the root, in final fields. Any lookup that fails stops the
 * binding with an exception, so a DrawerNavBinding never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.noa.css.R;

/**
 * Holds the views of R.layout.drawer_nav, the home screen's drawer: the user, the drawer menu and its fixed entries.
 */
public final class DrawerNavBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView drDeleteAccount;

    @NonNull
    public final TextView drLogOut;

    @NonNull
    public final TextView drNoaGallery;

    @NonNull
    public final TextView drNoaPrivacy;

    @NonNull
    public final TextView drNoaRate;

    @NonNull
    public final TextView drNoaShare;

    @NonNull
    public final ImageView ivLogout;

    @NonNull
    public final ShapeableImageView ivUserIconDrawer;

    @NonNull
    public final RecyclerView rvDrawerMenu;

    @NonNull
    public final TextView tvUserNameDrawer;

    /**
     * Takes the views as bind found them; nothing is checked here, so direct callers must pass the
     * real views of the layout.
     */
    public DrawerNavBinding(@NonNull LinearLayout rootView, @NonNull TextView drDeleteAccount, @NonNull TextView drLogOut, @NonNull TextView drNoaGallery, @NonNull TextView drNoaPrivacy, @NonNull TextView drNoaRate, @NonNull TextView drNoaShare, @NonNull ImageView ivLogout, @NonNull ShapeableImageView ivUserIconDrawer, @NonNull RecyclerView rvDrawerMenu, @NonNull TextView tvUserNameDrawer) {
        this.rootView = rootView;
        this.drDeleteAccount = drDeleteAccount;
        this.drLogOut = drLogOut;
        this.drNoaGallery = drNoaGallery;
        this.drNoaPrivacy = drNoaPrivacy;
        this.drNoaRate = drNoaRate;
        this.drNoaShare = drNoaShare;
        this.ivLogout = ivLogout;
        this.ivUserIconDrawer = ivUserIconDrawer;
        this.rvDrawerMenu = rvDrawerMenu;
        this.tvUserNameDrawer = tvUserNameDrawer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflation never attaches to the parent; the parent only shapes layout params. When
        // attachToParent is true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.drawer_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view of the layout that is missing.
     */
    @NonNull
    public static DrawerNavBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the error path below,
        // with id naming what failed.
        missingId:
        {
            // Lookups run in this order and stop at the first miss. If dr_log_out and
            // rv_drawer_menu are both absent, only dr_log_out is reported.
            id = R.id.dr_delete_account;
            TextView drDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (drDeleteAccount == null) {
                break missingId;
            }

            id = R.id.dr_log_out;
            TextView drLogOut = ViewBindings.findChildViewById(rootView, id);
            if (drLogOut == null) {
                break missingId;
            }

            id = R.id.dr_noa_gallery;
            TextView drNoaGallery = ViewBindings.findChildViewById(rootView, id);
            if (drNoaGallery == null) {
                break missingId;
            }

            id = R.id.dr_noa_privacy;
            TextView drNoaPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (drNoaPrivacy == null) {
                break missingId;
            }

            id = R.id.dr_noa_rate;
            TextView drNoaRate = ViewBindings.findChildViewById(rootView, id);
            if (drNoaRate == null) {
                break missingId;
            }

            id = R.id.dr_noa_share;
            TextView drNoaShare = ViewBindings.findChildViewById(rootView, id);
            if (drNoaShare == null) {
                break missingId;
            }

            id = R.id.iv_logout;
            ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
            if (ivLogout == null) {
                break missingId;
            }

            id = R.id.iv_user_icon_drawer;
            // findChildViewById is generic, so the declared type is a cast. A view of another
            // class under this id throws ClassCastException here.
            ShapeableImageView ivUserIconDrawer = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIconDrawer == null) {
                break missingId;
            }

            id = R.id.rv_drawer_menu;
            // The list is only found here; its adapter and layout manager are set wherever the
            // binding is used.
            RecyclerView rvDrawerMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvDrawerMenu == null) {
                break missingId;
            }

            id = R.id.tv_user_name_drawer;
            TextView tvUserNameDrawer = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameDrawer == null) {
                break missingId;
            }

            // Every lookup succeeded to reach this point. The root itself must be a LinearLayout,
            // or this cast throws.
            return new DrawerNavBinding((LinearLayout) rootView, drDeleteAccount, drLogOut, drNoaGallery, drNoaPrivacy, drNoaRate, drNoaShare, ivLogout, ivUserIconDrawer, rvDrawerMenu, tvUserNameDrawer);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
