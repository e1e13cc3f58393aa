package com.app.smyy.utils;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母. Works from the character's GB2312 area/position code (区位码): the level-1
 * characters (areas 16-55) are ordered by pinyin, so each initial covers one range of codes.
 * Latin letters give themselves in upper case; anything else gives "#".
 */
public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");

    // First area/position code of each initial, plus the end of level 1.
    private static final int[] SEC_POS_VALUES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 首字母 of the first character of str, e.g. "杭州" gives "H".
     */
    public static String getPinYinHeadChar(String str) {
        if (str == null || str.isEmpty()) return "#";
        char c = str.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < FIRST_LETTERS.length; i++) {
                if (code >= SEC_POS_VALUES[i] && code < SEC_POS_VALUES[i + 1]) {
                    return String.valueOf(FIRST_LETTERS[i]);
                }
            }
        }
        return "#";
    }
}
