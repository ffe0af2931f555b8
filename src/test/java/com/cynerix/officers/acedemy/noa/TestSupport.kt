package com.cynerix.officers.acedemy.noa

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.files.SessionManager
import backend.AcademyServer
import com.cynerix.officers.acedemy.noa.mvvm_data.data.LoginSignupResponseModel
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import resource.Resource
import resource.Status
import start.StartApp
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/** The backend stand-in, one for the whole run, and the app pointed at it. */
object Backend {
    private val server: AcademyServer by lazy { AcademyServer().start() }

    fun use(): AcademyServer = server.also { System.setProperty("noa.server.url", it.baseUrl) }
}

/** Users of the stand-in's data file, as a saved session holds them. */
val CADET = LoginSignupResponseModel.Data("Cadet Ayesha Khan", "", "cadet", "token-cadet-101", "101")
val OFFICER = LoginSignupResponseModel.Data("Officer Bilal Ahmed", "", "cadet", "token-officer-102", "102")

val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun app(): Application = RuntimeEnvironment.getApplication()

fun grant(vararg permissions: String) = shadowOf(app()).grantPermissions(*permissions)

fun saveSession(user: LoginSignupResponseModel.Data) = SessionManager.saveUserSession(app(), user)

fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app(), type)): T =
    Robolectric.buildActivity(type, intent).setup().get()

/** Runs the main looper a little further on, past the safe-click interval too. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

/** Runs the main looper until the condition holds, while requests answer on other threads. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "not reached in time" }
        Thread.sleep(20)
    }
}

/** The next screen of the app the activity opens, other intents passed over; null if none comes. */
fun nextScreen(activity: Activity, timeoutMs: Long = 10_000): Intent? {
    var screen: Intent? = null
    runCatching {
        waitUntil(timeoutMs) {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
                ?.also { screen = it } != null
        }
    }
    return screen
}

/** The next intent of any kind the activity starts. */
fun nextIntent(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The row's view, laid out first where the list has not been yet. */
fun RecyclerView.row(position: Int): View {
    findViewHolderForAdapterPosition(position)?.let { return it.itemView }
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 1280)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The title a row shows when it is bound after a later row was made, as a prefetched row is. */
fun RecyclerView.firstOfTwoRowsTitle(titleId: Int): String {
    @Suppress("UNCHECKED_CAST") val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val first = rows.createViewHolder(this, 0)
    rows.createViewHolder(this, 0)
    rows.bindViewHolder(first, 0)
    return first.itemView.findViewById<TextView>(titleId).text.toString()
}

fun RecyclerView.titles(id: Int): List<String> =
    (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

/** Taps until a request goes out: the first tap may only start the location fix. */
fun tapUntilSent(button: View) {
    StartApp.giveDeviceLocation(app(), 33.6844, 73.0479)
    button.performClick()
    idle()
    if (latestToast() == "Fetching location data plz try again...") {
        button.performClick()
    }
}

/** Every state the LiveData gives until one that is not loading. */
fun <T> LiveData<Resource<T>>.settled(): Resource<T> {
    val states = mutableListOf<Resource<T>>()
    observeForever { states += it }
    waitUntil { states.lastOrNull()?.status?.let { it != Status.LOADING } == true }
    return states.last()
}

/** A server that answers every request with the same JSON, for the rules the stand-in never breaks. */
fun answering(json: String): String {
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    server.createContext("/") { exchange ->
        val bytes = json.toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    return "http://127.0.0.1:${server.address.port}/"
}
