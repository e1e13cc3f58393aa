/*
 * Callback delivering the groups found by a topic search.
 */
package com.app.smyy.view.fragment.ivew;

import com.app.smyy.bean.Group;

import java.util.List;

public interface ISearchResultTopicView {

    void onGetTopicListSuccess(List<Group> topicList);
}
