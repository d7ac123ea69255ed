/*
 * Request parameters for a category list: an endpoint string, a type, and isShow defaulting to 1.
 */
package com.rt.rtelabel.edit.model;

public class TemplateTitleParam extends BaseParams{
    /**
     * Public and non-final, so each instance's endpoint can be reassigned.
     */
    public  String API_NAME = "http://203.0.113.1:8081/cp/category/category/list";
    public String type;

    public int isShow = 1;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
