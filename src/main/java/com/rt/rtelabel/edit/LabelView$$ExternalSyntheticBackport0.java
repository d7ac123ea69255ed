/*
 * Declares an empty final class in the edit package with no fields or methods.
 */
package com.rt.rtelabel.edit;

public final class LabelView$$ExternalSyntheticBackport0 {
}
