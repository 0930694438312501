// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp), written from this app's calls: a request whose answer is text.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.Charset;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    public String parseResponse(byte[] body) {
        return new String(body, Charset.forName("UTF-8"));
    }
}
