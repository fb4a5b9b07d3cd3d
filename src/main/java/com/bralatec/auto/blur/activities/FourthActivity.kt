/*
 * Sets up the home screen's buttons. Each tool button remembers its target editor and ActionType,
 * then opens the system content picker for images, and the picker's result starts that editor. The
 * two pending fields are the only link between the click and the later picker callback, so the
 * last tool tapped decides where a picked photo goes. My photos and settings open their screens
 * directly, without a pick.
 */
package com.bralatec.auto.blur.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.bralatec.auto.blur.photo.R
import com.google.gson.Gson
import enums.ActionType

/**
 * Home screen. A tool first lets the user pick a photo, then opens its editor with the photo's
 * Uri in "path" and the tool as Gson JSON in "operation".
 */
class FourthActivity : AppCompatActivity() {

    /** The editor and tool the next picked photo opens; set by the tool button that asked. */
    private var pendingScreen: Class<*>? = null
    private var pendingOperation: ActionType? = null

    /**
     * Created in a property initializer, so the launcher is registered while the activity is being
     * constructed, before it starts, as the activity result API requires.
     */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val screen = pendingScreen
        // A cancelled pick delivers a null uri and opens nothing. pendingScreen is null only if no
        // tool has been tapped yet.
        if (uri != null && screen != null) {
            val intent = Intent(this, screen).putExtra("path", uri.toString())
            // When a tool was set up with a null operation, the intent carries only the path
            // extra.
            pendingOperation?.let { intent.putExtra("operation", Gson().toJson(it)) }
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        tool(R.id.blurTool, FirstActivity::class.java, ActionType.BLUR_EDITOR)
        tool(R.id.autoTool, FirstActivity::class.java, ActionType.TRY_IT)
        tool(R.id.shapesTool, SecondActivity::class.java, ActionType.SHAPES_BLUR)
        tool(R.id.filtersTool, SecondActivity::class.java, ActionType.PHOTO_FILTERS)
        // Passes no ActionType, so ThirdActivity receives only the photo's path.
        tool(R.id.effectsTool, ThirdActivity::class.java, null)

        ActivityCompat.requireViewById<View>(this, R.id.myPhotos).setOnClickListener {
            startActivity(Intent(this, GalleryActivity::class.java))
        }
        ActivityCompat.requireViewById<View>(this, R.id.settings).setOnClickListener {
            startActivity(Intent(this, CustomSettingsActivity::class.java))
        }
    }

    private fun tool(id: Int, screen: Class<*>, operation: ActionType?) {
        ActivityCompat.requireViewById<View>(this, id).setOnClickListener {
            pendingScreen = screen
            pendingOperation = operation
            photoPicker.launch("image/*")
        }
    }
}
