/*
 * Turns strings into black-and-white Bitmaps of QR codes and barcodes with ZXing's
 * MultiFormatWriter. Callers take the singleton from getInstance and call encodeQrAsBitmap,
 * encodeOcAsBitmap or Create2DCode; the first two route through encodeAsBitmap, while Create2DCode
 * repeats the same steps with its own hints. Each path sets UTF-8 and zero margin, maps a level of
 * 0 to 3 onto ZXing's L, M, Q and H error correction, with anything else giving L, then encodes,
 * crops blank edges in deleteWhite and paints one pixel per matrix cell. A WriterException or
 * IllegalArgumentException in encodeAsBitmap, or any Exception in Create2DCode, ends in a null
 * result.
 */
package com.teldelor.labelrange.edit.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码，条形码生成工具类
 */
public class CodeManager {
    /**最低误差校正等级*/
    public static final int MINIMUM = 0;
    /**低误差校正等级*/
    public static final int MEDIUM = 1;
    /**较高误差校正等级*/
    public static final int HEIGHT = 2;
    /**高误差校正等级*/
    public static final int STRONG = 3;
    /**
     * Holds the application context from the first getInstance call; later calls with a different
     * context do not replace it.
     */
    Context context = null;
    private CodeManager(){}
    public static CodeManager getInstance(Context context){
        // Storing getApplicationContext() rather than the argument keeps the static instance from
        // holding on to a caller's Activity.
        if(CodeManagerHolder.instance.context == null)CodeManagerHolder.instance.context = context.getApplicationContext();
        return CodeManagerHolder.instance;
    }
    /**
     * The holder class creates the single instance when it is first loaded, which the JVM does
     * once even with concurrent callers.
     */
    static class CodeManagerHolder{
        private static CodeManager instance = new CodeManager();
    }
    /**
     * 获取一个二维码的Bitmap 用于设置view的bitmap宽高只需要设置宽的值，控件会自动铺满
     * @param proportion 二维码的大小 0~1
     * @return
     */
    public Bitmap encodeQrAsBitmap(float proportion){
        // 100 px times proportion, cast down: 0.5 requests 50 by 50. Content is always "123456" at
        // level 0 (L), and since deleteWhite crops, the bitmap size can differ from the request.
        int width = (int) (100*proportion);
        Bitmap qrBitmap = encodeAsBitmap("123456",width,width,0,BarcodeFormat.QR_CODE);
        return qrBitmap;
    }
    /**
     * 获取一个一维码的Bitmap 用于设置view的bitmap宽高只需要设置宽的值，控件会自动铺满
     * @param contents 二维码要显示的内容
     * @param lever 二维码纠错等级
     * @param proportion 二维码的大小 0~1
     * @return
     */
    public Bitmap encodeOcAsBitmap(String contents,int lever,float proportion){
        // Example: proportion 1 requests 180 wide by 70 high; height is passed first to match
        // encodeAsBitmap.
        int width = (int) (180*proportion);
        int height = (int) (70*proportion);
        // EAN-8 takes only 7 or 8 digits, so other contents make ZXing throw
        // IllegalArgumentException and the result is null.
        Bitmap qrBitmap = encodeAsBitmap(contents,height,width,lever,BarcodeFormat.EAN_8);//EAN_13不能输6位数字
        return qrBitmap;
    }
    /**
     * 获取一个任意大小码的Bitmap
     * @param contents 二维码要显示的内容
     * @param lever 二维码纠错等级
     * @param codeWidth 宽度 单位px
     * @param codeHeight 高度 单位px
     * @param barcodeFormat 使用哪种类型的code码
     * @return
     */
    public Bitmap encodeQrAsBitmap(String contents,int lever,int codeWidth,int codeHeight,BarcodeFormat barcodeFormat){


        // Height goes before width because that is encodeAsBitmap's parameter order.
        Bitmap qrBitmap = encodeAsBitmap(contents,codeHeight,codeWidth,lever,barcodeFormat);
        return qrBitmap;
    }



