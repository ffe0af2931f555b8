/*
 * Wraps the activity_splash layout, whose root is itself a VideoView with no children to search.
 * bind only casts the root and stores it in both fields, so rootView and video are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noa.css.R;

public final class SplashBinding {
    @NonNull
    public final VideoView rootView;

    @NonNull
    public final VideoView video;

    public SplashBinding(@NonNull VideoView rootView, @NonNull VideoView video) {
        this.rootView = rootView;
        this.video = video;
    }

    @NonNull
    public VideoView getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path. A null root is the one failure
        // reported this way, while a root that is not a VideoView throws ClassCastException on the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        VideoView video = (VideoView) rootView;

        return new SplashBinding(video, video);
    }
}
