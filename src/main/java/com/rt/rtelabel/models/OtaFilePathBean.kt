/*
 * Mutable holder of a state flag, nullable upgradeFileId and version.
 */
package com.rt.rtelabel.models

/**
 * 网络升级包地址实体类
 *
 */
class OtaFilePathBean {
    var state=false
    var upgradeFileId: String? = null
    var version: String? = null
}
