/*
 * Activity that uploads a backup to Firebase Storage while showing progress. On a background
 * thread it first makes sure a backup code exists and stops with an error when the recipe map
 * holds ALERT_RECIPE. It then has createBackup produce a file, whose progress callback writes
 * straight to the bar, and streams it to Storage under the code; upload progress fills the range
 * 50 to 100. Success stores the date and opens MainClass, and failure shows a toast and finishes.
 */
package com.qualevia.kochbuch2

import android.os.AsyncTask
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.Extensions.openActivity
import com.qualevia.kochbuch2.FileClass.createBackup
import com.qualevia.kochbuch2.SharedExtensions.backupCode
import com.qualevia.kochbuch2.SharedExtensions.name
import com.qualevia.kochbuch2.SharedExtensions.setBackupCode
import com.qualevia.kochbuch2.SharedExtensions.setLastBackup
import com.google.firebase.storage.FirebaseStorage
import java.security.SecureRandom
import java.text.SimpleDateFormat
import kotlin.random.asKotlinRandom

class BackupClass:AppCompatActivity(){


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.newTheme)
        setContentView(R.layout.backuping)


        AsyncTask.execute {
            val context = this
            val progress = findViewById<ProgressBar>(R.id.progress)

            if (!context.backupCode.getNOTNULL()){
                // The code is the user name, or "backup", with the characters . # $ [ ] removed,
                // plus an 8-digit random suffix; for example the name "a.b" gives "ab" followed by
                // a number from 10000000 to 99999998.
                val backupcode = (context.name ?: "backup")
                    .replace(".", "")
                    .replace("#", "")
                    .replace("$", "")
                    .replace("[", "")
                    .replace("]", "") + SecureRandom().asKotlinRandom().nextInt(10000000, 99999999)
                context.setBackupCode(backupcode)
            }
            // Any recipe equal to ALERT_RECIPE stops the backup before a file is made, and the
            // failure UI is posted to the main thread.
            if (DATA.recipes.values.contains(ALERT_RECIPE)){
                runOnUiThread { failed() }
                return@execute
            }

            // createBackup returns the Uri of the backup file, which is opened as a stream; its
            // progress values go to the bar and percentage text through runOnUiThread.
            val ins = contentResolver.openInputStream(context.createBackup { v ->
                runOnUiThread {
                    progress.progress = v; findViewById<TextView>(R.id.percentage).text =
                    "$v%"
                }
            })!!

            // The size is taken before the upload, as available() shrinks while the stream is read.
            val size = ins.available()
            // The object path is built from the backup code, so a second backup with the same code
            // writes to the same path.
            FirebaseStorage.getInstance().getReference("00backups/${context.backupCode}").putStream(ins)
                .addOnSuccessListener {
                    val date =
                        SimpleDateFormat.getDateInstance().format(java.util.Date()).toString()
                    context.setLastBackup(date)
                    context.openActivity(MainClass::class.java, MAIN_INTENT_CODE_BACKUP_CREATED)
                }
                .addOnFailureListener { failed() }
                .addOnProgressListener { t ->
                    runOnUiThread {
                        // Upload progress maps onto 50 to 100; with size 2000 and 1000 bytes sent,
                        // 50.0 * 1000 / 2000 + 50 = 75.
                        val value = (50.0 * t.bytesTransferred/size).toInt() + 50
                        // A value of exactly 50, as before any bytes are sent, leaves the bar and
                        // text unchanged.
                        if (value > 50) {
                            progress.progress = value
                            findViewById<TextView>(R.id.percentage).text =
                                findViewById<ProgressBar>(R.id.progress).progress.toString() + "%"
                        }
                    }
                }

        }
    }

    private fun failed(){
        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Back presses are ignored, so the screen stays until the upload succeeds or fails.
     */
    override fun onBackPressed() {}
}
