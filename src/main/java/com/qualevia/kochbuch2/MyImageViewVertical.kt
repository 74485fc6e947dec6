/*
 * An image view whose width follows its height, scaled by a percentage attribute from the layout,
 * the reverse of MyImageView.
 */
package com.qualevia.kochbuch2

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class MyImageViewVertical: AppCompatImageView {

    /**
     * The default 1 keeps the image square; only the constructor changes it.
     */
    private var percentage = 1F

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MyImageViewVertical)
        // Falls back to 1 when the attribute is absent.
        percentage = attributes.getFloat(R.styleable.MyImageViewVertical_percentage, 1F)
        attributes.recycle()
    }

    // Width is the measured height scaled by the percentage factor
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height size 400 with factor 1.5 gives an exact width of 600, truncated by toInt.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                        (MeasureSpec.getSize(heightMeasureSpec) * percentage).toInt(),
                        MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                        heightMeasureSpec,
                        MeasureSpec.EXACTLY
                )
        )
    }
}
