/* Stand-in for the PDF viewer library's page listener (not served): the page shown and the document's page count. */
package pdfapi

fun interface OnPageChangedListener {
    fun onPageChanged(page: Int, total: Int)
}
