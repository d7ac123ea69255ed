/*
 * Declares an empty class with no fields, constructor parameters or members.
 */
package com.rt.rtelabel.models

class DeviceInfoBean
