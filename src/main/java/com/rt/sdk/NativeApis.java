package com.rt.sdk;

/**
 * The type Native apis.
 */
public class NativeApis {
    static {
        // Runs once, when the class is first initialized, so every native method below is bound
        // before its first call. If the shared library cannot be found or loaded, an
        // UnsatisfiedLinkError is thrown here and the class is unusable; later calls then fail
        // with NoClassDefFoundError rather than retrying the load. The name is given without the
        // platform prefix and suffix, so on Android or Linux this resolves to a file such as
        // librt_printer_sdk.so on the library path. Every other member is static and native, so
        // their behaviour and their checks on null arrays, null strings or out-of-range integers
        // live in that library, not in Java. Each method returning byte[] hands back whatever
        // array the native side builds; Java adds no copying and no null check on the result, so
        // callers must handle a null or empty array themselves.
        System.loadLibrary("rt_printer_sdk");
    }

    /**
     * Set threshold.
     *
     * @param threshold the threshold
     */
    public native static void setThreshold(int threshold);

    /**
     * Rgb 2 print data byte [ ].
     *
     * @param colorArray the color array
     * @param thrshol    the thrshol
     * @param reverse    the reverse
     * @param density    the density
     * @return the byte [ ]
     */
    public native static byte[] rgb2PrintData(byte[] colorArray, int thrshol, int reverse, int density);

    /**
     * Rgb 2 print data 2 byte [ ].
     *
     * @param rotation       the rotation
     * @param distanceOffset the distance offset
     * @param skewOffset     the skew offset
     * @param offset         the offset
     * @return the byte [ ]
     */
    public native static byte[] rgb2PrintData2(byte[] rotation, int distanceOffset, int skewOffset, int offset);

    /**
     * Get protocol data byte [ ].
     *
     * @return the byte [ ]
     */
    public native static byte[] getProtocolData();

    /**
     * Get command byte [ ].
     *
     * @param encodeType the encodeType
     * @param size       the size
     * @return byte[] byte[]
     */
    public native static byte[] getCommand(int encodeType, int size);

    /**
     * Get command with int byte [ ].
     *
     * @param encodeType         the encodeType
     * @param lineSpacing        the line spacing
     * @param lineLetterSpacing the all line letter spacing
     * @return byte byte
     */
    public native static byte[] getCommandWithInt(int encodeType, int lineSpacing, int lineLetterSpacing);

    /**
     * Get command with byt array byte [ ].
     *
     * @param encodeType      the encodeType
     * @param formatType      the format type
     * @param printerTypeData the printer type data
     * @return the byte [ ]
     */
    public native static byte[] getCommandWithBytArray(int encodeType, int formatType, byte[] printerTypeData);

    /**
     * Get command with string byte [ ].
     *
     * @param in              the in
     * @param command         the command
     * @param printerTypeHead the printer type head
     * @return the byte [ ]
     */
    public native static byte[] getCommandWithString(int in, int command, String printerTypeHead);

    /**
     * Get image package data byte [ ].
     *
     * @param illustrationData    the illustration data
     * @param startGray           the start gray
     * @param endGray             the end gray
     * @param topWhiteSpaceHeight the top white space height
     * @param offsetRatio         the offset ratio
     * @param x                   the x
     * @param y                   the y
     * @param angle               the angle
     * @param specifications      the specifications
     * @param  encodeType             encode type
     * @return the byte [ ]
     */
    public native static byte[] getImagePackageData(byte[] illustrationData, int startGray, int endGray, int topWhiteSpaceHeight, int offsetRatio, int x, int y, int angle, int specifications, int encodeType);

    /**
     * Get head info byte [ ].
     *
     * @param itemName         the item name
     * @param quantity         the quantity
     * @param excludeCharacter the exclude character
     * @param artNum           the artNum
     * @return byte byte
     */
    public static native byte[] getHeadInfo(String itemName, String quantity, String excludeCharacter, String artNum);


    /**
     * Feed backPaper byte [ ].
     *
     * @param backData the back data
     * @return byte byte
     */
    public static native byte[] feedBackPaper(String backData);

    /**
     * Feed paper byte [ ].
     *
     * @param feedData the feed data
     * @return the byte [ ]
     */
    public static native byte[] feedPaper(String feedData);


    /**
     * Gets printer max width.
     *
     * @return the printer max width
     */
    public static native int getPrinterMaxWidth();


    /**
     * Gets shake data.
     *
     * @return the shake data
     */
    public static native byte[] getShakeData();

    /**
     * Get down file next pack data byte [ ].
     *
     * @return the byte [ ]
     */
    public static native byte[] getDownFileNextPackData();

    /**
     * Get start down file data byte [ ].
     *
     * @param startType the start type
     * @param downFile  the down file
     * @return the byte [ ]
     */
    public static native byte[] getStartDownFileData(int startType, byte[] downFile);

    /**
     * Get slash byte [ ].
     *
     * @param d             the d
     * @param downFile      the down file
     * @param startType     the start type
     * @param endType       the end type
     * @param isPrivacyMode the is privacy mode
     * @param isTransmit    the is transmit
     * @param bodyType      the body type
     * @return the byte [ ]
     */
    public static native byte[] getSlash(float d, int downFile, int startType, int endType, int isPrivacyMode, int isTransmit, int bodyType);
}
