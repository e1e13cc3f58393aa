/*
 * Shows one chat emoji image from the URL passed to goIntent, offering an "add" menu button when
 * the user's saved animated emojis lack that URL. getIntentData reads the URL, initView loads it
 * with Glide, and loadData registers for events and asks the presenter for the saved list. The
 * presenter answers through onGetAnimEmojiSuccess, which stores the list and rebuilds the title
 * bar. A refresh event repeats that query, so the button follows the saved list.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.databinding.ChatAnimEmojiPreviewActivityBinding;
import com.app.smyy.databinding.NavigationBarMenuButtonBinding;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IChatAnimEmojiPreviewView;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.presenter.ChatAnimEmojiPreviewPresenter;
import com.app.smyy.view.widget.navigation.NavigationBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des 聊天动态表情预览界面
 */
public class ChatAnimEmojiPreviewActivity extends BaseActivity<ChatAnimEmojiPreviewActivityBinding, ChatAnimEmojiPreviewPresenter>
        implements IChatAnimEmojiPreviewView {


    /*

                                                    ------------对外方法------------

         */

    private static final String EXTRA_EMOJI_URL = "extra_emoji_url";

    /**
     * The URL travels as a string extra under EXTRA_EMOJI_URL, which getIntentData reads back.
     */
    public static void goIntent(Context context, String emojiUrl) {
        Intent it = new Intent(context, ChatAnimEmojiPreviewActivity.class);
        it.putExtra(EXTRA_EMOJI_URL, emojiUrl);
        context.startActivity(it);
    }


    /*

                                                    ------------成员变量------------

         */

    private String emojiUrl;
    /**
     * Stays null until the presenter's first answer, so an initTitle run before then shows no add
     * button. After that it is never null, only possibly empty.
     */
    private List<String> emojiUrlList;


    /*

                                                    ------------初始渲染------------

         */

    @Override
    protected ChatAnimEmojiPreviewPresenter getPresenter() {
        return new ChatAnimEmojiPreviewPresenter(this);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    /**
     * The result tells the base class whether the extras are usable; a missing or character-less
     * URL gives false.
     */
    @Override
    protected boolean getIntentData(Intent intent) {
        emojiUrl = intent.getStringExtra(EXTRA_EMOJI_URL);
        return !StringUtils.isNoChars(emojiUrl);
    }

    /**
     * Builds a fresh navigation bar on each call, with dark font. Runs again from
     * onGetAnimEmojiSuccess once the saved list is known.
     */
    @Override
    protected void initTitle() {
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .isDarkFont(true)
                .builder();
        // The button appears only once a list exists and lacks this URL. An empty list therefore
        // shows it, because contains returns false.
        if (emojiUrlList != null && !emojiUrlList.contains(emojiUrl)) {
            LinearLayout toolbarContent = navigationBar.getNavigationBarView().findViewById(R.id.toolbar_content);
            toolbarContent.findViewById(R.id.menu_icon).setVisibility(View.GONE);
            toolbarContent.findViewById(R.id.menu_text).setVisibility(View.GONE);
            NavigationBarMenuButtonBinding menuButtonBinding = NavigationBarMenuButtonBinding.inflate(getLayoutInflater(), toolbarContent, false);
            menuButtonBinding.getRoot().setText("添加表情");
            menuButtonBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
                @Override
                public void onMyClick(View v) {
                    mPresenter.saveAnimEmoji(emojiUrl);
                }
            });
            toolbarContent.addView(menuButtonBinding.getRoot());
        }
    }

    /**
     * Glide is bound to the application context rather than this activity.
     */
    @Override
    protected void initView() {
        RequestManager requestManager = Glide.with(App.getApp());
        // The suffix is everything from the last dot. For "a.GIF" it is ".GIF", lowercased to
        // ".gif", so Glide decodes it as an animated GIF; other suffixes use the default load.
        String suffix = emojiUrl.substring(emojiUrl.lastIndexOf("."));
        if (TextUtils.equals(".gif", suffix.toLowerCase())) {
            requestManager.asGif().load(emojiUrl).into(binding.animEmoji);
        } else {
            requestManager.load(emojiUrl).into(binding.animEmoji);
        }
    }

    /**
     * The subscriber is sticky, so an already-posted sticky event is delivered as soon as
     * registration happens.
     */
    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        mPresenter.selectAnimEmoji();
    }


    /*

                                                    ------------EventBus------------

         */

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName event) {
        // Only a refresh event matters here. It re-queries the saved emojis, which calls
        // onGetAnimEmojiSuccess and redraws the title.
        switch (event) {
            case EVENT_REFRESH_ANIM_EMOJI:
                mPresenter.selectAnimEmoji();
                break;
            default:
                break;
        }
    }


    /*

                                                    ------------回调事件------------

         */

    @Override
    public void onGetAnimEmojiSuccess(List<String> emojiUrlList) {
        // Copies into a new list so a null answer becomes empty.
        this.emojiUrlList = new ArrayList<>();
        if (emojiUrlList != null) {
            this.emojiUrlList.addAll(emojiUrlList);
        }
        // Rebuilds the bar so the add button matches the new list, hidden once the URL is saved.
        initTitle();
    }

}
