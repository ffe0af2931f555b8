/*
 * Holds direct references to the children of the dialog_logout layout and to its ConstraintLayout
 * root, so callers reach them without repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each child by id in a fixed order and then either
 * constructs the binding or throws on the first id it cannot find. The fields are final and set
 * once in the constructor, so a binding stays tied to the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noa.css.R;

public final class LogoutDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGifNoa;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvYes;

    /**
     * Stores the given views as they are; nothing here checks that they come from one tree, so
     * direct callers must keep them consistent.
     */
    public LogoutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGifNoa,
                               @NonNull TextView tvMessage, @NonNull TextView tvNo, @NonNull TextView tvYes) {
        this.rootView = rootView;
        this.ivGifNoa = ivGifNoa;
        this.tvMessage = tvMessage;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root layout params
        // from the parent without adding it. Attaching happens separately below, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogoutDialogBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view id that was not found.
        int id;
        // Any lookup that returns null breaks out of this labelled block, skipping the constructor
        // and falling through to the throw. If both tv_message and tv_yes are missing, only
        // tv_message is reported, because it is checked first.
        missingId:
        {
            id = R.id.iv_gif_noa;
            ImageView ivGifNoa = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGifNoa == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; a root of another type
            // fails here with ClassCastException after every child was found.
            return new LogoutDialogBinding((ConstraintLayout) rootView, ivGifNoa, tvMessage, tvNo,
                    tvYes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
