// Stand-in for the printer maker's SDK class HexUtil (not available from any registry):
// hex formatting for logs and the 4-byte big-endian length of the firmware packet.
// Callers: OTAHelper.kt, FirmwareDownloadListener.kt.
package com.rt.printerlibrary.utils;

public class HexUtil {
    /** Two lower-case hex digits a byte, with a space after each when addSpace. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
            if (addSpace) sb.append(' ');
        }
        return sb.toString().trim();
    }

    /** The low 32 bits of value, most significant byte first. */
    public static byte[] longTo4BytesBigEndian(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
