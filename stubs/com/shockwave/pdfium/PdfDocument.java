// Stand-in for PdfiumAndroid's com.shockwave.pdfium.PdfDocument: an open document, here a PDFBox
// PDDocument (see PdfiumCore).
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
