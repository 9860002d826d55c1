package com.braberia.dating;

import static com.braberia.dating.SocialProfileTest.bind;
import static com.braberia.dating.SocialProfileTest.open;
import static com.braberia.dating.SocialProfileTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.home.CallRoomAty;
import com.braberia.dating.home.ReceiveRoomAty;
import com.braberia.dating.home.RoomListAty;
import com.braberia.dating.my.MiyinPayAty;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.server.SocialEndpoints;
import com.braberia.dating.server.SocialServerState;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Video calls through the call engine stand-in: answering, and the paid scene calls. */
public class SocialCallTest extends AppTest {

    private String sampleId() {
        return server.store.userOfPhone.get(SAMPLE_PHONE);
    }

    private String xiaoyu() {
        return server.store.userOfPhone.get("13800000001");
    }

    /** Logs in and waits for the messages tab's IM login, after which the call engine listens. */
    private MainActivity loggedInForCalls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        MainActivity main = loginSample();
        waitFor("the IM login", () -> sampleId().equals(TUILogin.getLoginUser()));
        settle();
        return main;
    }

    /** The call events waiting for a user (polled as their IM client would). */
    private JsonArray events(String userId) {
        JsonObject since = new JsonObject();
        since.addProperty("since", 0);
        since.addProperty("version", -1);
        return SocialServerState.im(server, userId, "poll", since).getAsJsonArray("events");
    }

    private static JsonObject callId(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("callId", id);
        return o;
    }

    private static void poll() {
        V2TIMManager.getInstance().pollNow();
    }

    @Test
    public void incomingCallIsAnsweredAndEndsWhenTheCallerHangsUp() {
        loggedInForCalls();
        JsonObject userData = new JsonObject();
        userData.addProperty("userId", xiaoyu());
        userData.addProperty("nickname", "小雨");
        userData.addProperty("headerImage", "");
        userData.addProperty("roomTitle", "海边日落");
        userData.addProperty("roomBackground", "");
        JsonObject invite = new JsonObject();
        invite.addProperty("callee", sampleId());
        invite.addProperty("mediaType", "video");
        invite.addProperty("userData", userData.toString());
        String call = SocialServerState.im(server, xiaoyu(), "call/invite", invite).get("callId").getAsString();
        poll();
        ReceiveRoomAty room = open(ReceiveRoomAty.class);
        assertEquals("小雨", text(room.findViewById(R.id.receiveroomaty_top_nickname)));
        assertEquals("海边日落", text(room.findViewById(R.id.commontitlebar_title)));

        click(room.findViewById(R.id.receiveroomaty_accept_button));
        waitFor("the call to begin", () -> room.findViewById(R.id.receiveroomaty_callingrootview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, room.findViewById(R.id.receiveroomaty_callrootview).getVisibility());
        assertTrue(events(xiaoyu()).toString().contains("\"accepted\""));
        waitFor("the call clock", () -> text(room.findViewById(R.id.receiveroomaty_time)).startsWith("00:00:0"));

        SocialServerState.im(server, xiaoyu(), "call/hangup", callId(call));
        waitFor("the call to end", () -> {
            poll();
            return room.isFinishing();
        });
    }

    /** From the scene list: the checks pass, the call is placed; returns the call screen once xiaoyu is ringing. */
    private CallRoomAty placeCall(int miyin) {
        CallRoomAty room = dial(miyin);
        waitFor("xiaoyu's phone to ring", () -> invitation() != null);
        return room;
    }

    /** From the scene list: the checks pass and the call screen opens, dialing xiaoyu. */
    private CallRoomAty dial(int miyin) {
        server.store.user(sampleId()).addProperty("isReal", true);
        server.store.miyin.put(sampleId(), miyin);
        loggedInForCalls();
        return callFromTheSceneList();
    }

    /** Once logged in: the scene list's first scene opens the call screen, dialing xiaoyu. */
    private CallRoomAty callFromTheSceneList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomListAty.class);
        intent.putExtra("helpUserId", xiaoyu());
        intent.putExtra("helpUserName", "小雨");
        intent.putExtra("helpUserImage", "");
        RoomListAty rooms = launch(RoomListAty.class, intent);
        RecyclerView list = rooms.findViewById(R.id.roomlistaty_recyclerview);
        waitFor("the scenes", () -> list.getAdapter().getItemCount() == 3);
        View first = bind(list, 0).itemView;
        assertEquals("海边日落", text(first.findViewById(R.id.roomlistitem_name)));
        click(first.findViewById(R.id.roomlistitem_rootll));
        CallRoomAty room = open(CallRoomAty.class);
        assertEquals("海边日落", text(room.findViewById(R.id.commontitlebar_title)));
        assertEquals("小雨", text(room.findViewById(R.id.callroomaty_top_nickname)));
        return room;
    }

    private String invited;

    /** The call xiaoyu was invited to, once. */
    private String invitation() {
        if (invited == null) {
            for (JsonElement e : events(xiaoyu())) {
                if ("invited".equals(e.getAsJsonObject().get("action").getAsString())) {
                    invited = e.getAsJsonObject().get("callId").getAsString();
                }
            }
        }
        return invited;
    }

    @Test
    public void sceneCallIsPlacedBilledByTheMinuteAndSettled() {
        CallRoomAty room = placeCall(SocialEndpoints.CALL_MINUTE_PRICE);
        SocialServerState.im(server, xiaoyu(), "call/accept", callId(invitation()));
        waitFor("the call to begin", () -> {
            poll();
            return room.findViewById(R.id.callroomaty_callingrootview).getVisibility() == View.VISIBLE;
        });
        waitFor("the first minute's charge", () -> server.store.miyin.get(sampleId()) == 0);
        // the balance covers no further minute: the warning and the exchange offer
        waitFor("the warning", () -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("觅音余额不足，请兑换", text(latestDialog().findViewById(R.id.dialog_match_content)));
        click(latestDialog().findViewById(R.id.dialog_match_ok));
        started(MiyinPayAty.class);

        click(room.findViewById(R.id.callroomaty_hangup2_button));
        assertTrue(room.isFinishing());
        waitFor("the settlement", () -> !server.store.callRecords.isEmpty());
        JsonObject record = server.store.callRecords.get(0);
        assertEquals(sampleId(), record.get("callUserId").getAsString());
        assertEquals(xiaoyu(), record.get("answerUserId").getAsString());
    }

    @Test
    public void callAsksForTheCameraAndMicrophoneItLacksAndHearsTheAnswerAfterARecreate() {
        server.store.user(sampleId()).addProperty("isReal", true);
        server.store.miyin.put(sampleId(), SocialEndpoints.CALL_MINUTE_PRICE);
        loggedInForCalls();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("PermissionStartActivityFromBackground");
        // a main screen held as the system holds it, so that it can be re-created; it logs in to IM again and calls start from it
        TUILogin.logout(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the IM login", TUILogin::isUserLogined);
        settle();
        CallRoomAty room = callFromTheSceneList();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), List.of(asked.requestedPermissions));

        // the screens are re-created while the system dialog is up (the call screen asks no second time), and the user refuses
        Robolectric.buildActivity(CallRoomAty.class, room.getIntent()).setup();
        assertSame(asked, shadowOf(main.get()).getLastRequestedPermission());
        MainActivity again = main.recreate().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
        again.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        assertTrue(ShadowToast.showedToast("未获取到通话所需权限，请开启后再试！"));
    }

    @Test
    public void callToABusyLineClosesTheCallScreen() {
        JsonObject invite = new JsonObject();
        invite.addProperty("callee", server.store.userOfPhone.get("13800000002"));
        invite.addProperty("mediaType", "video");
        SocialServerState.im(server, xiaoyu(), "call/invite", invite);
        CallRoomAty room = dial(SocialEndpoints.CALL_MINUTE_PRICE);
        waitFor("the call screen to close", room::isFinishing);
        assertEquals("通话结束", latestToast());
    }

    @Test
    public void callThatCannotBePaidEndsFiveSecondsLater() {
        CallRoomAty room = placeCall(SocialEndpoints.CALL_MINUTE_PRICE);
        server.store.miyin.put(sampleId(), 0);
        SocialServerState.im(server, xiaoyu(), "call/accept", callId(invitation()));
        waitFor("the call to begin", () -> {
            poll();
            return room.findViewById(R.id.callroomaty_callingrootview).getVisibility() == View.VISIBLE;
        });
        settle();
        assertFalse(room.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(room.isFinishing());
        waitFor("the settlement", () -> !server.store.callRecords.isEmpty());
        assertEquals(0, (int) server.store.miyin.get(sampleId()));
    }

    @Test
    public void callChecksStopAtABlacklistOrALowBalance() {
        server.store.blacklists.computeIfAbsent(xiaoyu(), k -> new LinkedHashSet<>()).add(sampleId());
        server.store.user(sampleId()).addProperty("isReal", true);
        server.store.miyin.put(sampleId(), SocialEndpoints.CALL_MINUTE_PRICE - 1);
        loginSample();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomListAty.class);
        intent.putExtra("helpUserId", xiaoyu());
        RoomListAty rooms = launch(RoomListAty.class, intent);
        RecyclerView list = rooms.findViewById(R.id.roomlistaty_recyclerview);
        waitFor("the scenes", () -> list.getAdapter().getItemCount() == 3);
        View first = bind(list, 0).itemView.findViewById(R.id.roomlistitem_rootll);
        click(first);
        waitFor("the refusal", () -> "你已被对方加入黑名单!".equals(latestToast()));

        server.store.blacklists.get(xiaoyu()).clear();
        server.store.blacklists.computeIfAbsent(sampleId(), k -> new LinkedHashSet<>()).add(xiaoyu());
        click(first);
        waitFor("the refusal", () -> "对方在你的黑名单中！".equals(latestToast()));

        server.store.blacklists.get(sampleId()).clear();
        click(first);
        waitFor("the balance tip", () -> latestDialog() != null && latestDialog().isShowing()
                && "觅音余额不足，请兑换".equals(text(latestDialog().findViewById(R.id.dialog_match_content))));
        assertTrue(SocialEndpoints.of(server).callTokens.isEmpty());
    }
}
