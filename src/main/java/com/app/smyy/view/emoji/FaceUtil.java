/*
 * Maps each face key to its drawable resource in one static table, filled once when the class
 * loads. The class also keeps a fixed, ordered list of the keys. The ordered list and the image
 * lookup read the same map, so a face added in the static block turns up in both.
 */
package com.app.smyy.view.emoji;

import com.app.smyy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情表
 * <p>
 * Each face is a key such as "[微笑]" that stands in the text, and the image drawn for it (the
 * comment names the emoji each image shows). The keyboard lists the faces in this order.
 */
public class FaceUtil {

    /**
     * LinkedHashMap keeps insertion order, so the key list comes out in the order of the put calls
     * below. Putting a key a second time would replace its image but keep its first position.
     */
    private static final Map<String, Integer> FACES = new LinkedHashMap<>();
    /**
     * Built once at the end of the static block and never changed. Every caller gets the same
     * unmodifiable list, so trying to add or remove throws UnsupportedOperationException.
     */
    private static final List<String> FACE_LIST;

    static {
        FACES.put("[微笑]", R.drawable.face_01); // 🙂
        FACES.put("[大笑]", R.drawable.face_02); // 😄
        FACES.put("[偷笑]", R.drawable.face_03); // 🤭
        FACES.put("[呲牙]", R.drawable.face_04); // 😁
        FACES.put("[可爱]", R.drawable.face_05); // 😊
        FACES.put("[害羞]", R.drawable.face_06); // 😳
        FACES.put("[色]", R.drawable.face_07); // 😍
        FACES.put("[亲亲]", R.drawable.face_08); // 😘
        FACES.put("[得意]", R.drawable.face_09); // 😎
        FACES.put("[调皮]", R.drawable.face_10); // 😜
        FACES.put("[惊讶]", R.drawable.face_11); // 😮
        FACES.put("[疑问]", R.drawable.face_12); // 🤔
        FACES.put("[流汗]", R.drawable.face_13); // 😓
        FACES.put("[尴尬]", R.drawable.face_14); // 😅
        FACES.put("[难过]", R.drawable.face_15); // 😞
        FACES.put("[流泪]", R.drawable.face_16); // 😢
        FACES.put("[大哭]", R.drawable.face_17); // 😭
        FACES.put("[生气]", R.drawable.face_18); // 😠
        FACES.put("[发怒]", R.drawable.face_19); // 😡
        FACES.put("[鄙视]", R.drawable.face_20); // 😒
        FACES.put("[睡觉]", R.drawable.face_21); // 😴
        FACES.put("[困]", R.drawable.face_22); // 😪
        FACES.put("[晕]", R.drawable.face_23); // 😵
        FACES.put("[衰]", R.drawable.face_24); // 😩
        FACES.put("[恐惧]", R.drawable.face_25); // 😱
        FACES.put("[闭嘴]", R.drawable.face_26); // 🤐
        FACES.put("[再见]", R.drawable.face_27); // 👋
        FACES.put("[鼓掌]", R.drawable.face_28); // 👏
        FACES.put("[强]", R.drawable.face_29); // 👍
        FACES.put("[弱]", R.drawable.face_30); // 👎
        FACES.put("[握手]", R.drawable.face_31); // 🤝
        FACES.put("[胜利]", R.drawable.face_32); // ✌
        FACES.put("[OK]", R.drawable.face_33); // 👌
        FACES.put("[拳头]", R.drawable.face_34); // ✊
        FACES.put("[爱心]", R.drawable.face_35); // ❤
        FACES.put("[心碎]", R.drawable.face_36); // 💔
        FACES.put("[玫瑰]", R.drawable.face_37); // 🌹
        FACES.put("[礼物]", R.drawable.face_38); // 🎁
        FACES.put("[蛋糕]", R.drawable.face_39); // 🎂
        FACES.put("[啤酒]", R.drawable.face_40); // 🍺
        FACES.put("[咖啡]", R.drawable.face_41); // ☕
        FACES.put("[太阳]", R.drawable.face_42); // ☀
        // Must stay after every put. The list copies the keys as they stand here, so a face put
        // later would still resolve through getFaceImageRes but would never appear in the list.
        FACE_LIST = Collections.unmodifiableList(new ArrayList<>(FACES.keySet()));
    }

    public static List<String> getFaceList() {
        return FACE_LIST;
    }

    /**
     * @return 表情图片资源，不是表情时为 null
     */
    public static Integer getFaceImageRes(String key) {
        // Matches the exact string, brackets included. An unknown key gives null, so a caller that
        // unboxes to int must check first.
        return FACES.get(key);
    }
}
