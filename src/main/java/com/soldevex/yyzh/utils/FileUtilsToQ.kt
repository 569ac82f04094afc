/*
 * Helpers that copy an input stream fully into a byte array and write a byte array to a file, both
 * reporting failure without throwing.
 */
package com.soldevex.yyzh.utils

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileUtilsToQ {
    companion object{
        /**
         * read stream into a buffer and close it
         * @param stream
         * @param buffSize read buffer size, 4096 if not positive
         * @return buffer
         */

        fun readBinaryStream(stream: InputStream, buffSize: Int): ByteArray {
            // Reads until read returns -1. On an IOException the bytes collected so far are
            // returned, and the stream is closed in every case.
            val arrayOutputStream = ByteArrayOutputStream()
            try {
                val bs = ByteArray(if (buffSize <= 0) 4096 else buffSize)
                var count = -1
                do {
                    count = stream.read(bs)
                    if (count < 0) break
                    arrayOutputStream.write(bs, 0, count)
                } while (true)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return arrayOutputStream.toByteArray()
        }

        /**
         * 输出文件
         *
         * @param cachedFile 目标文件
         * @param data     数据
         * @return 是否写入成功
         */
        fun writeFile(cachedFile: File, data: ByteArray): Boolean {
            try {
                // FileOutputStream truncates an existing file. use closes the stream even on the
                // early return, and any exception, including a failed open, makes the result
                // false.
                BufferedOutputStream(FileOutputStream(cachedFile)).use { output ->
                    output.write(data)
                    output.flush()
                    return true
                }
            } catch (e: Exception) {
            }
            return false
        }

    }
}
