package app.ralvetra

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.ads.AdHelper
import app.home.KeyboardHomeFragment
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import contentserver.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The pack pages' tests start here: from the keyboard tab's super-theme packs, served by the
 * content-server stand-in (the test's ContentServerRule) with ads loading as the ad stand-in's
 * default, a tap on the pack [key] opens its page.
 */
fun openPackPage(key: String): RalveTraDetailActivity {
    AdHelper.init(ApplicationProvider.getApplicationContext())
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
    layout(list)
    val position = packs.adapter.items.indexOfFirst { it is RalveTraItem && it.key == key }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    return Robolectric.buildActivity(RalveTraDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}

/** Lays [view] out on a 1080 x 1920 screen and runs what the layout posted. */
fun layout(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
    shadowOf(Looper.getMainLooper()).idle()
}
