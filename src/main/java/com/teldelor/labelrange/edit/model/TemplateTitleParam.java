/*
 * Request parameters for a category list call: the endpoint in API_NAME, a type filter and isShow,
 * which defaults to 1.
 */
package com.teldelor.labelrange.edit.model;

public class TemplateTitleParam  extends BaseParams {

    public String API_NAME = "http://203.0.113.10:8081/cp/category/category/list";

    public String type;

    public int isShow=1;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
