/*
 * Turns a label being edited into one JSON template string, writes that string to a file, and
 * rebuilds drawable controls from such JSON. On save, the JSON is built on the calling thread, and
 * a single background thread then writes it, records the path, refreshes the matching cached list
 * and notifies listeners. On load, analysisControlJson calls one reader per control type; each
 * reader loops over its array and builds each control from that control's own JSON. Every control
 * shares its size, rectangles and rotation parsing with the others, and all of its lengths are
 * divided by the proportion it is given.
 */
package com.rt.rtelabel.edit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import com.blankj.utilcode.util.ThreadUtils
import com.rt.rtelabel.R
import com.rt.rtelabel.edit.LabelView
import com.rt.rtelabel.edit.background.BitmapPaperBackground
import com.rt.rtelabel.edit.background.DoublePaperBackground
import com.rt.rtelabel.edit.configs.Configs
import com.rt.rtelabel.edit.control.BaseControl
import com.rt.rtelabel.edit.control.BitmapControl
import com.rt.rtelabel.edit.control.CircleControl
import com.rt.rtelabel.edit.control.DataControl
import com.rt.rtelabel.edit.control.LineControl
import com.rt.rtelabel.edit.control.QcControl
import com.rt.rtelabel.edit.control.QrControl
import com.rt.rtelabel.edit.control.RectangleControl
import com.rt.rtelabel.edit.control.TextControl
import com.rt.rtelabel.edit.eventbus.SaveSuccessedBean
import com.rt.rtelabel.edit.factory.ControlSerialize
import com.rt.rtelabel.edit.factory.SerializeBase
import com.rt.rtelabel.edit.manager.ImageManager
import com.rt.rtelabel.edit.manager.SharedPreferencesManager
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.toast
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlin.jvm.JvmStatic

/**
 * json 数据 生成文件
 */
object JsonTemplateUtil {
    /**
     * Mutable and shared by all callers because the holder is a singleton object; setTAG replaces
     * it for everyone, and getTAG returns whatever was last set.
     */
    private var TAG = "samplePrintJsonTemplateUtil"

    /**
     * 保存
     * @param context
     * @param labelView
     * @param path
     * @param saveCallName
     */
    @JvmStatic
    fun save(context: Context, labelView: LabelView, path: String, saveCallName: SaveCallName) {
        // Passing false keeps the label's currentLabelNameFile as the file name when it has one,
        // so the existing template file is overwritten in place.
        saveTemplate(false, context, labelView, path, saveCallName)
    }

    /**
     * 另存为
     * @param context
     * @param labelView
     * @param path
     * @param saveCallName
     */
    @JvmStatic
    fun saveAs(context: Context, labelView: LabelView, path: String, saveCallName: SaveCallName) {
        // Passing true always draws a fresh random name, so a new file is written next to any
        // earlier one even if the label already has a file.
        saveTemplate(true, context, labelView, path, saveCallName)
    }

