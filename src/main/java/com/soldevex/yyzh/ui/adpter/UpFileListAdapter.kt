/*
 * Lists files from the shared list for selection and marks the row whose file path equals
 * selectedPath. Each bind reads the file itself for its modified time and size, and picks a video
 * or music icon from the path. A tap shows the checkmark on that row at once and reports the item
 * with code 1. Calling setSelect stores a new path and redraws every row, so only the matching row
 * keeps its checkmark.
 */
package com.soldevex.yyzh.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.yyzh.R
import com.soldevex.yyzh.data.bean.DocumentDisplayBean
import com.soldevex.yyzh.databinding.FileItemSelectBinding
import com.soldevex.yyzh.listener.OnClickListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * selectedPath holds the file path of the selected row; a row shows its checkmark only if its file
 * equals this value.
 */
class UpFileListAdapter(
    var selectedPath: String,
    val list: MutableList<Any>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends one item and redraws every row, not just the new one.
     */
    fun addData(data: DocumentDisplayBean) {
        list.add(data)
        notifyDataSetChanged()
    }

    fun setSelect(
        path: String
    ) {
        selectedPath = path
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FileItemSelectBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.file_item_select,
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
        val data = list[position] as DocumentDisplayBean
        // The test looks for ".mp4" anywhere in the path, so "a.mp4.txt" also gets the video icon.
        if (data.file.contains(".mp4")) {
            holder.databinding.ivIcon.setImageResource(R.drawable.ic_vedio_logo)
        } else {
            holder.databinding.ivIcon.setImageResource(R.drawable.ic_music_logo)
        }
        if (selectedPath == data.file) {
            holder.databinding.ivChoose.visibility = View.VISIBLE
        } else {
            holder.databinding.ivChoose.visibility = View.GONE
        }
        holder.databinding.tvName.text = data.name
        // For a missing file, lastModified and length both return 0, so the row shows the 1970
        // epoch, shifted by the device time zone, and 0B.
        val date = Date(File(data.file).lastModified())
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        holder.databinding.tvTime.text = format.format(date)
        holder.databinding.tvFileSize.text = ShowLongFileSzie(File(data.file).length())
    }

    /**
     * Integer division truncates: 1572864 bytes gives 1MB, 1536 gives 1KB and 500 gives 500B.
     */
    fun ShowLongFileSzie(size: Long): String {
        val bytesPerMb = 1048576
        val bytesPerKb = 1024
        var fileSizeString: String = ""
        if (size >= bytesPerMb) {
            fileSizeString = ((size / bytesPerMb).toString() + "MB")
        } else if (size >= bytesPerKb) {
            fileSizeString = ((size / bytesPerKb).toString() + "KB")
        } else if (size < bytesPerKb) {
            fileSizeString = (size.toString() + "B")
        } else {
            return "0KB"
        }
        return fileSizeString
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class ViewHolder(val databinding: FileItemSelectBinding) :
        RecyclerView.ViewHolder(databinding.root) {

        init {
            databinding.listener = object : android.view.View.OnClickListener {
                override fun onClick(v: View) {
                    // Only this row's checkmark is shown here; other rows keep theirs until a
                    // redraw binds them against selectedPath.
                    databinding.ivChoose.visibility = View.VISIBLE
                    listener.click(1, list[position])
                }
            }
        }

    }
}
