/*
 * Search results show as rows of a name and an add state. Assigning items redraws every row, and
 * addedLocales decides at bind time which rows read as added. Each row's tap goes through
 * DiyFontClickListener with this adapter, the language, its position and kind 1.
 */
package languagesearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diy.font.DiyFontClickListener
import com.ikeyboard.theme.aesthetic.butterfly.R
import languages.LanguageInfo

/**
 * The languages found by the language chooser's search. A tap adds the language ([listener]); an
 * added one shows as added.
 */
class LanguageSearchAdapter : RecyclerView.Adapter<LanguageSearchAdapter.Holder>() {

    interface Listener {
        fun addLanguage(view: View?, info: LanguageInfo)
    }

    @JvmField
    var listener: Listener? = null

    @JvmField
    val addedLocales = HashSet<String>()

    @JvmField
    val checkedLocales = HashSet<String>()

    /**
     * Changes to addedLocales appear only when rows are bound again, for example after items is
     * assigned again or a notify method is called.
     */
    var items: List<LanguageInfo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language_search, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = items[position]
        holder.name.text = info.displayName
        holder.state.setText(if (addedLocales.contains(info.locale)) R.string.language_added else R.string.language_add)
        // A new listener is set on every bind because a holder is reused for other positions.
        holder.itemView.setOnClickListener(DiyFontClickListener(this, info, position, 1))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvLanguageName)
        val state: TextView = view.findViewById(R.id.tvLanguageState)
    }
}
