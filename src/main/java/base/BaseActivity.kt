package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's plain activity base (RedirectActivity): an AppCompatActivity with nothing injected.
 */
open class BaseActivity : AppCompatActivity()
