package com.qualevia.kochbuch2

import android.app.Dialog

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Top-level, so every screen reads and writes the same ad instance; it stays null until something
 * assigns it.
 */
var interstitialAd: InterstitialAd? = null

const val DEFAULT_INTENT_CODE = "data"
const val PERMISSION_REQUEST_CODE = 1

const val MAIN_INTENT_CODE_EDIT = "main_intent_code_edit"
const val MAIN_INTENT_CODE_BACKUP = "main_intent_code_backup"
const val MAIN_INTENT_CODE_BACKUP_CREATED = "main_intent_code_backup_created"
const val MAIN_INTENT_CODE_MOVE = "main_intent_code_move"

const val MAIN_INTENT_SINGLE_LINK_FAIL = "main_intent_single_link_fail"
const val MAIN_INTENT_SINGLE_NEW_RECIPE = "main_intent_single_new_recipe"

const val TIMER_UPDATE = "timer_update"
const val TIMER_END = "timer_end"
const val TIMER_FORCE_END = "timer_force_end"

/**
 * One list shared by the whole app. Dialogs added here stay referenced until they are removed.
 */
val dialogList = arrayListOf<Dialog>()
