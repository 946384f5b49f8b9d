/*
 * Stand-in for the PDF viewer library's layout manager (not served): a vertical list that also lays out a screen's
 * height of pages beyond those shown, so the next pages are rendered before they scroll in.
 */
package com.danjdt.pdfviewer.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExtraSpaceLinearLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val screen = context.resources.displayMetrics.heightPixels
        extraLayoutSpace[0] = screen
        extraLayoutSpace[1] = screen
    }
}
