/*
 * Builds an emoji keyboard panel: a seven-column grid of emoji sized from the screen width, plus a
 * backspace button, both acting on one EditText supplied through bindEditText. initView inflates
 * the layout, sizes the delete and mask areas from the same cell size, fills the grid from
 * FaceUtil's list and wires the listeners. Tapping an emoji appends its key text carrying an image
 * span, and backspace removes either a whole known key or one character. Until bindEditText is
 * called every listener returns without effect because et is null. setBackspaceUI sets the
 * backspace tint at start and again after each edit of the bound text.
 */
package com.app.smyy.view.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smyy.R;
import com.app.smyy.utils.DisplayUtils;
import com.app.smyy.view.widget.itemDecoration.GridSpaceItemDecoration;

/**
 * 表情面板键盘
 */
public class EmojiView extends RelativeLayout {

    private ImageView backspaceIv;
    /**
     * Target of every emoji insert and delete; null until bindEditText, and each listener checks
     * it first.
     */
    private EditText et;

    public EmojiView(Context context) {
        super(context);
        initView();
    }

    public EmojiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // Column count, shared by the cell-size formula, the grid manager and the footer
        // calculation.
        int num = 7;

        // Cell side = (screen width minus seven dp_5 gaps) / 7, truncated; e.g. 1080 px wide with
        // dp_5 = 15 px gives (1080 - 105) / 7 = 139.
        int itemWh = (int) ((DisplayUtils.getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.dp_5) * num) / num);

        LayoutInflater.from(getContext()).inflate(R.layout.emoji_keyboard_view, this);

        RelativeLayout maskViewMaskView = findViewById(R.id.maskView);
        RelativeLayout deleteMaskView = findViewById(R.id.deleteParent);
        RelativeLayout.LayoutParams deleteMaskViewParam = (RelativeLayout.LayoutParams) deleteMaskView.getLayoutParams();
        // Delete area spans two cells plus the one gap between them, and is one cell tall.
        deleteMaskViewParam.width = (int) (itemWh * 2 + getResources().getDimension(R.dimen.dp_5));
        deleteMaskViewParam.height = itemWh;

        RelativeLayout.LayoutParams maskViewParam = (RelativeLayout.LayoutParams) maskViewMaskView.getLayoutParams();
        maskViewParam.width = (int) (itemWh * 2 + getResources().getDimension(R.dimen.dp_5));
        // Mask is a square of two cells plus one gap on each side.
        maskViewParam.height = (int) (itemWh * 2 + getResources().getDimension(R.dimen.dp_5));

        RecyclerView emojiRv = findViewById(R.id.emojiRv);
        backspaceIv = findViewById(R.id.backspaceIv);

        // One ACTION_DOWN DEL event is built once and reused for every single-character delete.
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);

        emojiRv.setLayoutManager(new GridLayoutManager(getContext(), num));

        final EmojiAdapter emojiAdapter = new EmojiAdapter();
        emojiAdapter.addData(FaceUtil.getFaceList());

        // 由于emoji数据列表不会每次都正好满一行，所以也需要控制footerView 来占位，撑开布局
        View footView = new View(getContext());
        RelativeLayout.LayoutParams footViewParams;

        // A remainder above 5 (only 6 with seven columns) means the last row holds six emoji, so
        // the footer gets two cell heights instead of one; e.g. 97 faces gives 97 % 7 = 6 and a
        // two-row footer, while 100 gives 2 and a one-row footer.
        if (FaceUtil.getFaceList().size() % num > 5) {
            footViewParams = new RelativeLayout.LayoutParams(-1, 2 * itemWh);
        } else {
            footViewParams = new RelativeLayout.LayoutParams(-1, itemWh);
        }

        footView.setLayoutParams(footViewParams);
        emojiAdapter.setFooterView(footView);

        emojiAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 获取所点击表情对应的drawable资源
            String faceName = emojiAdapter.getData().get(position);
            int drawableRes = FaceUtil.getFaceImageRes(emojiAdapter.getData().get(position));

            if (null != et) {
                // The key text itself is appended under an image span, so the backspace logic
                // below can still find the bracketed key in the plain text.
                et.append(TextRender.getFaceImageSpan(faceName, drawableRes, (int) et.getTextSize()));
            }
        });

        emojiRv.setAdapter(emojiAdapter);
        emojiRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));
        setBackspaceUI();
        backspaceIv.setOnClickListener((v) -> {

            if (null == et) {
                return;
            }

            // 通过模拟发送按键删除EditText的字符
            int selectionStart = et.getSelectionStart();
            String text = et.getText().toString();
            if (selectionStart > 0) {
                String tempStr = text.substring(selectionStart - 1, selectionStart);
                if ("]".equals(tempStr)) {
                    // lastIndexOf searches backward from the cursor for the nearest "["; e.g. in
                    // "hi[abc]" with the cursor at 7 it finds 2, giving "[abc]".
                    int start = text.lastIndexOf("[", selectionStart);
                    if (start >= 0) {
                        String emojiText = text.substring(start, selectionStart);
                        // Only a key present in the face list is removed as a unit; any other
                        // bracketed text falls back to deleting one character.
                        if (FaceUtil.getFaceList().contains(emojiText)) {
                            et.getText().delete(start, selectionStart);
                        } else {
                            et.dispatchKeyEvent(keyEventDown);
                        }
                    } else {
                        et.dispatchKeyEvent(keyEventDown);
                    }
                } else {
                    et.dispatchKeyEvent(keyEventDown);
                }
            }
        });

        // 长按清空全部文案
        backspaceIv.setOnLongClickListener(v -> {
            if (null != et) {
                et.setText(null);
            }
            // Returning true consumes the long press, so the click handler does not also run a
            // delete.
            return true;
        });

        // Setting a listener makes the mask clickable, so taps landing on it are consumed there.
        maskViewMaskView.setOnClickListener(v -> {
            // do nothing
        });
    }

    private void setBackspaceUI() {
        // Grey when nothing is bound or the text is empty, dark otherwise.
        if (null == et || TextUtils.isEmpty(et.getText())) {
            backspaceIv.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_999999));
        } else {
            backspaceIv.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_111111));
        }
    }

    /**
     * Each call adds a further watcher to the given EditText; the tint is first refreshed by that
     * watcher on the next text change, not at binding.
     */
    public void bindEditText(EditText editText) {
        this.et = editText;
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBackspaceUI();
            }
        });
    }
}
