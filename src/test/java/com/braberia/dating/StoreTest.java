package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.server.PointsServerState;
import com.braberia.dating.store.EvaluationAty;
import com.braberia.dating.store.StoreAty;
import com.braberia.dating.store.StoreDetailAty;
import com.braberia.dating.store.StoreEvaluationAty;
import com.braberia.dating.store.StoreFilterAty;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Stores: the list, a store's page and reviews, match-making requirements, rating a visit. */
public class StoreTest extends PointsScreens {

    /** StoreDetailAty of the first store, as the home banner "门店" and the store list open it. */
    private StoreDetailAty firstStore(MainActivity main) {
        tapBanner(main, 4);
        StoreAty stores = follow(main, StoreAty.class);
        RecyclerView list = stores.findViewById(R.id.storeaty_recyclerView);
        assertEquals("加盟商介绍及报名", text(row(list, 0).findViewById(R.id.storefgitem_name)));
        View first = row(list, 1);
        assertEquals("悦缘红娘西湖店", text(first.findViewById(R.id.storefgitem_name)));
        assertEquals("营业时间：10:00-21:00", text(first.findViewById(R.id.storefgitem_time)));
        assertEquals(4, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.storefgitem_rootview));
        String franchise = started(XMWebAty.class).getStringExtra("url");
        assertEquals(Constant.BASE_URL + "/pages/bannerFranchisee?phoneNum=" + SAMPLE_PHONE + "&userId=" + sampleId(), franchise);
        click(first.findViewById(R.id.storefgitem_rootview));
        StoreDetailAty store = follow(stores, StoreDetailAty.class);
        waitForText(store.findViewById(R.id.storedetail_name), "悦缘红娘西湖店");
        return store;
    }

    @Test
    public void storePageShowsInfoBannersLatestReviewsAndCallsAndShares() {
        StoreDetailAty store = firstStore(loginSample());
        assertEquals("地址：杭州市西湖区文三路100号", text(store.findViewById(R.id.storedetail_address)));
        RecyclerView dots = store.findViewById(R.id.storedetail_indicator);
        assertEquals(2, dots.getAdapter().getItemCount());
        click(store.findViewById(R.id.storedetail_videotabtv));
        assertEquals(1, ((RecyclerView) store.findViewById(R.id.storedetail_indicator)).getAdapter().getItemCount());

        RecyclerView reviews = store.findViewById(R.id.storedetail_recyclerView);
        waitFor("three reviews", () -> reviews.getAdapter().getItemCount() == 3);
        assertEquals("远山", text(row(reviews, 0).findViewById(R.id.storeevaluation_item_nickname)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(store.findViewById(R.id.storefgitem_phone));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880001", call.getDataString());

        waitRunning("the share", () -> store.findViewById(R.id.storedetail_share).hasOnClickListeners());
        click(store.findViewById(R.id.storedetail_share));
        assertTrue(dialogWith(R.id.wechatshare_session).isShowing());

        click(store.findViewById(R.id.storedetail_more));
        StoreEvaluationAty all = follow(store, StoreEvaluationAty.class);
        RecyclerView allReviews = all.findViewById(R.id.storeevaluation_recyclerView);
        waitFor("all reviews", () -> allReviews.getAdapter().getItemCount() == 4);

        // the custom request needs a real name
        click(store.findViewById(R.id.storedetail_custom));
        click(dialogWith(R.id.dialog_match_ok).findViewById(R.id.dialog_match_ok));
        started(AuthNameAty.class);
    }

    @Test
    public void matchMakingRequirementsAreStoredForTheStoreAndListedInMyHelp() {
        sample().addProperty("isReal", true);
        StoreDetailAty store = firstStore(loginSample());
        click(store.findViewById(R.id.storedetail_custom));
        StoreFilterAty filter = follow(store, StoreFilterAty.class);
        click(filter.findViewById(R.id.storefilteraty_cityll));
        click(dialogWith(R.id.picker_ok).findViewById(R.id.picker_ok));
        click(filter.findViewById(R.id.storefilteraty_hometownll));
        click(dialogWith(R.id.picker_ok).findViewById(R.id.picker_ok));
        String city = text(filter.findViewById(R.id.storefilteraty_city));
        GridView education = filter.findViewById(R.id.storefilteraty_edutag);
        education.performItemClick(null, 1, 0);
        String picked = text(education.getAdapter().getView(1, null, education).findViewById(R.id.storefilter_tagitem_name));

        click(filter.findViewById(R.id.storefilteraty_commit));
        android.app.Dialog consent = dialogWith(R.id.ssdialog_ok);
        click(consent.findViewById(R.id.ssdialog_ok));
        assertEquals("请同意将需求用于对接线下服务！", latestToast());
        click(consent.findViewById(R.id.ssdialog_agreell));
        click(consent.findViewById(R.id.ssdialog_ok));
        MyHelpAty help = follow(filter, MyHelpAty.class);
        assertEquals(1, help.getIntent().getIntExtra("selectPagePosition", 0));

        JsonObject saved = server.store.xqFilters.get(server.store.xqFilters.size() - 1);
        assertEquals("1", saved.get("storeId").getAsString());
        assertEquals(city, saved.get("city").getAsString());
        assertEquals(27, saved.get("ageMin").getAsInt());
        assertEquals(170, saved.get("heightMax").getAsInt());
        assertEquals(picked, saved.getAsJsonArray("education").get(0).getAsString());
        assertEquals(0, saved.getAsJsonArray("income").size());
        View newest = row(page(help, 1).findViewById(R.id.storehelpfg_recycler_view), 0);
        assertEquals("定制门店：悦缘红娘西湖店", text(newest.findViewById(R.id.storehelpfg_item_storename)));
        assertEquals("待处理", text(newest.findViewById(R.id.storehelpfg_item_status)));
    }

    @Test
    public void finishedVisitIsRatedWithAPhoto() throws Exception {
        MainActivity main = loginSample();
        MyHelpAty help = SettingsTest.openFromMyTab(main, R.id.myfg_help, MyHelpAty.class);
        RecyclerView rows = page(help, 0).findViewById(R.id.myhelpfg_recyclerView);
        click(row(rows, 1).findViewById(R.id.myhelpitem_finishbtn));
        waitFor("the visit finished", () -> row(rows, 1).findViewById(R.id.myhelpitem_evaluationbtn).getVisibility() == View.VISIBLE);
        click(row(rows, 1).findViewById(R.id.myhelpitem_evaluationbtn));
        EvaluationAty rate = follow(help, EvaluationAty.class);
        waitForText(rate.findViewById(R.id.evaluationaty_storename), "悦缘红娘西湖店");

        click(rate.findViewById(R.id.evaluationaty_commit));
        assertEquals("请选择总体评分！", latestToast());
        click(row(rate.findViewById(R.id.evaluationaty_totalrv), 4).findViewById(R.id.coretest_home_star));
        click(row(rate.findViewById(R.id.evaluationaty_servicerv), 3).findViewById(R.id.coretest_home_star));
        click(row(rate.findViewById(R.id.evaluationaty_environmentrv), 2).findViewById(R.id.coretest_home_star));
        ((EditText) rate.findViewById(R.id.evaluationaty_content)).setText("红娘安排得很用心，下次还来。");
        SettingsTest.readyPicker();
        GridView photos = rate.findViewById(R.id.evaluationaty_gridview);
        click(photos.getAdapter().getView(0, null, photos).findViewById(R.id.sendtopic_gv_rootview));
        click(dialogWith(R.id.spv_album).findViewById(R.id.spv_album));
        SettingsTest.pickMedia(SettingsTest.file(rate, "visit.png", 64).getPath());

        click(rate.findViewById(R.id.evaluationaty_commit));
        waitFor("the review", () -> "评价完成！".equals(latestToast()));
        assertTrue(rate.isFinishing());
        List<JsonObject> reviews = PointsServerState.evaluations(server, "1");
        JsonObject mine = reviews.get(reviews.size() - 1);
        assertEquals(sampleId(), mine.get("userId").getAsString());
        assertEquals(5, mine.get("totalScore").getAsInt());
        assertEquals(4, mine.get("serviceScore").getAsInt());
        assertEquals(3, mine.get("environmentScore").getAsInt());
        assertTrue(mine.getAsJsonArray("storeImageList").get(0).getAsString().startsWith(server.base() + "/files/"));
    }
}
