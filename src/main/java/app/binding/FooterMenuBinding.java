/*
 * Wraps one inflated footer_menu entry. inflate creates the views and gives the root to bind,
 * which finds the image and the title by id. It keeps them with the root in final fields for the
 * footer's adapter to fill.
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
 * Holds the views of R.layout.footer_menu, one entry of the home screen's footer.
 */
public final class FooterMenuBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivHeaderMenu;

    @NonNull
    public final TextView tvTitle;

    public FooterMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeaderMenu, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivHeaderMenu = ivHeaderMenu;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied to the new view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is used only for layout params; the view is added below when asked.
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.footer_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view of the layout that is missing.
     */
    @NonNull
    public static FooterMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The image is looked up first, so when both views are missing the message names
            // iv_header_menu.
            id = R.id.iv_header_menu;
            ImageView ivHeaderMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderMenu == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new FooterMenuBinding((LinearLayout) rootView, ivHeaderMenu, tvTitle);
        }
        // id holds the last id tried, the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
