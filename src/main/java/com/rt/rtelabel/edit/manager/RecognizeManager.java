/*
 * Keeps one shared instance that stores an application context on first request, along with a
 * token flag read through isHasGotToken.
 */
package com.rt.rtelabel.edit.manager;

import android.content.Context;

public class RecognizeManager {
    public Context context;
    public boolean hasGotToken = false;
    /**
     * Only the first call stores a context, and it stores the application context rather than the
     * caller's, so the shared instance does not keep an Activity alive.
     */
    public static RecognizeManager getInstall(Context context) {
        if (BaiDuORCManagerHolder.install.context == null){
            BaiDuORCManagerHolder.install.context =context.getApplicationContext();
        }
        return BaiDuORCManagerHolder.install;
    }

    public void initAccessToken() {
        //授权方法
    }

    public static void recAccurateBasic(Context context, String filePath, final ServiceListener listener) {

    }

    public static void recGeneral(Context mContext, String filePath, final ServiceListener listener, String language_type) {

    }

    public static void recAccurate(Context mContext, String filePath, final ServiceListener listener) {

    }


    /**
     * Callback that receives a recognition result as a string.
     */
    public interface ServiceListener {
        void onResult(String result);
    }

    private RecognizeManager() {
    }

    /**
     * Class initialisation creates the single instance the first time getInstall touches it.
     */
    static class  BaiDuORCManagerHolder {
        public static RecognizeManager install = new RecognizeManager();
    }

    public boolean isHasGotToken(){
        return  hasGotToken;
    }
}
