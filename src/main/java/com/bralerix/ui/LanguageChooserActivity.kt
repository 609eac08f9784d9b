/*
 * Keeps one list of locale tags shared by the screen and its row adapter. It is read from
 * LanguageManager on create, and each add or removal saves the whole list back through
 * LanguageManager.saveLocales. Typing in the search field filters the device's locales by display
 * name; a tap on a result appends it, and unchecking a row removes it unless it is the last.
 */
package com.bralerix.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.aesthetic.butterfly.R
import language.LanguageManager
import languages.LanguageInfo
import languagesearch.LanguageSearchAdapter
import java.util.Locale

/**
 * The keyboard's languages: the chosen ones, each with a check box to drop it (one always stays),
 * and a search over the device's locales to add more. Kept by LanguageManager.
 */
class LanguageChooserActivity : AppCompatActivity(), LanguageSearchAdapter.Listener {

    /**
     * Locale tags in row order. LanguageAdapter reads this same list, so every change must be
     * followed by the matching notify call on languageAdapter.
     */
    private val chosen = ArrayList<String>()
    private val languageAdapter = LanguageAdapter(this)
    private val searchAdapter = LanguageSearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_chooser)
        chosen.addAll(LanguageManager.getLocales(this))
        searchAdapter.listener = this
        // The search adapter starts out knowing which locales are already chosen.
        searchAdapter.addedLocales.addAll(chosen)
        findViewById<View>(R.id.ivBack).setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 7))
        findViewById<RecyclerView>(R.id.languageList).apply {
            layoutManager = LinearLayoutManager(this@LanguageChooserActivity)
            adapter = languageAdapter
        }
        findViewById<RecyclerView>(R.id.searchList).apply {
            layoutManager = LinearLayoutManager(this@LanguageChooserActivity)
            adapter = searchAdapter
        }
        findViewById<EditText>(R.id.searchInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A null Editable becomes an empty query, and surrounding spaces are trimmed, so a
            // query of only spaces clears the results.
            override fun afterTextChanged(s: Editable?) = search(s?.toString().orEmpty().trim())
        })
    }

    private fun search(query: String) {
        // An empty query shows no results. Otherwise each available locale becomes a language tag,
        // repeated tags are dropped, and a tag is kept when its display name contains the query in
        // any letter case.
        searchAdapter.items = if (query.isEmpty()) emptyList() else Locale.getAvailableLocales()
            .map { it.toLanguageTag() }.distinct()
            .map { LanguageInfo(it) }
            .filter { it.displayName.contains(query, ignoreCase = true) }
    }

    override fun addLanguage(view: View?, info: LanguageInfo) {
        // A locale that is already chosen is ignored. A new one is appended, saved, and inserted
        // as the last row, at size - 1 after the add.
        if (!chosen.contains(info.locale)) {
            chosen.add(info.locale)
            save()
            languageAdapter.notifyItemInserted(chosen.size - 1)
        }
    }

    private fun save() {
        LanguageManager.saveLocales(this, chosen)
    }

    /** The chosen languages, one row each. */
    class LanguageAdapter(private val activity: LanguageChooserActivity) : RecyclerView.Adapter<LanguageViewHolder>() {
        /**
         * A getter over the activity's list rather than a copy, so removals here change the
         * screen's list too.
         */
        private val chosen: ArrayList<String>
            get() = activity.chosen

        override fun getItemCount() = chosen.size

        override fun getItemViewType(position: Int) = ITEM_TYPE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        )

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val locale = chosen[position]
            holder.name.text = LanguageInfo(locale).displayName
            // The listener is cleared first, so that setting the box on a recycled holder does not
            // fire the listener left from its previous row.
            holder.selectView.setOnCheckedChangeListener(null)
            holder.selectView.isChecked = true
            holder.selectView.setOnCheckedChangeListener { box, checked ->
                val index = holder.bindingAdapterPosition
                // Once only one language remains, the else branch re-checks the box, so the last
                // language cannot be removed.
                if (!checked && index >= 0 && chosen.size > 1) {
                    chosen.removeAt(index)
                    activity.searchAdapter.addedLocales.remove(locale)
                    activity.save()
                    notifyItemRemoved(index)
                } else {
                    box.isChecked = true
                }
            }
            holder.itemView.setOnClickListener(com.applovin.impl.a.a.b_2(holder, 8))
        }

        companion object {
            const val ITEM_TYPE = 0
        }
    }

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvLanguageName)

        @JvmField
        val selectView: CheckBox = view.findViewById(R.id.cbLanguage)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
