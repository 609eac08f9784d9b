package tabs

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ikeyboard.theme.aesthetic.butterfly.R

/** Builds the custom view of a home tab: its title, in [color] when one is given. */
object TabViewFactory {
    /** The tab title's scale when unselected and when selected. */
    @JvmField
    val scaleRange: Pair<Float, Float> = Pair(1.0f, 1.15f)

    @JvmStatic
    fun createTabView(activity: FragmentActivity, title: CharSequence, color: Int?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_tab_text_view, null, false)
        val textView = view.findViewById<TextView>(R.id.tv_tab_content)
        textView.text = title
        if (color != null) {
            textView.setTextColor(color)
        }
        return view
    }
}
