package ui

import androidx.appcompat.app.AppCompatActivity

/** The editors' common base. */
open class BaseActivity : AppCompatActivity()
