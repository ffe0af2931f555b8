/*
 * Wraps one inflated drawer_menu row. inflate creates the views and hands the root to bind, which
 * finds the drawer icon and the title. Both are kept with the root in final fields, so adapters
 * set them without further lookups.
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
import androidx.viewbinding.ViewBindings;

import com.noa.css.R;

/**
 * Holds the views of R.layout.drawer_menu, one row of the drawer menu.
 */
public final class DrawerMenuBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDrawerItemIcon;

    @NonNull
    public final TextView tvTitle;

    public DrawerMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDrawerItemIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDrawerItemIcon = ivDrawerItemIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflation never attaches, so bind sees the row's own root and not the parent. Attaching
        // is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.drawer_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view of the layout that is missing.
     */
    @NonNull
    public static DrawerMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The icon is checked first. If both views are missing, the message names
            // iv_drawer_item_icon.
            id = R.id.iv_drawer_item_icon;
            ImageView ivDrawerItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawerItemIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DrawerMenuBinding((RelativeLayout) rootView, ivDrawerItemIcon, tvTitle);
        }
        // id still holds the id of the lookup that failed, so the message names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
