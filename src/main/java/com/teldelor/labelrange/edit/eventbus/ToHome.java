/*
 * Empty event type, posted on the event bus when the insert grid has no models.
 */
package com.teldelor.labelrange.edit.eventbus;

public class ToHome {
}
