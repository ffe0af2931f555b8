/*
 * Gives typed access to the views of the activity_home layout, whose root must be a DrawerLayout.
 * inflate inflates that layout and passes its root to bind. bind resolves each required child by
 * ID, builds a nested DrawerNavBinding from the navigation_component view, and returns an instance
 * holding them all. If any lookup fails, it throws and returns nothing. The root is stored twice,
 * as rootView and drawerLayout, which refer to the same object. Each of the three RecyclerView
 * lists has a companion ShimmerFrameLayout found under the same ID with a _shimmer suffix.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.noa.css.R;

public final class HomeBinding {
  /**
   * Same object as drawerLayout when built by bind; getRoot returns this field.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Resolved in bind from R.id.bottom_guidline, whose spelling differs from the field name.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final View bottomView;

  /**
   * Not found by ID: bind takes the root itself, cast to DrawerLayout, so it always equals
   * rootView when built that way.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View endView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGifNoa;

  @NonNull
  public final ImageView ivInsta;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ImageView ivYoutube;

  /**
   * A nested binding rather than a View. It wraps the navigation_component subtree through
   * DrawerNavBinding.bind, so that subtree's children are reached through this field, not through
   * this class.
   */
  @NonNull
  public final DrawerNavBinding navigationComponent;

  @NonNull
  public final CardView progressDialog;

  @NonNull
  public final RecyclerView rvBottomOptions;

  /**
   * Required like rvBottomOptions, so the layout must contain both the list and this shimmer; if
   * either is absent, bind throws.
   */
  @NonNull
  public final ShimmerFrameLayout rvBottomOptionsShimmer;

  @NonNull
  public final RecyclerView rvCenterOptions;

  @NonNull
  public final ShimmerFrameLayout rvCenterOptionsShimmer;

  @NonNull
  public final RecyclerView rvTopOptions;

  @NonNull
  public final ShimmerFrameLayout rvTopOptionsShimmer;

  @NonNull
  public final View startView;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigns the thirty references as given. It does not check that rootView and drawerLayout are
   * the same object; only bind arranges that.
   */
  public HomeBinding(@NonNull DrawerLayout rootView, @NonNull View bgView,
      @NonNull Guideline bottomGuideline, @NonNull RelativeLayout bottomRl,
      @NonNull View bottomView, @NonNull DrawerLayout drawerLayout, @NonNull View endView,
      @NonNull Guideline guideline, @NonNull ImageView ivFacebook, @NonNull ImageView ivGifNoa,
      @NonNull ImageView ivInsta, @NonNull ImageView ivLogout, @NonNull ImageView ivMenu,
      @NonNull ImageView ivNotification, @NonNull ImageView ivPhone, @NonNull ImageView ivTwitter,
      @NonNull ShapeableImageView ivUserIcon, @NonNull ImageView ivWhatsapp,
      @NonNull ImageView ivYoutube, @NonNull DrawerNavBinding navigationComponent,
      @NonNull CardView progressDialog, @NonNull RecyclerView rvBottomOptions,
      @NonNull ShimmerFrameLayout rvBottomOptionsShimmer, @NonNull RecyclerView rvCenterOptions,
      @NonNull ShimmerFrameLayout rvCenterOptionsShimmer, @NonNull RecyclerView rvTopOptions,
      @NonNull ShimmerFrameLayout rvTopOptionsShimmer, @NonNull View startView,
      @NonNull TextView tvHome, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomGuideline = bottomGuideline;
    this.bottomRl = bottomRl;
    this.bottomView = bottomView;
    this.drawerLayout = drawerLayout;
    this.endView = endView;
    this.guideline = guideline;
    this.ivFacebook = ivFacebook;
    this.ivGifNoa = ivGifNoa;
    this.ivInsta = ivInsta;
    this.ivLogout = ivLogout;
    this.ivMenu = ivMenu;
    this.ivNotification = ivNotification;
    this.ivPhone = ivPhone;
    this.ivTwitter = ivTwitter;
    this.ivUserIcon = ivUserIcon;
    this.ivWhatsapp = ivWhatsapp;
    this.ivYoutube = ivYoutube;
    this.navigationComponent = navigationComponent;
    this.progressDialog = progressDialog;
    this.rvBottomOptions = rvBottomOptions;
    this.rvBottomOptionsShimmer = rvBottomOptionsShimmer;
    this.rvCenterOptions = rvCenterOptions;
    this.rvCenterOptionsShimmer = rvCenterOptionsShimmer;
    this.rvTopOptions = rvTopOptions;
    this.rvTopOptionsShimmer = rvTopOptionsShimmer;
    this.startView = startView;
    this.tvHome = tvHome;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not the parent, which
    // bind needs. The parent only supplies layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id holding the ID sought, skipping the
    // constructor. The code after the block reports that ID. For example, if iv_menu is absent,
    // every lookup before it passes, and id ends as R.id.iv_menu.
    missingId: {
      id = R.id.bg_view;
      // findChildViewById searches the views below rootView; the root itself is never matched.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_guidline;
      // A view under bottom_guidline that is not a Guideline throws ClassCastException on this
      // assignment, not the missing-view error.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The drawer is the root itself, so there is no lookup and no null check. The cast runs
      // here, partway through, so a root that is not a DrawerLayout throws ClassCastException
      // before end_view and the later children are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.end_view;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_gif_noa;
      ImageView ivGifNoa = ViewBindings.findChildViewById(rootView, id);
      if (ivGifNoa == null) {
        break missingId;
      }

      id = R.id.iv_insta;
      ImageView ivInsta = ViewBindings.findChildViewById(rootView, id);
      if (ivInsta == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ShapeableImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.navigation_component;
      // Kept as a plain View; it is only used to build the nested binding below.
      View navigationComponent = ViewBindings.findChildViewById(rootView, id);
      if (navigationComponent == null) {
        break missingId;
      }
      // Built straight after the lookup, so any exception from DrawerNavBinding.bind propagates
      // before progress_dialog and the remaining children are looked up. Such an exception is not
      // turned into the missing-view message below.
      DrawerNavBinding binding_navigationComponent = DrawerNavBinding.bind(navigationComponent);

      id = R.id.progress_dialog;
      CardView progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.rv_bottom_options;
      RecyclerView rvBottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomOptions == null) {
        break missingId;
      }

      id = R.id.rv_bottom_options_shimmer;
      // Each shimmer ID is checked on its own, so the first absent one in this order is the one
      // reported.
      ShimmerFrameLayout rvBottomOptionsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomOptionsShimmer == null) {
        break missingId;
      }

      id = R.id.rv_center_options;
      RecyclerView rvCenterOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvCenterOptions == null) {
        break missingId;
      }

      id = R.id.rv_center_options_shimmer;
      ShimmerFrameLayout rvCenterOptionsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvCenterOptionsShimmer == null) {
        break missingId;
      }

      id = R.id.rv_top_options;
      RecyclerView rvTopOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvTopOptions == null) {
        break missingId;
      }

      id = R.id.rv_top_options_shimmer;
      ShimmerFrameLayout rvTopOptionsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvTopOptionsShimmer == null) {
        break missingId;
      }

      id = R.id.start_view;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Repeats the DrawerLayout cast done earlier on the same object, so if that cast passed,
      // this one cannot fail.
      return new HomeBinding((DrawerLayout) rootView, bgView, bottomGuideline, bottomRl, bottomView,
          drawerLayout, endView, guideline, ivFacebook, ivGifNoa, ivInsta, ivLogout, ivMenu,
          ivNotification, ivPhone, ivTwitter, ivUserIcon, ivWhatsapp, ivYoutube,
          binding_navigationComponent, progressDialog, rvBottomOptions, rvBottomOptionsShimmer,
          rvCenterOptions, rvCenterOptionsShimmer, rvTopOptions, rvTopOptionsShimmer, startView,
          tvHome, tvUserName);
    }
    // getResourceName maps the failing ID to a name such as <package>:id/iv_menu, which becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
