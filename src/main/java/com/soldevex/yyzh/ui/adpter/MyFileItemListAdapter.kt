/*
 * Lists document beans by name and reports a tap on a row's name to the listener with code 2 and
 * that row's item. setData fills or refills the shared list, and each ViewHolder sets its fixed
 * icon and click handler once, when it is created.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.DocumentDisplayBean
import com.soldevex.yyzh.databinding.MyFileItemBinding
import com.soldevex.yyzh.listener.OnClickListener

class MyFileItemListAdapter(val list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * isRefresh true clears the list before adding and false appends; every row is then redrawn.
     */
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: MyFileItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.my_file_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val data = list[position]  as DocumentDisplayBean
        holder.databinding.tvname.text = data.name
    }

    inner class ViewHolder(val databinding: MyFileItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // The logo is the same for every row, so it is set once per holder rather than on each
            // bind.
            databinding.ivLogo.setImageResource(R.drawable.ic_music)
            databinding.listener = object : android.view.View.OnClickListener {
                override fun onClick(v: View) {
                    // Only a click whose view id is tvname reaches the callback; clicks from any
                    // other view are ignored.
                    when (v.id) {
                        R.id.tvname -> listener.click(2,list[adapterPosition])
                    }
                }
            }
        }

    }
}
