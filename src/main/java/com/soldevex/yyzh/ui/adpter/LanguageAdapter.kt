/*
 * Supplies spinner rows for an array of Language objects, with each row showing the object's
 * language field. setLanguages swaps the array and refreshes the spinner.
 */
package com.soldevex.yyzh.ui.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.baidu.translate.asr.data.Language

/**
 * Spinner rows of translation languages, labelled with each language's name.
 */
class LanguageAdapter(private val context: Context) : BaseAdapter() {
    private var languages: Array<Language> = arrayOf()

    fun setLanguages(languages: Array<Language>) {
        this.languages = languages
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return languages.size
    }

    override fun getItem(position: Int): Language {
        return languages[position]
    }

    /**
     * Ids are positions, so they change whenever setLanguages reorders the array.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given. The cast holds because the root of
        // simple_spinner_dropdown_item is a CheckedTextView.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        (view as TextView).text = languages[position].language
        return view
    }
}
