@file:JvmName("HomeFragmentKt")

package com.qualevia.kochbuch2

import android.os.Parcelable

//temp position var of home Screen
var state: Parcelable? = null
