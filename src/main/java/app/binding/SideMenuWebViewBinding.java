/*
 * Binds the activity_menu_webview layout: a ConstraintLayout root holding a WebView beside header,
 * list and progress widgets. It has no drop-down views, no shimmer, no child-options list and no
 * swipe container. inflate builds the tree, and bind resolves thirteen children by id in name
 * order, constructing the binding only when every one is found and otherwise throwing with the
 * first missing name. The fields are final and assigned once, so a binding stays tied to the tree
 * it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.noa.css.R;

public final class SideMenuWebViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A plain View with no cast in bind, so any widget class with id bg_view satisfies the lookup.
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
    public final ImageView ivLogo;

    @NonNull
    public final ShapeableImageView ivUserIcon;

    @NonNull
    public final ImageView openSideBar;

    @NonNull
    public final CardView progressDialog;

    @NonNull
    public final RecyclerView rvSideOptions;

    @NonNull
    public final TextView tvSubOptions;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewBackHome;

    /**
     * Its id is R.id.webView, in camel case unlike the snake-case ids of the other views, so the
     * layout must declare exactly that name for bind to find it.
     */
    @NonNull
    public final WebView webView;

    /**
     * Assigns the views as given with no lookup or check; only bind guarantees they come from one
     * inflated tree.
     */
    public SideMenuWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
                                  @NonNull ImageView closeSideBar, @NonNull Guideline guideline,
                                  @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
                                  @NonNull ShapeableImageView ivUserIcon, @NonNull ImageView openSideBar,
                                  @NonNull CardView progressDialog, @NonNull RecyclerView rvSideOptions,
                                  @NonNull TextView tvSubOptions, @NonNull TextView tvUserName,
                                  @NonNull View viewBackHome, @NonNull WebView webView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.closeSideBar = closeSideBar;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.ivUserIcon = ivUserIcon;
        this.openSideBar = openSideBar;
        this.progressDialog = progressDialog;
        this.rvSideOptions = rvSideOptions;
        this.tvSubOptions = tvSubOptions;
        this.tvUserName = tvUserName;
        this.viewBackHome = viewBackHome;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SideMenuWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SideMenuWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, since the inflater does not attach. Attaching is
        // done by the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_menu_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SideMenuWebViewBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view id that was not found.
        int id;
        // The thirteen lookups run from bg_view to webView. The first null leaves the block with
        // id still naming that view, so the exception always points at the earliest missing child
        // in this order.
        missingId:
        {
            id = R.id.bg_view;
            // No cast is needed, because findChildViewById returns View. The typed lookups that
            // follow throw ClassCastException instead when an id is on the wrong widget class.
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

            id = R.id.rv_side_options;
            RecyclerView rvSideOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSideOptions == null) {
                break missingId;
            }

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

            // Checked last, so a layout missing both webView and, for example, tv_user_name
            // reports tv_user_name.
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast directly because the lookups only search below it. A root that is
            // not a ConstraintLayout fails here after all thirteen children were found.
            return new SideMenuWebViewBinding((ConstraintLayout) rootView, bgView, closeSideBar,
                    guideline, ivBack, ivLogo, ivUserIcon, openSideBar, progressDialog, rvSideOptions,
                    tvSubOptions, tvUserName, viewBackHome, webView);
        }
        // getResourceName gives the package:type/name form; a missing progress_dialog produces a
        // message ending in id/progress_dialog.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
