package com.zenrivik.micr;

/**
 * STAND-IN part of the absent MICR OCR engine (see MobiCHECKOCR): what the OCR read, as read and
 * with its fields delimited, and the length of the digital row.
 */
public class OCRResult {
    public String ocrRawResult;
    public String ocrResultWithDelimiter;
    public int digitalRowLength;
}
