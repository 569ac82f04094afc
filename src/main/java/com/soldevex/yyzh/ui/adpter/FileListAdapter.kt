/*
 * Lists document files with their name, last-modified time and size, and reports actions through
 * listener.click: 1 when a row is checked, 2 when unchecked, 3 to open the result, 4 to export.
 * Time and size are read from the file at the bean's path on every bind. Checked state comes from
 * chosen, which the caller keeps. Each bind sets the check icon from it, and taps then flip the
 * icon locally and report to the caller, who must update chosen for the change to survive a
 * rebind.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.DocumentDisplayBean
import com.soldevex.yyzh.databinding.FileItemBinding
import com.soldevex.yyzh.listener.OnClickListener

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * type and the chosen rows are read on every bind, so selectAll and settype redraw all rows after a
 * change.
 */
class FileListAdapter(
    var select: Int,//是否全选  0 取消 1全选
    var type: Int,//1显示多选  2隐藏多选
    val list: MutableList<Any>,
    private val listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The rows the user has chosen, kept by the caller: a row rebinds as chosen while it is in it.
    var chosen: List<Any> = ArrayList()

    //设置数据
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun settype(type1: Int) {
        type = type1
        notifyDataSetChanged()
    }

    fun selectAll(select1: Int) {
        select = select1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: FileItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.file_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Values other than 1 and 2 leave the check icon's visibility as the recycled row last had
        // it.
        when (type) {
            1 -> {
                holder.databinding.ivSelect.visibility = View.VISIBLE
            }
            2 -> {
                holder.databinding.ivSelect.visibility = View.GONE
            }
        }

        val item = list[position] as DocumentDisplayBean
        holder.databinding.tvName.text = item.name
        // A path with no file gives lastModified and length of 0, so the row shows the epoch time
        // and 0B.
        val file = File(item.file)
        val time =Date(file.lastModified())
        // The pattern is applied in the device's default locale and time zone.
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        holder.databinding.tvTime.text =format.format(time)
        holder.databinding.tvFileSize.text = ShowLongFileSzie(file.length())
        // flag belongs to this bind and starts from whether the row is chosen. Taps toggle it and
        // the icon without a rebind.
        var flag = false
        // Membership is tested with the bean's equals.
        when (if (chosen.contains(item)) 1 else 0) {
            0 -> {
                holder.databinding.ivSelect.setImageResource(R.drawable.ic_shopping_noselect)
                flag = false

            }
            1 -> {
                holder.databinding.ivSelect.setImageResource(R.drawable.ic_shopping_select)
                flag = true
            }
        }
        // Set again on every bind so a recycled holder drops the previous row's listener. The
        // lambda keeps this bind's position, not adapterPosition.
        holder.databinding.ivSelect.setOnClickListener {
            //选择
            if (!flag) {
                flag = true
                holder.databinding.ivSelect.setImageResource(R.drawable.ic_shopping_select)
                listener.click(1, list[position])
            } else if (flag) {
                flag = false
                holder.databinding.ivSelect.setImageResource(R.drawable.ic_shopping_noselect)
                // Unselecting one row clears the select-all state.
                select = 0
                listener.click(2, list[position])
            }
        }
        holder.databinding.tvToResult.setOnClickListener {
            listener.click(3, list[position])
        }
        //导出
        holder.databinding.tvToExport.setOnClickListener {
            listener.click(4, list[position])
        }
    }

    /**
     * Integer division drops the remainder within each unit: 1,572,864 bytes gives 1MB, 1,536
     * gives 1KB, and 500 gives 500B.
     */
    fun ShowLongFileSzie(size: Long): String {
        val shareFileSizeString = if (size >= 1048576) {
            (size / 1048576).toString() + "MB"
        } else if (size >= 1024) {
            (size / 1024).toString() + "KB"
        } else if (size < 1024) {
            size.toString() + "B"
        } else {
            "0KB"
        }
        return shareFileSizeString
    }

    /**
     * One row layout serves every position.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class ViewHolder(val databinding: FileItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A tap on the row itself reports code 3, the same as the result button, using
                    // the row's position at tap time.
                    listener.click(3, list[adapterPosition])
                }

            }
        }
    }

}
