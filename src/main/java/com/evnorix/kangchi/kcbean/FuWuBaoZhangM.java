/*
 * Here object is a list directly rather than a wrapper node. Each element is one title and content
 * pair.
 */
package com.evnorix.kangchi.kcbean;

import java.util.List;

/** Answer of guarantee.rm (service guarantee): one tab of FuWuBaoZhangActivity per entry, content is HTML. */
public class FuWuBaoZhangM {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String title;
        /**
         * Held as the raw string received. Rendering the markup is left entirely to the screen
         * that displays it.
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
