// Stand-in for the Firebase Cloud Storage client (com.google.firebase:firebase-storage), which no
// registry here serves. Stored files live under <cloud dir>/storage/<path> (the same folder setting
// as the database stand-in); a missing file fails as on the real server.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.cloudDir
import com.google.firebase.database.segments
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

class FirebaseStorage private constructor() {
    fun getReference(location: String) = StorageReference(location)

    /** "gs://bucket/a/b.jpg" names the path "a/b.jpg"; the bucket is dropped. */
    fun getReferenceFromUrl(fullUrl: String) = StorageReference(fullUrl.substringAfter("gs://").substringAfter('/'))

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseStorage()
    }
}

class StorageReference internal constructor(location: String) {
    /** The path with a leading '/', as the real one gives it. */
    val path = "/" + segments(location).joinToString("/")

    private val file get() = File(cloudDir(), "storage$path")

    fun child(pathString: String) = StorageReference("$path/$pathString")

    fun putBytes(bytes: ByteArray) = StorageTask.of {
        file.parentFile!!.mkdirs()
        file.writeBytes(bytes)
        StorageTask.TaskSnapshot(bytes.size.toLong(), bytes.size.toLong(), null)
    }

    fun putStream(stream: InputStream) = putBytes(stream.readBytes())

    fun getFile(destination: File) = StorageTask.of {
        file.copyTo(destination, true)
        StorageTask.TaskSnapshot(file.length(), file.length(), null)
    }

    fun getFile(destination: Uri) = getFile(File(destination.path!!))

    /** Used by the app's Glide module to read a stored picture. */
    val stream get() = StorageTask.of { StorageTask.TaskSnapshot(file.length(), file.length(), file.inputStream()) }

    /** A file: URI of the stored file. */
    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(FileNotFoundException(path))

    fun delete(): Task<Void?> = if (file.isFile && file.delete()) Tasks.forResult(null) else Tasks.forException(FileNotFoundException(path))
}

/**
 * The work is done at once; the listeners are called later on the main looper (through a gms
 * Task), the progress listeners once with the finished transfer.
 */
class StorageTask private constructor(private val task: Task<StorageTask.TaskSnapshot>) {
    class TaskSnapshot(val bytesTransferred: Long, val totalByteCount: Long, val stream: InputStream?)

    fun addOnSuccessListener(listener: OnSuccessListener<TaskSnapshot>) = apply { task.addOnSuccessListener(listener) }
    fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }
    fun addOnCompleteListener(listener: OnCompleteListener<TaskSnapshot>) = apply { task.addOnCompleteListener(listener) }
    fun addOnProgressListener(listener: OnProgressListener<TaskSnapshot>) = apply { task.addOnSuccessListener { listener.onProgress(it) } }

    internal companion object {
        fun of(work: () -> TaskSnapshot) = StorageTask(try { Tasks.forResult(work()) } catch (e: Exception) { Tasks.forException(e) })
    }
}

fun interface OnProgressListener<ProgressT> {
    fun onProgress(snapshot: ProgressT)
}
