package id.ixdanex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command, not a test (`mvn -B test -Dtest=StartApp -Dtest.quiet=false`): starts the
 * backend stand-in and the app as Android would, runs the main looper until the screens settle,
 * then prints the screen it reached and the texts it shows, and writes a screenshot of it to
 * target/start-screen.png. With `-Dstart.session=stored` it first signs a fresh user in through the login
 * screen, then starts the app again from its launcher, as a returning user with a stored session.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        println("backend stand-in: ${backend.url()}")
        val screen = if (System.getProperty("start.session") == "stored") launchSignedIn() else launchAppAndSettle()
        pass(2_000)
        println("screen: ${screen.javaClass.name}")
        texts(screen).forEach { println("  $it") }

        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.parentFile.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }
}
