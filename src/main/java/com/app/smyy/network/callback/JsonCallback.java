/*
 * Base OkGo callback that adds the stored token as a header when a request starts and converts the
 * raw response into the subclass's type argument through JsonConvert. Both successful and failed
 * responses then go through one dispatch: finish runs first, then a BaseData body goes to
 * onSuccess for code 10200, onTokenInvalid for 10600 and onFail for any other code. Bodies of any
 * other type go straight to onSuccess.
 */
package com.app.smyy.network.callback;

import android.text.TextUtils;

import com.app.smyy.bean.BaseData;
import com.app.smyy.utils.AppManager;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.view.base.BaseActivity;
import com.app.smyy.view.dialog.TokenInvalidDialog;
import com.app.smyy.view.toast.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The header is added only when a non-empty token is stored, so requests made without one
        // carry no token header.
        if (!TextUtils.isEmpty(UserUtils.getInstance().getToken()))
            request.headers("token", UserUtils.getInstance().getToken());
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        if (genType == null) {
            throw new AssertionError();
        }
        // The type comes from the concrete subclass declaration, so a callback must directly
        // extend this class with a concrete argument, such as an anonymous new
        // JsonCallback<BaseData<X>>() {}; otherwise the cast to ParameterizedType fails.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        JsonConvert<T> convert = new JsonConvert<>(type);
        return convert.convertResponse(response);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        // A null body is replaced by the placeholder from getBaseData, whose code matches neither
        // case in the dispatch and so ends in onFail.
        onParseResult((T) (response.body() == null ? getBaseData() : response.body()));
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        onParseResult((T) (response.body() == null ? getBaseData() : response.body()));
    }

    public BaseData getBaseData() {
        BaseData baseDataSimple = new BaseData<>();
        baseDataSimple.setCode(10000001);
        baseDataSimple.setMessage("服务器未知错误");
        return baseDataSimple;
    }

    private void onParseResult(final T data) {
        // finish runs on every path before the outcome callback.
        finish();
        if (data instanceof BaseData) {
            switch (((BaseData) data).getCode()) {
                case 10200:
                    onSuccess(data);
                    break;
                case 10600:
                    onTokenInvalid(data);
                    break;
                default:
                    onFail(data);
                    break;
            }
        } else {
            onSuccess(data);
        }
    }

    public abstract void onSuccess(final T response);

    /**
     * 若要手动处理
     */
    public void finish() {
    }

    /**
     * Token 失效处理
     */
    public void onTokenInvalid(T data) {
        // If the current activity is a BaseActivity, its own onTokenInvalid handles the case. Any
        // other activity gets a logout and a TokenInvalidDialog, and with no current activity the
        // response is treated as an ordinary failure.
        if (AppManager.currentActivity() != null) {
            if (AppManager.currentActivity() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) AppManager.currentActivity();
                if (activity == null) {
                    throw new AssertionError();
                }
                activity.onTokenInvalid();
            } else {
                UserUtils.getInstance().logout();
                TokenInvalidDialog.build(AppManager.currentActivity());
            }
        } else {
            onFail(data);
        }
    }

    /**
     * 若有其他状态码情况需要手动处理
     */
    public void onFail(T data) {
        // The cast to BaseData holds for the calls made from onParseResult and onTokenInvalid,
        // which only pass BaseData bodies.
        ToastUtils.showToast(AppManager.currentActivity(), ((BaseData) data).getMessage());
    }
}
