package com.app.smyy.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 搜索历史, saved through LitePal. time is when the keyword was searched, in milliseconds.
 */
public class HistorySearch extends LitePalSupport {
    private String keyword;
    private long time;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
