package com.qualevia.kochbuch2

import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Base64
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.text.isDigitsOnly
import com.qualevia.kochbuch2.Extensions.getUri
import com.qualevia.kochbuch2.Extensions.openActivity
import com.qualevia.kochbuch2.Extensions.toast
import com.qualevia.kochbuch2.SaveClass.saveAllData
import com.qualevia.kochbuch2.SharedExtensions.setBackupCode
import com.qualevia.kochbuch2.SharedExtensions.toNewFolder
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.File
import java.io.FileOutputStream
import java.io.StringReader
import java.util.zip.GZIPInputStream

class BackupIClass : AppCompatActivity() {
    private var backupcode: String? = null
    /**
     * Flat steps and ingredients from the database snapshot, each tagged with its recipe name.
     * importStuff later groups them per recipe.
     */
    var zubList = arrayListOf<Schritt>()
    var zutList = arrayListOf<Zutat>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.newTheme)
        setContentView(R.layout.backuping)
        findViewById<TextView>(R.id.info).text = getString(R.string.backimp)


        // Without the extra there is nothing to import, so the task is closed and the return keeps
        // the background work from starting.
        if (intent.getStringExtra(DEFAULT_INTENT_CODE) == null) {
            finishAndRemoveTask()
            return
        } else {
            backupcode = intent.getStringExtra(DEFAULT_INTENT_CODE)
        }


        // Decompressing and parsing do blocking file I/O, so they run on a background executor and
        // touch views only through runOnUiThread.
        AsyncTask.execute {
            if (backupcode!!.contains("content://")) { // backup-file imported offline
                importLocal()
            } else { // online backup imported
                importStuff()
            }
        }
    }

    /**
     * Streams the gzip data from uri into a new temp file in chunks of up to 2 MiB and returns a
     * file Uri to it. Progress covers 0–50% offline and 60–80% online, because the download
     * already used 0–60. For example, online with progress/maxprog = 0.5, the bar shows 60 + 10 =
     * 70.
     */
    private fun decompress(uri: Uri, online:Boolean = false): Uri {
        val tempFile = File.createTempFile("de_comp", ".bckp")
        val ips = contentResolver!!.openInputStream(uri)
        val inFile = GZIPInputStream(ips)
        val ops = FileOutputStream(tempFile)
        val buffer = ByteArray(1024*1024*2)
        var len: Int
        var progress = 0.0
        val maxprog= ips!!.available()
        while (inFile.read(buffer).also { len = it } != -1) {
            ops.write(buffer, 0, len)
            progress += 512.0
            runOnUiThread {
                findViewById<ProgressBar>(R.id.progress).progress =  if(online)60+(progress / maxprog * 20).toInt() else (progress / maxprog * 50).toInt()
                findViewById<TextView>(R.id.percentage).text =  ((if(online)60 else 0) + (progress / maxprog * (if(online)20 else 50)).toInt()).toString() + "%"
            }

        }
        // Closing the output before returning makes the temp file complete by the time import_
        // opens it.
        ops.close()
        inFile.close()
        return Uri.fromFile(tempFile)
    }

    /**
     * Reads the decompressed JSON as text and swaps embedded image data for saved-file URIs. It
     * then parses the text leniently with Gson, stores the result in DATA and persists it.
     * Progress covers 50–100% offline and 80–100% online and is capped at 100.
     */
    private fun import_(uri: Uri,online:Boolean = false) {
        val data: Data?
        val buffer = CharArray(1024*1024*2)
        var len: Int
        var string = ""
        var add = ""
        val ips = contentResolver!!.openInputStream(uri)
        val maxprog= ips!!.available()
        var progress = 0.0
        // The reader decodes UTF-8 across chunk ends, and only the len characters read are used.
        val chars = ips.reader()
        while (chars.read(buffer).also { len = it } != -1) {
            // An image value cut at a chunk end was held in add and is put back in front of the
            // next chunk.
            string += add+String(buffer, 0, len)
            progress += 1024*1024*2.0
            runOnUiThread {
                // Example: offline with progress/maxprog = 0.6 gives 50 + 30 = 80.
                val prog = (if(online)80 else 50) +(progress / maxprog * (if(online)20 else 50)).toInt()
                if(!(prog<100)){
                    findViewById<ProgressBar>(R.id.progress).progress =  100
                    findViewById<TextView>(R.id.percentage).text = "100%"
                }else{
                    findViewById<ProgressBar>(R.id.progress).progress =  prog
                    findViewById<TextView>(R.id.percentage).text = prog.toString() + "%"
                }
            }
            // The marker is 7 characters up to the value's opening quote, so dropping index + 7
            // keeps the value from its leading slash onward.
            while (string.contains("\"img\":\"/")){
                val after = string.drop(string.indexOf("\"img\":\"/") + 7)
                // A closing quote means the whole value is in this chunk. Every occurrence of it
                // is replaced by what saveImage returns, which is a URI, or an empty string if
                // decoding failed.
                if(after.contains("\"")){
                    val old= after.substringBefore("\"")
                    string = string.replace(
                            old,
                            saveImage(old)
                    )
                    add = ""
                }else{
                    add = string.drop(string.indexOf("\"img\":\"/"))
                    string = string.dropLast(string.length - string.indexOf("\"img\":\"/"))
                }
            }
        }
        // Drops everything after the last closing brace so trailing characters do not reach the
        // parser. For example, "{…}\n" becomes "{…}".
        string = string.dropLast(string.length - string.lastIndexOf("}")-1)
        ips.close()

        var reader = JsonReader(StringReader(string))
        reader.isLenient = true

        data = Gson().fromJson<Data>(
            reader, object : TypeToken<Data?>() {}.type
        )!!


        // saveAllData is called without arguments here, after the global DATA has been replaced.
        DATA = data
        saveAllData()
    }

    /**
     * Offline path: the stored string is parsed as a URI, decompressed and imported, then the main
     * screen opens.
     */
    private fun importLocal() {
        val uri :Uri = android.net.Uri.parse(backupcode)

        val decompressed = decompress(uri)
        if(decompressed!=null){
            import_(decompressed)
            successOffline()
        }

        // Finishing after openActivity removes this screen from the back stack.
        finish()
    }

    /**
     * Writes the decoded base64 bytes to a new destination from getUri and returns that URI as
     * text. Any exception while decoding or writing closes the stream and returns an empty string,
     * which then stands in for the image value.
     */
    private fun saveImage(input: String): String {
        val output = getUri()
        val outputStream = contentResolver.openOutputStream(output)
        try {
            outputStream!!.write(Base64.decode(input, Base64.DEFAULT))
        } catch (e: Exception) {
            outputStream?.close()
            return ""
        }
        outputStream.close()
        return output.toString()
    }

    /**
     * Online path. The empty Data is filled only by the database fallback. The file is looked for
     * at 00backups/<code>, and the download reports 0–60% from bytes transferred.
     */
    private fun importStuff() {
        val data = Data(hashMapOf(), hashMapOf(), arrayListOf(), arrayListOf(), null, hashMapOf())
        val tempFile = File.createTempFile("comp", ".bckp")
        val refStorage = FirebaseStorage.getInstance().getReference("00backups")

        refStorage.child(backupcode!!).getFile(Uri.fromFile(tempFile)).addOnProgressListener { taskSnapshot ->
            run {
                runOnUiThread {
                    findViewById<ProgressBar>(R.id.progress).progress =  ((taskSnapshot.bytesTransferred.toFloat() / taskSnapshot.totalByteCount)*60).toInt()
                    findViewById<TextView>(R.id.percentage).text =  (taskSnapshot.bytesTransferred.toFloat() / taskSnapshot.totalByteCount*60).toInt().toString() + "%"
                }
            }
        }.addOnCompleteListener {
            // Firebase task listeners run on the main thread, so decompressing and importing are
            // handed to a new background task. This listener also fires on failure but does
            // nothing then.
            if (it.isSuccessful) {
                AsyncTask.execute {
                    val uri = Uri.fromFile(tempFile)
                    val decompressed = decompress(uri,true)
                    import_(decompressed, true)
                    successOnline()
                }
            }
        }.addOnFailureListener {
            // Fallback when the file download fails: the backup is read once from
            // /backups/code:<code> in Realtime Database.
            val ref: DatabaseReference = FirebaseDatabase.getInstance().getReference("/backups/code:$backupcode")
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.exists()) {
                        // A missing or non-numeric count becomes null, and importPics then calls
                        // back at once with null.
                        val bildcount = dataSnapshot.child("/bildcount").value.toString().toIntOrNull()
                        importPics(bildcount){ pics ->
                            for (bild in dataSnapshot.child("/uploadliste").children) {
                                data.uploads?.add(bild.value.toString())
                            }
                            data.uploadName = dataSnapshot.child("onlinename").value.toString()
                            for (zutat in dataSnapshot.child("/zutatenliste").children) {
                                zutList.add(Zutat(zutat.child("/rezept").value.toString(), zutat.child("/name").value.toString(), zutat.child("/menge").value.toString(), false))
                            }
                            for (zubereitungsschritt in dataSnapshot.child("/zubereitungsliste").children) {
                                // A step's picture value that is all digits and shorter than 5
                                // characters is a picture index. Any failure in the lookup (no
                                // pics, index out of range, failed download) gives null, and other
                                // values are kept as they are. Example: "3" gives pics[3].uri,
                                // while "12345" is stored unchanged.
                                var imgpic :String? = if (zubereitungsschritt.child("/bild").value.toString().isDigitsOnly() && zubereitungsschritt.child("/bild").value.toString().length < 5) {
                                    try {
                                        pics!![zubereitungsschritt.child("/bild").value.toString().toInt()]!!.uri
                                    }catch (e:Exception){
                                        null
                                    }
                                }else{
                                    zubereitungsschritt.child("/bild").value.toString()
                                }
                                zubList.add(
                                        Schritt(
                                                zubereitungsschritt.child("/rezept").value.toString(),
                                                zubereitungsschritt.child("/name").value.toString(),
                                                zubereitungsschritt.child("/num").value.toString().toInt(),
                                                zubereitungsschritt.child("/h").value.toString().toInt(),
                                                zubereitungsschritt.child("/m").value.toString().toInt(),
                                                zubereitungsschritt.child("/s").value.toString().toInt(),
                                                imgpic)
                                )
                            }
                            for (ordner in dataSnapshot.child("/ordnerliste").children) {
                                // All-digit folder pictures go through toNewFolder, and other
                                // values are kept. Folders are keyed by name, so a later duplicate
                                // name overwrites an earlier one.
                                val fld = if (ordner.child("/bild").value.toString().isDigitsOnly()) {
                                    ordner.child("/bild").value.toString().toNewFolder()
                                } else {
                                    ordner.child("/bild").value.toString()
                                }
                                data.folders!![ordner.child("/name").value.toString()] = Folder(ordner.child("/name").value.toString(), fld)
                            }
                            for (rezept in dataSnapshot.child("/rezepteliste").children) {
                                // Same lookup as for steps, but recipe indices must be shorter
                                // than 4 characters: "123" is looked up, while "1234" is kept as
                                // text.
                                var recpic :String? = if (rezept.child("/bild").value.toString().isDigitsOnly() && rezept.child("/bild").value.toString().length < 4) {
                                    try {
                                        pics!![rezept.child("/bild").value.toString().toInt()]!!.uri
                                    }catch (e:Exception){
                                        null
                                    }
                                }else{
                                    rezept.child("/bild").value.toString()
                                }

                                val zubeireitungsliste = arrayListOf<Step>()
                                val zutatenliste = (arrayListOf<Ingredient>())
                                // Steps and ingredients are matched to this recipe by exact recipe
                                // name.
                                for (schritt in zubList) {
                                    if (schritt.rezept == rezept.child("/name").value.toString()) {
                                        zubeireitungsliste.add(Step(schritt.name, schritt.num, schritt.h, schritt.m, schritt.s, schritt.bild))
                                    }
                                }
                                for (zutat in zutList) {
                                    if (zutat.rezept == rezept.child("/name").value.toString()) {
                                        zutatenliste.add(Ingredient(zutat.name, zutat.menge))
                                    }
                                }
                                // Recipes are keyed by name, so a repeated name keeps only the
                                // last one read.
                                data.recipes!![rezept.child("/name").value.toString()] = Recipe(rezept.child("/ordner").value.toString(), rezept.child("/name").value.toString(), zutatenliste, zubeireitungsliste, recpic, rezept.child("/zubereitungszeit").value.toString(), rezept.child("/web").value.toString(), rezept.child("/personen").value.toString())
                            }
                            // This callback runs from a Firebase listener on the main thread, so
                            // the view is set directly. The filled data is passed to saveAllData
                            // explicitly.
                            findViewById<ProgressBar>(R.id.progress).progress = 100
                            saveAllData(data)
                            successOnline()
                        }
                        
                    } else {
                        toast(R.string.wcode)
                        finish()
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    toast(R.string.error)
                    finish()
                }
            })
        }

    }

    /**
     * Back presses are ignored while this screen is shown.
     */
    override fun onBackPressed() {

    }

    private fun successOffline() {
        openActivity(MainClass::class.java,MAIN_INTENT_CODE_BACKUP)
    }

    /**
     * Only the online paths store the backup code before returning to the main screen.
     */
    fun successOnline(){
        setBackupCode(backupcode!!)
        openActivity(MainClass::class.java,MAIN_INTENT_CODE_BACKUP)
    }

    /**
     * With no count, or a count of zero, act gets null. Otherwise one download starts per index,
     * and each result, null on failure, is counted as it arrives. When all count results are in,
     * act gets a list in index order. Each result adds 80/count to the bar in integer steps, for
     * example 26 for count 3.
     */
    fun importPics(count: Int?,act:(ArrayList<BackupPic?>?)->Unit){
        if(count==null || count==0){
            act(null)
        }else{
            val temp = arrayListOf<BackupPic?>()
            var current = 0
            for (i in 0 until count){
                writeToUri(i){  // write new uri in available file
                    temp.add(it)
                    findViewById<ProgressBar>(R.id.progress).progress += 80/count
                    current++
                    if(count == current){
                        // Each picture goes to its backup index, so a failed download leaves null
                        // at its own position and the others keep theirs.
                        act((0 until count).mapTo(arrayListOf()) { i -> temp.find { it?.index == i } })
                    }
                }
            }
        }
    }

    /**
     * Downloads backups/code:<code>/<index>.jpg into a randomly named .jpg in filesDir and exposes
     * it through the app's FileProvider authority. Success reports the content URI together with
     * its index, and failure reports null.
     */
    private fun writeToUri(index: Int,act: (BackupPic?)->Unit){
        val outputFile = File(this.filesDir, (0..10000000).random().toString() + ".jpg")
        val uri = FileProvider.getUriForFile(
                this,
                packageName + ".provider",
                outputFile
        )
        val saveLocation = "backups/code:" + backupcode + "/" + index + ".jpg"
        val backupStorageReference: StorageReference = FirebaseStorage.getInstance().getReference(saveLocation)
        backupStorageReference.getFile(outputFile).addOnSuccessListener {
            act(BackupPic(uri.toString(),index))
        }.addOnFailureListener {
            act(null)
        }
    }
}
