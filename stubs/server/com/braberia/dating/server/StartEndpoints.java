/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the app's start — update check,
 * splash ad switch, the user's info, the match counter, the public IP, the IM signature, uploaded
 * files and the web pages XMWebAty opens.
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        // Non-200 when the app (System-Version header = its versionCode) is current; else the update.
        s.on(Constant.APP_UPDATE, call -> {
            int current;
            try {
                current = Integer.parseInt(call.headers.getOrDefault("System-Version", "0"));
            } catch (NumberFormatException e) {
                current = 0;
            }
            if (db.latestVersionCode <= current) {
                throw new StandInServer.Failure(1000, "已是最新版本");
            }
            JsonObject d = new JsonObject();
            d.addProperty("isForce", db.forceUpdate);
            d.addProperty("describe", db.updateDescribe);
            d.addProperty("link", s.base() + "/files/update-" + db.latestVersionCode + ".apk");
            return d;
        });
        s.onRaw(s.base() + "/files/", (ex, call) -> {
            String name = call.path.substring("/files/".length());
            byte[] bytes = db.files.get(name);
            if (bytes == null && name.startsWith("update-") && name.endsWith(".apk")) {
                bytes = new byte[64 * 1024];
            }
            if (bytes == null) {
                StandInServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                StandInServer.send(ex, 200, "application/octet-stream", bytes);
            }
            ex.close();
        });

        s.on(Constant.SPLASH_AD_STATUS, call -> {
            JsonObject d = new JsonObject();
            d.addProperty("openAdStatus", db.splashAdOn ? 1 : 0);
            return d;
        });

        s.on(Constant.TOTAL_MATCH_NUMBER, call -> {
            JsonObject d = new JsonObject();
            d.addProperty("sum", db.totalMatchNumber);
            return d;
        });

        s.on(Constant.PROMOTION_ACTIVATE, call -> new JsonObject());

        s.onRaw(Constant.PUBLIC_IP, (ex, call) -> {
            StandInServer.send(ex, 200, "text/plain", ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
            ex.close();
        });

        // The user's info: "status" "1" until registered, then "2" with the whole profile.
        s.on(Constant.USER_INFO, call -> {
            String self = call.user();
            String id = call.param("userId");
            JsonObject u = db.user(id.isEmpty() ? self : id);
            if (u == null) {
                throw new StandInServer.Failure(500, "用户不存在");
            }
            return WalletEndpoints.userInfo(db, u);
        });

        s.on(Constant.TENCENT_IM_SIGN, call -> {
            JsonObject d = new JsonObject();
            d.addProperty("imSign", ImHandler.issueUserSig(call.user()));
            return d;
        });

        page(s, Constant.USER_AGREEMENT, "用户协议", "使用本应用即表示您同意遵守本协议。请文明交友，真实填写资料。");
        page(s, Constant.USER_PRIVACY, "隐私政策", "我们只在提供服务所需的范围内收集和使用您的信息，不会强制捆绑。");
        page(s, Constant.SEND_NEWS_PROTOCOL, "发布规范", "请勿发布违法、低俗或侵犯他人权益的内容。");
    }

    /** A plain HTML page that XMWebAty shows. */
    static void page(StandInServer s, String url, String title, String text) {
        byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        s.onRaw(url, (ex, call) -> {
            StandInServer.send(ex, 200, "text/html; charset=utf-8", html);
            ex.close();
        });
    }
}
