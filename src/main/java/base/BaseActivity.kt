package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of every screen: an AppCompatActivity, so the screens get view models, activity results
 * and the AppCompat theme.
 */
open class BaseActivity : AppCompatActivity()
