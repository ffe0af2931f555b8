/*
 * Gives typed access to the views of the activity_gallery layout. The two inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by ID and
 * returns an instance holding the root and those children. If any child is absent, bind throws
 * instead of returning a half-filled object, so every field of a returned instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.noa.css.R;

public final class GalleryBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final RecyclerView rvGalleryFiles;

  @NonNull
  public final TextView tvNoFilesFound;

  @NonNull
  public final TextView tvSubOptions;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewBackHome;

  /**
   * Stores the references exactly as passed, with no checks of its own; only bind ensures they are
   * non-null and belong to one layout.
   */
  public GalleryBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull ShapeableImageView ivUserIcon,
      @NonNull RecyclerView rvGalleryFiles, @NonNull TextView tvNoFilesFound,
      @NonNull TextView tvSubOptions, @NonNull TextView tvUserName, @NonNull View viewBackHome) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivUserIcon = ivUserIcon;
    this.rvGalleryFiles = rvGalleryFiles;
    this.tvNoFilesFound = tvNoFilesFound;
    this.tvSubOptions = tvSubOptions;
    this.tvUserName = tvUserName;
    this.viewBackHome = viewBackHome;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a parent and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return the parent
    // rather than the layout root, and bind would then search the wrong view. The parent, when
    // given, only supplies layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: any lookup that yields null breaks out with id still holding the ID being
    // searched, skipping the return below. For example, if iv_back is absent, bg_view passes, id
    // becomes R.id.iv_back, and control jumps to the error lines after the block.
    missingId: {
      id = R.id.bg_view;
      // findChildViewById searches the views below rootView, not rootView itself.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The result is cast to the declared type on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of the missing-view error.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ShapeableImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.rv_gallery_files;
      RecyclerView rvGalleryFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryFiles == null) {
        break missingId;
      }

      id = R.id.tv_no_files_found;
      TextView tvNoFilesFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFilesFound == null) {
        break missingId;
      }

      id = R.id.tv_sub_options;
      TextView tvSubOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOptions == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_back_home;
      View viewBackHome = ViewBindings.findChildViewById(rootView, id);
      if (viewBackHome == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new GalleryBinding((ConstraintLayout) rootView, bgView, ivBack, ivLogo, ivUserIcon,
          rvGalleryFiles, tvNoFilesFound, tvSubOptions, tvUserName, viewBackHome);
    }
    // getResourceName turns the numeric ID into its full name, such as <package>:id/iv_back, which
    // is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
