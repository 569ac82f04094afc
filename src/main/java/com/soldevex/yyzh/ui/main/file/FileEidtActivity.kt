/*
 * Lets the user edit a saved text file, save it back, send its text to translation, export it
 * through a share dialog, and play a WAV recording kept beside it if one exists. initViews reads
 * the "fileuri" extra, then initToolBar wires the buttons and, when the WAV exists, prepares the
 * shared mediaPlayer. Playback is driven by isStop. The play button starts a background thread
 * that posts the player position to handler once a second while isStop is false, and handler moves
 * the seek bar, circular percentage and time label on the main thread. onPause pauses playback and
 * sets isStop, which ends the poller; onDestroy drops pending messages and releases the player.
 */
package com.soldevex.yyzh.ui.main.file

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.SeekBar

import com.soldevex.yyzh.R
import com.soldevex.yyzh.base.BaseActivity
import com.soldevex.yyzh.listener.OnClickListener
import com.soldevex.yyzh.manage.MyApplication
import com.soldevex.yyzh.ui.dailog.ShareDialog
import com.soldevex.yyzh.ui.main.home.text.TextTransActicity
import com.soldevex.yyzh.utils.AppUtils
import com.soldevex.yyzh.utils.BigDecimalUtils
import com.soldevex.yyzh.utils.FileUtils
import com.soldevex.yyzh.utils.FindAllFiles
import com.soldevex.yyzh.utils.ShareFileUtil
import com.soldevex.yyzh.utils.ToastUtil
import com.soldevex.yyzh.utils.Utils
import com.soldevex.yyzh.view.BarPercentView

import kotlinx.android.synthetic.main.acticity_edit_text.*

import java.io.File

class FileEidtActivity : BaseActivity() {

    /**
     * Absolute path of the edited text file, taken from the intent; saving, the audio path and the
     * share dialog all derive from it.
     */
    var fileuri = ""

    /**
     * Created with the activity but given a data source only when the WAV exists; released in
     * onDestroy.
     */
    var mediaPlayer: MediaPlayer = MediaPlayer()//播放器
    /**
     * True while paused or not yet started; the polling thread's loop reads it, so setting it true
     * ends that thread after its current sleep.
     */
    var isStop = true
    var file = ""

    override fun getViewLayoutId(): Int {

        return R.layout.acticity_edit_text
    }

    override fun initViews() {

        fileuri = intent.getStringExtra("fileuri")
        var file = File(fileuri)

        initToolBar()

        // Runs after initToolBar has registered the TextWatcher, so this setText already fills the
        // character count.
        result_text.setText(FileUtils.getFileContent(file))
    }


