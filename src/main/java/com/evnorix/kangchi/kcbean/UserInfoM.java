/*
 * Holds the current user's profile reply: one object with id, mobile, nickname, head image, point
 * values and status flags. All are kept as Strings and returned unchanged by the getters.
 */
package com.evnorix.kangchi.kcbean;

/** Answer of userinfo.rm (the "Wo" tab user header) */
public class UserInfoM {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private String accountInfoId;
        private String mobile;
        private String nickName;
        /**
         * userHead is stored as given, and no base path is joined to it here.
         */
        private String userHead;
        /**
         * isPass and isSign are String flags, not booleans. Compare them as text, and expect null
         * when a flag is absent.
         */
        private String isPass;
        /**
         * loginPoints and points are separate String values; neither is parsed, added or compared
         * here.
         */
        private String loginPoints;
        private String points;
        private String isSign;

        public String getAccountInfoId() {
            return accountInfoId;
        }

        public void setAccountInfoId(String accountInfoId) {
            this.accountInfoId = accountInfoId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public String getLoginPoints() {
            return loginPoints;
        }

        public void setLoginPoints(String loginPoints) {
            this.loginPoints = loginPoints;
        }

        public String getPoints() {
            return points;
        }

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }
    }
}
