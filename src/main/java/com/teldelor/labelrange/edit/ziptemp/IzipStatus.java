/*
 * Callback for zip or unzip work, told through one boolean whether it succeeded.
 */
package com.teldelor.labelrange.edit.ziptemp;

/********************************
 * 压缩/解压缩  状态监听
 *******************************/
public interface IzipStatus {
    void iZipStatus(boolean ok);
}
