/*
 * Shows message rows that fold open to reveal their content. setData fills the shared list, and
 * onBindViewHolder draws each bean's title, time and unread marker with the row folded. The click
 * handler built once per ViewHolder picks its branch from the label text that bind last set, and
 * opening a row reports code 1 with the row's item to the listener.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.UserMessagelistBean
import com.soldevex.yyzh.databinding.MessageItemBinding
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.utils.AppUtils

class MessageListAdapter(val list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * isRefresh true replaces the rows and false appends them; the list passed to the constructor
     * is changed in place, and every row is redrawn.
     */
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: MessageItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.message_item,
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
        // Every item must be a message bean, or this cast throws.
        val data = list[position] as UserMessagelistBean.DataBean.MessageBean
        holder.databinding.messageDetailTitle.text = data.title
        holder.databinding.messageDetailContent.text = data.content
        // createTime must be non-null or !! throws; it is divided by 1000 before formatting, e.g.
        // 1700000000123 becomes "1700000000".
        holder.databinding.messageDetailTime.text =
            AppUtils.getStrTime10((data.createTime!! / 1000).toString())
        // Unread messages (isRead == 0) show the unread marker
        if (data.isRead == 0) {
            holder.databinding.messageDetailRead.visibility = View.VISIBLE
        } else {
            holder.databinding.messageDetailRead.visibility = View.INVISIBLE
        }
        // A recycled row starts folded
        holder.databinding.messageDetailContent.visibility = View.GONE
        // The click handler compares against this label to choose its opening branch.
        holder.databinding.messageTvDetailExtend.text = "\u5c55\u5f00"
        holder.databinding.messageIvDetailExtend.setImageResource(R.drawable.extend)
    }

    inner class ViewHolder(val databinding: MessageItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener = object : android.view.View.OnClickListener {
                override fun onClick(v: View) {
                    // The shown label holds the row's state: the bind-time label opens the row,
                    // the other closes it, and any other text does nothing.
                    when(databinding.messageTvDetailExtend.text){
                        "\u5c55\u5f00"->{
                            databinding.messageDetailContent.visibility = View.VISIBLE
                            databinding.messageTvDetailExtend.text = "\u6536\u8d77"
                            databinding.messageIvDetailExtend.setImageResource(R.drawable.hold)
                            // Only the marker is hidden; isRead is not changed here, so a later
                            // bind decides again from isRead.
                            databinding.messageDetailRead.visibility = View.INVISIBLE
                            listener.click(1,list[adapterPosition])
                        }
                        "\u6536\u8d77"->{
                            databinding.messageDetailContent.visibility = View.GONE
                            databinding.messageTvDetailExtend.text = "\u5c55\u5f00"
                            databinding.messageIvDetailExtend.setImageResource(R.drawable.extend)
                        }
                        else ->{}
                    }
                }
            }
        }

    }
}
