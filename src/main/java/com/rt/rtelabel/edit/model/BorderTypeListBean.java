/*
 * Holds a border category list response: result carries one ResultDTO per category, with id,
 * names, code, type, showIndex, show flag and audit fields.
 */
package com.rt.rtelabel.edit.model;

import java.util.List;

public class BorderTypeListBean extends BaseBean{

    /**
     * Null until assigned, so callers should check it before iterating.
     */
    public List<ResultDTO> result;


    public static class ResultDTO {

        public int id;
        public Object createBy;
        public String createTime;
        public Object updateBy;
        public String updateTime;
        public int showIndex;
        public String isShow_dictText;
        public String name;
        public Object imgUrl;
        public String nameEn;
        public int type;
        public String type_dictText;
        public String code;
        public int isShow;
    }
}
