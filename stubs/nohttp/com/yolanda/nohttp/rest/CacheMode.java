// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp), written from this app's calls: cache modes.
package com.yolanda.nohttp.rest;

public enum CacheMode {
    /** Network only; nothing is cached. */
    DEFAULT,
    /** Network first; a successful answer is cached under the cache key and replayed when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
