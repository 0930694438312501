// Stand-in of the KangChi app's server (tests and the start command): login, SMS codes, registration, passwords, profile, real name, feedback, texts.
package com.evnorix.kangchi.server;

import java.util.Base64;
import java.util.Map;

import static com.evnorix.kangchi.server.Reply.ok;
import static com.evnorix.kangchi.server.Reply.row;

/**
 * Accounts. SMS codes are random 6-digit codes per phone and purpose: "reg" (get_smscode.rm with isReg "true" or
 * absent, for account_reg.rm), "verify" (get_smscode.rm with isReg "false", for setting_balancePwd.rm,
 * identification_sub.rm and update_pwd.rm) and "forget" (identify_getbyforget.rm, for update_pwd.rm). A code is used up
 * by the request it passes, and only the server checks it: the answer that sends a code does not carry it.
 */
public final class AccountApi implements Api {
    @Override
    public void register(Map<String, Endpoint> e) {
        e.put("account_login", this::login);
        e.put("get_smscode", this::smsCode);
        e.put("identify_getbyforget", this::smsCodeForget);
        e.put("account_reg", this::register);
        e.put("update_pwd", this::forgotPassword);
        e.put("userinfo_edit", this::changeName);
        e.put("userhead_edit", this::changeHead);
        e.put("update_pwd2", this::changePassword);
        e.put("update_balancePwd", this::changePayPassword);
        e.put("setting_balancePwd", this::setPayPassword);
        e.put("is_balancePwd", this::isPayPassword);
        e.put("identification_sub", this::realName);
        e.put("consult_sub", this::feedback);
        e.put("gvrp", r -> text(r, "ZCXY"));
        e.put("about_us", r -> text(r, "about"));
        e.put("html", r -> text(r, "lmjs"));
    }

