/*
 * Shows a list of picture paths, loading each row into one image view with Glide and placing a
 * delete icon over it. The show flag chooses between two modes. In editing mode the list ends with
 * an empty string that is drawn as an add button, and the other rows show delete icons. In view
 * mode every row, the last included, is a plain picture. Taps reach the caller through
 * listener.click: code 1 to delete, 2 to open a picture, 3 to add.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.yyzh.R
import com.soldevex.yyzh.databinding.SelectPicItemBinding
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication

class FeckBackUpPictureListAdapter(
    val list: MutableList<Any>,
    private val listener: OnClickListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by setData from isRefresh, and read on each bind and each tap to decide how the last row
     * looks and acts.
     */
    var show = true
    //设置数据
    fun setData(data: List<Any>, isRefresh: Boolean) {
        show = isRefresh
        // In editing mode the trailing placeholder is removed first and added back after the new
        // paths, so [a, ""] plus [b] gives [a, b, ""]. This needs a non-empty list, as removeAt on
        // an empty one throws. View mode replaces the list outright with no placeholder.
        if (isRefresh) list.removeAt(list.size - 1) else list.clear()
        list.addAll(data)
        if (isRefresh) list.add("")
        notifyDataSetChanged()
    }

    //删除数据
    fun removeData(position: Int) {
        list.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: SelectPicItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.select_pic_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Every entry, the placeholder included, must be a String or this cast throws.
        val item = list[position] as String
        if (position == list.size - 1) {
            // In view mode the last row is a real picture, so it loads like any other row but gets
            // no delete icon.
            if (!show) {
                holder.databinding.ivDeleteItem.visibility = View.GONE
                Glide.with(MyApplication.getContext())
                    .asBitmap()
                    .apply(RequestOptions())
                    .load(item)
                    .into(holder.databinding.rvPic)
            } else {
                holder.databinding.ivDeleteItem.visibility = View.GONE
                holder.databinding.rvPic.setImageResource(R.drawable.item_add)
            }
        } else {
            if (show) holder.databinding.ivDeleteItem.visibility = View.VISIBLE
            else holder.databinding.ivDeleteItem.visibility = View.GONE
            Glide.with(MyApplication.getContext())
                .asBitmap()
                .apply(RequestOptions())
                .load(item)
                .into(holder.databinding.rvPic)
        }
    }

    inner class ViewHolder(val databinding: SelectPicItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when (v!!.id) {
                        R.id.rv_pic -> {
                            // adapterPosition is read at tap time, so the check follows the row's
                            // current place rather than its place at bind time.
                            if (adapterPosition == list.size - 1) {
                                //底部添加按钮
                                if (!show) listener.click(2, list[adapterPosition])
                                else listener.click(3, adapterPosition)
                            } else {
                                listener.click(2, list[adapterPosition])
                            }
                        }
                        R.id.iv_delete_item -> {
                            //删除
                            listener.click(1, adapterPosition)
                        }
                    }
                }

            }
        }
    }

}
