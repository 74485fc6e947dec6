// Stand-in for Play Core's in-app review (com.google.android.play:core), which no registry here
// serves: there is no store, so the review request does not succeed.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.tasks.Task

class ReviewInfo private constructor()

class ReviewManager internal constructor() {
    fun requestReviewFlow() = Task<ReviewInfo?>(false, null)

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo?) = Task<Void?>(false, null)
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context) = ReviewManager()
}
