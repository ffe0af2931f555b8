@file:JvmName("ViewExtensions")

package app.files

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.noa.css.R

/** A tap that comes within this many milliseconds of the last handled one is ignored. */
private const val SAFE_CLICK_INTERVAL_MS = 1000L

private const val GALLERY_PREFS = "noa_gallery"
private const val TREE_URI = "tree_uri"

fun View.show() {
    visibility = View.VISIBLE
}

/** Hidden views leave no space behind. */
fun View.hide() {
    visibility = View.GONE
}

fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Like setOnClick, but a second tap right after a handled one is ignored. */
fun View.setSafeClickListener(action: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last == null || now - last >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            action(it)
        }
    }
}

/** Shows the picture at the URL or path, with the placeholder while it loads or when it fails. */
@JvmOverloads
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = R.drawable.ic_main_guest_css_gold) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/** The academy's animated logo. */
fun ImageView.loadGif() {
    Glide.with(this).asGif().load(R.raw.noa_logo).into(this)
}

/** The gallery folder the user picked, or an empty Uri when none has been picked yet. */
fun getTreeUri(context: Context): Uri =
    Uri.parse(context.getSharedPreferences(GALLERY_PREFS, Context.MODE_PRIVATE).getString(TREE_URI, "") ?: "")

fun saveTreeUri(context: Context, uriString: String) {
    context.getSharedPreferences(GALLERY_PREFS, Context.MODE_PRIVATE).edit().putString(TREE_URI, uriString).apply()
}
