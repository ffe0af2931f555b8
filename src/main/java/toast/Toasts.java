package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes the app's short messages as plain android.widget.Toast; withIcon asks for the app's icon
 * beside the text, which a plain Toast cannot show, so it changes nothing here.
 */
public final class Toasts {
    public static Toast makeToast(Context context, String msg, int duration, boolean withIcon) {
        return Toast.makeText(context, msg, duration);
    }

    public static Toast makeMessage(Context context, String msg, int duration, boolean withIcon) {
        return Toast.makeText(context, msg, duration);
    }
}
