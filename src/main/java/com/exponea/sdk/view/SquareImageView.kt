/*
 * Image view that measures itself as a square whose side is the widest width spec it has ever
 * received.
 */
package com.exponea.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max

internal class SquareImageView : AppCompatImageView {

    private var maxMeasuredWidth = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width only grows: after a 300 spec, a later 200 spec still gives 300x300, and the
        // height spec is ignored.
        maxMeasuredWidth = max(maxMeasuredWidth, View.MeasureSpec.getSize(widthMeasureSpec))
        setMeasuredDimension(maxMeasuredWidth, maxMeasuredWidth)
    }
}
