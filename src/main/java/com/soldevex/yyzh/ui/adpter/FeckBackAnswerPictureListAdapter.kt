/*
 * Lists feedback replies, each row holding labelled reply text and a nested three-column grid of
 * its pictures driven by FeckBackUpPictureListAdapter. Inner picture clicks with code 2 reach the
 * outer listener.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.FeckAnswerlistBean
import com.soldevex.yyzh.databinding.FeckAnswerItemBinding
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication

/*app反馈留言列表适配器*/
class FeckBackAnswerPictureListAdapter(val list: MutableList<Any>,private val listener:OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each holder builds its inner grid adapter once; binds only hand it new pictures.
     */
    inner class ViewHolder(val databinding: FeckAnswerItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.mRecyclerView.layoutManager =
                GridLayoutManager(MyApplication.getContext(), 3)
            databinding.mRecyclerView.adapter= FeckBackUpPictureListAdapter(mutableListOf(),object :OnClickListener{
                override fun click(what: Int, data: Any) {
                    // Other inner click codes are dropped.
                    if(what==2){
                        listener.click(2,data)
                    }
                }
            })
            (databinding.mRecyclerView.itemAnimator as DefaultItemAnimator).apply {
                supportsChangeAnimations = false
            }
        }
    }

    /**
     * With isRefresh the trailing "" left by the previous such call is removed, data appended and
     * "" re-added: [a, ""] plus [b, c] gives [a, b, c, ""]. Without it the list is replaced and no
     * "" is added.
     */
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.removeAt(list.size - 1)
        } else {
            list.clear()
        }
        list.addAll(data)
        if (isRefresh) {
            list.add("")
        }
        notifyDataSetChanged()
    }

    fun removeData(position:Int){
        list.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FeckAnswerItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.feck_answer_item,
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
        // Each element is cast to ResultBean; sender 0 and 1 choose the label.
        val data = list[position] as FeckAnswerlistBean.ResultBean
        when (data.sender) {
            0 -> {
                holder.databinding.tvContent.setText("App回复：" + data.content)
            }
            1 -> {
                holder.databinding.tvContent.setText("后台回复：" + data.content)
            }
        }
        (holder.databinding.mRecyclerView.adapter as FeckBackUpPictureListAdapter).setData(data.pics,false)
    }
}
