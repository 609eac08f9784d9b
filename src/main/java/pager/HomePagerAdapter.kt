package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.keyboard.HomeCategory

/**
 * Pages of the keyboard-theme home: one page per category, built by [pageFactory] from its
 * position and category.
 */
class HomePagerAdapter(
    fragment: Fragment,
    private val pageFactory: (Int, HomeCategory) -> Fragment,
) : FragmentStateAdapter(fragment) {
    @JvmField
    val categories = ArrayList<HomeCategory>()

    fun setItems(items: List<HomeCategory>) {
        categories.clear()
        categories.addAll(items)
        notifyDataSetChanged()
    }

    fun getTabTitle(position: Int): CharSequence = categories.getOrNull(position)?.title ?: ""

    /** The name a page is reported under, e.g. "hot" for the "Hot" category. */
    fun getPageName(position: Int): String = categories.getOrNull(position)?.key ?: ""

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment = pageFactory(position, categories[position])
}
