/*
 * Loads label templates as TempTranModel lists from three sources: JSON files in the
 * saved-template folder, JSON files in the print-history folder, and JSON assets bundled with the
 * app, picked by group index. getInstance binds an application context on its first call, reads
 * the group-name string array and sets the asset subfolder to "cn" or "en" by locale; the only
 * instance comes from getInstance, so this setup is done before getTemplateSystem runs. Both
 * loaders parse the same JSON keys into model fields. A model whose key is in the caller's key
 * list is marked selected and passed to BigDataTransmission.
 */
package com.teldelor.labelrange.edit.manager;

import android.content.Context;
import android.content.res.Resources;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.app.RTApp;
import com.teldelor.labelrange.edit.configs.Configs;
import com.teldelor.labelrange.edit.model.TempTranModel;
import com.teldelor.labelrange.edit.utils.BigDataTransmission;
import com.teldelor.labelrange.edit.utils.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateManager {

    RTApp myApplication = RTApp.getInstance();

    /**
     * Null until the first getInstance call, and also serves as the flag that the one-time setup
     * has already run.
     */
    Context context = null;

    public static final String default_ = "mine";

    public static final String fifty ="print_history";

    /**
     * Folder names under Configs.labelPath: index 0 is read by getMineList, index 1 by
     * getHistoryList.
     */
    public static String[] templates = { default_ ,fifty};

    /**
     * Null until getInstance first runs, then set once from R.array.arr_templet_group.
     */
    public static String[] system_templates ;

    /**
     * Only the first call's context is kept, and setup runs only then; later calls ignore their
     * argument and return the same instance.
     */
    public static TemplateManager getInstance(Context context) {
        if (TemplateManagerHolder.instance.context == null) {
            TemplateManagerHolder.instance.context = context.getApplicationContext();
            Resources mResources = context.getResources();
            system_templates = mResources.getStringArray(R.array.arr_templet_group);
            PARENT_PATH = Util.isZh(context) ? "cn" : "en";
        }
        return TemplateManagerHolder.instance;
    }


    /**
     * Asset subfolder prefix for system templates; stays "en" unless getInstance finds a Chinese
     * locale.
     */
    private static String PARENT_PATH = "en";


    private TemplateManager() {

    }


    /**
     * Passes an empty key list, so nothing is selected; each result gets setHistory(true), which
     * makes getItemType return 1.
     */
    public List<TempTranModel> getHistoryList() {

        List<TempTranModel> histories = getTempleStringList(Configs.labelPath + templates[1] + "/", new ArrayList<String>());
        for (TempTranModel m : histories) {
            m.setHistory(true);
        }
        return histories;
    }

    /**
     * Same folder scan as history but on the saved folder, with no keys selected; isHistory stays
     * false, so the item type is 0.
     */
    public List<TempTranModel> getMineList() {
        return getTempleStringList(Configs.labelPath + templates[0] + "/", new ArrayList<String>());
    }

    /**
     * Creates the folder if absent, then lists it; a null listing gives an empty list. Files come
     * back in listFiles order, unsorted.
     */
    public List<TempTranModel> getTempleStringList(final String path, final List<String> keys) {
        File direct = new File(path);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        File[] files = new File(path).listFiles();
        List<TempTranModel> mList = new ArrayList<>();

        if (files == null) {
            return mList;
        }
        for (File file : files) {
            if (file.isFile() && file.exists()) {
                try {
                    // Any IOException, or JSONException from a missing key (getString and getLong
                    // throw), skips only that file. For example, a file without "timeStamp" is
                    // left out while the rest still load.
                    String json = FileUtils.readFileToString(file, "utf8");
                    // The key is the absolute file path, so callers must pass absolute paths in
                    // keys for selection to match.
                    String key = file.getAbsolutePath();
                    //获取宫格图标
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.getString("labelViewBack");
                    String labelName = jsonObject.getString("labelName");
                    String labelWidth_MM = jsonObject.getString("labelWidth_MM");
                    String labelWidth_INCH = jsonObject.getString("labelWidth_INCH");
                    long timeStamp = jsonObject.getLong("timeStamp");
                    String labelHeight_MM = jsonObject.getString("labelHeight_MM");
                    String labelHeight_INCH = jsonObject.getString("labelHeight_INCH");

                    TempTranModel tempTranModel = new TempTranModel(key, json);
                    tempTranModel.setWidth(labelWidth_MM);
                    tempTranModel.setWidthInch(labelWidth_INCH);
                    tempTranModel.setTimeStamp(timeStamp);
                    tempTranModel.setHeight(labelHeight_MM);
                    tempTranModel.setHeightInch(labelHeight_INCH);
                    tempTranModel.setName(labelName);

                    if (url != null) {
                        tempTranModel.setLabelViewBack(url);
                    }
                    if (keys.contains(key)) {
                        tempTranModel.setSelect(true);
                        BigDataTransmission.put(tempTranModel);
                    }
                    mList.add(tempTranModel);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        return mList;

    }

    /**
     * goodsType picks one group by index 0 to 11; an index outside that range throws
     * IndexOutOfBoundsException. A JSONException is thrown out of the method and ends the whole
     * call, unlike the file loader, which skips bad files.
     */
    public List<TempTranModel> getTemplateSystem(Context context, List<String> keys, int goodsType) throws JSONException {

        // asset file names of the system templates, one array per group index
        String[] tm1 = {"2", "7", "9", "10"};
        String[] tm2 = {"5", "12", "16"};
        String[] tm3 = {"6", "13", "18"};
        String[] tm4 = {"4"};
        String[] tm5 = {"1", "8"};
        String[] tm6 = {"11", "15", "17"};
        String[] tm7 = {"19"};
        String[] tm8 = {"23", "25"};
        String[] tm9 = {"26"};
        String[] tm10 = {"27"};
        String[] tm11 = {"28"};
        String[] tm12 = {"ls01", "ls02", "ls03", "ls04", "ls05", "ls06", "ls07", "ls08"};
        // Add order sets the index mapping: goodsType 1 selects tm2, so the assets "en/5", "en/12"
        // and "en/16" load under the English prefix.
        List<String[]> tmplts = new ArrayList<>();
        tmplts.add(tm1);
        tmplts.add(tm2);
        tmplts.add(tm3);
        tmplts.add(tm4);
        tmplts.add(tm5);
        tmplts.add(tm6);
        tmplts.add(tm7);
        tmplts.add(tm8);
        tmplts.add(tm9);
        tmplts.add(tm10);
        tmplts.add(tm11);
        tmplts.add(tm12);

        List<TempTranModel> mList = new ArrayList<>();
        for (String m : tmplts.get(goodsType)) {
            String path = PARENT_PATH + File.separator + m;
            String jsonStr = getFromAssets(context, path);
            // Here the key is the bare asset name, such as "ls03", not a path, so selection keys
            // must use that form.
            TempTranModel tempTranModel = new TempTranModel(m, jsonStr);

            //获取宫格图标
            JSONObject jsonObject = new JSONObject(jsonStr);
            String url = jsonObject.getString("labelViewBack");
            String labelName = jsonObject.getString("labelName");
            String labelWidth_MM = jsonObject.getString("labelWidth_MM");
            String labelHeight_MM = jsonObject.getString("labelHeight_MM");

            String labelWidth_INCH = jsonObject.getString("labelWidth_INCH");
            String labelHeight_INCH = jsonObject.getString("labelHeight_INCH");

            tempTranModel.setWidth(labelWidth_MM);
            tempTranModel.setWidthInch(labelWidth_INCH);
            tempTranModel.setHeight(labelHeight_MM);
            tempTranModel.setHeightInch(labelHeight_INCH);
            tempTranModel.setName(labelName);
            if (url != null) {
                tempTranModel.setLabelViewBack(url);
            }

            if (keys.contains(m)) {
                tempTranModel.setSelect(true);
                BigDataTransmission.put(tempTranModel);
            }
            if (jsonStr != null) {
                mList.add(tempTranModel);
            }
        }
        return mList;
    }

    /**
     * Joins lines with no separators, so line breaks are dropped; this is harmless for JSON. Any
     * failure, such as a missing asset, returns null.
     */
    public String getFromAssets(Context context, String fileName) {//file 名称
        String result = "";
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(fileName)));

            String line;

            while ((line = bf.readLine()) != null) {
                result += line;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Holder idiom: the JVM creates the single instance when this class is first initialised,
     * which is on the first getInstance call.
     */
    static class TemplateManagerHolder {
        private static TemplateManager instance = new TemplateManager();
    }

    /**
     * Receives a finished list of template models.
     */
    public interface CallBackGetTempleFile {
        public void callBack(List<TempTranModel> mList);
    }
}
