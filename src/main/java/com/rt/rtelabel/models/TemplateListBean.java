/*
 * Pairs a CloudTemplateBean with an image URL string, on top of BaseBean's fields.
 */
package com.rt.rtelabel.models;

import com.rt.rtelabel.edit.model.BaseBean;

public class TemplateListBean extends BaseBean {

    public CloudTemplateBean templateBean;
    public String imgUrl;

}
