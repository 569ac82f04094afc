/*
 * Lists products as rows, each showing a name, a price, an icon chosen by id and a usage line. The
 * row at selectposition gets a highlighted usage colour and every other row gets grey. A tap
 * reports the item and then its position to the listener, and the caller can move the highlight
 * with setselect.
 */
package com.soldevex.yyzh.ui.adpter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.ProductBean
import com.soldevex.yyzh.databinding.BuyVipItemBinding
import com.soldevex.yyzh.listener.OnClickListener

class VipItemListAdapter(
        var selectposition: Int,
        val list: MutableList<Any>,
        private val listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The backing list is cleared before copying, so passing the adapter's own list here leaves it
     * empty. A full rebind follows.
     */
    fun setData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun setselect(position: Int) {
        selectposition = position
        // A full rebind is needed because both the old row and the new row must change colour. For
        // example, moving from 0 to 2 recolours rows 0 and 2.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(DataBindingUtil.inflate<BuyVipItemBinding>(LayoutInflater.from(parent.context), R.layout.buy_vip_item, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // Every item must be a ProductBean.DataBean, or this cast throws.
        val bean = list[position] as ProductBean.DataBean
        viewHolder.databinding.tvName.text = bean.productName
        viewHolder.databinding.tvPrice.text = "￥" + bean.androidMoney

        if (selectposition == position) {
            viewHolder.databinding.tvContent.setTextColor(Color.parseColor("#FFAB50"))
        } else {
            viewHolder.databinding.tvContent.setTextColor(Color.parseColor("#bdbcbc"))
        }
        // Ids outside 1 to 5 set no image, so the view keeps whatever icon it already had.
        when (bean.id) {
            1 -> {
                viewHolder.databinding.ivIcon.setImageResource(R.drawable.ic_one)
            }
            2 -> {
                viewHolder.databinding.ivIcon.setImageResource(R.drawable.ic_two)
            }
            3 -> {
                viewHolder.databinding.ivIcon.setImageResource(R.drawable.ic_three)
            }
            4 -> {
                viewHolder.databinding.ivIcon.setImageResource(R.drawable.ic_four)
            }
            5 -> {
                viewHolder.databinding.ivIcon.setImageResource(R.drawable.ic_five)
            }
        }

        // For example, a name A and a productLength of 24 give "购买后使用A/24h".
        viewHolder.databinding.tvContent.text = "购买后使用" + bean.productName +
                "/" + bean.productLength + "h"
    }

    inner class ViewHolder(val databinding: BuyVipItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Code 1 carries the tapped item and code 2 carries its position, always in
                    // that order.
                    listener.click(1, list[adapterPosition])
                    listener.click(2, adapterPosition)
                }
            }
        }
    }

}
