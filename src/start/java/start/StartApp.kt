/*
 * Starts the app as a phone would, under Robolectric, which stands in for the phone: brings up the
 * backend stand-in from stubs/ and points the app at it, gives the device a GPS fix for the location
 * stand-in, launches the manifest's launcher, follows the screens it opens, then prints the screen
 * it lands on and saves a picture of it as target/start-screen.png.
 *
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import backend.AcademyServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        AcademyServer().start().use { server ->
            System.setProperty("noa.server.url", server.baseUrl)
            val context = RuntimeEnvironment.getApplication()
            giveDeviceLocation(context, 33.6844, 73.0479)
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val activityInfo = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
            val launch = launcher.setClassName(activityInfo.packageName, activityInfo.name)
            var screen = open(launch)
            // Screens of the app are followed; a request such as the permission dialog is not.
            while (true) {
                screen = open(nextStartedActivity(screen)?.takeIf { it.component != null } ?: break)
            }
            println("The app landed on ${screen.javaClass.simpleName}")
            val root = screen.window.decorView
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("A picture of it: target/start-screen.png")
        }
    }

    companion object {
        /** Sets the last GPS fix that the device's location service answers with. */
        fun giveDeviceLocation(context: Context, latitude: Double, longitude: Double) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
            })
        }

        @Suppress("UNCHECKED_CAST")
        fun open(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        /** The next screen the activity starts, waiting up to the timeout for its requests. */
        fun nextStartedActivity(activity: Activity, timeoutMs: Long = 10_000): Intent? {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(activity).nextStartedActivity?.let { return it }
                if (activity.isFinishing) return null
                Thread.sleep(20)
            }
            return null
        }
    }
}
