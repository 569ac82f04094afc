/*
 * Shows feedback entries with content, creation time and an unread dot, reporting a row tap to the
 * listener as code 1 with the tapped element. setData either replaces the list or appends a page.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.FecklistBean
import com.soldevex.yyzh.databinding.FeckbackItemBinding
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.utils.AppUtils

/*app反馈留言列表适配器*/
class FeckBackListAdapter(val list: MutableList<Any>,private val listener:OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(val databinding: FeckbackItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // Set once per holder; the element is looked up by adapterPosition at tap time, so a
            // recycled row reports its current data.
            databinding.setListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.click(1,list[adapterPosition])
                }
            })
        }
    }

    /**
     * isRefresh true clears first; false appends, as for the next page.
     */
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FeckbackItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.feckback_item,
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
        val data = list[position] as FecklistBean.DataBean.FeckBean

        // state 1 hides the red dot, 0 shows it.
        when (data.state) {
            1 -> {
                holder.databinding.ivRedPot.visibility=View.GONE
            }
            0 -> {
                holder.databinding.ivRedPot.visibility=View.VISIBLE
            }
        }

        holder.databinding.tvContent.setText(data.content)

        // createTime is in milliseconds; dividing by 1000 passes whole seconds as text, e.g.
        // 1700000000000 becomes "1700000000".
        holder.databinding.tvTime.setText(AppUtils.getStrTime10((data.createTime!!/1000).toString()))

    }

    /**
     * Every row shares one view type, so every holder uses FeckbackItemBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }
}
