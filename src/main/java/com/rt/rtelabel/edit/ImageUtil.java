package com.rt.rtelabel.edit;

import com.google.zxing.BarcodeFormat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The code types the editor offers, by the name shown in the type lists (the ZXing format name,
 * which is also what a scan reports and what a template stores).
 */
public class ImageUtil {

    /**
     * 二维码类型
     */
    public static final String[] qrTypeName = {"QR_CODE", "DATA_MATRIX", "PDF_417", "AZTEC"};

    /**
     * 一维码类型
     */
    public static final String[] qcTypeName = {"CODE_128", "CODE_39", "CODE_93", "CODABAR", "EAN_13", "EAN_8", "UPC_A", "UPC_E", "ITF"};

    public static final Map<String, BarcodeFormat> qrTypeMap = typeMap(qrTypeName);

    public static final Map<String, BarcodeFormat> qcTypeMap = typeMap(qcTypeName);

    private static Map<String, BarcodeFormat> typeMap(String[] names) {
        // A LinkedHashMap keeps the array order, so iterating a map lists the types in the order
        // given above.
        Map<String, BarcodeFormat> map = new LinkedHashMap<>();
        for (String name : names) {
            // valueOf throws IllegalArgumentException for any name that is not a BarcodeFormat
            // constant, which fails class initialisation. Every listed name must match a constant
            // exactly.
            map.put(name, BarcodeFormat.valueOf(name));
        }
        return map;
    }
}
