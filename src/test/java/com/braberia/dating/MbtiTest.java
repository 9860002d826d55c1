package com.braberia.dating;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.mbti.MBTIAnalysisAty;
import com.braberia.dating.mbti.MBTIDetailAty;
import com.braberia.dating.mbti.MBTIHistoryAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.mbti.MBTIQuestionAty;
import com.braberia.dating.mbti.MBTITipAty;
import com.braberia.dating.points.PointsAty;
import com.braberia.dating.server.PointsServerState;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** The MBTI test: home, tips, the type analysis, the 28- and 93-question tests, history. */
public class MbtiTest extends PointsScreens {

    /** MBTIHomeAty as the 觅积分 task "完成MBTI测试" opens it. */
    private MBTIHomeAty mbtiHome() {
        PointsAty points = pointsAty(loginSample());
        click(taskButton(points, R.id.taskfg_rv1, 1));
        return follow(points, MBTIHomeAty.class);
    }

    /** Starts the test of the pager page (0: 28 questions, 1: 93) and answers every question with option 1 or 2. */
    private MBTIDetailAty takeTest(MBTIHomeAty home, int page, int option) {
        click(page(home, page).findViewById(R.id.mbtihomepager_bg));
        MBTIQuestionAty quiz = follow(home, MBTIQuestionAty.class);
        View question = quiz.findViewById(R.id.mbtiquestionaty_question);
        waitFor("the first question", () -> !text(question).isEmpty());
        int count = page == 0 ? 28 : 93;
        for (int i = 0; i < count; i++) {
            click(quiz.findViewById(option == 1 ? R.id.mbtiquestionaty_option1rl : R.id.mbtiquestionaty_option2rl));
        }
        return follow(quiz, MBTIDetailAty.class);
    }

    @Test
    public void homeOpensTheTipsAndTheTypeAnalysisFromTheAppsText() {
        MBTIHomeAty home = mbtiHome();
        click(home.findViewById(R.id.mbtihomeaty_understand));
        assertEquals("了解MBTI", text(follow(home, MBTITipAty.class).findViewById(R.id.commontitlebar_title)));
        click(home.findViewById(R.id.mbtihomeaty_effect));
        assertEquals("MBTI影响", text(follow(home, MBTITipAty.class).findViewById(R.id.commontitlebar_title)));

        click(home.findViewById(R.id.mbtihomeaty_analysis));
        MBTIAnalysisAty analysis = follow(home, MBTIAnalysisAty.class);
        RecyclerView types = analysis.findViewById(R.id.mbtianalysisaty_recyclerview);
        assertEquals(16, types.getAdapter().getItemCount());
        click(row(types, 0).findViewById(R.id.mbtihistory_item_img));
        MBTIDetailAty detail = follow(analysis, MBTIDetailAty.class);
        assertEquals("ENFJ", text(detail.findViewById(R.id.mbtidetailaty_title)));
        assertEquals("热忱引路人(ENFJ)", text(detail.findViewById(R.id.mbtidetailaty_typename)));
    }

    @Test
    public void bothTestsAreScoredByTheServerAndListedInTheirOwnHistory() {
        MBTIHomeAty home = mbtiHome();
        MBTIDetailAty estj = takeTest(home, 0, 1);
        assertEquals("ESTJ", text(estj.findViewById(R.id.mbtidetailaty_title)));
        assertEquals("高效组织者(ESTJ)", text(estj.findViewById(R.id.mbtidetailaty_typename)));
        assertEquals("ESTJ", sample().get("mbtiType").getAsString());

        click(home.findViewById(R.id.mbtihomeaty_93btn));
        MBTIDetailAty infp = takeTest(home, 1, 2);
        assertEquals("INFP", text(infp.findViewById(R.id.mbtidetailaty_title)));
        List<JsonObject> results = PointsServerState.mbtiResults(server, sampleId());
        assertEquals("28", results.get(0).get("test").getAsString());
        assertEquals("93", results.get(1).get("test").getAsString());

        // each test's history lists only its own results
        click(page(home, 1).findViewById(R.id.mbtihomepager_bg));
        MBTIQuestionAty quiz = follow(home, MBTIQuestionAty.class);
        click(quiz.findViewById(R.id.mbtiquestionaty_history));
        MBTIHistoryAty history = follow(quiz, MBTIHistoryAty.class);
        assertEquals("历史报告(93)", text(history.findViewById(R.id.commontitlebar_title)));
        RecyclerView rows = history.findViewById(R.id.mbtihistoryaty_recyclerview);
        waitFor("the history", () -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        click(row(rows, 0).findViewById(R.id.mbtihistory_item_img));
        assertEquals("INFP", text(follow(history, MBTIDetailAty.class).findViewById(R.id.mbtidetailaty_title)));
    }
}
