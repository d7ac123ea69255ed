package com.teldelor.labelrange.edit.manager;

import android.content.Context;

/**
 * 识别管理
 */
public class RecognizeManager {
    public Context context = null;
    private RecognizeManager(){}
    /**
     * Lazy holder singleton that keeps the application context from the first call.
     */
    public static RecognizeManager getInstall(Context context){
        if(BaiDuORCManagerHolder.install.context==null) BaiDuORCManagerHolder.install.context = context.getApplicationContext();
        return BaiDuORCManagerHolder.install;
    }
    /**
     * Never set to true by anything in this class, so isHasGotToken returns false unless outside
     * code sets the public field.
     */
    public boolean hasGotToken = false;

    public boolean isHasGotToken() {
        return hasGotToken;
    }
    static class BaiDuORCManagerHolder{
        public static RecognizeManager install = new RecognizeManager();
    }

    /**
     * @param ctx 上下文对象
     * @param filePath 识别的文件路径
     * @param listener 识别结果回调
     */
    public static void recAccurate(Context ctx, String filePath, final ServiceListener listener) {


    }
    /**
     * @param ctx 上下文对象
     * @param filePath 识别的文件路径
     * @param listener 识别结果回调
     */
    public static void recAccurateBasic(Context ctx, String filePath, final ServiceListener listener) {


    }

    /**
     * @param ctx 上下文对象
     * @param filePath 识别的文件路径
     * @param listener 识别结果回调
     */
    public static void recGeneral(Context ctx, String filePath, final ServiceListener listener, String language_type) {

    }

    /**
     * Callback that receives the recognition result as a single string.
     */
    public interface ServiceListener {
        void onResult(String result);
    }

    public void initAccessToken() {


    }
}
