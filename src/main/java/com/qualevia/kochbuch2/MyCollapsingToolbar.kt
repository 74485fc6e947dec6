/*
 * A collapsing toolbar whose height is set from its width by a factor read from layout attributes
 * or changed at runtime.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.CollapsingToolbarLayout

class MyCollapsingToolbar: CollapsingToolbarLayout {

    /**
     * Defaults to 1, which makes the view square.
     */
    private var percentage = 1F

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MyCollapsingToolbar)
        // Reads the percentage attribute and falls back to 1 when it is not set.
        percentage = attributes.getFloat(R.styleable.MyCollapsingToolbar_percentage, 1F)
        // Returns the typed array to the system; it must not be read after this.
        attributes.recycle()
    }

    fun setPercentage(percentage: Float){
        this.percentage = percentage
        // requestLayout forces a new measure pass so onMeasure uses the new factor, and invalidate
        // redraws.
        requestLayout()
        invalidate()
    }

    // Height is the measured width scaled by the percentage factor
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width size 1000 and factor 0.4 give an exact height of 400, truncated by toInt.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                        widthMeasureSpec,
                        MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                        (MeasureSpec.getSize(widthMeasureSpec) * percentage).toInt(),
                        MeasureSpec.EXACTLY
                )
        )
    }
}
