/*
 * Part of the stand-in backend (see StandInServer): SMS codes and login. A code sent by LOGIN_MSG
 * is the only one USER_LOGIN accepts for that phone; a new phone becomes a new, unregistered user.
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
            return new JsonObject();
        });

        s.on(Constant.USER_LOGIN, call -> {
            String phone = call.param("phone");
            String code = db.smsCodes.get(phone);
            if (code == null || !code.equals(call.param("verify"))) {
                throw new StandInServer.Failure(500, "验证码错误");
            }
            db.smsCodes.remove(phone);
            String id = db.userOfPhone.get(phone);
            JsonObject u = id == null ? db.newUser(phone) : db.user(id);
            return loginReply(db, u);
        });
    }

    static JsonObject loginReply(Store db, JsonObject u) {
        String id = u.get("userId").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("token", db.issueToken(id));
        d.addProperty("userId", id);
        d.addProperty("account", u.get("account").getAsString());
        d.addProperty("status", u.get("status").getAsString());
        return d;
    }
}
