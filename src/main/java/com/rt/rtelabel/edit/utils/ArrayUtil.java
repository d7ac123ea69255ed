package com.rt.rtelabel.edit.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtil {

    /**
     * A new, modifiable list holding the array's items in order.
     */
    public static <T> List<T> ArrayToList(T[] array) {
        // Copied because Arrays.asList alone is fixed-size: add and remove would throw.
        return new ArrayList<>(Arrays.asList(array));
    }
}
