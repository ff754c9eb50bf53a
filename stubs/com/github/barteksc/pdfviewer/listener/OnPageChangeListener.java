// Stand-in for the PDF viewer the app calls (com.github.barteksc.pdfviewer, a fork not served here).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
