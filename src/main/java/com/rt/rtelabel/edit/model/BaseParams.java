/*
 * Empty base class that the request parameter type TemplateTitleParam extends.
 */
package com.rt.rtelabel.edit.model;

public class BaseParams {
}
