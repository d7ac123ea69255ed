/*
 * Response type for border categories: extends BaseBean with result, a list of entries. Each entry
 * holds an id, type, name, code, image url, showIndex ordering value and isShow flag, plus audit
 * fields and _dictText companions.
 */
package com.teldelor.labelrange.edit.model;

import java.util.List;

public class BorderTypeListBean extends BaseBean {

    public List<ResultDTO> result;

    public static class ResultDTO {

        public int id;
        public int type;
        public String name;
        public String code;
        public Object imgUrl;
        public int showIndex;
        public int isShow;
        public Object createBy;
        public String createTime;
        public Object updateBy;
        public String updateTime;
        public String type_dictText;
        public String isShow_dictText;
    }
}
