/*
 * Empty marker event that RtLabelAndInsertFm posts when its model list is empty.
 */
package com.rt.rtelabel.edit.eventbus;

public class ToHome {
    // 当标签没有元素时，自动回主页

    public ToHome(){

    }

}
