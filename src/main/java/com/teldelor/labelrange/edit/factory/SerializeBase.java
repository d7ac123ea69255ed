/*
 * Holds the list of serial texts for a label and hands them out one at a time, falling back to
 * base or a fixed value when the list is empty. Subclasses fill texts through chang. save and
 * getTextsByJSONObject move the texts and type in and out of the label settings JSON, and
 * NewSerializeByType picks the subclass. nextSerialize and restoreSerialize share currentPosition,
 * so restoring rewinds the sequence.
 */
package com.teldelor.labelrange.edit.factory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SerializeBase implements NextSerialize {

    protected int currentPosition = 0;
    protected String currentText = null;
    protected List<String> texts = new ArrayList<>();
    protected long base;
    private int type = SerializeType.NO;

    public void setBase(long base) {
        this.base = base;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChangNumber() {
        if (texts == null) return 0;
        return texts.size();
    }

    /**
     * The step is inferred from the first two texts, e.g. "100","105" give 5; with a single entry
     * texts.get(1) throws and the catch turns it into 0, as it does for any non-integer text.
     */
    public int getChangAmount() {
        if (texts == null || texts.size() < 1) {
            return 0;
        }
        int number1;
        int number0;
        try {
            number1 = Integer.valueOf(texts.get(1));
            number0 = Integer.valueOf(texts.get(0));
        } catch (Exception e) {
            return 0;
        }
        return (number1 - number0);
    }

    /**
     * The serialize array is written only when texts exist, but serializeType is always written,
     * so a label saved with an empty list reloads as null.
     */
    public void save(JSONObject label_settings) throws JSONException {
        List<String> texts = getTexts();
        if (texts != null && texts.size() > 0) {
            JSONArray printContent = new JSONArray();
            for (int i1 = 0; i1 < texts.size(); i1++) {
                printContent.put(texts.get(i1));
            }
            label_settings.put("serialize", printContent);
        }
        label_settings.put("serializeType", type);
    }

    public static SerializeBase getTextsByJSONObject(JSONObject label_settings) throws JSONException {
        if (!label_settings.has("serialize")) return null;
        JSONArray serialize = label_settings.getJSONArray("serialize");
        List<String> texts = new ArrayList<>(serialize.length());
        for (int i = 0; i < serialize.length(); i++) {
            texts.add(serialize.getString(i));
        }
        int type = SerializeType.NO;
        if (label_settings.has("serializeType")) {
            type = label_settings.getInt("serializeType");
        }

        // NO or an unknown type yields null, so the whole restore returns null; the restored
        // object gets only texts and type, and base stays 0.
        SerializeBase serializeBase = NewSerializeByType(type);
        if (serializeBase == null) return null;
        serializeBase.setTexts(texts);
        serializeBase.setType(type);
        return serializeBase;
    }

    private static SerializeBase NewSerializeByType(int type) {
        if (type == SerializeType.NUMBER_CHANGE) {
            return new ContentChangeSerializeFactory();
        }
        if (type == SerializeType.FILE_CHANGE) {
            return new FileChangeSerializeFactory();
        }
        return null;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public List<String> getTexts() {
        return texts;
    }

    protected abstract void chang(Object... params) throws IOException;


    /**
     * Returns the texts in order and then repeats the last one: for ["a","b"], successive calls
     * return a, b, b, b; with no texts it returns base.
     */
    @Override
    public String nextSerialize() {
        if (texts != null && texts.size() > 0) {
            if (currentPosition > texts.size() - 1) {
                currentPosition = texts.size() - 1;
            }
            currentText = texts.get(currentPosition);
            currentPosition++;
            return currentText;
        }
        return String.valueOf(base);
    }

    @Override
    public String restoreSerialize() {
        if (texts != null && texts.size() > 0) {
            currentPosition = 0;
            currentText = texts.get(currentPosition);
            return currentText;
        }
        String s = "123456";
        currentText = s;
        return s;
    }


    public static class SerializeType {
        public static int NUMBER_CHANGE = 1;
        public static int FILE_CHANGE = 2;
        public static int NO = 3;
    }


}
