/*
 * Builds a backup on a background thread while showing its progress. It then copies the backup
 * into a dated file in Downloads and opens MainClass with MAIN_INTENT_CODE_BACKUP_CREATED.
 * createBackup reports progress through a callback, and writeBackupToDownloads copies the returned
 * Uri's bytes and shows 100%. All view updates are posted to the UI thread.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.qualevia.kochbuch2.Extensions.openActivity
import com.qualevia.kochbuch2.FileClass.createBackup
import com.qualevia.kochbuch2.FileClass.createFileInDownloads
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CreateBackupFile : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.newTheme)
        setContentView(R.layout.backuping)
        findViewById<TextView>(R.id.info).text = getString(R.string.backdown)
        AsyncTask.execute{
            val self = this
            val uri = self.createBackup {
                runOnUiThread{
                    // The reported value is scaled by 1.8, so 25 shows as 45% and 50 as 90%. The
                    // final 100% is set only after the copy.
                    val percentage = (it * 2.0f * 0.9f).toInt()
                    findViewById<ProgressBar>(R.id.progress).progress = percentage
                    findViewById<TextView>(R.id.percentage).text = "$percentage%"
                }
            }
            self.writeBackupToDownloads(uri)
            self.openActivity(MainClass::class.java, MAIN_INTENT_CODE_BACKUP_CREATED)
        }

    }

    private fun getDate(): String {
        val date = Calendar.getInstance().time
        // The name is built from the day, the abbreviated month in the device locale and the year,
        // joined by underscores. The file name therefore depends on the locale.
        val dateFormat = SimpleDateFormat("dd_MMM_yyyy", Locale.getDefault())
        return dateFormat.format(date)
    }

    fun Context.writeBackupToDownloads(backup: Uri){

        val result = createFileInDownloads(getDate() + ".bckp")!!
        val input = contentResolver.openInputStream(backup)!!
        val output = contentResolver.openOutputStream(result)!!

        // The whole backup is read into memory and written in a single call before either stream
        // is closed.
        output.write(input.readBytes())

        runOnUiThread {
            findViewById<ProgressBar>(R.id.progress).progress = 100
            findViewById<TextView>(R.id.percentage).text = "100%"
        }


        output.close()
        input.close()
    }
}
