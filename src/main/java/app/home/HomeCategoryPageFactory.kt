package app.home

import androidx.fragment.app.Fragment
import com.bralerix.data.model.keyboard.HomeCategory
import kotlin.jvm.internal.Lambda
import app.ralvetra.RalveTraListFragment

object HomeCategoryPageFactory : Lambda<Fragment>(2), Function2<Int, HomeCategory, Fragment> {
    /**
     * Unlike HomeTabFragmentFactory, the position is ignored here; only the "supertheme" type
     * picks RalveTraListFragment.
     */
    override fun invoke(index: Int, category: HomeCategory): Fragment {
        if (category.type == "supertheme") {
            return RalveTraListFragment.newInstance(category.key, category.title)
        }
        return CategoryPageFactory.create(category.key, category.title)
    }

}
