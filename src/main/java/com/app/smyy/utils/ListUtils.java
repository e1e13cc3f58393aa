package com.app.smyy.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ListUtils {

    public static boolean isListNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Cuts the list into consecutive pieces of size elements; the last piece may be shorter.
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }

    /**
     * Joins the strings with the separator: ["a", "b"] and "," give "a,b". Null gives null.
     */
    public static String stringListAppend(List<String> list, String separator) {
        return list == null ? null : String.join(separator, list);
    }

    /**
     * Splits the string at the separator into a new list. Null or empty text gives an empty list.
     */
    public static List<String> stringSplit2List(String s, String separator) {
        if (s == null || s.isEmpty()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(s.split(java.util.regex.Pattern.quote(separator))));
    }
}
