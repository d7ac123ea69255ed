/*
 * Serializes an editor label (its size, print settings, background and every placed control) into
 * one JSON string, writes that string to a template file, and parses such JSON back into control
 * objects scaled for the current view. Saving runs in two stages: labelToFileJsonString builds the
 * text on the caller's thread, then saveJsonToFile writes it on the app's cached thread pool and
 * reports success through a preferences entry, a cache change notice, an optional name callback
 * and an EventBus post. Loading starts at analysisControlJson, which turns the saved and current
 * proportions into one ratio and passes it to a separate loop for each control family. Every
 * per-item builder first reads the shared geometry through getCurrencyAttribute and ends with
 * supplementParameter. getZipHeadJson separately copies listed files into a folder, writes an
 * index.json naming them, zips the folder and removes the copies after a delay.
 */
package com.teldelor.labelrange.edit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.app.RTApp;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.background.BitmapPaperBackground;
import com.teldelor.labelrange.edit.background.DoublePaperBackground;
import com.teldelor.labelrange.edit.background.LabelViewBackgroundInterface;
import com.teldelor.labelrange.edit.configs.Configs;
import com.teldelor.labelrange.edit.control.BaseControl;
import com.teldelor.labelrange.edit.control.BitmapControl;
import com.teldelor.labelrange.edit.control.DataControl;
import com.teldelor.labelrange.edit.control.LineControl;
import com.teldelor.labelrange.edit.control.QcControl;
import com.teldelor.labelrange.edit.control.QrControl;
import com.teldelor.labelrange.edit.control.RectangleControl;
import com.teldelor.labelrange.edit.control.TextControl;
import com.teldelor.labelrange.edit.eventbus.SaveSuccessedBean;
import com.teldelor.labelrange.edit.factory.ControlSerialize;
import com.teldelor.labelrange.edit.factory.SerializeBase;
import com.teldelor.labelrange.edit.manager.ImageManager;
import com.teldelor.labelrange.edit.manager.SharedPreferencesManager;
import com.teldelor.labelrange.edit.ziptemp.CompressUtils;
import com.teldelor.labelrange.edit.ziptemp.IzipStatus;
import com.teldelor.labelrange.edit.ziptemp.ZFileUtil;
import com.teldelor.labelrange.ex.CacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class holds no state of its own. The JSON keys written by
 * labelToFileJsonString are the same keys the get...Control readers look for, so renaming a key
 * means changing both sides.
 */
public class JsonTemplateUtil {
    public static String TAG= "rongtaPrintJsonTemplateUtil";

