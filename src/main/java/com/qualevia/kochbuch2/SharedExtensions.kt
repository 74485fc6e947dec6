/*
 * Wraps one private SharedPreferences file as Context extension properties and setters for the
 * sync token, backup code and time, user name, ad flag, a recipe cache and legacy JSON lists.
 * Every value is stored as a string, and the lists and cached recipes are encoded with Gson. Each
 * list reader uses the same pattern: when the key is missing, it falls back to an encoded empty
 * list, so the caller gets an empty list rather than null. The folder reader also maps numeric
 * legacy image ids to new names through toNewFolder before it returns the list.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * All keys below, as well as the cache entries keyed by recipe id, share this one file.
 */
private const val SHARED_PREFS = "sharedPrefs"
const val SYNC_TOKEN = "sync_token"
private const val NAME = "user"
/**
 * This sentinel is the default read for name keys, so a missing entry and a stored sentinel both
 * end up as null in name and oldOnlineName.
 */
const val NAME_NULL = "|%NULL%|"
private const val ONLINE_NAME = "onlineuser"
private const val BACKUP_CODE = "backupcode"
private const val LAST_BACKUP = "lastbackup"
private const val ADS = "ads"
private const val WEEK_PLAN = "week_plan"
const val RECIPE_LIST = "rezepteliste"
const val FOLDER_LIST = "ordnerliste"
const val INGREDIENT_LIST = "zutatenliste"
const val STEP_LIST = "zubereitungsliste"
const val SHOPPING_LIST = "einkaufsliste"
private const val UPLOAD_LIST = "uploadliste"

object SharedExtensions {
    val Context.prefs: SharedPreferences get() = this.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)

    val Context.syncToken get() = prefs.getString(SYNC_TOKEN, null)

    // Strips characters that are not allowed in the backup key
    val Context.backupCode get() = prefs.getString(BACKUP_CODE, null)?.replace(".", "")?.replace("#", "")?.replace("$", "")?.replace("[", "")?.replace("]", "")

    /**
     * When the key is absent, the default is the JSON of an empty list, which decodes to an empty
     * ArrayList instead of null.
     */
    val Context.oldUploads: ArrayList<String> get() = Gson().fromJson<ArrayList<String>>(prefs.getString(UPLOAD_LIST, Gson().toJson(ArrayList<String>())), type<ArrayList<String>>())

    fun Context.setBackupCode(code: String) = prefs.edit().putString(BACKUP_CODE, code).apply()
    val Context.lastBackup get() = prefs.getString(LAST_BACKUP, null)
    fun Context.setLastBackup(time: String) = prefs.edit().putString(LAST_BACKUP, time).apply()
    fun Context.setSyncToken(token: String) = prefs.edit().putString(SYNC_TOKEN, token).apply()
    /**
     * Values of length one or less also give null, so a stored "A" reads as no name.
     */
    val Context.name get() = prefs.getString(NAME, NAME_NULL)?.takeIf { name -> name != NAME_NULL && name.length > 1 }
    val Context.oldOnlineName get() = prefs.getString(ONLINE_NAME, NAME_NULL)?.takeIf { name -> name != NAME_NULL && name.length > 1 }
    /**
     * Only a stored "true" (ignoring case) gives true, and a missing key falls back to "false".
     */
    val Context.adsRemoved get() = prefs.getString(ADS, "false").toBoolean()

    private fun Context.writeToPrefs(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun Context.setName(name: String) = writeToPrefs(NAME, name)
    fun Context.setAds(removed: Boolean) = writeToPrefs(ADS, removed.toString())
    /**
     * The recipe id's string form is the key, so an id must not equal any of the named keys above
     * or it would overwrite them.
     */
    fun Context.addToCache(o: OnlineRezept) = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(o.id.toString(), Gson().toJson(o)).apply()

    /**
     * This gives null when no entry exists for nr, because Gson returns null for a null string,
     * and also when the decoded recipe's name is the literal "null".
     */
    fun Context.getFromCache(nr: String): OnlineRezept? {
        val sp = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
        Gson().fromJson<OnlineRezept>(sp.getString(nr, null), type<OnlineRezept>())
                ?.let { rezept -> return if (rezept.name != "null") rezept else null }
                ?: return null
    }

    // Maps legacy drawable ids to the new folder image names
    fun String.toNewFolder() = when (Integer.parseInt(this)) {
        // parseInt throws on non-numeric input, so oldFolders calls this only for digit-only
        // values. An id that matches none of the cases is returned unchanged as a string.
        R.drawable.calendar -> "b8"
        R.drawable.minus -> "b15"
        R.drawable.paper -> "b19"
        R.drawable.plus1 -> "b22"
        R.drawable.pencil -> "b20"
        R.drawable.plus -> "b21"
        R.drawable.printer -> "b24"
        R.drawable.print -> "b23"
        R.drawable.family -> "b12"
        R.drawable.common_full_open_on_phone -> "b9"
        R.drawable.ic_launcher_foreground -> "b13"
        R.drawable.b25 -> "b5"
        R.drawable.b29 -> "b6"
        R.drawable.b23 -> "b3"
        R.drawable.b15 -> "b4"
        R.drawable.b11 -> "b2"
        R.drawable.avd_hide_password -> "b1"
        R.drawable.navigation_empty_icon -> "b17"
        R.drawable.btn_checkbox_unchecked_mtrl -> "b7"
        R.drawable.mtrl_dialog_background -> "b16"
        R.drawable.notification_icon_background -> "b18"
        R.drawable.common_google_signin_btn_icon_light_normal -> "b10"
        R.drawable.material_ic_edit_black_24dp -> "b14"
        R.drawable.design_snackbar_background -> "b11"
        else -> this
    }

    val Context.oldRecipes: ArrayList<Rezept> get() = Gson().fromJson<ArrayList<Rezept>>(prefs.getString(RECIPE_LIST, Gson().toJson(ArrayList<Rezept>())), type<ArrayList<Rezept>>())
    /**
     * The remapped image names exist only in the returned list and are never written back to
     * prefs.
     */
    val Context.oldFolders: ArrayList<Ordner>
        get() = Gson().fromJson<ArrayList<Ordner>>(prefs.getString(FOLDER_LIST, Gson().toJson(ArrayList<Ordner>())), type<ArrayList<Ordner>>()).also { liste ->
            liste.forEach { e ->
                if (TextUtils.isDigitsOnly(e.bild)) e.bild = e.bild.toNewFolder()
            }
        }
    val Context.oldIngredients: ArrayList<Zutat> get() = Gson().fromJson<ArrayList<Zutat>>(prefs.getString(INGREDIENT_LIST, Gson().toJson(ArrayList<Zutat>())), type<ArrayList<Zutat>>())
    val Context.oldSteps: ArrayList<Schritt> get() = Gson().fromJson<ArrayList<Schritt>>(prefs.getString(STEP_LIST, Gson().toJson(ArrayList<Schritt>())), type<ArrayList<Schritt>>())
    val Context.oldShops: ArrayList<Einkauf> get() = Gson().fromJson<ArrayList<Einkauf>>(prefs.getString(SHOPPING_LIST, Gson().toJson(ArrayList<Einkauf>())), type<ArrayList<Einkauf>>())

    /**
     * Because T is reified, the anonymous TypeToken keeps the full generic type, so Gson builds
     * elements of the element class and not generic maps.
     */
    inline fun <reified T> type(): Type = object : TypeToken<T>() {}.type
}
