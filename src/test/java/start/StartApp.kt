package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norbelia.linux.cmd.bean.LinuxBean
import com.norbelia.total.common.ApiConstant
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.Backend
import java.io.File
import java.net.URI
import java.net.URLEncoder
import java.time.Duration

/**
 * The README start (start.sh): runs the app under Robolectric against the stub server, from SplashActivity (or the
 * activity named by start.activity, with start.extras), following the activities it starts; prints each screen's
 * texts and writes a PNG of it to target/start where the machine can draw. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val dir = File("target/start").apply { mkdirs() }
    private val handled = HashSet<Dialog>()
    private val agree = System.getProperty("start.consent", "agree") != "decline"
    private var toast: String? = null

    @Test
    fun start() {
        var intent: Intent? = Intent(app, activityClass(System.getProperty("start.activity").orEmpty().ifBlank { "SplashActivity" }))
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            if (key == "command") intent!!.putExtra("data", command(value)) else intent!!.putExtra(key, value)
        }
        var n = 0
        while (intent != null && n < 8) {
            @Suppress("UNCHECKED_CAST")
            val created = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create()
            n++
            println("== $n ${created.get().javaClass.simpleName}")
            permissions(created.get()) // before the screen goes on: the permission stand-in reports on the next loop
            val activity = created.start().postCreate(null).resume().visible().topActivityResumed(true).get()
            intent = settle(activity)
            texts(activity.window.decorView).forEach { println("   $it") }
            png(activity.window.decorView, "$n-${activity.javaClass.simpleName}")
        }
        println("== end")
    }

    companion object {
        /** Before the app is created: MyApp's start-up already asks the server for the network parameters. */
        @BeforeClass
        @JvmStatic
        fun server() = println("Stub server: http://127.0.0.1:${Backend.start().port()}/")
    }

    /** Runs the main looper while the network answers; handles the consent dialog; returns the next started activity of the app. */
    private fun settle(activity: Activity): Intent? {
        var last = ""
        var stable = 0
        var reading = 0
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
            ShadowToast.getTextOfLatestToast()?.takeIf { it != toast }?.let { toast = it; println("   (toast) $it") }
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !in handled }
            // A dialog is answered after about two seconds, as a reader would (the network parameters arrive meanwhile).
            if (dialog != null && ++reading >= 60) {
                handled += dialog
                reading = 0
                println("   (dialog) " + texts(dialog.window!!.decorView).joinToString(" | "))
                dialog.window!!.decorView.findViewById<View>(if (agree) android.R.id.button1 else android.R.id.button2)
                    ?.let { println("   (dialog) tapped " + ((it as? TextView)?.text ?: "")); it.performClick() }
            }
            if (dialog != null) continue
            shadowOf(app).nextStartedActivity?.let {
                if (it.component?.packageName == app.packageName) return it
                println("   (intent) " + listOfNotNull(it.action, it.dataString).joinToString(" "))
            }
            val now = texts(activity.window.decorView).joinToString("\n")
            if (now == last) { if (++stable >= 20) return null } else { last = now; stable = 0 }
        }
        return null
    }

    /** Answers the permissions asked for in onCreate as the consent dialog: allowed, or refused with start.consent=decline. */
    private fun permissions(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission?.requestedPermissions ?: return
        if (agree) shadowOf(app).grantPermissions(*asked)
        println("   (permissions) " + (if (agree) "allowed: " else "refused: ") + asked.joinToString { it.substringAfterLast('.') })
    }

    /** The visible texts of a window, a line per row on screen: TextViews, and Compose semantics (a row of a list as one entry). */
    private fun texts(root: View): List<String> {
        val found = ArrayList<Triple<Int, Int, String>>()
        views(root, found)
        val lines = ArrayList<Pair<Int, MutableList<String>>>()
        found.sortedWith(compareBy({ it.first }, { it.second })).forEach { (top, _, text) ->
            if (lines.isNotEmpty() && top - lines.last().first <= 4) lines.last().second += text else lines += top to mutableListOf(text)
        }
        return lines.map { it.second.joinToString("   ") }
    }

    private fun views(view: View, out: MutableList<Triple<Int, Int, String>>) {
        if (!view.isShown) return
        when (view) {
            is ViewRootForTest -> compose(view.semanticsOwner.unmergedRootSemanticsNode, out)
            is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let {
                val at = IntArray(2).also { xy -> view.getLocationInWindow(xy) }
                out += Triple(at[1], at[0], it)
            }
            is ViewGroup -> for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        }
    }

    private fun compose(node: SemanticsNode, out: MutableList<Triple<Int, Int, String>>) {
        if (!node.layoutInfo.isPlaced) return
        val texts = ArrayList<String>()
        if (node.config.isMergingSemanticsOfDescendants) collect(node, texts) else own(node, texts)
        // Nodes scrolled out of the window have empty bounds there.
        if (texts.isNotEmpty() && !node.boundsInWindow.isEmpty) out += Triple(node.boundsInWindow.top.toInt(), node.boundsInWindow.left.toInt(), texts.joinToString(" | "))
        if (!node.config.isMergingSemanticsOfDescendants) node.children.forEach { compose(it, out) }
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        if (!node.layoutInfo.isPlaced) return
        own(node, out)
        node.children.forEach { collect(it, out) }
    }

    private fun own(node: SemanticsNode, out: MutableList<String>) {
        val c = node.config
        c.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it.map { d -> "[$d]" } }
        c.getOrNull(SemanticsProperties.Text)?.let { out += it.map { t -> t.text } }
        c.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }?.let { out += "\"$it\"" }
    }

    private fun png(view: View, name: String) {
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(dir, "$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   PNG: ${file.path}")
        } catch (e: Throwable) {
            println("   (no PNG: $e)")
        }
    }

    private fun activityClass(name: String): Class<*> =
        listOf("", "com.norbelia.linux.cmd.activity.", "com.norbelia.total.activity.", "com.norbelia.total.ads.splash.")
            .firstNotNullOfOrNull { runCatching { Class.forName(it + name) }.getOrNull() }
            ?: error("no activity $name")

    /** The command of that name as the stub server serves it (the extra DetailActivity reads). */
    private fun command(name: String): LinuxBean {
        val url = System.getProperty(ApiConstant.BASE_URL_PROPERTY) + "api/v1/app/linux/v2/index?size=100&page=1&keyword=" +
            URLEncoder.encode(name, "UTF-8")
        val list = JsonParser.parseString(URI(url).toURL().readText()).asJsonObject["data"].asJsonObject["list"].asJsonArray
        val hit = list.firstOrNull { it.asJsonObject["command_name"].asString == name } ?: error("no command $name")
        return Gson().fromJson(hit, LinuxBean::class.java)
    }
}
