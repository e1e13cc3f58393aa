/*
 * Shows one user's published moments as a paged list and keeps the rows in step with like and
 * comment events. newInstance stores the user id in the arguments and getIntentData reads it back.
 * selectMomentList sends that id with the page number to the presenter, and the results come back
 * through onGetMomentListSuccess. Tapping a row opens the detail screen, opens a comment input, or
 * asks the presenter to like the moment. Like and comment counts are not changed by those taps;
 * rows are updated only when the matching EventBus events arrive on the main thread.
 */
package com.app.smyy.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.smyy.R;
import com.app.smyy.bean.Moment;
import com.app.smyy.databinding.RecyclerViewPageBinding;
import com.app.smyy.enums.MomentType;
import com.app.smyy.event.EventMomentComment;
import com.app.smyy.event.EventMomentLike;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.view.activity.MomentDetailActivity;
import com.app.smyy.view.adapter.PersonalMainMomentAdapter;
import com.app.smyy.view.base.BaseFragment;
import com.app.smyy.view.fragment.ivew.IPersonalMainMomentView;
import com.app.smyy.view.presenter.PersonalMainMomentPresenter;
import com.app.smyy.view.widget.commentInput.CommentInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：个人主页 - 发布的动态
 **/
public class PersonalMainMomentFragment extends BaseFragment<RecyclerViewPageBinding, PersonalMainMomentPresenter> implements IPersonalMainMomentView {

    private int userId;
    
    private static final String EXTRA_USER_ID = "extra_user_id";
    
    /**
     * Builds the fragment with the user id in its arguments so that getIntentData can restore it;
     * the id is later sent as the userId request field.
     */
    public static PersonalMainMomentFragment newInstance(int userId) {
        PersonalMainMomentFragment fragment = new PersonalMainMomentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected PersonalMainMomentPresenter getPresenter() {
        return new PersonalMainMomentPresenter(this);
    }

    @Override
    protected boolean getIntentData(Bundle extras) {
        if (extras != null) {
            // Without the key, getInt yields 0, so userId stays 0 and the request asks for user 0.
            userId = extras.getInt(EXTRA_USER_ID);
        }
        
        return super.getIntentData(extras);
    }

    private PersonalMainMomentAdapter momentAdapter;
    /**
     * pageNo is the next page to request, starting at 1; pageSize is sent with each request and
     * also decides when paging stops in onGetMomentListSuccess.
     */
    private int pageNo = 1;
    private final int pageSize = 10;

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        momentAdapter = new PersonalMainMomentAdapter(mActivity);
        // position indexes the adapter's data list; the clicked view's id picks the action, and
        // ids outside the three cases are ignored.
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Moment moment = momentAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.contentView:
                    MomentDetailActivity.goIntent(mActivity, moment.getnId());
                    break;
                case R.id.commentView:
                    buildCommentInputPop(position);
                    break;
                case R.id.likeView:
                    mPresenter.momentLike(moment.getnId());
                    break;
            }
        });
        momentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number is raised before the request, so the response handler sees a value
            // above 1 and appends instead of clearing.
            pageNo++;
            selectMomentList();
        });
        binding.recyclerView.setAdapter(momentAdapter);
    }

    @Override
    protected void loadData() {
        // Registering here is what lets onMomentLikeEvent and onMomentCommentEvent receive events
        // for the rows this fragment shows.
        EventBus.getDefault().register(this);

        selectMomentList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentLikeEvent(EventMomentLike event) {
        // Finds the first row whose moment id matches the event and toggles the event user's like
        // on it; if no row matches, nothing changes.
        for (int i = 0; i < momentAdapter.getData().size(); i++) {
            if (momentAdapter.getData().get(i).getnId() == event.getMomentId()) {
                int position = -1;
                Moment moment = momentAdapter.getData().get(i);
                // position becomes the index of the event user in the like list, matched by uId,
                // or stays -1 when the list is empty or the user is not in it.
                if (ListUtils.isListNotEmpty(moment.getLikeList())) {
                    for (int j = 0; j < moment.getLikeList().size(); j++) {
                        if (moment.getLikeList().get(j).getuId() == event.getUser().getuId()) {
                            position = j;
                            break;
                        }
                    }
                }
                // Not found means a new like: for example nUpnum 3 becomes 4, isLike becomes 1 and
                // the user is put at the front of the list. Found means an unlike: 3 becomes 2,
                // isLike becomes 0 and that entry is removed.
                if (position == -1) {
                    moment.setIsLike(1);
                    moment.setnUpnum(moment.getnUpnum() + 1);
                    if (moment.getLikeList() == null) {
                        moment.setLikeList(new ArrayList<>());
                    }
                    moment.getLikeList().add(0, event.getUser());
                } else {
                    moment.setIsLike(0);
                    moment.setnUpnum(moment.getnUpnum() - 1);
                    moment.getLikeList().remove(position);
                }
                // Only the changed row is redrawn; the index needs no header offset because this
                // adapter is given no header view.
                momentAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentCommentEvent(EventMomentComment event) {
        for (int i = 0; i < momentAdapter.getData().size(); i++) {
            if (momentAdapter.getData().get(i).getnId() == event.getMomentId()) {
                // Each event adds exactly one to the row's comment count; the comment text itself
                // is not stored in the row.
                momentAdapter.getData().get(i).setnCommentnum(momentAdapter.getData().get(i).getnCommentnum() + 1);
                momentAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onGetMomentListSuccess(List<Moment> momentList) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageNo == 1) {
            momentAdapter.getData().clear();
        }
        
        int elementNum = 0;
        if (momentList != null) {
            elementNum = momentList.size();
            momentAdapter.addData(momentList);
        }

        // A short page means there is nothing more to load: with pageSize 10, a page of 7 items or
        // a null list (counted as 0) ends paging, while 10 items let the next scroll load page
        // pageNo + 1.
        if (elementNum < pageSize) {
            momentAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            momentAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(momentAdapter, R.mipmap.ic_empty, "暂无动态数据！", null, null, null);
        momentAdapter.notifyDataSetChanged();
    }

    /**
     * 获取动态列表
     */
    private void selectMomentList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // The type field limits results to plain moments, and userId selects whose moments are
        // listed.
        map.put("type", String.valueOf(MomentType.MOMENT.getValue()));
        map.put("userId", String.valueOf(userId));
        mPresenter.selectMomentList(map);
    }
    
    /**
     * 发送评论
     */
    private void sendComment(int position, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("ntcContent", content);
        // The comment is tied to the id of the moment at the given adapter position at the time
        // the text is submitted.
        map.put("ntcNId", momentAdapter.getData().get(position).getnId());
        mPresenter.sendComment(map);
    }

    /**
     * 构建评论输入框
     */
    private void buildCommentInputPop(int position) {
        // The callback receives the typed text and sends it as a comment on the row that was
        // tapped.
        CommentInput.build(mActivity, "我来说几句...", content -> sendComment(position, content));
    }
}
