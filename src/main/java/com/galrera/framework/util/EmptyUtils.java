/*
 * Null-or-empty test for any object, judged by its toString(). A blank string such as " "
 * therefore counts as not empty.
 */
package com.galrera.framework.util;

public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        return obj == null || obj.toString().isEmpty();
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
