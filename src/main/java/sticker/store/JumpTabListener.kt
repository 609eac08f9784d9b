/*
 * Reports the store's page view through logCustomizePage on each tab selection, except while the
 * fragment's arguments carry entry type JUMP_TAG or JUMP_MINE; logCustomizePage removes that entry
 * type once it reports.
 */
package sticker.store

import common.HomeEntryType
import com.google.android.material.tabs.TabLayout

class JumpTabListener(private val fragment: StickerStoreFragment) : TabLayout.OnTabSelectedListener {
    
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val entryType = fragment.arguments?.getSerializable("extra_home_list_entry_type") as? HomeEntryType
        
        // 检查是否从跳转入口进入
        val shouldSkipTabSwitch = entryType == HomeEntryType.JUMP_TAG || 
                                 entryType == HomeEntryType.JUMP_MINE
        
        if (!shouldSkipTabSwitch) {
            val binding = fragment.binding!!
            // Posting the call defers it until the selection dispatch has finished. binding!!
            // throws if the fragment's view is already gone.
            binding.tabLayout.post { fragment.logCustomizePage() }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