    static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机格式错误");
    }

    static void checkPassword(String pwd) {
        if (!pwd.matches("[0-9A-Za-z]{6,20}")) throw new Fail("请输入6～20位数字或字母组合");
    }

    static void checkPayPassword(String pwd) {
        if (!pwd.matches("\\d{6}")) throw new Fail("请输入6位数字密码");
    }

    private static User existing(Store s, String mobile) {
        User u = s.user(mobile);
        if (u == null) throw new Fail("该手机号尚未注册");
        return u;
    }

    /** account_login.rm (accountName, password): LoginM object {token, isPass, accountInfoId}. */
    private Object login(Req r) {
        String mobile = r.any("accountName", "mobile", "username").trim();
        if (mobile.isEmpty()) throw new Fail("请输入手机号");
        String pwd = r.need("password", "请输入密码");
        User u = r.store.user(mobile);
        if (u == null) throw new Fail("该账号不存在");
        if (!u.checkPassword(pwd)) throw new Fail("密码错误");
        return ok(row("token", r.store.login(u), "isPass", u.isPass, "accountInfoId", u.accountInfoId), "登录成功");
    }

    /**
     * get_smscode.rm (mobile: 11 digits or DES form, see MobileCipher; time; isReg "true"|"false"; smsKey ignored):
     * no object. isReg "false" needs an account, otherwise the phone must be new.
     */
    private Object smsCode(Req r) {
        String mobile = MobileCipher.decode(r.need("mobile", "请输入手机号").trim(), r.param("time"));
        if (mobile == null) throw new Fail("手机号解析失败");
        checkMobile(mobile);
        boolean forRegistration = !r.param("isReg").equals("false");
        if (forRegistration && r.store.user(mobile) != null) throw new Fail("该手机号已注册");
        if (!forRegistration) existing(r.store, mobile);
        r.store.issueSms(mobile, forRegistration ? "reg" : "verify");
        return ok(null, "验证码已发送");
    }

    /** identify_getbyforget.rm (mobile): sends a code for update_pwd.rm; no object. */
    private Object smsCodeForget(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        checkMobile(mobile);
        existing(r.store, mobile);
        r.store.issueSms(mobile, "forget");
        return ok(null, "验证码已发送");
    }

    /** account_reg.rm (mobile, smscode, password): creates the account; LoginM with no object. */
    private Object register(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        checkMobile(mobile);
        String code = r.need("smscode", "请输入验证码");
        String pwd = r.need("password", "请输入密码");
        checkPassword(pwd);
        if (r.store.user(mobile) != null) throw new Fail("该手机号已注册");
        if (!r.store.useSms(mobile, "reg", code)) throw new Fail("验证码错误");
        r.store.register(mobile, pwd);
        return ok(null, "注册成功");
    }

    /** update_pwd.rm (mobile, smscode of purpose forget or verify, newpwd or password): new login password. */
    private Object forgotPassword(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        User u = existing(r.store, mobile);
        String code = r.need("smscode", "请输入验证码");
        String pwd = r.any("newpwd", "password");
        if (pwd.isEmpty()) throw new Fail("请输入新密码");
        checkPassword(pwd);
        if (!r.store.useSms(mobile, "forget", code) && !r.store.useSms(mobile, "verify", code)) {
            throw new Fail("验证码错误");
        }
        u.setPassword(pwd);
        return ok(null, "密码修改成功");
    }

    /** userinfo_edit.rm (token, nickName): ReturnM. */
    private Object changeName(Req r) {
        User u = r.user();
        String name = r.any("nickName", "username").trim();
        if (name.isEmpty()) throw new Fail("请输入昵称");
        if (name.length() > 20) throw new Fail("昵称不能超过20个字");
        u.nickName = name;
        return ok(null, "修改成功");
    }

    /**
     * userhead_edit.rm (token, userHead or userhead): an image path, or the image itself as Base64 (optionally a
     * "data:...;base64," URL), which is kept and served at the returned path. ReturnM object = the new userHead path.
     */
    private Object changeHead(Req r) {
        User u = r.user();
        String head = r.any("userHead", "userhead").trim();
        if (head.isEmpty()) throw new Fail("请选择头像");
        if (head.startsWith("data:") || head.length() > 200) {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(head.substring(head.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new Fail("图片格式错误");
            }
            head = "upload/head/" + u.accountInfoId + "-" + r.store.newId() + ".png";
            r.store.files.put(head, image);
        }
        u.userHead = head;
        return ok(head, "修改成功");
    }

    /** update_pwd2.rm (token, oldpwd, newpwd, repeatpwd optional, mobile optional = the user's): ReturnM. */
    private Object changePassword(Req r) {
        User u = r.user();
        if (!r.param("mobile").isEmpty() && !r.param("mobile").equals(u.mobile)) throw new Fail("手机号与当前账号不符");
        String old = r.need("oldpwd", "请输入原密码");
        String pwd = r.need("newpwd", "请输入新密码");
        checkPassword(pwd);
        if (!r.param("repeatpwd").isEmpty() && !r.param("repeatpwd").equals(pwd)) throw new Fail("两次密码不一致");
        if (!u.checkPassword(old)) throw new Fail("原密码错误");
        u.setPassword(pwd);
        return ok(null, "密码修改成功");
    }

    /** update_balancePwd.rm (token, oldpwd, newpwd): ReturnM. */
    private Object changePayPassword(Req r) {
        User u = r.user();
        if (!u.hasPayPassword()) throw new Fail("您还没有设置支付密码");
        String old = r.need("oldpwd", "请输入原支付密码");
        String pwd = r.need("newpwd", "请输入新支付密码");
        checkPayPassword(pwd);
        if (!u.checkPayPassword(old)) throw new Fail("原支付密码错误");
        u.setPayPassword(pwd);
        return ok(null, "支付密码修改成功");
    }

    /** setting_balancePwd.rm (token, mobile optional = the user's, smscode of purpose verify, pwd): LoginM, no object. */
    private Object setPayPassword(Req r) {
        User u = r.user();
        if (!r.param("mobile").isEmpty() && !r.param("mobile").equals(u.mobile)) throw new Fail("手机号与当前账号不符");
        String code = r.need("smscode", "请输入验证码");
        String pwd = r.any("pwd", "password");
        checkPayPassword(pwd);
        if (!r.store.useSms(u.mobile, "verify", code)) throw new Fail("验证码错误");
        u.setPayPassword(pwd);
        return ok(null, "支付密码设置成功");
    }

    /** is_balancePwd.rm (token): IsPayPasswordM object {ispwd "true"|"false"}. */
    private Object isPayPassword(Req r) {
        return ok(row("ispwd", String.valueOf(r.user().hasPayPassword())));
    }

    /**
     * identification_sub.rm (token, realname or realName, idno or idNo, identitytype ignored, smscode optional: when
     * sent it must be the user's code of purpose verify): marks the user verified (isPass "1"). ReturnM.
     */
    private Object realName(Req r) {
        User u = r.user();
        if (u.isPass.equals("1")) throw new Fail("您已完成实名认证");
        String name = r.any("realname", "realName").trim();
        if (name.isEmpty()) throw new Fail("请输入真实姓名");
        String idNo = r.any("idno", "idNo", "idCard").trim().toUpperCase();
        if (!idNo.matches("\\d{17}[\\dX]|\\d{15}")) throw new Fail("身份证号格式错误");
        if (!r.param("smscode").isEmpty() && !r.store.useSms(u.mobile, "verify", r.param("smscode"))) {
            throw new Fail("验证码错误");
        }
        u.realName = name;
        u.idNo = idNo;
        u.isPass = "1";
        return ok(null, "实名认证成功");
    }

    /** consult_sub.rm (token, content): kept in the store's "feedback" table. ReturnM. */
    private Object feedback(Req r) {
        User u = r.user();
        String content = r.need("content", "请输入反馈内容");
        r.store.table("feedback").add(row("accountInfoId", u.accountInfoId, "content", content,
                "createDate", r.store.now()));
        return ok(null, "提交成功，感谢您的反馈");
    }

    /**
     * gvrp.rm (registration agreement), about_us.rm, html.rm (alliance introduction): param "key" picks a seed text
     * (ZCXY user agreement, YSXY privacy, SDK, YQGZ, JFGZ points rules, lmjs alliance, about); ReturnM object = the HTML.
     */
    private static Object text(Req r, String dflt) {
        String key = r.param("key", dflt);
        String text = r.store.text(key);
        if (text == null) throw new Fail("没有该内容");
        return ok(text, "成功");
    }
}
