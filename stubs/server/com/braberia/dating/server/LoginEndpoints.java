/*
 * Part of the stand-in backend (see StandInServer): SMS codes, login and WeChat binding. A code sent
 * by LOGIN_MSG is the only one USER_LOGIN accepts for that phone; a new phone becomes a new,
 * unregistered user. A WeChat openid logs in alone once WECHAT_BIND_PHONE has bound it to a user
 * (Store.wechatBindings).
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class LoginEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        s.on(Constant.LOGIN_MSG, call -> {
            String phone = call.param("phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new StandInServer.Failure(500, "手机号码不正确");
            }
            db.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
            call.message = "验证码已发送";
            return new JsonObject();
        });

        // Phone + SMS code (loginType "1", and "4" from BindPhoneAty), or a bound WeChat openid alone
        // (loginType "4" with an empty phone, PrivacyAty).
        s.on(Constant.USER_LOGIN, call -> {
            String phone = call.param("phone");
            if ("4".equals(call.param("loginType")) && phone.isEmpty()) {
                String id = db.userOfOpenId(call.param("openId"));
                if (id == null) {
                    throw new StandInServer.Failure(500, "该微信未绑定手机号");
                }
                return loginReply(db, db.user(id));
            }
            String code = db.smsCodes.get(phone);
            if (code == null || !code.equals(call.param("verify"))) {
                throw new StandInServer.Failure(500, "验证码错误");
            }
            db.smsCodes.remove(phone);
            String id = db.userOfPhone.get(phone);
            JsonObject u = id == null ? db.newUser(phone) : db.user(id);
            return loginReply(db, u);
        });

        s.on(Constant.CHECK_WECHAT_BIND_STATUS, call -> {
            JsonObject d = new JsonObject();
            d.addProperty("isPhoneBind", db.userOfOpenId(call.param("openId")) == null ? 0 : 1);
            return d;
        });

        // Binds a WeChat openid to the logged-in user. comfirm "0": a conflict (the openid is bound to
        // another user, or this user has another WeChat) answers 1001; comfirm "1" moves the binding.
        s.on(Constant.WECHAT_BIND_PHONE, call -> {
            String self = call.user();
            String openId = call.param("openId");
            if (openId.isEmpty()) {
                throw new StandInServer.Failure(500, "微信授权信息为空");
            }
            String other = db.userOfOpenId(openId);
            JsonObject mine = db.wechatBindings.get(self);
            boolean conflict = (other != null && !other.equals(self))
                    || (mine != null && !mine.get("isDel").getAsBoolean() && !mine.get("openId").getAsString().equals(openId));
            if (conflict && !"1".equals(call.param("comfirm"))) {
                throw new StandInServer.Failure(1001, "该微信或手机号已绑定其他账号");
            }
            if (other != null && !other.equals(self)) {
                db.wechatBindings.get(other).addProperty("isDel", true);
            }
            JsonObject b = new JsonObject();
            b.addProperty("loginType", "4");
            b.addProperty("openId", openId);
            b.addProperty("thirdPartyUserAccount", call.param("thirdPartyUserAccount"));
            b.addProperty("isDel", false);
            db.wechatBindings.put(self, b);
            return new JsonObject();
        });
    }

    static JsonObject loginReply(Store db, JsonObject u) throws StandInServer.Failure {
        if (u.has("deleted") && u.get("deleted").getAsBoolean()) { // CANCEL_ACCOUNT (SettingsEndpoints)
            throw new StandInServer.Failure(500, "该账号已注销");
        }
        String id = u.get("userId").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("token", db.issueToken(id));
        d.addProperty("userId", id);
        d.addProperty("account", u.get("account").getAsString());
        d.addProperty("status", u.get("status").getAsString());
        return d;
    }
}
