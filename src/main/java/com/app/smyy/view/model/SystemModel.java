/*
 * Gathers shared lookups and system messaging calls: adverts, region and city data, tags, the
 * version check, help content, dictionary values, agreements, feedback, reports and message read
 * status. Each method issues one OkGo request and returns immediately, and the result is delivered
 * to the given Callback. Lookups use GET with query parameters, some of them fixed here. Writes
 * post the caller's map as a JSON body via GsonConvert.toJson. No state is kept between calls.
 */
package com.app.smyy.view.model;

import com.app.smyy.enums.AgreementId;
import com.app.smyy.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

import okhttp3.Response;

public class SystemModel {

    /**
     * 获取banner广告位
     *
     * @param location 广告位置
     */
    public void getAdvert(int location, Callback callback) {
        // location is sent as given and is not checked here, so its meaning is settled between the
        // caller and the server.
        OkGo.<Response>get("https://api.app.example/user/common/advert")
                .params("location", location)
                .execute(callback);
    }

    /**
     * 查询省市区
     */
    public void selectPcd(Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/common/city").execute(callback);
    }

    /**
     * 上下架城市列表
     */
    public void selectBlackCity(Callback callback) {
        // Requests page 1 with a page size of 1,000,000, so one call covers a list of up to that
        // many entries, and callers get no paging controls.
        OkGo.<Response>get("https://api.app.example/user/black/cityList")
                .params("pageNo", 1)
                .params("pageSize", 1000000)
                .execute(callback);
    }

    /**
     * 查询兴趣标签
     */
    public void selectInterestLabel(Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/common/tag").execute(callback);
    }

    /**
     * 版本更新
     */
    public void checkUpdate(Callback callback) {
        // The type parameter is fixed here as the string "2", so callers cannot choose another
        // value.
        OkGo.<Response>get("https://api.app.example/user/common/version")
                .params("type", "2")
                .execute(callback);
    }

    /**
     * 查询帮助中心
     */
    public void selectHelpCenter(Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/common/question").execute(callback);
    }

    /**
     * 查询字典值
     */
    public void selectSystemDict(String code, Callback callback) {
        // code selects which dictionary values are returned and is forwarded unchanged as a query
        // parameter.
        OkGo.<Response>get("https://api.app.example/user/common/dict")
                .params("code", code)
                .execute(callback);
    }

    /**
     * 我的反馈
     */
    public void feedback(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/system/advise")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 举报
     */
    public void report(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/system/warn")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 意见反馈列表
     */
    public void selectFeedbackList(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/system/adviseList")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询协议
     *
     * @param agreementId 协议id
     */
    public void selectAgreement(AgreementId agreementId, Callback callback) {
        // The enum is reduced to its getAgreement() value for the id parameter, so callers cannot
        // pass an arbitrary id. A null agreementId throws NullPointerException before any request
        // is built.
        OkGo.<Response>get("https://api.app.example/user/common/agreement")
                .params("id", agreementId.getAgreement())
                .execute(callback);
    }

    /**
     * 移动端首页首次消息
     */
    public void selectSystemFirstMessage(Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/message/firstMessage").execute(callback);
    }

    /**
     * 查询系统消息列表
     */
    public void selectSystemNotice(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/message/system")
                .params(params)
                .execute(callback);
    }

    /**
     * 更新系统消息状态为已读
     */
    public void readSystemMessage(Map<String, Object> params, Callback callback) {
        // This pairs with selectSystemNotice in the same way that readInteractMessage pairs with
        // selectInteractMessage; the two read calls use separate endpoints, and each forwards its
        // map unchanged.
        OkGo.<Response>post("https://api.app.example/user/message/system/read")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查询互动消息列表
     */
    public void selectInteractMessage(Map<String, String> params, Callback callback) {
        OkGo.<Response>get("https://api.app.example/user/message/news")
                .params(params)
                .execute(callback);
    }

    /**
     * 更新消息状态为已读
     */
    public void readInteractMessage(Map<String, Object> params, Callback callback) {
        OkGo.<Response>post("https://api.app.example/user/message/read")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 新增或更新屏蔽社区异常城市
     */
    public void changeBlackCity(Map<String, Object> params, Callback callback) {
        // Adds or updates the city list that selectBlackCity reads back, posting the caller's map
        // as JSON in the same chained call.
        OkGo.<Response>post("https://api.app.example/user/black/city")
                .upJson(GsonConvert.toJson(params)).execute(callback);
    }

}
