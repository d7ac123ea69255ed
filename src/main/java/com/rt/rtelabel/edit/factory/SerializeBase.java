/*
 * Holds an ordered list of serial texts that subclasses fill in chang, and walks it with a cursor.
 * nextSerialize hands out entries in order and then keeps repeating the last; restoreSerialize
 * rewinds to the first. save and getTextsByJSONObject round-trip the list and the type code
 * through a JSONObject under "serialize" and "serializeType", rebuilding the matching subclass.
 * getChangNumber and getChangAmount read the count and step back out of a numeric list.
 */
package com.rt.rtelabel.edit.factory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SerializeBase implements NextSerialize {

    protected List<String> texts = new ArrayList<>();
    protected int currentPosition = 0;
    protected String currentText = null;
    protected long base;
    private int type = SerializeType.NO;

    public int getChangNumber(){
        if (texts==null){
            return 0;
        }
       return texts.size();
    }

    /**
     * Step is the second entry minus the first; "5", "7", "9" gives 2. An empty list returns 0. A
     * single entry or non-numeric text throws inside the try and also returns 0.
     */
    public int getChangAmount(){
        if (null==texts ||texts.size()<1){
           return 0;
        }
        int secPosition;
        int firstPosition;
        try {
            secPosition = Integer.valueOf(texts.get(1));
            firstPosition = Integer.valueOf(texts.get(0));
        }catch (Exception e){
            return 0;
        }
        return secPosition -firstPosition;
    }
 protected abstract void chang(Object... data) throws IOException ;

    public static class SerializeType {
        public static int NUMBER_CHANGE =1 ;
        public static int FILE_CHANGE =2 ;
        public static int NO =3 ;
    }
    /**
     * The array is written only when the list has entries, while the type is always written. base
     * is not saved.
     */
    public void save( JSONObject jsonObject) throws JSONException {
        List<String> texts = getTexts();
        if (null != texts && texts.size() > 0) {
            JSONArray serialize = new JSONArray();
            for (int i = 0; i < texts.size(); i++) {
                serialize.put(texts.get(i));
            }
            jsonObject.put("serialize", serialize);
        }


        jsonObject.put("serializeType", type);
    }
    /**
     * Returns null when "serialize" is absent, or when the type (NO if the key is missing) matches
     * neither subclass. The rebuilt object gets the texts directly and keeps base, number and
     * amount at their defaults.
     */
    public static SerializeBase getTextsByJSONObject( JSONObject jsonObject) throws JSONException {

        if (!jsonObject.has("serialize")) return null;
        JSONArray serialize = jsonObject.getJSONArray("serialize");

        List<String> texts = new ArrayList<String>(serialize.length());
        for (int i = 0; i < serialize.length(); i++) {
            texts.add(serialize.getString(i));
        }
        int type =SerializeType.NO;
        if (jsonObject.has("serializeType")){
            type= jsonObject.getInt("serializeType");
        }
        SerializeBase base =NewSerializeByType(type);
        if (null==base){
            return base;
        }

        base.setTexts(texts);
        base.setType(type);

        return base;

    }

    private static SerializeBase NewSerializeByType(int serializeType) {

        if (serializeType==SerializeType.NUMBER_CHANGE){
            return  new ContentChangeSerializeFactory();
        }
        if (serializeType==SerializeType.FILE_CHANGE){
            return  new FileChangeSerializeFactory();
        }
        return  null;
    }
    @Override
    public String nextSerialize() {
        if (null==texts || texts.size()<=0){

            return String.valueOf(base);
        }

        if (currentPosition > (texts.size() - 1)) {
            currentPosition = texts.size() - 1;
        }

        currentText = texts.get(currentPosition);
        currentPosition += 1;
        return currentText;
    }

    @Override
    public String restoreSerialize() {
        if (null==texts || texts.size()<=0){
            currentText="123456";
            return "123456";
        }
        // Only resets the cursor without advancing it, so the next nextSerialize returns the first
        // entry again.
        currentPosition = 0;
        currentText = texts.get(currentPosition);

        return currentText;
    }


    public void setType(int serializeType) {
        this.type = serializeType;
    }

    public int getType() {
        return type;
    }

    public void setBase(long base) {
        this.base = base;
    }

    public List<String> getTexts() {
        return texts;
    }

    /**
     * Keeps the given list object itself, so later changes by the caller show up here.
     */
    public void setTexts( List<String> texts) {
        this.texts = texts;
    }
}
