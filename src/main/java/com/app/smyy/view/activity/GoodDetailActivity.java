/*
 * Shows one product moment loaded by id. loadData asks the presenter for the detail, and the
 * callbacks fill in the poster header, the title, the text, the image list and a recommendation
 * strip that leaves out the current product. The moment and relation fields stay null until their
 * callbacks run, and click handlers, EventBus subscribers and the share flow read them, so most of
 * those paths check for null first. Sharing starts a friend picker for a result, sends the chosen
 * friend a custom chat message carrying the product id, name and thumbnail, and then opens that
 * chat. Collect and follow states flip locally when matching events arrive.
 */
package com.app.smyy.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.bean.FriendRelation;
import com.app.smyy.bean.Moment;
import com.app.smyy.bean.UserSimpleVoFans;
import com.app.smyy.bean.Userinfo;
import com.app.smyy.databinding.GoodDetailActivityBinding;
import com.app.smyy.event.EventFollowUser;
import com.app.smyy.event.EventMomentCollect;
import com.app.smyy.event.EventName;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.activity.iview.IGoodDetailView;
import com.app.smyy.view.adapter.GoodDetailImageAdapter;
import com.app.smyy.view.adapter.GoodDetailRecommendAdapter;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.popup.ImagePreviewPopup;
import com.app.smyy.view.presenter.GoodDetailPresenter;
import com.app.smyy.view.widget.itemDecoration.SpacesItemDecoration;
import com.app.smyy.view.widget.navigation.NavigationBar;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodDetailActivity extends BaseActivity<GoodDetailActivityBinding, GoodDetailPresenter> implements IGoodDetailView {

    /**
     * Extra key that goIntent writes and getIntentData reads back.
     */
    private static final String EXTRA_MOMENT_ID = "extra_moment_id";

    /**
     * Request code for the friend picker started by the share menu; onActivityResult matches on
     * it.
     */
    private static final int REQUEST_CODE_CHOOSE_FRIEND = 0x01;

    private GoodDetailImageAdapter imageAdapter;
    private GoodDetailRecommendAdapter recommendAdapter;
    /**
     * Id of the shown moment, taken from the intent; it is never 0 once getIntentData has accepted
     * the intent.
     */
    private int momentId;
    /**
     * Null until onGetGoodDetailSuccess stores a non-null result.
     */
    private Moment moment;
    /**
     * Set only by onGetFriendRelationSuccess, which is requested only when the poster is someone
     * else, so it stays null on the user's own products.
     */
    private FriendRelation relation;

    public static void goIntent(Context context, int momentId) {
        Intent it = new Intent(context, GoodDetailActivity.class);
        it.putExtra(EXTRA_MOMENT_ID, momentId);
        context.startActivity(it);
    }

    @Override
    protected boolean isLogin() {
        return UserUtils.getInstance().isFullLogin();
    }

    @Override
    protected GoodDetailPresenter getPresenter() {
        return new GoodDetailPresenter(this);
    }

    @Override
    protected boolean getIntentData(Intent intent) {
        // A missing extra reads as 0, and the return value reports that case as unusable.
        momentId = intent.getIntExtra(EXTRA_MOMENT_ID, 0);
        return momentId != 0;
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .isDarkFont(true)
                .setTitle(getTitle().toString())
                .setMenuIcon(R.mipmap.ic_good_detail_menu_share)
                .setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // Sharing needs the loaded moment, because sendProductMessage reads its
                        // id, title and first image after the picker returns.
                        if (moment != null && moment.getUser() != null) {
                            ChooseFriendActivity.goIntent(GoodDetailActivity.this, true, REQUEST_CODE_CHOOSE_FRIEND);
                        } else {
                            showToast("获取用户信息失败");
                        }
                    }
                })
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void initView() {
        //图片列表
        binding.goodImageRv.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new GoodDetailImageAdapter();
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped view is passed along with the full URL list and the position, so the
            // preview opens on the clicked image.
            ImagePreviewPopup.show(this, imageAdapter.getData(), position, (ImageView) view);
        });
        binding.goodImageRv.setAdapter(imageAdapter);
        binding.goodImageRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_5))
                .color(Color.TRANSPARENT)
                .build());

        //推荐列表
        binding.recommendGoodRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new GoodDetailRecommendAdapter();
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens another detail screen for the tapped recommendation, using that item's nId as
            // its moment id.
            goIntent(this, recommendAdapter.getData().get(position).getnId());
        });
        binding.recommendGoodRv.setAdapter(recommendAdapter);
        binding.recommendGoodRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(1)
                .thickness((int) getResources().getDimension(R.dimen.dp_15))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());

        // The four views share one listener, which dispatches on the view id.
        binding.avatar.setOnClickListener(onClick);
        binding.followView.setOnClickListener(onClick);
        binding.likeView.setOnClickListener(onClick);
        binding.sendMessage.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        // Registered before the detail request so that collect and follow events reach the
        // subscribers below.
        EventBus.getDefault().register(this);

        mPresenter.selectGoodDetail(momentId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE_FRIEND) {
            if (resultCode == RESULT_OK && data != null) {
                // The picker returns a serializable list; only its first entry receives the
                // product message, and an empty or missing list sends nothing.
                List<UserSimpleVoFans> chooseList = (List<UserSimpleVoFans>) data.getSerializableExtra("extra_choosed_friend");
                if (ListUtils.isListNotEmpty(chooseList)) {
                    UserSimpleVoFans chooseFans = chooseList.get(0);
                    sendProductMessage(chooseFans);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentCollectEvent(EventMomentCollect event) {
        // Toggles the local flag instead of reloading it: a value of 1 becomes 0, and any other
        // value becomes 1.
        if (event.getMomentId() == momentId) {
            moment.setIsLike(moment.getIsLike() == 1? 0 : 1);
            setCollectUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(EventFollowUser event) {
        // The event is ignored on the user's own products, because relation is never fetched
        // there.
        if (moment == null || relation == null) return;

        // Matches against the moment's nUId, and the same toggle rule as for collecting applies to
        // isWatch.
        if (event.getUserId() == moment.getnUId()) {
            relation.setIsWatch(relation.getIsWatch() == 1? 0 : 1);
            setFollowUI();
        }
    }

    @Override
    public void onGetGoodDetailSuccess(Moment data) {
        // A null detail is treated as an expired product: a toast is shown and the screen closes
        // without touching any views.
        if (data == null) {
            showToast("产品已失效");
            finish();
            return;
        }

        moment = data;
        //用户
        if (data.getUser() != null) {
            binding.userView.setVisibility(View.VISIBLE);

            // Glide is bound to the application object and not to this activity.
            Glide.with(App.getApp()).load(data.getUser().getuHeadimg()).placeholder(R.mipmap.ic_avatar_default_holder).into(binding.avatar);

            binding.nickname.setText(UserUtils.getInstance().getFriendRemarkByUserId(data.getUser().getuId(), data.getUser().getuNickname()));

            // The string "y" marks a member; any other value, including null, hides the VIP icon.
            if (TextUtils.equals("y", data.getUser().getuIsMember())) {
                binding.vipIcon.setVisibility(View.VISIBLE);
            } else {
                binding.vipIcon.setVisibility(View.GONE);
            }

            // Each of the three verify types has its own badge, and every other value hides the
            // badge.
            switch (data.getUser().getVerifyType()) {
                case PERSONAL:
                    binding.verifyType.setVisibility(View.VISIBLE);
                    binding.verifyType.setImageResource(R.mipmap.ic_verify_type_person_badge);
                    break;
                case ENTERPRISE:
                    binding.verifyType.setVisibility(View.VISIBLE);
                    binding.verifyType.setImageResource(R.mipmap.ic_verify_type_enterprise_badge);
                    break;
                case BUSINESS:
                    binding.verifyType.setVisibility(View.VISIBLE);
                    binding.verifyType.setImageResource(R.mipmap.ic_verify_type_business_badge);
                    break;
                default:
                    binding.verifyType.setVisibility(View.GONE);
                    break;
            }

            // On the user's own post the follow button is hidden and no relation request is made,
            // which leaves relation null.
            if (data.getUser().getuId() == UserUtils.getInstance().getUserId()) {
                binding.followView.setVisibility(View.GONE);
            } else {
                binding.followView.setVisibility(View.VISIBLE);

                //获取好友关系
                mPresenter.selectFriendRelation(data.getUser().getuId());
            }
        } else {
            binding.userView.setVisibility(View.GONE);
        }

        //产品信息
        binding.title.setText(data.getTitle());
        binding.content.setText(data.getnContent());

        //产品照片
        imageAdapter.getData().clear();
        if (data.getResUrl() != null) {
            imageAdapter.addData(data.getResUrl());
        }

        imageAdapter.notifyDataSetChanged();
        if (imageAdapter.getData().size() > 0) {
            binding.goodImageRv.setVisibility(View.VISIBLE);
        } else {
            binding.goodImageRv.setVisibility(View.GONE);
        }


        // On the user's own product the footer with collect and message is hidden, and
        // setCollectUI is skipped.
        if (data.getnUId() == UserUtils.getInstance().getUserId()) {
            binding.line.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
            binding.footerView.setVisibility(View.VISIBLE);
            setCollectUI();
        }
    }

    @Override
    public void onGetGoodListSuccess(List<Moment> data) {
        // Only the first entry whose nId equals momentId is removed, and the break stops the loop
        // before the shifted indexes matter. For example, ids [5, 7, 9] on moment 7 become [5, 9].
        // The list passed in is changed in place.
        recommendAdapter.getData().clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getnId() == momentId) {
                    data.remove(i);
                    break;
                }
            }
            recommendAdapter.addData(data);
        }

        recommendAdapter.notifyDataSetChanged();
        if (recommendAdapter.getData().size() > 0) {
            binding.recommendView.setVisibility(View.VISIBLE);
        } else {
            binding.recommendView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetFriendRelationSuccess(FriendRelation data) {
        relation = data;
        setFollowUI();
    }

    /**
     * Each branch returns early while the data it needs has not loaded yet.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.avatar:
                    if (moment == null) return;
                    PersonalMainPageActivity.goIntent(mActivity, moment.getnUId());
                    break;
                case R.id.followView:
                    if (relation == null || moment == null) return;
                    mPresenter.followUser(moment.getnUId());
                    break;
                case R.id.likeView:
                    if (moment == null) return;
                    // Only the request is sent here; the icon changes when an EventMomentCollect
                    // for this id arrives.
                    mPresenter.collectGood(momentId);
                    break;
                case R.id.sendMessage:
                    if (moment == null || moment.getUser() == null) {
                        showToast("获取用户信息失败");
                        return;
                    }
                    goChat(moment.getUser().getuId(), moment.getUser().getuNickname(), moment.getUser().getuHeadimg());
                    break;
            }
        }
    };


    /**
     * Sets the sender and recipient attributes and the recipient id "user-<uId>", uses a custom
     * body with the event name, adds the product id, title and first image, sends the message,
     * asks for a conversation refresh and opens the chat with the chosen friend. It relies on
     * moment being non-null, which the share-menu check ensures.
     */
    private void sendProductMessage(UserSimpleVoFans user) {
        EMMessage createMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        addAttribute(createMessage, user);
        createMessage.setTo("user-" + user.getuId());
        // 消息内容。
        EMMessageBody body = new EMCustomMessageBody("event_chat_product");
        createMessage.setBody(body);
        //放置自定义属性
        createMessage.setAttribute("chat_attribute_product_id", moment.getnId());
        createMessage.setAttribute("chat_attribute_product_name", moment.getTitle());
        createMessage.setAttribute("chat_attribute_product_thumb_image", moment.getFirstImage());
        // 发送消息。
        EMClient.getInstance().chatManager().sendMessage(createMessage);

        // Posts the event name string itself, so subscribers must accept a String event.
        EventBus.getDefault().post(EventName.EVENT_REFRESH_CONVERSATION);

        goChat(user.getuId(), user.getuNickname(), user.getuHeadimg());
    }


    /**
     * 添加扩展字段
     */
    private void addAttribute(EMMessage message, UserSimpleVoFans user) {
        message.setAttribute("chat_attribute_nickname_to", user.getuNickname());
        message.setAttribute("chat_attribute_avatar_to", user.getuHeadimg());
        Userinfo userinfo = UserUtils.getInstance().getUserinfo();
        if (userinfo != null) {
            message.setAttribute("chat_attribute_nickname_from", TextUtils.isEmpty(userinfo.getuNickname())?"用户"+ userinfo.getuId() : userinfo.getuNickname());
            message.setAttribute("chat_attribute_avatar_from", userinfo.getuHeadimg());
            message.setAttribute("chat_attribute_real_name_type_from", userinfo.getVerifyType().getValue());
            message.setAttribute("chat_attribute_vip_status_from", TextUtils.equals("y", userinfo.getuIsMember()));
        }

        message.setChatType(EMMessage.ChatType.Chat);
    }

    private void goChat(int userId, String nickname, String avatar) {
        // Uses the same "user-" prefix as sendProductMessage, so the chat opened here is the
        // conversation that the message went to.
        String toChatUsername = "user-" + userId;
        ChatActivity.goIntent(this, toChatUsername, nickname, avatar);
    }

    /**
     * Requires moment to be non-null: isLike 1 shows the collected state, and any other value
     * shows the normal state.
     */
    private void setCollectUI() {
        if (moment.getIsLike() == 1) {
            binding.likeIcon.setImageResource(R.mipmap.ic_good_detail_collect_checked);
            binding.likeText.setText("已收藏");
        } else {
            binding.likeIcon.setImageResource(R.mipmap.ic_good_detail_collect_normal);
            binding.likeText.setText("收藏");
        }
    }

    /**
     * Requires relation to be non-null: isWatch 1 shows the unfollow style, and any other value
     * shows follow.
     */
    private void setFollowUI() {
        if (relation.getIsWatch() == 1) {
            binding.followView.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
            binding.followView.setText("取消关注");
        } else {
            binding.followView.setBackgroundResource(R.drawable.primary_button_corner_30_selector);
            binding.followView.setText("关注");
        }
    }

}
