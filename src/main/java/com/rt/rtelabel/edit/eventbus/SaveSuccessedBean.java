package com.rt.rtelabel.edit.eventbus;

/**
 * 保存成功事件
 */
public class SaveSuccessedBean {
}
