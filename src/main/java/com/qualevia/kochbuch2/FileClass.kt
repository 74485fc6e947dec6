/*
 * Builds a compressed backup of the app data and provides the image and file helpers around it.
 * createBackup serializes a snapshot of DATA with Gson and streams the JSON into a temp file,
 * swapping local image URIs for base64 JPEG text on the way. It then passes that file to compress,
 * which gzips it into a second temp file whose Uri is returned. clearTempFiles removes those files
 * from cacheDir, and createFileInDownloads supplies a destination Uri.
 */
package com.qualevia.kochbuch2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import com.google.gson.Gson

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.zip.GZIPOutputStream

object FileClass {
    fun Context.createBackup(onProgressListener: OnProgressListener? = null) : Uri {
        // write backup to temp file before compressing
        val data = DATA.copy()
        val tmp = File.createTempFile("bckp", ".bckp")

        val out = contentResolver.openOutputStream(Uri.fromFile(tmp)) // outputstream to tmp file

        // write the json string piece by piece, encoding local images on the way
        val j = Gson().toJson(data)
        val jLength = j.length
        var remaining = j
        while (remaining.contains("img\":\"")) {
            var bs = remaining.substringBefore("img\":\"") + "img\":\"" // string containing everything before image
            var imagePart = remaining.substringAfter("img\":\"").substringBefore("\"") //image of current image
            remaining = remaining.substringAfter("img\":\"$imagePart") // reduce for next loop

            out?.write(bs.toByteArray()) // write prev

            // check if img string is a local uri and encode in base64 if so
            if (imagePart.contains("com.qualevia.kochbuch2") || imagePart.contains("content://")) {
                val imgUri: Uri = Uri.parse(imagePart)
                val base64 = imgUri.toBase64(this)
                // If decoding fails, the original URI text is written unchanged.
                if (base64 != null)
                    imagePart = base64
            }

            // new progress
            onProgressListener?.onProgress(50 - (remaining.length.toFloat() / jLength * 50).toInt())

            //write img
            out?.write(imagePart.toByteArray()) // write img to temp file
        }
        out?.write(remaining.toByteArray()) // write the rest

        out?.close()

        return compress(Uri.fromFile(tmp))
    }

    fun Context.clearTempFiles() {
        cacheDir.listFiles()?.forEach { f ->
            if (f.name.contains(".bckp")) {
                f.delete()
            }
        }
    }



    private fun Uri.toBase64(context: Context) : String? {
        val bs = compressImage(this, context)
        if (bs != null)
            return Base64.encodeToString(bs, Base64.DEFAULT)
        return null
    }

    /**
     * Decodes with ImageDecoder on API 29+ and with MediaStore otherwise; any decode exception or
     * a null bitmap gives null, else JPEG bytes at quality 25.
     */
    fun compressImage(uri: Uri, c: Context): ByteArray? {
        var bitmap: Bitmap? = null
        try {
            bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(c.contentResolver, uri))
            } else {
                MediaStore.Images.Media.getBitmap(c.contentResolver, uri)
            }
        } catch (e: Exception) {
            return null
        }
        val baos = ByteArrayOutputStream()

        if (bitmap != null)  {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, baos)
        } else return null
        return baos.toByteArray()
    }

    fun Context.createFileInDownloads(displayName: String) : Uri? {
        var download : Uri? = null

        // On API 29+ a MediaStore Downloads row is inserted, and that insert may return null;
        // older versions only build a file Uri with .bckp appended and create nothing.
        download = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            val directory = Environment.DIRECTORY_DOWNLOADS

            // save file
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/*")
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            }
            contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        }
        else{
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
            Uri.fromFile(File(directory, "$displayName.bckp"))
        }

        return download
    }





    fun Context.compress(uri: Uri) : Uri {
        val file = File(uri.path)

        val input = FileInputStream(file) // source
        val gzipped = File.createTempFile("comp", ".bckp")
        val target = contentResolver.openOutputStream(Uri.fromFile(gzipped))
        val out = GZIPOutputStream(target)
        val buff = ByteArray(1024)
        var eof = false
        while (!eof) {
            val count = input.read(buff)
            if (count == -1)
                eof = true
            else
                out.write(buff, 0, count)
        }
        // The gzip stream is closed first so its trailer is written to target; the uncompressed
        // source file is left in place.
        out.close()
        target?.close()
        input.close()
        return Uri.fromFile(gzipped)
    }

}
