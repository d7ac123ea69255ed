/*
 * Carries no data; its type alone serves as an event marker.
 */
package com.teldelor.labelrange.edit.eventbus;

public class SaveSuccessedBean {
}
