// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp), written from this app's calls: the request methods.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}
