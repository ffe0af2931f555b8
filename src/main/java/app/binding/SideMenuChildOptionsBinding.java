/*
 * Binds the activity_menu_child_options layout, whose root is a SwipeRefreshLayout. Below it sit
 * three RecyclerViews, a ShimmerFrameLayout, two CardViews, several image and text views and two
 * plain Views. inflate produces the tree, and bind resolves seventeen children by id in name
 * order, throwing on the first one absent. The root itself is stored twice, as rootView and as
 * swipeRoot, because the swipe container is the root rather than a child. All nineteen fields are
 * final and assigned only in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.noa.css.R;

public final class SideMenuChildOptionsBinding {
    /**
     * Declared with the fully qualified name, but it is the same SwipeRefreshLayout type as
     * swipeRoot, and bind passes one object for both.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

    /**
     * Typed as a plain View because bind applies no cast, so any widget class carrying bg_view is
     * accepted.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView closeSideBar;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CardView ivCloseDrop;

    @NonNull
    public final ImageView ivDropDown;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ShapeableImageView ivUserIcon;

    @NonNull
    public final ImageView openSideBar;

    @NonNull
    public final CardView progressDialog;

    @NonNull
    public final RecyclerView rvChildOptions;

    @NonNull
    public final ShimmerFrameLayout rvChildOptionsShimmer;

    @NonNull
    public final RecyclerView rvDropDown;

    @NonNull
    public final RecyclerView rvSideOptions;

    /**
     * Not found by id: bind sets it to the root view itself, so it is always the same object as
     * rootView when built through bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRoot;

    @NonNull
    public final TextView tvSubOptions;

    @NonNull
    public final TextView tvUserName;

    /**
     * Like bgView, kept as an uncast View, so the layout may use any widget class for
     * view_back_home.
     */
    @NonNull
    public final View viewBackHome;

    public SideMenuChildOptionsBinding(@NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
                                       @NonNull View bgView, @NonNull ImageView closeSideBar,
                                       @NonNull Guideline guideline, @NonNull ImageView ivBack,
                                       @NonNull CardView ivCloseDrop, @NonNull ImageView ivDropDown,
                                       @NonNull ImageView ivLogo, @NonNull ShapeableImageView ivUserIcon,
                                       @NonNull ImageView openSideBar, @NonNull CardView progressDialog,
                                       @NonNull RecyclerView rvChildOptions,
                                       @NonNull ShimmerFrameLayout rvChildOptionsShimmer,
                                       @NonNull RecyclerView rvDropDown, @NonNull RecyclerView rvSideOptions,
                                       @NonNull SwipeRefreshLayout swipeRoot, @NonNull TextView tvSubOptions,
                                       @NonNull TextView tvUserName, @NonNull View viewBackHome) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.closeSideBar = closeSideBar;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.ivCloseDrop = ivCloseDrop;
        this.ivDropDown = ivDropDown;
        this.ivLogo = ivLogo;
        this.ivUserIcon = ivUserIcon;
        this.openSideBar = openSideBar;
        this.progressDialog = progressDialog;
        this.rvChildOptions = rvChildOptions;
        this.rvChildOptionsShimmer = rvChildOptionsShimmer;
        this.rvDropDown = rvDropDown;
        this.rvSideOptions = rvSideOptions;
        this.swipeRoot = swipeRoot;
        this.tvSubOptions = tvSubOptions;
        this.tvUserName = tvUserName;
        this.viewBackHome = viewBackHome;
    }

    @NonNull
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SideMenuChildOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SideMenuChildOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation. The optional attach is done by
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_menu_child_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SideMenuChildOptionsBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view id that was not found.
        int id;
        // The lookups follow the field names alphabetically, from bg_view to view_back_home.
        // Whichever null result comes first decides the id in the exception; if iv_logo and
        // tv_user_name are both missing, iv_logo is reported.
        missingId:
        {
            id = R.id.bg_view;
            // findChildViewById already returns View, so this lookup needs no cast. The typed
            // lookups below cast, and they throw ClassCastException if an id belongs to a
            // different widget class.
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.close_side_bar;
            ImageView closeSideBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeSideBar == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close_drop;
            CardView ivCloseDrop = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDrop == null) {
                break missingId;
            }

            id = R.id.iv_drop_down;
            ImageView ivDropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDropDown == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            ShapeableImageView ivUserIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.open_side_bar;
            ImageView openSideBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (openSideBar == null) {
                break missingId;
            }

            id = R.id.progress_dialog;
            CardView progressDialog = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (progressDialog == null) {
                break missingId;
            }

            id = R.id.rv_child_options;
            RecyclerView rvChildOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvChildOptions == null) {
                break missingId;
            }

            id = R.id.rv_child_options_shimmer;
            ShimmerFrameLayout rvChildOptionsShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rvChildOptionsShimmer == null) {
                break missingId;
            }

            id = R.id.rv_drop_down;
            RecyclerView rvDropDown = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDropDown == null) {
                break missingId;
            }

            id = R.id.rv_side_options;
            RecyclerView rvSideOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSideOptions == null) {
                break missingId;
            }

            // The root is cast instead of searched for, since findChildViewById looks only below
            // rootView. The cast sits where swipeRoot falls in the name order, so a root of
            // another type fails only after the fourteen earlier lookups have succeeded.
            SwipeRefreshLayout swipeRoot = (SwipeRefreshLayout) rootView;

            id = R.id.tv_sub_options;
            TextView tvSubOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubOptions == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_back_home;
            View viewBackHome = ViewBindings.findChildViewById(rootView, id);
            if (viewBackHome == null) {
                break missingId;
            }

            // swipeRoot goes in twice, filling both the root parameter and the swipeRoot
            // parameter. The argument order must match the constructor exactly: three
            // RecyclerViews, two CardViews and five ImageViews share types, so a swap would still
            // compile.
            return new SideMenuChildOptionsBinding(swipeRoot, bgView, closeSideBar,
                    guideline, ivBack, ivCloseDrop, ivDropDown, ivLogo, ivUserIcon, openSideBar,
                    progressDialog, rvChildOptions, rvChildOptionsShimmer, rvDropDown, rvSideOptions,
                    swipeRoot, tvSubOptions, tvUserName, viewBackHome);
        }
        // The id left by the break is turned into its resource name for the message. A missing
        // rv_drop_down yields a message ending in id/rv_drop_down.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