    private fun initToolBar() {

        ivBack.visibility = View.VISIBLE



        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {


                finish()
            }
        })
        ivBack.setImageResource(R.drawable.title_back)

        mTvTitle.text = "文本编辑"

        mTvTitle.setTextColor(Color.parseColor("#ffffff"))
        mToolBarContainer.setBackgroundResource(R.drawable.shape_bar_bg)

        // Saving replaces the file: the old one is deleted, then the editor text is written under
        // the same directory and name.
        tv_to_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (result_text.text.toString() == "") {
                    ToastUtil.getInstance().showToast("文本内容为空")
                    return
                }
                ToastUtil.getInstance().showToast("修改成功")
                //删除原文件
                FileUtils.deleteFile(File(fileuri))

                    // The split keeps "yyzh" plus one following character in the directory. For
                    // "/sdcard/yyzh/a.txt", indexOf gives 8, so the cut is at 13, giving
                    // "/sdcard/yyzh/" and "a.txt".
                    Log.i("asdasd", fileuri.substring(0, fileuri.indexOf("yyzh") + 5))//路径

                    //新建并写入新文件，以 yyzh 文件夹为界拆分出目录与文件名
                    FileUtils.writeTxtToFile(result_text.text.toString(),
                        fileuri.substring(0, fileuri.indexOf("yyzh") + 5),
                        fileuri.substring(fileuri.indexOf("yyzh") + 5, fileuri.length))
                finish()
            }
        })


        // replace acts on every occurrence, so "/d/yyzh/a.txt" becomes "/d/yyzh/a.pcm" and then
        // "/d/yyzh/a.wav".
        var pcmPath = fileuri.replace(".txt", ".pcm")
        var wavPath = pcmPath.replace(".pcm", ".wav")
        Log.i("asdsaasdwav",pcmPath)
        // The duration is divided by 1000 before formatting, so the total shows whole seconds.
        tv_total_time.text = AppUtils.getStrTime7((FindAllFiles.getAudioFileVoiceTime(wavPath)/1000).toString())

        // Without the WAV the player is never prepared and the whole audio block is hidden.
        if (File(wavPath).exists()){
            mediaPlayer.setDataSource(wavPath)
            mediaPlayer.prepare()//准备
            // The seek bar works in milliseconds, so its progress and the player position share
            // one scale.
            seekBar.max = mediaPlayer.duration
            progress_circular.setPercentage(0f)

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only whole seconds are compared, so handler setting progress to the current
                    // position causes no seek. For example, a position of 4300 and a progress of
                    // 4300 both give 4 and return early; a drag to 9000 gives 9 and seeks.
                    var currentSecond = mediaPlayer.currentPosition / 1000
                    var progressSecond = progress / 1000

                    if (currentSecond == progressSecond) {
                        return
                    }

                    mediaPlayer.seekTo(progress)

                    Log.i("aaa1", currentSecond.toString())
                    Log.i("aaa11", progressSecond.toString())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }


            })


        }else{
            cl_vocie.visibility = View.GONE
        }

        iv_play_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The button toggles on isStop: when playing it pauses, otherwise it starts
                // playback and a new poller.
                if (isStop == false) {
                    mediaPlayer.pause()
                    iv_play_btn.setImageResource(R.drawable.ic_music_play)
                    isStop = true

                } else {

                    mediaPlayer.start()
                    isStop = false
                    iv_play_btn.setImageResource(R.drawable.ic_music_puase)


                        // One thread is started per press of play. Each loops until isStop turns
                        // true, sleeping one second before each post.
                        Thread(object : Runnable {
                            override fun run() {
                                while (mediaPlayer != null && isStop == false) {
                                    try {
                                        Thread.sleep(1000)
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                    }

                                    try {
                                        // The position in milliseconds travels as msg.what of an
                                        // empty message; handler reads it back from there.
                                        handler.sendEmptyMessage(mediaPlayer.getCurrentPosition())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }

                            }
                        }).start()
                    }

            }

        })

        // The translate button passes the current editor text to TextTransActicity under the
        // "text" extra.
        tv_to_fy.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (result_text.text.toString() == "") {
                    ToastUtil.getInstance().showToast("文本内容为空")
                    return
                }

                if (Utils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                    Intent(
                        MyApplication.getContext(),
                        TextTransActicity::class.java
                    ).putExtra("text", result_text.text.toString())
                )
            }

        })

        tv_to_export.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastDoubleClick()) {
                    return
                }

                if (result_text.text.toString() == "") {
                    ToastUtil.getInstance().showToast("编辑内容不能为空")
                    return
                }


                // The dialog gets the file path and the "name" extra; only callback code 2 is
                // acted on, and any other code is ignored.
                val dialog =
                    ShareDialog(
                        fileuri,
                        intent.getStringExtra("name"),
                        this@FileEidtActivity,
                        R.style.DialogStyle,
                        object : OnClickListener {
                            override fun click(what: Int, data: Any) {
                                // For what 2, data is the path of the file to export.
                                if (what == 2) {//导出文件
                                    ShareFileUtil.QQShareZone(
                                        data as String,
                                        intent.getStringExtra("name"),
                                        "导出文件",
                                        this@FileEidtActivity,
                                        null
                                    )

                                }


                            }

                        }
                    )
                dialog.show()


            }
        })

        result_text.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
               // The count is the length of the editor text in UTF-16 chars.
               tv_text_size.text = result_text.text.toString().length.toString()+"字符"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })


    }


    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there and can touch views.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)


            seekBar.setProgress(msg.what)

            // Played fraction at scale 2. For example, 30000 of 60000 ms gives 0.50, which is
            // shown as 50 percent.
            val playedRatio = BigDecimalUtils.div(
                msg.what.toString(),
                mediaPlayer.duration.toString(),
                2
            )
            Log.i("adasd", BigDecimalUtils.mul(playedRatio, "100", 0).toString())

            progress_circular.setPercentage(BigDecimalUtils.mul(playedRatio, "100", 0).toFloat())


            tv_curr_time.text =  AppUtils.getStrTime7((msg.what/1000).toString())

            // Once the rounded percentage reaches 100, playback is treated as finished and the UI
            // and player rewind to the start.
            if (BigDecimalUtils.mul(playedRatio, "100", 0).equals("100")) {


                progress_circular.setPercentage(0f)

                //播放完毕之后复位
                mediaPlayer.seekTo(0)
                seekBar.setProgress(0)

                // Setting isStop here also ends the polling thread and makes the next press start
                // playback again.
                isStop = true
                iv_play_btn.setImageResource(R.drawable.ic_music_play)


            }

        }
    }

    /**
     * Leaving the screen pauses playback and resets the icon; setting isStop stops the poller.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer!=null){
            mediaPlayer.pause()
            isStop = true
            iv_play_btn.setImageResource(R.drawable.ic_music_play)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A position the poller posted is not handled once the player is released.
        handler.removeCallbacksAndMessages(null)
        if (mediaPlayer!=null){
            mediaPlayer.release()
        }

    }


}