    /**
     * path is the target directory, not the file; isSaveAs only changes how labelToFileJsonString
     * picks the file name inside the JSON.
     */
    private fun saveTemplate(isSaveAs: Boolean, context: Context, labelView: LabelView, path: String, saveCallName: SaveCallName) {
        // The view is serialized here, on the thread that edits it; writing the file is done on a
        // single background thread, so repeated saves run one after another and never write the
        // same file at once. onSuccess does nothing; callers learn of the result only through
        // SaveCallName and the EventBus post, or the failure toast.
        val labelJson = labelToFileJsonString(isSaveAs, context, labelView)
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Unit>() {
            override fun doInBackground(): Unit {
                // saveJsonToFile catches its own exceptions, so this task normally returns without
                // throwing, even when the save failed.
                saveJsonToFile(labelJson, path, context, saveCallName)
            }

            override fun onSuccess(result: Unit) {}
        })
    }

    /**
     * Public so a prepared JSON string can be written directly; a null saveCallName skips the
     * callback and a null context skips the failure toast.
     */
    fun saveJsonToFile(labelJson: String?, path: String, context: Context?, saveCallName: SaveCallName?) {
        // On any failure, including invalid JSON, a missing fileName, or an I/O error, no callback
        // is made and no SaveSuccessedBean is posted; the user is told on the main thread.
        try {
            // The string is parsed only to read fileName back, and the original text, not a
            // re-serialized copy, is what gets written below.
            val dataJson = JSONObject(labelJson)
            // getString throws when fileName is absent, so the save stops before the directory or
            // file is touched.
            val fileName = dataJson.getString("fileName")
            val dir = File(path)
            // The whole missing directory chain is created so the file can be created inside it.
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // The redundant trailing slash is harmless: path "/a/b" and fileName "x1" give the
            // file /a/b/x1, and no extension is added.
            val file = File("$path/", fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            // append is false, so older content is truncated; a plain save with the same name
            // fully replaces the earlier template.
            org.apache.commons.io.FileUtils.writeStringToFile(file, labelJson, "utf8", false)
            // The stored string is built as "$path/$fileName", the same spelling used for the
            // file, so it can be matched later.
            SharedPreferencesManager.saveLabelNameFile(context, "$path/$fileName")

            //在这里有个判断逻辑，如果是历史，刷新历史，如果是我的，刷新“我的”
            // The lists bound to these caches redraw, so they are told on the main thread.
            ThreadUtils.runOnUiThread {
                // A plain string comparison decides which list is refreshed, so a history path
                // spelled differently, for example with a trailing slash, refreshes the mine list
                // instead.
                if (path == Configs.labelPathHistory) {
                    CacheManager.getInstance().historyTemp.notifyChange()
                } else {
                    CacheManager.getInstance().mineTemp.notifyChange()
                }
            }
            // Runs on the background thread, not the UI thread, and may run before the refresh
            // posted above has happened; the name passed is the bare file name without the
            // directory.
            saveCallName?.callName(fileName)

            // Posted from the background thread; each subscriber's thread mode decides where it is
            // delivered.
            EventBus.getDefault().post(SaveSuccessedBean())
        } catch (e: Exception) {
            // The toast is sent to the UI thread because this catch runs on the background thread.
            ThreadUtils.runOnUiThread { context?.toast(R.string.any_fail) }
        }
    }

    /**
     * 保存核心
     * @param isSaveAs 是否是另存为
     * @param context
     * @return 模板json字符串，包含文件名
     */
    @JvmStatic
    fun labelToFileJsonString(isSaveAs: Boolean, context: Context?, labelView: LabelView): String {
        //创建“labelModeObject”
        try {
            // Header fields come first, then one array per control type, then labelViewBack, and
            // finally fileName.
            val labelModeObject = JSONObject()
            labelModeObject.put("labelName", labelView.name)
            //时间戳
            labelModeObject.put("timeStamp", System.currentTimeMillis())
            //模板宽高
            labelModeObject.put("labelWidth_MM", labelView.labelWidth)
            labelModeObject.put("labelHeight_MM", labelView.labelHeight)
            // The inch sizes are stored as strings, while the millimetre sizes above keep their
            // numeric type.
            labelModeObject.put("labelWidth_INCH", labelView.labelWidthInch.toString())
            labelModeObject.put("labelHeight_INCH", labelView.labelHeightInch.toString())
            // Only the presence of this key is checked on load; its value is never read by
            // analysisControlJson.
            labelModeObject.put("proportion", labelView.proportion)
            // 1 marks a label drawn as a circle and 0 any other shape.
            labelModeObject.put("labelShape", if (labelView.isDrawCircle) 1 else 0)
            // 如果背景是使用位图的，则需要把背景图保存
            val labelViewBackgroundInterface = labelView.labelViewBackgroundInterface
            // A bitmap background is stored as the string from bitmap2String, a
            // DoublePaperBackground only as the flag "yes", and any other background leaves no key
            // at all.
            if (labelViewBackgroundInterface is BitmapPaperBackground) {
                labelModeObject.put(
                        "bgbm",
                        ImageManager.getInstance(context).bitmap2String(
                                labelViewBackgroundInterface.bitmap
                        )
                )
            } else if (labelViewBackgroundInterface is DoublePaperBackground) {
                labelModeObject.put("DoublePaperBackground", "yes")
            }
            //创建“controlList”
            val qrCodeArray = JSONArray()
            // Despite its name, this array holds QcControl output and is written under
            // "qcControls".
            val qrCodeSonArray = JSONArray()
            val lineArray = JSONArray()
            val rectangleSonArray = JSONArray()
            val textArray = JSONArray()
            val bitmapArray = JSONArray()
            val circleArray = JSONArray()
            // Within each type the saved order follows getControls, but the types themselves are
            // written as separate arrays.
            val controls = labelView.getControls()
            for (baseControl in controls) {
                // The checks are tried in this order, and a control that matches none of them is
                // left out of the file. DataControl and TextControl share the text array, so on
                // load both come back as TextControl.
                if (baseControl is QrControl) {
                    //二维码
                    qrCodeArray.put(baseControl.save())
                } else if (baseControl is QcControl) {
                    //一维码
                    qrCodeSonArray.put(baseControl.save())
                } else if (baseControl is DataControl || baseControl is TextControl) {
                    //文本
                    textArray.put(baseControl.save())
                } else if (baseControl is LineControl) {
                    //线
                    lineArray.put(baseControl.save())
                } else if (baseControl is RectangleControl) {
                    //矩形
                    rectangleSonArray.put(baseControl.save())
                } else if (baseControl is BitmapControl) {
                    //位图
                    bitmapArray.put(baseControl.save())
                } else if (baseControl is CircleControl) {
                    circleArray.put(baseControl.save())
                }
            }
            // Empty arrays are not written; the loaders check each key with has(), so a missing
            // key simply means no controls of that type.
            if (qrCodeArray.length() > 0) {
                //二维码控件方块
                labelModeObject.put("qrControls", qrCodeArray)
            }
            if (qrCodeSonArray.length() > 0) {
                labelModeObject.put("qcControls", qrCodeSonArray)
            }
            if (textArray.length() > 0) {
                //文本控件方块
                labelModeObject.put("textControl", textArray)
            }
            if (lineArray.length() > 0) {
                labelModeObject.put("lineControls", lineArray)
            }
            if (rectangleSonArray.length() > 0) {
                labelModeObject.put("rectangleControls", rectangleSonArray)
            }
            if (bitmapArray.length() > 0) {
                labelModeObject.put("bitmapControls", bitmapArray)
            }
            if (circleArray.length() > 0) {
                labelModeObject.put("circleControls", circleArray)
            }

            // 区别另存为和保存
            // 如果是另存为则需要重新创建一个模版名,否则保持原来的模版名不变
            var fileName = if (isSaveAs) {
                // A random UUID with its dashes removed gives a 32-character hex name.
                UUID.randomUUID().toString().replace("-".toRegex(), "")
            } else {
                // A plain save of a label that has never been saved has no current name, so it
                // falls back to a random name just like save-as.
                labelView.currentLabelNameFile ?: UUID.randomUUID().toString().replace("-".toRegex(), "")
            }
            // This string is produced by ImageManager from the whole view at save time, on the
            // calling thread.
            labelModeObject.put("labelViewBack", ImageManager.getInstance(context).getViewString(labelView))
            // fileName is written last because saveJsonToFile reads it back from this same JSON to
            // build the target path; without it the whole save fails.
            labelModeObject.put("fileName", fileName)
            // The returned text contains fileName, which saveJsonToFile depends on.
            return labelModeObject.toString()
        } catch (e: JSONException) {
            // JSON errors are rethrown as unchecked exceptions, so no file is written.
            throw RuntimeException(e)
        }
    }

    /**
     * 解析模板labeljson，文件模板
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun analysisControlJson(labelView: LabelView?, jsonObject: JSONObject, context: Context?, newProportion: Float): MutableList<BaseControl?> {
        // The list is filled by type in a fixed order: lines, then 1D codes, QR codes, text,
        // bitmaps, rectangles and circles. This is not the order the controls were saved in, so any later
        // draw order follows this sequence.
        val controls: MutableList<BaseControl?> = ArrayList<BaseControl?>()
        // Without a "proportion" key an empty list is returned. Every reader is given 1f rather
        // than the stored or passed proportion, so stored lengths are used unscaled; newProportion
        // has no effect here.
        if (jsonObject.has("proportion")) {
            getLineControl(labelView, context, jsonObject, 1f, controls)
            getQcControl(labelView, context, jsonObject, 1f, controls)
            getQrControl(labelView, context, jsonObject, 1f, controls)
            getTextControl(labelView, context, jsonObject, 1f, controls)
            getBitmapControl(labelView, context, jsonObject, 1f, controls)
            getRectangleControl(labelView, context, jsonObject, 1f, controls)
            getCircleControl(labelView, context, jsonObject, 1f, controls)
        }
        return controls;
    }

    /**
     * Controls are appended in array order. getJSONObject throws if an element is not an object,
     * which aborts the whole load through the declared JSONException.
     */
    @Throws(JSONException::class)
    fun getBitmapControl(labelView: LabelView?, context: Context?, jsonObject: JSONObject, proportion: Float, controls: MutableList<BaseControl?>) {
        if (jsonObject.has("bitmapControls")) {
            val bitmapControls = jsonObject.getJSONArray("bitmapControls")
            val length = bitmapControls.length()
            for (i in 0..<length) {
                val jsonObjectBitmapControl = bitmapControls.getJSONObject(i)
                controls.add(getBitmapControlSingle(labelView, context, proportion, jsonObjectBitmapControl))
            }
        }
    }

    /**
     * A missing "bitmap" key leaves the bitmap null; the decoding goes through
     * ImageManager.getInstance() without a context.
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun getBitmapControlSingle(labelView: LabelView?, context: Context?, proportion: Float, jsonObjectGet: JSONObject): BaseControl {
        val commonAttributes = getCommonAttributes(jsonObjectGet, proportion)
        var bitmap: Bitmap? = null
        if (jsonObjectGet.has("bitmap")) {
            bitmap = ImageManager.getInstance().string2Bitmap(jsonObjectGet.getString("bitmap"))
        }

        // The indices follow the fixed slot layout of getCommonAttributes: 0 H, 1 W, 2
        // contentRect, 3 selectRect and 4 rotate. The casts depend on that layout.
        val h = commonAttributes[0] as Float
        val w = commonAttributes[1] as Float
        val contentRect = commonAttributes[2] as RectF?
        val selectRect = commonAttributes[3] as RectF?
        val printColor = getPrintColor(jsonObjectGet)
        val bitmapControl = BitmapControl(labelView, context, h, w, contentRect, selectRect, bitmap, printColor)
        val rotate = commonAttributes[4] as Double
        // The control returned by setRotate is the one that is finished and returned.
        val baseControl = bitmapControl.setRotate(rotate)
        supplementParameter(baseControl, jsonObjectGet, proportion)
        return baseControl
    }

    /**
     * Each text control also receives a SerializeBase built from the same JSON element; the cast
     * to ControlSerialize relies on TextControl implementing that interface.
     */
    @Throws(JSONException::class)
    fun getTextControl(labelView: LabelView?, context: Context?, jsonObject: JSONObject, proportion: Float, controls: MutableList<BaseControl?>) {
        if (jsonObject.has("textControl")) {
            val textControls = jsonObject.getJSONArray("textControl")
            val length = textControls.length()
            for (i in 0..<length) {
                val jsonObjectBitmapControl = textControls.getJSONObject(i)
                val textControlSingle = getTextControlSingle(labelView, context, proportion, jsonObjectBitmapControl)
                //设置默认未经过序列化的数据.打印的时候区分是否是业务
                (textControlSingle as ControlSerialize).setSerializeBase(SerializeBase.getTextsByJSONObject(jsonObjectBitmapControl))
                controls.add(textControlSingle)
            }
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun getTextControlSingle(labelView: LabelView?, context: Context?, proportion: Float, jsonObjectGet: JSONObject): BaseControl {
        val commonAttributes = getCommonAttributes(jsonObjectGet, proportion)
        // selectRect is parsed again here instead of taking slot 3, so that it can be widened. For
        // example, a rectangle (0,0,100,20) at proportion 1 ends with a right edge of 105.
        var selectRect: RectF? = null
        if (jsonObjectGet.has("selectRect")) {
            var selectString = jsonObjectGet.getString("selectRect")
            selectRect = getRectFByJson(selectString, proportion)
            //选择框处理
            selectRect.right = selectRect.right + 5f
        }

        // Both sizes are divided and then truncated: TEXT_SIZE 25 at proportion 2f gives 12.5,
        // which becomes 12. A value that is not numeric makes getInt throw.
        val textSize = if (jsonObjectGet.has("TEXT_SIZE")) (jsonObjectGet.getInt("TEXT_SIZE") / proportion).toInt() else 0
        val spacing = if (jsonObjectGet.has("SPACING")) (jsonObjectGet.getInt("SPACING") / proportion).toInt() else 0

        // 该处记录文字间隔
        var wordSpace = 0.0f
        if (jsonObjectGet.has("WORD_SPACE")) {
            val wordSpaceStr = jsonObjectGet.getString("WORD_SPACE")
            // Unlike text size, the word spacing is not divided by proportion. A non-numeric
            // string throws NumberFormatException, not JSONException.
            wordSpace = wordSpaceStr.toFloat()
        }

        val text = if (jsonObjectGet.has("text")) jsonObjectGet.getString("text") else ""
        //加粗
        val bold = if (jsonObjectGet.has("bold")) jsonObjectGet.getInt("bold") else 0
        //打印色
        val printColor = if (jsonObjectGet.has("printColor")) jsonObjectGet.getInt("printColor") else 0
        // Italic, strike-through, underline and show type are passed on as raw ints, while bold is
        // turned into a Boolean that is true only for 1.
        val italic = if (jsonObjectGet.has("isItalic")) jsonObjectGet.getInt("isItalic") else 0
        val strikeThru = if (jsonObjectGet.has("isStrikeThru")) jsonObjectGet.getInt("isStrikeThru") else 0
        val underline = if (jsonObjectGet.has("isUnderline")) jsonObjectGet.getInt("isUnderline") else 0
        val ShowType = if (jsonObjectGet.has("SHOW_TYPE")) jsonObjectGet.getInt("SHOW_TYPE") else 0
        val fontId = if (jsonObjectGet.has("fontID")) jsonObjectGet.getInt("fontID") else 0
        // Unlike the flags above, this one is stored as a JSON boolean.
        val isTagReverse = if (jsonObjectGet.has("textAndBgReverse")) jsonObjectGet.getBoolean("textAndBgReverse") else false

        val h = commonAttributes[0] as Float
        val w = commonAttributes[1] as Float
        // Slot 3 is not used here; the widened selectRect parsed above is passed instead.
        val contentRect = commonAttributes[2] as RectF?
        val textControl = TextControl(
                labelView,
                context,
                h,
                w,
                contentRect, selectRect, textSize,
                spacing,
                wordSpace,
                text,
                bold == 1,
                italic,
                strikeThru,
                underline,
                ShowType,
                fontId,
                printColor,
                isTagReverse
        )

        val rotate = commonAttributes[4] as Double
        val baseControl = textControl.setRotate(rotate)
        supplementParameter(baseControl, jsonObjectGet, proportion)
        return baseControl
    }

    /**
     * Same pattern as getTextControl: each QR control is built and then given a SerializeBase from
     * its own JSON element.
     */
    @Throws(JSONException::class)
    fun getQrControl(labelView: LabelView?, context: Context?, jsonObject: JSONObject, proportion: Float, controls: MutableList<BaseControl?>) {
        if (jsonObject.has("qrControls")) {
            val qrControls = jsonObject.getJSONArray("qrControls")
            val length = qrControls.length()
            for (i in 0..<length) {
                val jsonObjectBitmapControl = qrControls.getJSONObject(i)
                val qrControlSingle = getQrControlSingle(labelView, context, proportion, jsonObjectBitmapControl)
                //设置默认未经过序列化的数据.打印的时候区分是否是业务
                (qrControlSingle as ControlSerialize).setSerializeBase(SerializeBase.getTextsByJSONObject(jsonObjectBitmapControl))
                controls.add(qrControlSingle)
            }
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun getQrControlSingle(labelView: LabelView?, context: Context?, proportion: Float, jsonObjectGet: JSONObject): BaseControl {
        val commonAttributes = getCommonAttributes(jsonObjectGet, proportion)
        // A missing text or type becomes an empty string rather than failing.
        val text = if (jsonObjectGet.has("text")) jsonObjectGet.getString("text") else ""
        val type = if (jsonObjectGet.has("type")) jsonObjectGet.getString("type") else ""
        val h = commonAttributes[0] as Float
        val w = commonAttributes[1] as Float
        val contentRect = commonAttributes[2] as RectF?
        val selectRect = commonAttributes[3] as RectF?
        val printColor = getPrintColor(jsonObjectGet)
        val qrControl = QrControl(labelView, context, h, w, contentRect, selectRect, 3, text, type, printColor)
        val rotate = commonAttributes[4] as Double
        val baseControl = qrControl.setRotate(rotate)
        supplementParameter(baseControl, jsonObjectGet, proportion)
        return baseControl
    }

    /**
     * Reads the one-dimensional code controls from the "qcControls" key that labelToFileJsonString
     * writes for QcControl.
     */
    @Throws(JSONException::class)
    fun getQcControl(labelView: LabelView?, context: Context?, jsonObject: JSONObject, proportion: Float, controls: MutableList<BaseControl?>) {
        if (jsonObject.has("qcControls")) {
            val qrControls = jsonObject.getJSONArray("qcControls")
            val length = qrControls.length()
            for (i in 0..<length) {
                val jsonObjectBitmapControl = qrControls.getJSONObject(i)
                val qcControlSingle = getQcControlSingle(labelView, context, proportion, jsonObjectBitmapControl)
                //设置默认未经过序列化的数据.打印的时候区分是否是业务
                (qcControlSingle as ControlSerialize).setSerializeBase(SerializeBase.getTextsByJSONObject(jsonObjectBitmapControl))
                controls.add(qcControlSingle)
            }
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun getQcControlSingle(labelView: LabelView?, context: Context?, proportion: Float, jsonObjectGet: JSONObject): BaseControl {
        val commonAttributes = getCommonAttributes(jsonObjectGet, proportion)
        // The text position and text state are taken as raw ints, and both default to 0.
        val drawTextPosition = if (jsonObjectGet.has("DRAW_TEXT_POSITION")) jsonObjectGet.getInt("DRAW_TEXT_POSITION") else 0
        val textState = if (jsonObjectGet.has("TEXT_STATE")) jsonObjectGet.getInt("TEXT_STATE") else 0
        // The text size is divided and truncated in the same way as for text controls, while the
        // word spacing below again stays unscaled.
        val textSize = if (jsonObjectGet.has("TEXT_SIZE")) (jsonObjectGet.getInt("TEXT_SIZE") / proportion).toInt() else 0

        // 该处记录文字间隔
        var wordSpace = 0.0f
        if (jsonObjectGet.has("WORD_SPACE")) {
            val wordSpaceStr = jsonObjectGet.getString("WORD_SPACE")
            wordSpace = wordSpaceStr.toFloat()
        }

        val text = if (jsonObjectGet.has("text")) jsonObjectGet.getString("text") else ""
        val type = if (jsonObjectGet.has("type")) jsonObjectGet.getString("type") else ""
        val h = commonAttributes[0] as Float
        val w = commonAttributes[1] as Float
        val contentRect = commonAttributes[2] as RectF?
        val selectRect = commonAttributes[3] as RectF?
        val printColor = getPrintColor(jsonObjectGet)
        val qcControl = QcControl(labelView, context, h, w, contentRect, selectRect, drawTextPosition, 3, textState, textSize, wordSpace, text, type, printColor)
        val rotate = commonAttributes[4] as Double
        val baseControl = qcControl.setRotate(rotate)
        supplementParameter(baseControl, jsonObjectGet, proportion)
        return baseControl
    }


    /**
     * Despite the local name qrControls, this array holds line controls read from "lineControls".
     */
    @Throws(JSONException::class)
    fun getLineControl(labelView: LabelView?, context: Context?, jsonObject: JSONObject, proportion: Float, controls: MutableList<BaseControl?>) {
        if (jsonObject.has("lineControls")) {
            val qrControls = jsonObject.getJSONArray("lineControls")
            val length = qrControls.length()
            for (i in 0..<length) {
                val jsonObjectBitmapControl = qrControls.getJSONObject(i)
                controls.add(getLineControlSingle(labelView, context, proportion, jsonObjectBitmapControl))
            }
        }
    }

    /**
     * Returns 0 when the key is absent or its value cannot be turned into an int. org.json getInt
     * also converts numeric strings, so "2" gives 2, while a non-numeric string falls back to 0.
     */
    fun getPrintColor(jsonObject: JSONObject): Int {
        if (jsonObject.has("printColor")) {
            try {
                return jsonObject.getInt("printColor")
            } catch (e: JSONException) {
            }
        }
        return 0
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun getLineControlSingle(labelView: LabelView?, context: Context?, proportion: Float, jsonObjectGet: JSONObject): BaseControl {
        val commonAttributes = getCommonAttributes(jsonObjectGet, proportion)
        // A line with no stored position is treated as LineControl.HORIZONTAL.
        val position = if (jsonObjectGet.has("position")) jsonObjectGet.getInt("position") else LineControl.HORIZONTAL
        val h = commonAttributes[0] as Float
        val w = commonAttributes[1] as Float
        val contentRect = commonAttributes[2] as RectF?
        val selectRect = commonAttributes[3] as RectF?
        val printColor = getPrintColor(jsonObjectGet)
        val lineControl = LineControl(labelView, context, h, w, contentRect, selectRect, position, printColor)
        val rotate = commonAttributes[4] as Double
        val baseControl = lineControl.setRotate(rotate)
        supplementParameter(baseControl, jsonObjectGet, proportion)
        return baseControl
    }

    /**
     * Reads the four numbers between the first "(" and the first ")" and divides each by
     * proportion: "(10,20,110,40)" at proportion 2 gives 5, 10, 55 and 20. On any parse error the
     * exception is printed and swallowed; fields set before the failure keep their values and the
     * rest stay 0, so a string with no parentheses yields an all-zero rectangle.
     */
    fun getRectFByJson(rectString: String, proportion: Float): RectF {
        val rectF = RectF()
        try {
            val sub = rectString.substring(rectString.indexOf("(") + 1, rectString.indexOf(")"))
            val substring = sub.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            rectF.left = substring[0].toFloat() / proportion
            rectF.top = substring[1].toFloat() / proportion
            rectF.right = substring[2].toFloat() / proportion
            rectF.bottom = substring[3].toFloat() / proportion
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rectF
    }

    @Throws(JSONException::class)
    fun getRectangleControl(labelView: LabelView?, context: Context?, jsonObject: JSONObject, proportion: Float, controls: MutableList<BaseControl?>) {
        if (jsonObject.has("rectangleControls")) {
            val rectangleControls = jsonObject.getJSONArray("rectangleControls")
            val length = rectangleControls.length()
            for (i in 0..<length) {
                val jsonObjectBitmapControl = rectangleControls.getJSONObject(i)
                controls.add(getRectangleControlSingle(labelView, context, proportion, jsonObjectBitmapControl))
            }
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun getRectangleControlSingle(labelView: LabelView?, context: Context?, proportion: Float, jsonObjectGet: JSONObject): BaseControl {
        val commonAttributes = getCommonAttributes(jsonObjectGet, proportion)
        // fill is read as a JSON boolean and defaults to false.
        val fill = if (jsonObjectGet.has("fill")) jsonObjectGet.getBoolean("fill") else false
        // The default width of 3 is used as is; a stored "linkWidth" string is divided by
        // proportion instead.
        var lineWidth = 3f
        if (jsonObjectGet.has("linkWidth")) {
            val lineWidthString = jsonObjectGet.getString("linkWidth")
            lineWidth = lineWidthString.toFloat() / proportion
        }
        val h = commonAttributes[0] as Float
        val w = commonAttributes[1] as Float
        val contentRect = commonAttributes[2] as RectF?
        val selectRect = commonAttributes[3] as RectF?
        val printColor = getPrintColor(jsonObjectGet)
        val rectangleControl = RectangleControl(labelView, context, h, w, contentRect, selectRect, lineWidth, printColor, fill)
        val rotate = commonAttributes[4] as Double
        val baseControl = rectangleControl.setRotate(rotate)
        supplementParameter(baseControl, jsonObjectGet, proportion)
        return baseControl
    }

    /**
     * Parses each circle inline instead of through a separate single-control method. No print
     * color is read and no SerializeBase is attached.
     */
    @Throws(JSONException::class)
    fun getCircleControl(labelView: LabelView?, context: Context?, jsonObject: JSONObject, proportion: Float, controls: MutableList<BaseControl?>) {
        if (jsonObject.has("circleControls")) {
            val circleControls = jsonObject.getJSONArray("circleControls")
            for (i in 0..<circleControls.length()) {
                val jsonObjectGet = circleControls.getJSONObject(i)
                val commonAttributes = getCommonAttributes(jsonObjectGet, proportion)
                // The line width is handled the same way as for rectangles: "linkWidth" divided by
                // proportion, or 3 when it is absent.
                val lineWidth = if (jsonObjectGet.has("linkWidth")) jsonObjectGet.getString("linkWidth").toFloat() / proportion else 3f
                val circleControl = CircleControl(labelView, context, commonAttributes[0] as Float, commonAttributes[1] as Float,
                        commonAttributes[2] as RectF?, commonAttributes[3] as RectF?, lineWidth)
                val baseControl = circleControl.setRotate(commonAttributes[4] as Double)
                supplementParameter(baseControl, jsonObjectGet, proportion)
                controls.add(baseControl)
            }
        }
    }

    @Throws(JSONException::class)
    private fun getCommonAttributes(jsonObjectGet: JSONObject, proportion: Float): Array<Any?> {
        // The fixed five-slot layout is what every caller casts by index, so a slot must not be
        // moved without changing all of the casts.
        val resultArray = arrayOfNulls<Any>(5)
        // The default of 10 is not divided by proportion, whereas a stored "H" of "40" at
        // proportion 2 becomes 20. W works the same way.
        var h = 10f
        if (jsonObjectGet.has("H")) {
            val hString = jsonObjectGet.getString("H")
            h = hString.toFloat() / proportion
        }
        resultArray[0] = h
        var w = 10f
        if (jsonObjectGet.has("W")) {
            val wString = jsonObjectGet.getString("W")
            w = wString.toFloat() / proportion
        }
        resultArray[1] = w

        // A missing rectangle key leaves its slot null, and the constructors receive that null.
        var contentRect: RectF? = null
        if (jsonObjectGet.has("contentRect")) {
            val contentRectString = jsonObjectGet.getString("contentRect")
            contentRect = getRectFByJson(contentRectString, proportion)
        }
        resultArray[2] = contentRect

        var selectRect: RectF? = null
        if (jsonObjectGet.has("selectRect")) {
            val selectRectString = jsonObjectGet.getString("selectRect")
            selectRect = getRectFByJson(selectRectString, proportion)
        }
        resultArray[3] = selectRect

        // The rotation is taken as stored and is not scaled by proportion.
        val rotate = if (jsonObjectGet.has("rotate")) jsonObjectGet.getDouble("rotate") else 0.0
        resultArray[4] = rotate

        return resultArray
    }

    @Throws(JSONException::class)
    fun supplementParameter(baseControl: BaseControl, jsonObjectGet: JSONObject, proportion: Float) {
        var rotateX = 0F
        var rotateY = 0F
        if (jsonObjectGet.has("rotate_x")) {
            rotateX = jsonObjectGet.getString("rotate_x").toFloat()
        }
        if (jsonObjectGet.has("rotate_y")) {
            rotateY = jsonObjectGet.getString("rotate_y").toFloat()
        }
        if (rotateX != 0F || rotateY != 0F) {
            baseControl.setRotateX((rotateX / proportion))
            baseControl.setRotateY((rotateY / proportion))
        }
    }


    fun getTAG(): String {
        return TAG
    }

    fun setTAG(tag: String) {
        TAG = tag
    }


    /**
     * Receives the bare file name. It is called on the background save thread and only after the
     * file has been written successfully.
     */
    interface SaveCallName {
        fun callName(name: String)
    }
}
