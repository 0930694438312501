// Stand-in for com.umeng.socialize (UMeng Share 6.x) as this app calls it; sharing is an outside service not rebuilt: the platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, SMS, EMAIL, MORE,
    FLICKR, FOURSQUARE, TUMBLR, POCKET, PINTEREST, INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE
}