    /**
     *  用字符串生成二维码  返回Bitmap
     * @param str 二维码内容
     * @param height 二维码输出高度
     * @param width 二维码输出宽度
     * @param lever 二维码纠错等级
     * @return Bitmap
     */
    public Bitmap encodeAsBitmap(String str,int height,int width,int lever,BarcodeFormat barcodeFormat) {
        Bitmap bitmap = null;

        BitMatrix result = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符编码
            hints.put(EncodeHintType.MARGIN, 0);
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            if(barcodeFormat==BarcodeFormat.AZTEC||barcodeFormat==BarcodeFormat.PDF_417){

            }else {
                // Same mapping as Create2DCode: 0 is L, 1 is M, 2 is Q, 3 is H; any other value,
                // such as -1 or 7, falls to L.
                switch (lever) {
                    case 0:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);//L (约7%) M (约15%)  Q(约25%) H(约30%)
                        break;
                    case 1:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
                        break;
                    case 2:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
                        break;
                    case 3:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                        break;
                    default:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);//L (约7%) M (约15%)  Q(约25%) H(约30%)
                }
            }
            // ZXing takes width before height, the reverse of this method's parameter order.
            result = multiFormatWriter.encode(str, barcodeFormat,
                    width, height, hints);
            result=deleteWhite(result);//删除白边
            int width1 = result.getWidth();
            int height1 = result.getHeight();
            // One int per cell in row-major order: with width1 of 21, cell (x 3, y 2) lands at
            // 2*21+3 = 45.
            int[] pixels = new int[width1 * height1];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height1; y++) {
                for (int x = 0; x < width1; x++) {
                    if (result.get(x, y)) {
                        pixels[y * width1 + x] = 0xff000000;
                    } else {
                        pixels[y * width1 + x] = 0xffffffff;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(width1, height1,
                    Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
        } catch (WriterException e) {
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            return null;
        }
        return bitmap;
    }

    /**
     * 用字符串生成二维码
     * @param str 二维码内容
     * @param lever 二维码纠错等级
     * @param proportion 二维码大小 0~1
     * @return Bitmap
     */
    public Bitmap Create2DCode(String str,int lever, float proportion) {
        // Same sizing as encodeQrAsBitmap, so 0.8 requests 80 by 80, but with the caller's content
        // and level.
        int size = (int) (100*proportion);
        return  Create2DCode(str, size, size, lever,BarcodeFormat.QR_CODE);
    }

    /**
     * 用字符串生成二维码
     * @param str 二维码内容
     * @param widthPix 二维码的宽
     * @param heightPix 二维码的高
     * @param lever 二维码的纠错等级
     * @param barcodeFormat 使用哪种类型的code码
     * @return Bitmap
     */
    public Bitmap Create2DCode(String str, int widthPix, int heightPix, int lever, BarcodeFormat barcodeFormat) {
        // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();

            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//gb2312的zxin项目会乱码
            // Unlike encodeAsBitmap, sets the level for every format, Aztec and PDF417 included.
            switch (lever){
                case CodeManager.MINIMUM:
                    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);//L (约7%) M (约15%)  Q(约25%) H(约30%)
                    break;
                case CodeManager.MEDIUM:
                    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
                    break;
                case CodeManager.HEIGHT:
                    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
                    break;
                case CodeManager.STRONG:
                    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    break;
                default:
                    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);//L (约7%) M (约15%)  Q(约25%) H(约30%)
            }
            hints.put(EncodeHintType.MARGIN, 0);//二维码边距
            // The hints map carries the charset, error correction level and margin; the size comes
            // from widthPix and heightPix.
            BitMatrix matrix = new MultiFormatWriter().encode(str,
                    barcodeFormat, widthPix, heightPix, hints);
            matrix=deleteWhite(matrix);//删除白边
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 删除二维码图像白边
     *
     * @param matrix
     * @return
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // rec holds the left, top, width and height of the smallest box around all set cells.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Shifts by the box's left and top: with rec {4, 4, 21, 21}, source cell (i+4,
                // j+4) is copied to (i, j), giving a 21 by 21 matrix.
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }


}
