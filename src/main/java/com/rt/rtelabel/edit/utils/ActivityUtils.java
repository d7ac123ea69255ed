/*
 * Empty utility class with no members or behavior.
 */
package com.rt.rtelabel.edit.utils;

public class ActivityUtils {

}
