/*
 * Wraps one inflated menu_item entry. inflate creates the views and hands the root to bind, which
 * finds the image and the title by id. It keeps them with the root in final fields for the menus'
 * adapters. The title field is named title, not tvTitle as in the other row bindings.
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
import androidx.viewbinding.ViewBindings;

import com.noa.css.R;

/**
 * Holds the views of R.layout.menu_item, one entry of the header, center and side menus.
 */
public final class MenuItemBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivHeaderMenu;

    @NonNull
    public final TextView title;

    public MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeaderMenu, @NonNull TextView title) {
        this.rootView = rootView;
        this.ivHeaderMenu = ivHeaderMenu;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only shapes layout params here. Attaching follows by addView, so
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view of the layout that is missing.
     */
    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image is checked first. With both views missing, the message names
            // iv_header_menu.
            id = R.id.iv_header_menu;
            ImageView ivHeaderMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderMenu == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This cast needs the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new MenuItemBinding((LinearLayout) rootView, ivHeaderMenu, title);
        }
        // id names the lookup that failed, because it is set before each search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
