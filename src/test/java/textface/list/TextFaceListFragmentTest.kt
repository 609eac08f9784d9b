package textface.list

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.britenix.BritenixPreviewFragment
import app.remote.ContentClient
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import textart.list.TextArtListFragment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TextFaceListFragmentTest {
    private var server: ContentServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun rowOf(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the text art list, taps its "Hearts" row and then the first text of its preview pop-up. */
    private fun tapATextArt(activity: FragmentActivity): BritenixPreviewFragment {
        server = ContentServer(File("stubs/server-data"), 0).start()
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server!!.port}/")
            .commit()
        val fragment = TextArtListFragment.newInstance("", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView() as RecyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        rowOf(list, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = fragment.childFragmentManager.findFragmentByTag("BritenixPreviewFragment") as BritenixPreviewFragment
        val texts = preview.requireView().findViewById<RecyclerView>(R.id.rvResList)
        waitFor { (texts.adapter?.itemCount ?: 0) > 0 }
        rowOf(texts, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return preview
    }

    @Test
    fun aTextWithTheKeyboardNotSetUpOpensTheSetup() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        tapATextArt(activity)
        assertEquals(SetupKeyboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