    /**
     * Runs entirely on the cached thread pool and returns at once; the result arrives through
     * izipStatus, which may be null. Each mList entry must be a path with at least two
     * "/"-separated segments. For "/x/temps/a1.json" the index gets {"temps":"a1.json"} and the
     * file is copied to zipPath + "a1.json". Copy targets are joined by plain string
     * concatenation, so zipPath needs a trailing separator for the copies to land inside the
     * folder. Any exception, including one from a too-short path, ends the run and is recorded
     * through CrashHandler.
     */
    public static void getZipHeadJson(final List<String> mList, final String zipPath, final IzipStatus izipStatus){
        RTApp.getInstance().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = new File(zipPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Holds one single-key object per list entry, keyed by the parent folder name
                    // with the file name as value, in list order. Duplicate entries are kept as
                    // separate objects.
                    JSONArray listArr = new JSONArray();
                    for (int i=0;i<mList.size();i++){
                        String[] strs = mList.get(i).split("/");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(strs[strs.length-2],strs[strs.length-1]);
                        listArr.put(jsonObject);

                        ZFileUtil.copyFile(mList.get(i),zipPath + strs[strs.length-1]);
                    }


                    String jsonpath = zipPath;
                    File file = new File(zipPath, "index.json");
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    // Because append is false, this replaces any earlier index.json content rather
                    // than adding to it.
                    FileUtils.writeStringToFile(file, listArr.toString(), "utf8", false);

                    String zipOutputSteam = zipPath;
                    CompressUtils.zip(zipOutputSteam, jsonpath, null);
                    // izipStatus receives whether ZFileUtil finds something at zipPath once
                    // zipping has returned.
                    if(izipStatus!=null){
                         izipStatus.iZipStatus(ZFileUtil.isFileExist(zipPath));
                    }

                    try {
                        // The pool thread stays blocked for three minutes (3*60*1000 ms) before it
                        // removes the copied files, then index.json, then the folder that holds
                        // index.json. The zip status has already been reported by then. If the
                        // thread is interrupted during the wait, the catch below skips all of that
                        // deletion.
                        Thread.sleep(3*60*1000);
                        Log.i(TAG, "run:deleteDir ");
                        for (int i=0;i<mList.size();i++){
                            String[] strs = mList.get(i).split("/");
                            ZFileUtil.delFile(zipPath + strs[strs.length-1]);
                        }

                        ZFileUtil.delFile(file.getAbsolutePath());
                        ZFileUtil.deleteDir(file.getParent());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    CrashHandler.getInstance().saveCrashInfo2FileSaveJsonError(e);
                }

            }
        });
    }


    /**
     * Saves under the default folder Configs.labelPath and keeps the label's current file name
     * when it has one.
     */
    public static void save(Context context, LabelView labelView,SaveCallName saveCallName) {
        save(context,labelView, Configs.labelPath,saveCallName);
    }

    /**
     * Overwrites the label's current file in path when the label already has a file name;
     * otherwise a fresh random name is chosen.
     */
    public static void save(final Context context, final LabelView labelView, final String path, final SaveCallName saveCallName) {
        saveTemplate(false,context,labelView, path,saveCallName);
    }

    /**
     * Always writes a new file under a fresh random name, so any earlier file of this label is
     * left as it is.
     */
    public static void saveAs(final Context context, final LabelView labelView, final String path, final SaveCallName saveCallName) {
        saveTemplate(true,context,labelView, path,saveCallName);
    }

    /**
     * saveAS only decides which fileName goes into the JSON; the target folder is always path.
     */
    private static void saveTemplate(final boolean saveAS,final Context context, final LabelView labelView, final String path, final SaveCallName saveCallName){
        // The JSON is built here, on the thread that edits the view, before saveJsonToFile's try
        // block; only the file is written on the pool thread.
        final String templateJson = labelToFileJsonString(saveAS,context,labelView);
        RTApp.getInstance().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                saveJsonToFile(templateJson, path,context,saveCallName);
            }
        });
    }


    /**
     * Expects templateJson to carry a "fileName" key, which labelToFileJsonString always writes.
     * Without that key, getString throws and the catch path runs. A failure is recorded through
     * CrashHandler and then shown to the user through Util.ToastTextThread.
     */
    public static void saveJsonToFile(String templateJson,String path,Context context,SaveCallName saveCallName) {
        try {
            // The name is read back from the JSON itself, so the file written always matches the
            // fileName stored inside it.
            JSONObject jsonObject = new JSONObject(templateJson);
            String nameFile = jsonObject.getString("fileName");
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(path + "/", nameFile);
            if (!file.exists()) {
                file.createNewFile();
            }

            // Replaces the whole file content (append is false) and encodes it as UTF-8, so saving
            // twice under the same name keeps only the later JSON.
            FileUtils.writeStringToFile(file, templateJson, "utf8", false);
            // The full path "path/nameFile" is recorded as the last saved label, whereas callName
            // below receives only the bare name.
            SharedPreferencesManager.saveLabelNameFile(context,path + "/" + nameFile);
            //通知文件改变
            CacheManager.Companion.getInstance().getMineTemp().notifyChange();

            if(saveCallName!=null){
                saveCallName.callName(nameFile);
            }

            // Posted only after the file write, the preference entry and the callback have all
            // completed without throwing.
            EventBus.getDefault().post(new SaveSuccessedBean());
        } catch (Exception e){
            e.printStackTrace();
            // The crash record is written before the user-facing toast; nothing here retries the
            // save.
            CrashHandler.getInstance().saveCrashInfo2FileSaveJsonError(e);
            Util.ToastTextThread(context,context.getString(R.string.save_mistake));
        }
    }

    /**
     * 保存成JSOn文本
     */
    public static String labelToFileJsonString(boolean creatNewFile,Context context,LabelView labelView) {
        // Builds the JSON in memory from label metadata, an optional background, one array per
        // control family and a rendered view string. It returns the result as compact text and
        // rethrows any JSONException unchecked.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("labelName",labelView.getName());
            // The timestamp is the build time in milliseconds, so two saves of an unchanged label
            // still produce different content.
            jsonObject.put("timeStamp",System.currentTimeMillis());
            jsonObject.put("labelWidth_MM",labelView.getLabelWidth());
            jsonObject.put("labelHeight_MM",labelView.getLabelHeight());
            // Inch sizes are stored as strings, unlike the millimetre sizes above, which are put
            // in as returned by the view.
            jsonObject.put("labelWidth_INCH",String.valueOf(labelView.getLabelWidthInch()));
            jsonObject.put("labelHeight_INCH",String.valueOf(labelView.getLabelHeightInch()));
            jsonObject.put("proportion",labelView.getProportion());
            jsonObject.put("concentration",labelView.getPrintfConcentration());
            jsonObject.put("labelShape",labelView.isDrawCircle()?1:0);//0是方形，1是圆形
            LabelViewBackgroundInterface labelViewBackgroundInterface = labelView.getLabelViewBackgroundInterface();
            // Only a bitmap background stores image data, encoded to a string by ImageManager. A
            // double-paper background stores just a marker, and any other background type writes
            // neither key.
            if(labelViewBackgroundInterface instanceof BitmapPaperBackground){
                jsonObject.put("BitmapPaperBackground","yes");
                jsonObject.put("backgroundBitmap",ImageManager.getInstance(context).bitmap2String(((BitmapPaperBackground)labelViewBackgroundInterface).getBitmap()));
            }else if(labelViewBackgroundInterface instanceof DoublePaperBackground){
                jsonObject.put("DoublePaperBackground","yes");
            }

            JSONArray qrJsonArr=new JSONArray();
            JSONArray qcJsonArr = new JSONArray();
            JSONArray lineJsonArr=new JSONArray();
            JSONArray rectangleJsonArr=new JSONArray();
            JSONArray textJsonArr=new JSONArray();
            JSONArray bitmapJsonArr=new JSONArray();
            List<BaseControl> controlList = labelView.getControls();
            // Each control goes into at most one array, chosen by the first instanceof test it
            // passes, so the order of the tests matters. Controls that match none of the tests are
            // left out of the JSON. DataControl and TextControl share the "textControl" array,
            // which the loader rebuilds as TextControl objects.
            for(BaseControl baseControl:controlList){
                if(baseControl instanceof QrControl){
                    qrJsonArr.put(baseControl.save());
                }else if(baseControl instanceof QcControl){
                    qcJsonArr.put(baseControl.save());
                }else if(baseControl instanceof DataControl||baseControl instanceof TextControl){
                    textJsonArr.put(baseControl.save());
                }else if(baseControl instanceof LineControl){
                    lineJsonArr.put(baseControl.save());
                }else if(baseControl instanceof RectangleControl){
                    rectangleJsonArr.put(baseControl.save());
                }else if(baseControl instanceof BitmapControl){
                    bitmapJsonArr.put(baseControl.save());
                }
            }


            // Empty arrays are left out entirely. The loader checks has() for each key, so a
            // missing key simply yields no controls of that family.
            if(qrJsonArr.length()>0) {
                jsonObject.put("qrControls",qrJsonArr);
            }

            if(qcJsonArr.length()>0) {
                jsonObject.put("qcControls",qcJsonArr);
            }

            if(textJsonArr.length()>0) {
                jsonObject.put("textControl", textJsonArr);
            }

            if(lineJsonArr.length()>0) {
                jsonObject.put("lineControls", lineJsonArr);
            }

            if(rectangleJsonArr.length()>0) {
                jsonObject.put("rectangleControls", rectangleJsonArr);
            }

            if(bitmapJsonArr.length()>0) {
                jsonObject.put("bitmapControls", bitmapJsonArr);
            }

            // For a new file the name is a random UUID with its dashes removed, 32 hexadecimal
            // characters. Otherwise the view's current name is reused, and a UUID is generated
            // only when the view has none.
            String nameFile = null;
            if(creatNewFile){
                 nameFile = UUID.randomUUID().toString().replaceAll("-", "");
            }else {
                nameFile = labelView.getCurrentLabelNameFile()!=null?labelView.getCurrentLabelNameFile() :  UUID.randomUUID().toString().replaceAll("-", "");
            }

            // labelViewBack holds the view rendered to a string by ImageManager; no reader in this
            // class reads it back.
            jsonObject.put("labelViewBack", ImageManager.getInstance(context).getViewString(labelView));
            jsonObject.put("fileName", nameFile);

            return jsonObject.toString();

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }




    /**
     * Returns an empty list when the JSON lacks "proportion". The saved proportion is divided by
     * the caller's current one, and every scaled length is then divided by that ratio. For
     * example, saved 8 and current 4 give a ratio of 2, so a saved width of 100 becomes 50.
     */
    public static List<BaseControl> analysisControlJson(LabelView labelView, JSONObject jsonObject,Context context,float proportion) throws JSONException {
        List<BaseControl> controls = new ArrayList<>();
        if(jsonObject.has("proportion")){
             // The proportion is read with getString and Float.valueOf, so it may be stored either
             // as a number or as a numeric string.
             float newProportion = Float.valueOf(jsonObject.getString("proportion"))/proportion;
            //            获取线
            getLineControl(labelView,context,jsonObject,newProportion,controls);
//            获取条形码
            getQcControl(labelView,context,jsonObject,newProportion,controls);
//            获取二维码
            getQrControl(labelView,context,jsonObject,newProportion,controls);
//            获取文字
            getTextControl(labelView,context,jsonObject,newProportion,controls);
//             获取图片
            getBitmapControl(labelView,context,jsonObject,newProportion,controls);
//             获取锯齿
            getRectangleControl(labelView,context,jsonObject,newProportion,controls);
        }

        // The list is grouped by family in the call order above, not in the order the controls had
        // when they were saved.
        return controls;

    }

    /**
     * 解析图片
     * @param labelView
     * @param context
     * @param jsonObjectGet
     * @param proportion
     * @param controls
     */
    public static void getBitmapControl(LabelView labelView, Context context, JSONObject jsonObjectGet, float proportion, List<BaseControl> controls)throws JSONException {
        // Each element of bitmapControls becomes one BitmapControl, appended in array order. An
        // element that is not an object makes getJSONObject throw, which aborts the whole load.
        if(jsonObjectGet.has("bitmapControls")){
            JSONArray jsonArray =  jsonObjectGet.getJSONArray("bitmapControls");

            for(int i =0 ;i<jsonArray.length();i++){
                controls.add(getBitmapControlSingle(labelView,context,proportion,jsonArray.getJSONObject(i)));
            }
        }
    }

    /**
     * The shared geometry comes from getCurrencyAttribute: index 0 is H, 1 is W, 2 is contentRect,
     * 3 is selectRect and 4 is rotate. A missing "bitmap" key passes a null bitmap to the
     * constructor.
     */
    public static BaseControl getBitmapControlSingle(LabelView labelView, Context context, float proportion, JSONObject jsonObjectGet)  throws JSONException {

        Object[] objects = getCurrencyAttribute(jsonObjectGet,proportion);

        Bitmap bitmap = null;
        if (jsonObjectGet.has("bitmap")){
             bitmap = ImageManager.getInstance().string2Bitmap(jsonObjectGet.getString("bitmap"));
        }
        // These casts unbox the Float and Double values that getCurrencyAttribute put into the
        // array, so the order and types of that array's elements must not change.
        BaseControl baseControl = new BitmapControl(labelView,context,(float) objects[0],(float)objects[1],(RectF)objects[2],(RectF)objects[3],bitmap).setRotate((Double) objects[4]);
        supplementParameter(baseControl,jsonObjectGet,proportion);
        return baseControl;
    }

    /**
     * 获取文本
     * @param jsonObject
     * @param controls
     */
    public static void getTextControl(LabelView labelView, Context context, JSONObject jsonObject,float proportion,List<BaseControl> controls) throws JSONException {
        // Unlike bitmaps and lines, each text entry also receives a SerializeBase built from the
        // same JSON object. This requires the built control to be a ControlSerialize, or the cast
        // throws.
        if(jsonObject.has("textControl")){
            JSONArray jsonArray =  jsonObject.getJSONArray("textControl");

            for(int i =0 ;i<jsonArray.length();i++){
                JSONObject jsonObjectGet = jsonArray.getJSONObject(i);
                BaseControl control =  getTextControlSingle(labelView,context,proportion,jsonArray.getJSONObject(i));
                SerializeBase serializeBase = SerializeBase.getTextsByJSONObject(jsonObjectGet);
                ((ControlSerialize) control).setSerializeBase(serializeBase);
                controls.add(control);
            }
        }
    }

    /**
     * 获取文本
     * @param labelView
     * @param context
     * @param jsonObjectGet
     * @return
     * @throws JSONException
     */
    public static BaseControl getTextControlSingle(LabelView labelView, Context context, float proportion,JSONObject jsonObjectGet) throws JSONException {

        // objects[3] is not used here; the selection rectangle is parsed again below so that it
        // can be widened.
        Object[] objects = getCurrencyAttribute(jsonObjectGet,proportion);
        RectF selectRect = null;
        if(jsonObjectGet.has("selectRect")){
            selectRect = getRectFByJson(jsonObjectGet.getString("selectRect"),proportion);
            // The extra 5 is added after scaling, so it is the same in view units at any
            // proportion. For example, saved "Rect(0.0, 0.0, 100.0, 40.0)" at ratio 2 gives right
            // 50 + 5 = 55. When selectRect is absent, the control gets null.
            selectRect.right = selectRect.right+5;
        }
        int TEXT_SIZE = 0;
        if(jsonObjectGet.has("TEXT_SIZE")){
            // Text size and line spacing are scaled and then truncated to int, so 30 at ratio 4
            // gives 7, not 7.5. A missing key leaves the value at 0.
            TEXT_SIZE = (int) (jsonObjectGet.getInt("TEXT_SIZE")/proportion);
        }

        int SPACING = 0;
        if(jsonObjectGet.has("SPACING")){
            SPACING = (int) (jsonObjectGet.getInt("SPACING")/proportion);
        }

        float WORD_SPACE = 0;
        if(jsonObjectGet.has("WORD_SPACE")){
            // Word spacing is used as stored and is not divided by the ratio, unlike the sizes
            // above.
            WORD_SPACE =  Float.valueOf(jsonObjectGet.getString("WORD_SPACE"));
        }

        String text = "";
        if(jsonObjectGet.has("text")){
            text =  jsonObjectGet.getString("text");
        }

        // The style flags, SHOW_TYPE and fontID are plain ints that default to 0, and text and
        // fontStr default to empty strings, so entries lacking any of these keys still load.
        int bold = 0;
        if(jsonObjectGet.has("bold")){
            bold =  jsonObjectGet.getInt("bold");
        }

        int isItalic = 0;
        if(jsonObjectGet.has("isItalic")){
            isItalic = jsonObjectGet.getInt("isItalic");
        }
        int isStrikeThru = 0;
        if(jsonObjectGet.has("isStrikeThru")){
            isStrikeThru = jsonObjectGet.getInt("isStrikeThru");
        }

        int isUnderline = 0;
        if(jsonObjectGet.has("isUnderline")){
            isUnderline = jsonObjectGet.getInt("isUnderline");
        }

       int SHOW_TYPE =  0;
        if(jsonObjectGet.has("SHOW_TYPE")){
            SHOW_TYPE = jsonObjectGet.getInt("SHOW_TYPE");
        }

        int fontID = 0;
        if(jsonObjectGet.has("fontID")){
            fontID = jsonObjectGet.getInt("fontID");
        }

        String fontStr="";
        if(jsonObjectGet.has("fontStr")){
            fontStr = jsonObjectGet.getString("fontStr");
        }
        BaseControl baseControl = new TextControl(labelView,context,(float) objects[0],(float)objects[1],(RectF)objects[2]
                ,selectRect,TEXT_SIZE,SPACING,WORD_SPACE,text,bold,isItalic,isStrikeThru,isUnderline,SHOW_TYPE,fontID,fontStr).setRotate((Double) objects[4]);
        supplementParameter(baseControl,jsonObjectGet,proportion);

        return baseControl;
    }



    /**
     * 获取二维码
     * @param labelView
     * @param context
     * @param jsonObject
     * @param proportion
     * @param controls
     * @throws JSONException
     */
    public static void getQrControl(LabelView labelView, Context context, JSONObject jsonObject,float proportion,List<BaseControl> controls) throws JSONException {
        // Follows the same pattern as getTextControl: each QR entry is built, then given a
        // SerializeBase parsed from the same object before it is added.
        if(jsonObject.has("qrControls")){
            JSONArray jsonArray =  jsonObject.getJSONArray("qrControls");

            for(int i =0 ;i<jsonArray.length();i++){
                JSONObject jsonObjectGet = jsonArray.getJSONObject(i);
              BaseControl control =  getQrControlSingle(labelView,context,proportion,jsonObjectGet);
                SerializeBase serializeBase = SerializeBase.getTextsByJSONObject(jsonObjectGet);
                ((ControlSerialize) control).setSerializeBase(serializeBase);
                controls.add(control);
            }
        }
    }

    /**
     * The constant 3 is passed for every QR control regardless of the JSON; only text and type
     * come from the saved entry.
     */
    public static BaseControl getQrControlSingle(LabelView labelView, Context context, float proportion, JSONObject jsonObjectGet) throws JSONException {

        Object[] objects = getCurrencyAttribute(jsonObjectGet,proportion);

        String text = "";
        if(jsonObjectGet.has("text")){
            text =  jsonObjectGet.getString("text");
        }

        String type = "";
        if(jsonObjectGet.has("type")){
            type =  jsonObjectGet.getString("type");
        }
        BaseControl baseControl =new QrControl(labelView,context,(float) objects[0],(float)objects[1],(RectF)objects[2],(RectF)objects[3]
                ,3,text,type).setRotate((Double) objects[4]);
        supplementParameter(baseControl,jsonObjectGet,proportion);
        return baseControl;
    }
    /**
     * 获取条形码
     * @param jsonObject
     * @param controls
     */
    public static void getQcControl(LabelView labelView, Context context, JSONObject jsonObject,float proportion,List<BaseControl> controls) throws JSONException {
        // Barcodes follow the same path as QR codes: build the control, attach a SerializeBase,
        // then append it.
        if(jsonObject.has("qcControls")){
            JSONArray jsonArray =  jsonObject.getJSONArray("qcControls");

            for(int i =0 ;i<jsonArray.length();i++){
                JSONObject jsonObjectGet = jsonArray.getJSONObject(i);
               BaseControl control =   getQcControlSingle(labelView,context,proportion,jsonObjectGet);
                SerializeBase serializeBase = SerializeBase.getTextsByJSONObject(jsonObjectGet);
                ((ControlSerialize) control).setSerializeBase(serializeBase);
                controls.add(control);
            }
        }
    }

    /**
     * DRAW_TEXT_POSITION and TEXT_STATE are taken unscaled, while TEXT_SIZE is divided by the
     * ratio and truncated. The literal 3 is passed in every case.
     */
    public static BaseControl getQcControlSingle(LabelView labelView, Context context, float proportion, JSONObject jsonObjectGet) throws JSONException {
        Object[] objects = getCurrencyAttribute(jsonObjectGet,proportion);

        int DRAW_TEXT_POSITION = 0;
        if(jsonObjectGet.has("DRAW_TEXT_POSITION")){
            DRAW_TEXT_POSITION = jsonObjectGet.getInt("DRAW_TEXT_POSITION");
        }

       int  TEXT_STATE = 0;
        if(jsonObjectGet.has("TEXT_STATE")){
            TEXT_STATE = jsonObjectGet.getInt("TEXT_STATE");
        }

        int TEXT_SIZE = 0;
        if(jsonObjectGet.has("TEXT_SIZE")){
            TEXT_SIZE = (int) (jsonObjectGet.getInt("TEXT_SIZE")/proportion);
        }

        float WORD_SPACE = 0;
        if(jsonObjectGet.has("WORD_SPACE")){
            WORD_SPACE =  Float.valueOf(jsonObjectGet.getString("WORD_SPACE"));
        }

        String text = "";
        if(jsonObjectGet.has("text")){
            text =  jsonObjectGet.getString("text");
        }

        String type = "";
        if(jsonObjectGet.has("type")){
            type =  jsonObjectGet.getString("type");
        }
        BaseControl baseControl =  new QcControl(labelView,context,(float) objects[0],(float)objects[1],(RectF)objects[2],(RectF)objects[3]
                ,DRAW_TEXT_POSITION,3,TEXT_STATE,TEXT_SIZE,WORD_SPACE,text,type).setRotate((Double) objects[4]);
        supplementParameter(baseControl,jsonObjectGet,proportion);

        return baseControl;
    }

    /**
     * 获取直线
     * @param labelView
     * @param context
     * @param jsonObject
     * @param proportion
     * @param controls
     * @throws JSONException
     */
    public static void getLineControl(LabelView labelView, Context context, JSONObject jsonObject,float proportion,List<BaseControl> controls) throws JSONException {
        // Line entries get no SerializeBase; each one is built and appended directly.
        if(jsonObject.has("lineControls")){
            JSONArray jsonArray =  jsonObject.getJSONArray("lineControls");

            for(int i =0 ;i<jsonArray.length();i++){
                controls.add(getLineControlSingle(labelView,context,proportion,jsonArray.getJSONObject(i)));
            }
        }
    }

    public static BaseControl getLineControlSingle(LabelView labelView, Context context, float proportion, JSONObject jsonObjectGet) throws JSONException {

        Object[] objects = getCurrencyAttribute(jsonObjectGet,proportion);

        // Without a "position" key the line defaults to LineControl.HORIZONTAL.
        int position = LineControl.HORIZONTAL;
        if(jsonObjectGet.has("position")){
            position = jsonObjectGet.getInt("position");
        }
        BaseControl baseControl = new LineControl(labelView,context,(float) objects[0],(float)objects[1],(RectF)objects[2],(RectF)objects[3]
                ,position).setRotate((Double) objects[4]);
        supplementParameter(baseControl,jsonObjectGet,proportion);
        return baseControl;

    }


    /**
     * Parses the toString form of a rectangle and divides each side by proportion. For example,
     * "Rect(1.0, 0.0, 192.0, 55.0)" at proportion 2 gives left 0.5, top 0, right 96 and bottom
     * 27.5. It never returns null: on a parse failure, the fields already set keep their values,
     * the rest stay 0, and the error is only printed.
     */
    public static RectF getRectFByJson(String selectRectStr,float proportion){
        RectF resultRect = new RectF();
        try {
//            Rect(1.0, 0.0, 192.0, 55.0)
            selectRectStr = selectRectStr.substring(selectRectStr.indexOf("(")+1,selectRectStr.indexOf(")"));
            String[] split = selectRectStr.split(",");
            resultRect.left = Float.valueOf(split[0])/proportion;
            resultRect.top = Float.valueOf(split[1])/proportion;
            resultRect.right=Float.valueOf(split[2])/proportion;
            resultRect.bottom = Float.valueOf(split[3])/proportion;
        }catch (Exception e){
            e.printStackTrace();
        }
        return resultRect;
    }


    /**
     * 获取锯齿
     * @param jsonObject
     * @param controls
     */
    public static void getRectangleControl(LabelView labelView, Context context, JSONObject jsonObject,float proportion,List<BaseControl> controls) throws JSONException {
        // Rectangle entries, like lines and bitmaps, are appended without a SerializeBase.
        if(jsonObject.has("rectangleControls")){
            JSONArray jsonArray =  jsonObject.getJSONArray("rectangleControls");
            for(int i =0 ;i<jsonArray.length();i++){
                controls.add(getRectangleControlSingle(labelView,context,proportion,jsonArray.getJSONObject(i)));
            }
        }
    }

    public static BaseControl getRectangleControlSingle(LabelView labelView, Context context, float proportion, JSONObject jsonObjectGet) throws JSONException {
        Object[] objects = getCurrencyAttribute(jsonObjectGet,proportion);

        // The default link width of 3 is not scaled; only a stored value is divided by the ratio,
        // so 6 at ratio 2 gives 3.
        float linkWidth = 3;
        if(jsonObjectGet.has("linkWidth")){
            linkWidth = Float.valueOf(jsonObjectGet.getString("linkWidth"))/proportion;
        }
        BaseControl baseControl = new RectangleControl(labelView,context,(float) objects[0],(float)objects[1],(RectF)objects[2],(RectF)objects[3],linkWidth).setRotate((Double) objects[4]);
        supplementParameter(baseControl,jsonObjectGet,proportion);
        return baseControl;
    }


    /**
     * 获取单个对象公共属性
     * @param jsonObjectGet
     * @param proportion
     * @return
     * @throws JSONException
     */
    private static Object[] getCurrencyAttribute(JSONObject jsonObjectGet, float proportion) throws JSONException {
        // Height and width default to 10 without scaling. Stored values are divided by the ratio,
        // so "40" at ratio 2 gives 20.
        float H = 10;
        if(jsonObjectGet.has("H")){
            H = Float.valueOf(jsonObjectGet.getString("H"))/proportion;
        }

        float W = 10;
        if(jsonObjectGet.has("W")){
            W = Float.valueOf(jsonObjectGet.getString("W"))/proportion;
        }

        // Absent rectangles stay null and are passed on as null to the control constructors.
        RectF rectF = null;
        if(jsonObjectGet.has("contentRect")){
            rectF = getRectFByJson(jsonObjectGet.getString("contentRect"),proportion);
        }

        RectF rectF1 = null;
        if(jsonObjectGet.has("selectRect")){
            rectF1 = getRectFByJson(jsonObjectGet.getString("selectRect"),proportion);

        }
        // Rotation is copied as stored, with no scaling.
        double rotate = 0;
        if(jsonObjectGet.has("rotate")){
            rotate = jsonObjectGet.getDouble("rotate");
        }

        // The values are boxed as Float, Float, RectF, RectF and Double. Every caller casts by
        // position, so both the order and the types here form part of the contract.
        return new Object[]{H,W,rectF,rectF1,rotate};
    }

    /**
     * 控件属性补充
     * @param baseControl
     * @param jsonObject
     */
    public static void supplementParameter(BaseControl baseControl, JSONObject jsonObject,float proportion) throws JSONException {
        // rotate_x and rotate_y are read as strings, divided by the ratio, and applied only when
        // at least one of them is non-zero. When both are 0, the setters are not called and the
        // control keeps whatever its constructor set.
        float rotate_x = 0;
        if (jsonObject.has("rotate_x")){
            rotate_x = Float.parseFloat(jsonObject.getString("rotate_x"));
        }
        float rotate_y = 0;
        if (jsonObject.has("rotate_y")){
            rotate_y = Float.parseFloat(jsonObject.getString("rotate_y"));
        }
        if(rotate_x!=0||rotate_y!=0){
            baseControl.setRotateX(rotate_x/proportion);
            baseControl.setRotateY(rotate_y/proportion);
        }
    }

    /**
     * Receives the bare file name of a saved template, on the thread that ran saveJsonToFile.
     */
    public interface SaveCallName{
         void callName(String name);
    }
}
