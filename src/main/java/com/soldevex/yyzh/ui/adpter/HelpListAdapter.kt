/*
 * Shows help questions as a list, one question title per row. setData replaces the list when
 * isRefresh is true and appends to it otherwise. A row tap hands that row's question bean to the
 * caller with code 1.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.HelplistBean
import com.soldevex.yyzh.databinding.HelpItemBinding
import com.soldevex.yyzh.listener.OnClickListener

class HelpListAdapter(
    val list: MutableList<Any>,
    private val listener: OnClickListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //设置数据
    fun setData(data: List<Any>, isRefresh: Boolean) {

        if (isRefresh) list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: HelpItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.help_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HelpListAdapter.ViewHolder
        // Each entry must be a HelplistBean.DataBean.HelpBean, or this cast throws.
        val item =list[position] as HelplistBean.DataBean.HelpBean
        // The last row hides its divider; the others show it, as a recycled last row may have hidden it.
        if (list.size-1 ==position){
            holder.databinding.view.visibility=View.GONE
        } else holder.databinding.view.visibility=View.VISIBLE
        holder.databinding.helpItemTitle.text=item.question

    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class ViewHolder(val databinding: HelpItemBinding): RecyclerView.ViewHolder(databinding.root){
        init {
            databinding.listener =object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // adapterPosition is read at tap time, so the bean matches the row as it
                    // stands after any change to list.
                    listener.click(1,list[adapterPosition])
                }

            }

        }
    }

}
