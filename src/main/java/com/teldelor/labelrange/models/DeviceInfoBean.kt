/*
 * Declares a class with no properties or methods.
 */
package com.teldelor.labelrange.models

class DeviceInfoBean {
}
