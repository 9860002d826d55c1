package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.find.AddTopicTagAty;
import com.braberia.dating.find.FindPagerFragment;
import com.braberia.dating.find.FindVideoDetailAty;
import com.braberia.dating.find.HotTopicAty;
import com.braberia.dating.find.HotTopicNewsAty;
import com.braberia.dating.find.TopicNewsFragment;
import com.braberia.dating.home.ReportAty;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Topics: the ranked list, a topic's hot and new posts, posting into a topic, picking topics. */
public class FindTopicTest extends FindTestBase {

    private static final String NOODLES = "新开的面馆，值得一试";

    /** Opens the topic at the rank from the find tab's "查看全部" list. */
    private HotTopicNewsAty openTopic(int rank, String name) {
        MainActivity main = findTab();
        FindPagerFragment news = page(main, Constant.HOME_NEWS);
        click(news.getView().findViewById(R.id.findpager_topicmore));
        HotTopicAty hot = open(HotTopicAty.class);
        RecyclerView topics = hot.findViewById(R.id.hottopicaty_topicrv);
        waitRunning("the topics", () -> count(topics) == 6);
        assertEquals(name, text(row(topics, rank).findViewById(R.id.hottopicitem_title)));
        click(row(topics, rank).findViewById(R.id.hottopicitem_rootview));
        HotTopicNewsAty topic = open(HotTopicNewsAty.class);
        assertEquals(name, text(topic.findViewById(R.id.hottopicnewsaty_topicname)));
        return topic;
    }

    private static RecyclerView posts(HotTopicNewsAty topic, String url, int expected) {
        RecyclerView[] rv = new RecyclerView[1];
        waitRunning("the posts of " + url, () -> {
            for (Fragment f : topic.getSupportFragmentManager().getFragments()) {
                if (f instanceof TopicNewsFragment && url.equals(f.getArguments().getString("url")) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.topicnewsfg_recyclerView);
                }
            }
            return rv[0] != null && count(rv[0]) == expected;
        });
        return rv[0];
    }

    @Test
    public void topicListsItsHottestAndNewestPostsAndTakesLikes() {
        JsonObject noodles = post(NOODLES);
        noodles.getAsJsonArray("likedBy").add(idOf("13800000001"));
        noodles.getAsJsonArray("likedBy").add(idOf("13800000003"));
        HotTopicNewsAty topic = openTopic(2, "美食探店");
        RecyclerView hot = posts(topic, Constant.TOPIC_HOT_LIST, 3);
        assertEquals("阿杰", text(row(hot, 0).findViewById(R.id.topicnewsfg_item_nickname)));
        assertEquals("3条评论", text(topic.findViewById(R.id.hottopicnewsaty_totaltv)));

        click(topic.findViewById(R.id.hottopicnewsaty_tab2));
        RecyclerView fresh = posts(topic, Constant.TOPIC_NEW_LIST, 3);
        assertEquals("晴天", text(row(fresh, 0).findViewById(R.id.topicnewsfg_item_nickname)));
        assertEquals("2", text(row(fresh, 2).findViewById(R.id.topicnewsfg_item_praisetv)));
        click(row(fresh, 2).findViewById(R.id.topicnewsfg_item_praisell));
        waitFor("the like", () -> "3".equals(text(row(fresh, 2).findViewById(R.id.topicnewsfg_item_praisetv))));
        assertEquals(3, likes(noodles));

        // A video of the topic opens the video pager over the topic's videos only.
        click(row(fresh, 0).findViewById(R.id.topicnewsfg_itemm_rootview));
        Intent asked = started(FindVideoDetailAty.class);
        assertEquals(Constant.TOPIC_NEW_LIST, asked.getStringExtra("requestURL"));
        assertEquals("6", asked.getStringExtra("titleId"));
        FindVideoDetailAty pager = Robolectric.buildActivity(FindVideoDetailAty.class, asked).setup().get();
        RecyclerView videos = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) pager.findViewById(R.id.videodetail_vp)).getChildAt(0);
        waitRunning("the topic's videos", () -> count(videos) == 2);
    }

    @Test
    public void ownPostIsDeletedFromTheTopicAndOthersAreReported() {
        HotTopicNewsAty topic = openTopic(3, "今日穿搭");
        RecyclerView hot = posts(topic, Constant.TOPIC_HOT_LIST, 2);
        JsonObject own = post("第一次发动态，多多关照");
        click(row(hot, 0).findViewById(R.id.topicnewsfg_item_report));
        assertEquals(idOf("13800000002"), started(ReportAty.class).getStringExtra("reportUserId"));

        click(row(hot, 1).findViewById(R.id.topicnewsfg_item_report));
        Dialog confirm = latestDialog();
        assertEquals("确认删除动态？新的精彩等您创作！", text(confirm.findViewById(R.id.dialog_match_content)));
        click(confirm.findViewById(R.id.dialog_match_ok));
        waitRunning("the post gone", () -> count(hot) == 1);
        assertFalse(server.store.posts.containsKey(own.get("id").getAsString()));
        assertEquals("1条评论", text(topic.findViewById(R.id.hottopicnewsaty_totaltv)));
    }

    @Test
    public void postingIntoATopicCarriesItAndUpToThreeTopics() {
        makeSampleReal();
        HotTopicNewsAty topic = openTopic(2, "美食探店");
        click(topic.findViewById(R.id.hottopicnewsaty_sendbtn));
        Dialog types = latestDialog();
        click(types.findViewById(R.id.topictype_picll));
        click(types.findViewById(R.id.topictype_privacyll));
        click(types.findViewById(R.id.topictype_ok));
        Intent send = started(SendPhotoAty.class);
        assertEquals("6", ((HotTopic) send.getSerializableExtra("defaultTopic")).getId());

        SendPhotoAty photo = Robolectric.buildActivity(SendPhotoAty.class, send).setup().get();
        click(photo.findViewById(R.id.sendphoto_addtopic));
        Intent add = started(AddTopicTagAty.class);
        AddTopicTagAty tags = Robolectric.buildActivity(AddTopicTagAty.class, add).setup().get();
        assertEquals("还可以添加2个话题", text(tags.findViewById(R.id.addtopictag_tiptv)));
        RecyclerView offered = tags.findViewById(R.id.addtopictag_topicrv);
        waitRunning("the other topics", () -> count(offered) == 5);
        click(row(offered, 0).findViewById(R.id.recommend_topic_name));
        click(row(offered, 0).findViewById(R.id.recommend_topic_name));
        assertEquals("还可以添加0个话题", text(tags.findViewById(R.id.addtopictag_tiptv)));
        click(row(offered, 0).findViewById(R.id.recommend_topic_name));
        assertEquals("最多只能添加3个话题!", latestToast());
        click(tags.findViewById(R.id.addtopictag_ok));
        assertEquals(456, shadowOf(tags).getResultCode());

        shadowOf(photo).receiveResult(add, 456, shadowOf(tags).getResultIntent());
        RecyclerView chosen = photo.findViewById(R.id.sendphoto_topicrv);
        waitRunning("the chosen topics", () -> count(chosen) == 3);
    }
}
