/*
 * Holds one list of title and content pairs with plain accessors.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Answer of the FAQ list endpoint */
public class WenTiM {
    /**
     * Null until set; readers must check it before iterating.
     */
    private List<HtmllistBean> htmllist;

    public List<HtmllistBean> getHtmllist() {
        return htmllist;
    }

    public void setHtmllist(List<HtmllistBean> htmllist) {
        this.htmllist = htmllist;
    }

    public static class HtmllistBean {
        private String title;
        /**
         * Stored as given; nothing here escapes, trims or formats it.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
