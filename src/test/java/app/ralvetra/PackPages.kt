package app.ralvetra

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.ads.AdHelper
import app.home.KeyboardHomeFragment
import app.remote.ContentClient
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import contentserver.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The pack pages' tests start here: from the keyboard tab's super-theme packs, served by the
 * content-server stand-in on [port] with ads loading as the ad stand-in's default, a tap on the
 * pack [key] opens its page.
 */
fun openPackPage(port: Int, key: String): RalveTraDetailActivity {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:$port/")
        .commit()
    AdHelper.init(app)
    val home = KeyboardHomeFragment()
    val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    main.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
    val tabs = KeyboardHomeFragment.getBinding(home).tabs
    waitFor { tabs.tabCount > 1 }
    tabs.getTabAt(1)!!.select()
    shadowOf(Looper.getMainLooper()).idle()
    val packs = home.childFragmentManager.fragments.filterIsInstance<RalveTraListFragment>().single()
    waitFor { packs.adapter.items.isNotEmpty() }
    val list = packs.binding!!.recyclerView
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    val position = packs.adapter.items.indexOfFirst { it is RalveTraItem && it.key == key }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    return Robolectric.buildActivity(RalveTraDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}
