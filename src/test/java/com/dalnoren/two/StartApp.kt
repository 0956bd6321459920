package com.dalnoren.two

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not one of the tests): with the API server replacement running,
 * Robolectric creates the application from the manifest; this launches the launcher activity as
 * Android would, lets the start-up work settle, prints the texts the screen shows and writes a PNG
 * of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = launchLauncher()
        settle(seconds = 8)

        println("Screen of ${activity.javaClass.simpleName}:")
        visibleTexts(activity).forEach { println("  $it") }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: ${png.absolutePath}")
    }
}
