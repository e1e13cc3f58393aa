/*
 * A POST sending form or JSON.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/** Replacement for OkGo's PostRequest. */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }
}
