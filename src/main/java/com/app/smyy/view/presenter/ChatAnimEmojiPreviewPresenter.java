/*
 * Supports the emoji preview screen: it loads the user's saved animated emoji as plain image URLs
 * and saves a previewed image into the collection.
 */
package com.app.smyy.view.presenter;

import com.app.smyy.bean.AnimEmoji;
import com.app.smyy.bean.BaseData;
import com.app.smyy.event.EventName;
import com.app.smyy.network.callback.JsonCallback;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.ChatAnimEmojiPreviewActivity;
import com.app.smyy.view.base.presenter.BasePresenter;
import com.app.smyy.view.model.ChatModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatAnimEmojiPreviewPresenter extends BasePresenter {

    private final ChatAnimEmojiPreviewActivity mView;
    private final ChatModel chatModel;

    public ChatAnimEmojiPreviewPresenter(ChatAnimEmojiPreviewActivity view) {
        super(view);
        this.mView = view;
        this.chatModel = new ChatModel();
    }

    public void selectAnimEmoji(){
        chatModel.selectAnimEmoji(new JsonCallback<BaseData<List<AnimEmoji>>>() {
            @Override
            public void onSuccess(BaseData<List<AnimEmoji>> data) {
                setAnimEmoji(data.getData());
            }

            // A failure hands the screen an empty list, the same as having no emoji.
            @Override
            public void onFail(BaseData<List<AnimEmoji>> data) {
                super.onFail(data);
                setAnimEmoji(null);
            }

            // Maps the emoji to their image URLs in server order. It never passes null to the
            // view.
            private void setAnimEmoji(List<AnimEmoji> data){
                List<String> stringList = new ArrayList<>();
                if (ListUtils.isListNotEmpty(data)){
                    for (int i = 0; i < data.size(); i++) {
                        stringList.add(data.get(i).getImageUrl());
                    }
                }
                mView.onGetAnimEmojiSuccess(stringList);
            }
        });
    }

    /**
     * Adds the image to the collection and posts a refresh event so other emoji panels reload.
     */
    public void saveAnimEmoji(String imageUrl){
        Map<String, String> params = new HashMap<>();
        params.put("imageUrl", imageUrl);
        chatModel.uploadAnimEmoji(params, new JsonCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                mView.showToast("添加成功");
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ANIM_EMOJI);
            }
        });
    }
}
