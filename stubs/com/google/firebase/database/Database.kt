// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
// no registry here serves. The database is a JSON tree in <cloud dir>/database.json, seeded from
// cloud-initial.json on the classpath while that file does not exist yet.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File

/**
 * The folder that holds the database and the stored files: system property kochbuch.cloud.dir,
 * else environment variable KOCHBUCH_CLOUD_DIR, else kochbuch-cloud in java.io.tmpdir.
 */
internal fun cloudDir() = File(System.getProperty("kochbuch.cloud.dir") ?: System.getenv("KOCHBUCH_CLOUD_DIR")
    ?: File(System.getProperty("java.io.tmpdir"), "kochbuch-cloud").path)

internal fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }

class FirebaseDatabase private constructor() {
    fun getReference(path: String) = DatabaseReference(segments(path))

    companion object {
        private val lock = Any()

        @JvmStatic
        fun getInstance() = FirebaseDatabase()

        private fun file() = File(cloudDir(), "database.json")

        private fun load(): JsonObject = JsonParser.parseString(file().takeIf { it.isFile }?.readText()
            ?: FirebaseDatabase::class.java.getResource("/cloud-initial.json")!!.readText()).asJsonObject

        internal fun read(path: List<String>): JsonElement? = synchronized(lock) {
            path.fold(load() as JsonElement?) { node, key -> (node as? JsonObject)?.get(key) }
        }

        internal fun write(path: List<String>, value: Any?) = synchronized(lock) {
            val root = load()
            var parent = root
            for (key in path.dropLast(1)) parent = parent.get(key) as? JsonObject ?: JsonObject().also { parent.add(key, it) }
            parent.add(path.last(), norm(Gson().toJsonTree(value)))
            file().parentFile!!.mkdirs()
            file().writeText((norm(root) ?: JsonObject()).toString())
        }

        // Stores values as the real server does: lists become children "0", "1", ..., and null
        // values and empty objects are dropped.
        private fun norm(e: JsonElement?): JsonElement? = when (e) {
            is JsonArray -> norm(JsonObject().apply { e.forEachIndexed { i, v -> add("$i", v) } })
            is JsonObject -> JsonObject().apply { e.entrySet().forEach { (k, v) -> norm(v)?.let { add(k, it) } } }.takeIf { it.size() > 0 }
            is JsonPrimitive -> e
            else -> null
        }
    }
}

class DatabaseReference internal constructor(private val path: List<String>) {
    fun child(pathString: String) = DatabaseReference(path + segments(pathString))

    /** Strings, numbers, booleans, lists, maps and objects (stored as their fields); null removes. */
    fun setValue(value: Any?): Task<Void?> {
        FirebaseDatabase.write(path, value)
        return Tasks.forResult(null)
    }

    fun removeValue() = setValue(null)

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val snapshot = DataSnapshot(path.lastOrNull(), FirebaseDatabase.read(path))
        Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot) }
    }
}

class DataSnapshot internal constructor(val key: String?, private val node: JsonElement?) {
    /** Numbers come back as Long (or Double), lists as List, objects as Map; null if nothing is stored. */
    val value: Any? get() = plain(node)

    /** Children in the server's order: integer keys first by number, then the others by name. */
    val children: Iterable<DataSnapshot>
        get() = (node as? JsonObject)?.keySet()?.sortedWith(keyOrder)?.map { DataSnapshot(it, node.get(it)) } ?: emptyList()

    fun child(path: String) = segments(path).fold(this) { s, k -> DataSnapshot(k, (s.node as? JsonObject)?.get(k)) }

    fun exists() = node != null

    private companion object {
        val keyOrder = compareBy<String>({ it.toIntOrNull() == null }, { it.toIntOrNull() }, { it })

        fun plain(e: JsonElement?): Any? = when {
            e is JsonObject -> {
                val keys = e.keySet().sortedWith(keyOrder)
                val indexes = keys.map { it.toIntOrNull() ?: -1 }
                if (indexes.all { it >= 0 } && indexes.last() < 2 * indexes.size) MutableList(indexes.last() + 1) { plain(e.get("$it")) }
                else keys.associateWith { plain(e.get(it)) }
            }
            e is JsonPrimitive && e.isNumber -> e.asBigDecimal.let { try { it.longValueExact() } catch (x: ArithmeticException) { it.toDouble() } }
            e is JsonPrimitive && e.isBoolean -> e.asBoolean
            e is JsonPrimitive -> e.asString
            else -> null
        }
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

/** Never raised here: the local tree can always be read. */
class DatabaseError(val message: String)
