/*
 * Response type for a border list: extends BaseBean with result, a list of ResultDTO entries. Each
 * entry holds a border's id, category, name, width, height, paper type, visibility flags and url,
 * plus fields with the _dictText suffix paired with coded fields.
 */
package com.teldelor.labelrange.edit.model;

import java.util.List;

public class BorderListBean extends  BaseBean{

    public List<ResultDTO> result;

    public static class ResultDTO  {

        public int id;
        public Object createBy;
        public String createTime;
        public Object updateBy;
        public Object updateTime;
        public String categoryName;
        public int categoryId;
        public int type;
        public String name;
        public int width;
        public int height;
        public int paperType;
        public int isShow;
        public Object picUrl;
        public String url;
        public String type_dictText;
        public Object paperType_dictText;
        public String isShow_dictText;
        public boolean isClean;
        public int isDelete;
    }
}
