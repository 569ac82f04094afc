/*
 * Shows spending records from the shared list as rows of product name, amount and time, and passes
 * the tapped row's item to the listener with code 1. setData fills or refills the list, and
 * onBindViewHolder casts each item to a cost list bean and formats it. Every row uses a single
 * view type.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.CostlistBean
import com.soldevex.yyzh.databinding.RecordItemBinding
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.utils.AppUtils

class RecordListAdapter(val list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaces the list on refresh and appends otherwise, then redraws all rows.
     */
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RecordItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.record_item,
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
        val data = list[position] as CostlistBean.PageInfoBean.ListBean
        holder.databinding.tvName.text = data.productName
        // The amount gets a leading minus, so a payMoney of 12.5 shows as -12.5.
        holder.databinding.tvCost.text = "-" + data.payMoney
        // createTime must be non-null or !! throws; dividing by 1000 drops the last three digits
        // before formatting.
        holder.databinding.tvTime.text =
            AppUtils.getStrTime10((data.createTime!! / 1000).toString())
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class ViewHolder(val databinding: RecordItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener = object : android.view.View.OnClickListener {
                override fun onClick(v: View) {
                    listener.click(1,list[adapterPosition])
                }
            }
        }

    }
}
