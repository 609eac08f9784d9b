/*
 * Checks the "my" tab's theme list: MyFragment shows the themes found under filesDir/themes,
 * leaves out the folder named after the app's own package, and shows its empty note when there is
 * nothing to list. Each test adds the fragment to a FragmentActivity, then measures and lays out
 * its RecyclerView at 1080x1920 so rows are bound and can be read as child views.
 */
package mine

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java)

    // The tab listens to the process-wide ThemeManager until its screen is destroyed.
    @After
    fun closeScreen() {
        screen.destroy()
    }

    private fun showMyTab(): MyFragment {
        val activity = screen.setup().get()
        val fragment = MyFragment()
        // commitNow attaches the fragment at once, so its binding is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding!!.rvMyItems
        // Exact specs give the list a real size; without a measure and layout it binds no rows and
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return fragment
    }

    @Test
    fun listsADownloadedThemeButNotTheBuiltIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A folder named after the app's own package counts as the built-in theme, which the tab
        // is expected to leave out.
        File(context.filesDir, "themes/${context.packageName}").mkdirs()
        val folder = File(context.filesDir, "themes/com.example.rose")
        folder.mkdirs()
        // The row's label is taken from the name field of the folder's theme.json, here "Rose".
        File(folder, "theme.json").writeText("{\"name\":\"Rose\"}")
        val binding = showMyTab().binding!!
        val list: RecyclerView = binding.rvMyItems
        // Two folders exist but only the downloaded one is listed, so the count is 1.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Rose", (list.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, binding.tvMyEmpty.visibility)
    }

    @Test
    fun showsTheEmptyNoteWithoutThemes() {
        // This test makes no theme folders, so the adapter is expected to be empty and the note
        // visible.
        val binding = showMyTab().binding!!
        assertEquals(0, binding.rvMyItems.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.tvMyEmpty.visibility)
    }
}
