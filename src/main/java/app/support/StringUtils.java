package app.support;

import java.util.List;

public abstract class StringUtils {

    /**
     * True for null and for "". Blank text such as " " is not empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null and for a list without elements.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
