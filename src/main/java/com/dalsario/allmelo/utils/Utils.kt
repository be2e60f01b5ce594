/*
 * Holds stateless helpers for downloading a URL into a file, replacing dollar amounts in text,
 * formatting milliseconds as a clock string and inserting ad items into a list at a fixed
 * interval.
 */
package com.dalsario.allmelo.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.text.DecimalFormat
import java.util.LinkedList

object Utils {
    // logging is disabled
    fun String.printLog() {
    }

    /**
     * Blocks the calling thread; any exception calls forceDelete on the file and goes to onError
     * instead of onComplete.
     */
    fun download(
        url: String,
        file: File,
        onProgress: (Float) -> Unit = {},
        onComplete: (Unit) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        try {
            val url = URL(url)
            val connection = url.openConnection()
            connection.connect()
            val totalSize = connection.contentLength
            val input: InputStream = BufferedInputStream(url.openStream(), 8192)
            val output: OutputStream = FileOutputStream(file)
            val data = ByteArray(1024)
            var total: Long = 0
            var count: Int
            while (input.read(data).also { count = it } != -1) {
                total += count.toLong()
                // Progress is the fraction of contentLength read so far, so 512 of 2048 bytes
                // gives 0.25.
                onProgress(total * 1f / totalSize)
                output.write(data, 0, count)
            }

            output.flush()
            output.close()
            input.close()
            onComplete(Unit)
        } catch (e: Exception) {
            file.forceDelete()
            onError(e)
        }
    }

    fun removePrices(input: String?, price: String): String {
        if (input == null) return ""
        val result = StringBuilder()
        var index = 0

        while (index < input.length) {
            // A '$' consumes the digits and dots after it; "Cost $12.50!" with price "N/A" becomes
            // "Cost N/A!", while "$abc" keeps its '$'.
            if (input[index] == '$') {
                index++
                var hasNumber = false
                while (index < input.length && (input[index].isDigit() || input[index] == '.')) {
                    if (input[index].isDigit()) {
                        hasNumber = true
                    }
                    index++
                }
                if (hasNumber) {
                    result.append(price)
                } else {
                    result.append('$')
                }
            } else {
                result.append(input[index])
                index++
            }
        }

        return result.toString()
    }

    fun Long.toStringTime(enableSecond: Boolean): String {
        val formatter = DecimalFormat("00")

        // Hours wrap at 24: 3,723,000 ms gives "01:02:03" or "01:02", and 90,000,000 ms gives
        // "01:00".
        val hours = (this / (1000 * 60 * 60)) % 24
        val minutes = (this / (1000 * 60)) % 60
        val seconds = (this / 1000) % 60

        return buildString {
            append(formatter.format(hours)).append(":")
            append(formatter.format(minutes))
            if (enableSecond) append(":").append(formatter.format(seconds))
        }
    }

    fun shuffleAny(
        sessionList: List<Any>,
        ads: LinkedList<Any>,
        shuffleStep: Int,
        onResult: (ArrayList<Any>) -> Unit
    ) {
        val resultList = arrayListOf<Any>()
        var step = 0
        sessionList.forEach { item ->
            resultList.add(item)
            // After every shuffleStep items, one ad is removed from the end of ads, which changes
            // the caller's list. Items 1..5 with step 2 and ads [A, B] give 1, 2, B, 3, 4, A, 5.
            if (++step >= shuffleStep && !ads.isEmpty()) {
                resultList.add(ads.removeLast())
                step = 0
            }
        }
        onResult(resultList)
    }
}
