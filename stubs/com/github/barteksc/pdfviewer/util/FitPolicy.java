// Stand-in for the PDF viewer the app calls (com.github.barteksc.pdfviewer, a fork not served here):
// how a page is scaled to the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    /** The page fills the view's width; a taller page scrolls. */
    WIDTH,
    /** The whole page fits inside the view. */
    BOTH
}
