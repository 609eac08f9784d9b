/*
 * Round-trips an unlocked resource through the database. SaveUnlockedAction stores a profile with
 * its keyboard group, UnlockedBritenixQuery and KbGroupsQuery read them back, and
 * RemoveUnlockedAction deletes the profile together with the group it was the last member of.
 * Every call goes through offMain, which runs it on a new thread and joins it before returning.
 */
package app.britenix.data

import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnlockedBritenixTest {

    /** Room refuses the main thread, so the app reads and writes the database off it. */
    private fun <T> offMain(block: () -> T): T {
        // Nullable so that a null result, like the query after removal, passes through the
        // unchecked cast.
        var result: T? = null
        val thread = Thread { result = block() }
        thread.start()
        thread.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun anUnlockedResourceIsFoundWithItsTextsAndItsGroupGoesWithTheLastOne() {
        val profile = BritenixProfile().apply {
            key = "happy"
            type = 1
            kbGroupKey = "faces"
            content = listOf(BritenixContent("(^_^)"), BritenixContent("(*^▽^*)"))
        }
        offMain { SaveUnlockedAction(profile, BritenixKbGroup("faces", 1, "Faces", null)) }

        val found = offMain { UnlockedBritenixQuery("happy") }!!
        // Both texts come back in the order they were saved.
        assertEquals(listOf("(^_^)", "(*^▽^*)"), found.content!!.map { it.content })
        assertEquals(listOf("faces"), offMain { KbGroupsQuery(1) }.map { it.key })

        offMain { RemoveUnlockedAction(found) }
        assertEquals(null, offMain { UnlockedBritenixQuery("happy") })
        // With its only member removed, group "faces" is gone for type 1.
        assertEquals(emptyList<String>(), offMain { KbGroupsQuery(1) }.map { it.key })
    }
}
