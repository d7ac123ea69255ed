/*
 * Loads label templates as TempTranModel lists from two sources: user JSON files in the mine and
 * history directories, and system JSON files in the assets folder for the current language. Both
 * sources read the same keys (labelViewBack, labelName, and width and height in mm and inch) into
 * the model. Entries named in the caller's selection list are flagged as selected and passed to
 * BigDataTransmission. getInstance has to run first, since it fills system_templates and picks the
 * asset folder that getTemplateSystem reads from.
 */
package com.rt.rtelabel.edit.manager;

import android.content.Context;

import com.rt.rtelabel.R;
import com.rt.rtelabel.app.RTApp;
import com.rt.rtelabel.edit.configs.Configs;
import com.rt.rtelabel.edit.model.TempTranModel;
import com.rt.rtelabel.edit.utils.BigDataTransmission;
import com.rt.rtelabel.edit.utils.Util;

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
    /**
     * Asset folder for system templates; "en" until the first getInstance picks "cn" for a Chinese
     * locale.
     */
    private static String PARENT_PATH = "en";
    //系统模板
    public static String[] system_templates;

    Context context = null;
    RTApp myApplication = RTApp.instance;
    //默认列表
    public static final String default_ = "mine";
    public static final String fifty = "print_history";

    public static String[] templates = new String[]{default_, fifty};

    /**
     * Only the first call, while context is still null, sets the static folder and group names. A
     * later locale change is not picked up.
     */
    public static TemplateManager getInstance(Context context) {
        if (TemplateManagerHolder.instance.context == null) {
            TemplateManagerHolder.instance.context = context.getApplicationContext();
            system_templates  = context.getResources().getStringArray(R.array.arr_templet_group);
            PARENT_PATH = Util.isZh(context) ? "cn" : "en";
        }
        return TemplateManagerHolder.instance;
    }


    private TemplateManager() {
    }

    static class TemplateManagerHolder {
        private static TemplateManager instance = new TemplateManager();
    }

    /**
     * Passes an empty selection so nothing is marked selected, then flags every entry as history.
     */
    public List<TempTranModel> getHistoryList() {
        List<TempTranModel> files = getTempleStringList(Configs.labelPathHistory, new
                ArrayList<>());
        for (TempTranModel model : files) {
            model.setHistory(true);
        }
        return files;
    }

    public List<TempTranModel> getMineList() {
        List<TempTranModel> files = getTempleStringList(Configs.labelPathMine, new
                ArrayList<>());
        return files;
    }

    /**
     * Creates the directory if it is missing and returns an empty list when listFiles gives null.
     * Each regular file is read as UTF-8 JSON. A file that cannot be read, or lacks any required
     * key, is skipped, with its stack trace printed.
     */
    public List<TempTranModel> getTempleStringList(final String path, final List<String>
            selectList) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] fs = new File(path).listFiles();
        List<TempTranModel> file_list = new ArrayList<>();
        if (fs == null) {
            return file_list;
        }
        for (File f : fs) {
            if (!f.isFile() || !f.exists()) {
                continue;
            }
            String fileContent = "";
            try {
                fileContent = FileUtils.readFileToString(f, "utf8");
                String name = f.getAbsolutePath();
                JSONObject jsonObjectModel = new JSONObject(fileContent);
                String labelViewBack = jsonObjectModel.getString("labelViewBack");
                String labelName = jsonObjectModel.getString("labelName");
                String labelWidthMM = jsonObjectModel.getString("labelWidth_MM");
                String labelWidthINCH = jsonObjectModel.getString("labelWidth_INCH");
                // Only user files supply timeStamp; system templates in getTemplateSystem do not
                // read it.
                long timeStamp = jsonObjectModel.getLong("timeStamp");
                String labelHeightMM = jsonObjectModel.getString("labelHeight_MM");
                String labelHeightINCH = jsonObjectModel.getString("labelHeight_INCH");
                TempTranModel model = new TempTranModel(name, fileContent);
                model.setWidth(labelWidthMM);
                model.setWidthInch(labelWidthINCH);
                model.setTimeStamp(timeStamp);
                model.setHeight(labelHeightMM);
                model.setHeightInch(labelHeightINCH);
                model.setName(labelName);
                if (labelViewBack != null) {
                    model.setLabelViewBack(labelViewBack);
                }
                // Matched against the file's absolute path, so selectList must hold full paths
                // here.
                if (selectList.contains(name)) {
                    model.setSelect(true);
                    BigDataTransmission.put(model);
                }
                file_list.add(model);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return file_list;
    }


    /**
     * Joins lines with no separators between them, which is harmless for JSON. Returns null if the
     * asset cannot be opened or read.
     */
    public String getFromAssets(Context context, String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            return Result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface CallBackGetTempleFile {
        void callBack(List<TempTranModel> files);
    }

    /**
     * gourpId picks one of twelve fixed groups of asset names, so valid values are 0 to 11 and
     * others throw IndexOutOfBoundsException. For example, 1 loads "5", "12" and "16" from
     * PARENT_PATH. A missing key throws JSONException to the caller instead of skipping the file.
     */
    public List<TempTranModel> getTemplateSystem(Context activity, List<String> selectList, int gourpId) throws JSONException {
        String[] temp1 = new String[]{"2", "7", "9", "10"};
        String[] temp2 = new String[]{"5", "12", "16"};
        String[] temp3 = new String[]{"6", "13", "18"};
        String[] temp4 = new String[]{"4"};
        String[] temp5 = new String[]{"1", "8"};
        String[] temp6 = new String[]{"11", "15", "17"};
        String[] temp7 = new String[]{"19"};
        String[] temp8 = new String[]{"23", "25"};
        String[] temp9 = new String[]{"26"};
        String[] temp10 = new String[]{"27"};
        String[] temp11 = new String[]{"28"};
        String[] temp12 = new String[]{"ls01", "ls02","ls03", "ls04", "ls05", "ls06","ls07","ls08"};
        List<String[]> templeteArray = new ArrayList<>();
        templeteArray.add(temp1);
        templeteArray.add(temp2);
        templeteArray.add(temp3);
        templeteArray.add(temp4);
        templeteArray.add(temp5);
        templeteArray.add(temp6);
        templeteArray.add(temp7);
        templeteArray.add(temp8);
        templeteArray.add(temp9);
        templeteArray.add(temp10);
        templeteArray.add(temp11);
        templeteArray.add(temp12);
        List<TempTranModel>  dataList = new ArrayList<>();
        String[] arr = templeteArray.get(gourpId);
        for (String fileName : arr) {
              // Builds the asset path as folder plus name, e.g. en/5 when PARENT_PATH is "en".
              String json = getFromAssets(activity, PARENT_PATH + File.separator+ fileName);
            TempTranModel tempTranModel = new TempTranModel(fileName, json);
            JSONObject jsonObjectModel = new JSONObject(json);
            String labelViewBack = jsonObjectModel.getString("labelViewBack");
            String labelName = jsonObjectModel.getString("labelName");
            String labelWidthMM = jsonObjectModel.getString("labelWidth_MM");
            String labelHeightMM = jsonObjectModel.getString("labelHeight_MM");
            String labelWidthINCH = jsonObjectModel.getString("labelWidth_INCH");
            String labelHeightINCH = jsonObjectModel.getString("labelHeight_INCH");
            tempTranModel.setWidth(labelWidthMM);
            tempTranModel.setWidthInch(labelWidthINCH);
            tempTranModel.setHeight(labelHeightMM);
            tempTranModel.setHeightInch(labelHeightINCH);
            tempTranModel.setName(labelName);
            if (labelViewBack != null) {
                tempTranModel.setLabelViewBack(labelViewBack);
            }
            // Unlike user files, system entries are matched by bare asset name, e.g. "5".
            if (selectList.contains(fileName)) {
                tempTranModel.setSelect(true);
                BigDataTransmission.put(tempTranModel);
            }
            if (json != null) {
                dataList.add(tempTranModel);
            }
        }
        return dataList;
    }

}
