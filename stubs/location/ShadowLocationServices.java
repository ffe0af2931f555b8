/*
 * Stand-in for Google Play services' location service, which is part of the phone and missing under
 * Robolectric. Robolectric puts this shadow in place of LocationServices (robolectric.properties),
 * so the app's own calls to LocationServices.getFusedLocationProviderClient get a client whose
 * getLastLocation answers with the last fix that Android's LocationManager holds for GPS, which a
 * run or test sets. The client's other calls are not part of the stand-in.
 */
package location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

@Implements(LocationServices.class)
public class ShadowLocationServices {
    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation") && method.getParameterCount() == 0) {
                        return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    }
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.invoke(locationManager, args);
                    }
                    throw new UnsupportedOperationException(method.getName() + " is not part of the location stand-in");
                });
    }
}
