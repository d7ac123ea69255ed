/*
 * Holds a border list response: result carries one ResultDTO per border, with id, name, image url,
 * category, paper type, pixel width and height, show and delete flags, and audit fields.
 */
package com.rt.rtelabel.edit.model;

import java.util.List;

public class BorderListBean extends BaseBean{

    /**
     * Null until assigned, so callers should check it before iterating.
     */
    public List<ResultDTO> result;

    public static class ResultDTO {

        public int id;
        public String createTime;
        public int type;
        public String type_dictText;
        public String name;
        public String url;
        public int categoryId;
        public String categoryName;
        public int isShow;
        public String isShow_dictText;
        public boolean isClean;
        public Object picUrl;
        public Object paperType_dictText;
        public int paperType;
        public int isDelete;
        public Object createBy;
        public Object updateBy;
        public Object updateTime;
        /**
         * Width and height stay 0 when never assigned, because int fields default to 0.
         */
        public int width;
        public int height;
    }
}
