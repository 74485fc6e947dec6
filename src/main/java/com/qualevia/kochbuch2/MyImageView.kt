/*
 * An image view whose height follows its width, scaled by a percentage attribute from the layout.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class MyImageView: AppCompatImageView {

    /**
     * Fixed after construction; the default 1 keeps the image square.
     */
    private var percentage = 1F

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MyImageView)
        // Falls back to 1 when the attribute is not set.
        percentage = attributes.getFloat(R.styleable.MyImageView_percentage, 1F)
        attributes.recycle()
    }

    // Height is the measured width scaled by the percentage factor
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width size 600 with factor 0.75 gives an exact height of 450; fractions are truncated by
        // toInt.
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
