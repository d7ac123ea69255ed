/*
 * Matches a remembered device name against cached model names to pick a display model name or
 * icon. deviceModelEquals compares case-insensitively: the name must equal a model or start with
 * it followed by "_", "-" or a space, and a model string containing "/" lists alternatives, any of
 * which may match. getCacheModelName and getModelIcon both read the last connected device name
 * from CacheManager, filter the cached models with deviceModelEquals, and use the first hit. When
 * nothing matches they fall back to CacheManager's common model name or icon.
 */
package com.rt.rtelabel.utils

import android.content.Context
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.CacheManager
import java.util.Locale

object RTDeviceUtils {

    // 将设备名称与机型名称相匹配
    fun deviceModelEquals(deviceName: String?, deviceModel: String): Boolean {

        // A null or blank device name, or a blank model, falls through to return false.
        if (!deviceName.isNullOrBlank() && !deviceModel.isBlank()) {
            // 处理动态列表机型名称
            if (deviceModel.contains("/")) {
                val temDevice = deviceName.uppercase(Locale.ROOT)
                var res = false
                // Example: for model "A1/B2", name "b2-1234" becomes "B2-1234", which starts with
                // "B2-", so res turns true; later parts can only set res, never clear it.
                deviceModel.split("/").forEach { model ->
                    val temModel = model.uppercase(Locale.ROOT)
                    if (temDevice == temModel
                        || temDevice.startsWith("${temModel}_")
                        || temDevice.startsWith("${temModel}-")
                        || temDevice.startsWith("${temModel} ")
                        || temDevice.startsWith("${temModel} - ")
                    ) {
                        res = true
                    }
                }
                return res
            }

            val temDevice = deviceName.uppercase(Locale.ROOT)
            val temModel = deviceModel.uppercase(Locale.ROOT)
            // A bare prefix does not match: model "A1" does not match device "A10", because no
            // separator follows it.
            return (temDevice == temModel
                    || temDevice.startsWith("${temModel}_")
                    || temDevice.startsWith("${temModel}-")
                    || temDevice.startsWith("${temModel} ")
                    || temDevice.startsWith("${temModel} - "))
        }
        return false
    }


    // 获取设备型号名称
    fun getModelName(deviceName: String?): String {
        throw RuntimeException("未实现")
    }

    fun getCacheModelName(c: Context): String {

        // 获取已连接过的设备名称
        val deviceName = CacheManager.getInstance().deviceConfig.get()?.deviceName

        // Without a remembered device, a string resource is returned instead of the common model
        // name.
        if (deviceName.isNullOrBlank()) {
            // 未连接过，显示无设备
            return c.getString(R.string.none_device)
        }

        // 获取所有模型
        val all = CacheManager.getInstance().models

        // 在缓存中遍历获取型号名称（通用具名）
        val commonFound = all.filter { deviceModelEquals(deviceName, it.modelName) }

        // Only the first matching cached entry is used, so the order of the models decides between
        // several matches.
        if (commonFound.isEmpty()) {
            return CacheManager.getInstance().commModel

        } else {
            // 处理动态列表机型名称
            if (commonFound[0].modelName.contains("/")) {
                // For a "/" entry, the specific alternative that matched is returned, e.g. "B2"
                // from "A1/B2" for device "B2-1234".
                commonFound[0].modelName.split("/").forEach {
                    if (deviceModelEquals(deviceName, it)) {
                        return it
                    }
                }
                // 找不到设备型号，则返回通用名称
                return CacheManager.getInstance().commModel
            }
        }
        return commonFound[0].modelName
    }


    // 获取设备图标
    fun getModelIcon(): Int {

        // 获取已连接过的设备名称
        val deviceName = CacheManager.getInstance().deviceConfig.get()?.deviceName

        // Returns 0 without consulting the models, whereas getCacheModelName returns a string
        // resource in this case.
        if (deviceName.isNullOrBlank()) return 0

        // 获取所有模型
        val all = CacheManager.getInstance().models

        // 在缓存中遍历获取型号（通用具名）
        val commonFound = all.filter { deviceModelEquals(deviceName, it.modelName) }

        if (commonFound.isEmpty()) {
            return CacheManager.getInstance().commIcon

        } else {
            // The icon belongs to the whole entry, so every alternative in a "/" model shares it.
            return commonFound[0].modelIcon
        }
    }
}
