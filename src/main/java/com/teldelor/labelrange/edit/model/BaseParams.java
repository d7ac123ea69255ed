/*
 * Empty base class extended by request-parameter classes such as TemplateTitleParam.
 */
package com.teldelor.labelrange.edit.model;

public class BaseParams {
}
