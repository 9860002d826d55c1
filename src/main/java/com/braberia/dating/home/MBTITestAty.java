/*
 * Runs an MBTI quiz in a ViewPager. Page 0 is an intro, pages 1 to n hold one question each, and
 * page n+1 shows the result. getQuestions loads the questions once; on success, initViewPager
 * inflates every page view up front. Clicking an answer stores the chosen letter on that question
 * and moves on. Answering page n calls getMBTIResult, which counts the letters, posts eight scores
 * and writes the returned title, type and description into the result page. currentPagerNumber
 * follows the selected page through the page listener and drives the back and next steps. The
 * intro's result button loads an earlier result and jumps to the result page.
 */
package com.braberia.dating.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MbtitestAtyBinding;
import com.braberia.dating.model.MBTIQuestion;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.DashedVerticalLine;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MBTITestAty extends BaseActivity<MbtitestAtyBinding> {

    /**
     * Set only in onPageSelected; it starts at 0, the intro page.
     */
    private int currentPagerNumber = 0;
    /**
     * Filled once by getQuestions; question i is shown on page i + 1.
     */
    private ArrayList<MBTIQuestion> questions = new ArrayList<>();
    private PagerAdapter adapter;
    /**
     * Point into the result page, found in initViewPager; they stay null until the questions have
     * loaded.
     */
    private TextView resultTitle1, resultTitle2, resultContent;

    @Override
    protected void initViews() {
        binding.mbtitestatyTitlebar.commontitlebarTitle.setText("MBTI十六型人格恋爱配对");
        binding.mbtitestatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from the intro closes the screen. Back from the result page returns to the
                // intro rather than the last question. Anywhere else it goes back one page.
                if (binding.mbtitestatyViewpager.getCurrentItem() == 0) {
                    finish();
                } else if (binding.mbtitestatyViewpager.getCurrentItem() == questions.size() + 1) {
                    binding.mbtitestatyViewpager.setCurrentItem(0);
                } else {
                    binding.mbtitestatyViewpager.setCurrentItem(currentPagerNumber - 1);
                }
            }
        });
        // The pager is built only after this request succeeds, so until then the screen has no
        // pages.
        getQuestions();
    }

    /**
     * 获取所有问题
     */
    private void getQuestions() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.MBTI_QUESTION, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Questions are added in response order, and that order sets their page
                        // numbers.
                        questions.add(new Gson().fromJson(jsonArray.get(i).toString(), MBTIQuestion.class));
                    }
                    // Called only after every item has parsed; a bad item skips building the pager
                    // and shows the toast below.
                    initViewPager();
                } catch (JSONException e) {
                    Toast.makeText(MBTITestAty.this, "题目加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        //初始化
        ArrayList<View> pagerArray = new ArrayList<>();
        //取得所有页面view
        pagerArray.add(View.inflate(this, R.layout.mbti_desc_view, null));
        // Example: 20 questions give 22 pages: intro 0, questions 1 to 20, result 21.
        for (int i = 0; i < questions.size(); i++) {
            pagerArray.add(View.inflate(this, R.layout.mbti_question_view, null));
        }
        // The result page's text views are kept so that request callbacks can fill them whether or
        // not the page is attached.
        View resultView = View.inflate(this, R.layout.mbti_result_view, null);
        resultTitle1 = resultView.findViewById(R.id.mbti_result_title1);
        resultTitle2 = resultView.findViewById(R.id.mbti_result_title2);
        resultContent = resultView.findViewById(R.id.mbti_result_content);
        pagerArray.add(resultView);
        //适配器
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pagerArray.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Views are prebuilt, so this re-attaches the same view each time and sets its
                // text and listeners again.
                View pageView = pagerArray.get(position);
                if (position == 0) {
                    //设置点击事件
                    TextView startButton = pageView.findViewById(R.id.mbtidesc_startbt);
                    TextView resultButton = pageView.findViewById(R.id.mbtidesc_resultbt);
                    startButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // From the intro, currentPagerNumber is 0, so this opens page 1, the
                            // first question.
                            binding.mbtitestatyViewpager.setCurrentItem(currentPagerNumber + 1);
                        }
                    });
                    resultButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the earlier result; the callback handles jumping to the result
                            // page.
                            getMBTIHistoryResult();
                        }
                    });
                } else if (position == questions.size() + 1) {
                    //结果页的内容由请求结果设置
                } else {
                    //虚线背景
                    View dash1 = pageView.findViewById(R.id.mbti_question_answer1dash);
                    View dash2 = pageView.findViewById(R.id.mbti_question_answer2dash);
                    dash1.setBackground(new DashedVerticalLine(0xFFF9B402));
                    dash2.setBackground(new DashedVerticalLine(0xFFF9B402));
                    //更改题目
                    TextView questionView = pageView.findViewById(R.id.mbti_question_question);
                    // Page positions are offset by the intro page, so page p shows questions[p -
                    // 1]; for example, page 1 shows questions[0].
                    questionView.setText(questions.get(position - 1).getQuestion());
                    //选项A和B
                    TextView answer1char = pageView.findViewById(R.id.mbti_question_answer1char);
                    TextView answer2char = pageView.findViewById(R.id.mbti_question_answer2char);
                    // The dimension letters label the options and are also what gets stored as the
                    // answer.
                    answer1char.setText(questions.get(position - 1).getDimensionA());
                    answer2char.setText(questions.get(position - 1).getDimensionB());
                    TextView answer1 = pageView.findViewById(R.id.mbti_question_answer1tv);
                    TextView answer2 = pageView.findViewById(R.id.mbti_question_answer2tv);
                    answer1.setText(questions.get(position - 1).getOptionA());
                    answer2.setText(questions.get(position - 1).getOptionB());
                    //设置动作响应
                    LinearLayout answer1ll = pageView.findViewById(R.id.mbti_question_answer1ll);
                    LinearLayout answer2ll = pageView.findViewById(R.id.mbti_question_answer2ll);
                    answer1ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Moves on first, then stores the chosen option's letter on this
                            // page's question.
                            binding.mbtitestatyViewpager.setCurrentItem(currentPagerNumber + 1);
                            questions.get(position - 1).setSelectOptionTag(questions.get(position - 1).getDimensionA());
                            // Only the last question page, where position equals questions.size(),
                            // submits the answers. By then every tag set on earlier pages is in
                            // place.
                            if (position == questions.size()) {
                                getMBTIResult();
                            }
                        }
                    });
                    answer2ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.mbtitestatyViewpager.setCurrentItem(currentPagerNumber + 1);
                            // Same as option A but stores dimension B's letter.
                            questions.get(position - 1).setSelectOptionTag(questions.get(position - 1).getDimensionB());
                            if (position == questions.size()) {
                                getMBTIResult();
                            }
                        }
                    });
                }
                // The same view object is added here and removed in destroyItem, which
                // isViewFromObject relies on.
                container.addView(pageView);
                return pageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its view, so the check is a direct identity
                // comparison.
                return view == object;
            }
        };
        binding.mbtitestatyViewpager.setAdapter(adapter);
        //设置翻页监听
        binding.mbtitestatyViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPagerNumber in step with whatever moved the pager: buttons, answers
                // or the history jump.
                currentPagerNumber = position;
                if (position == 0) {
                    binding.mbtitestatyTitlebar.commontitlebarTitle.setText("MBTI十六型人格恋爱配对");
                } else if (position == questions.size() + 1) {
                    binding.mbtitestatyTitlebar.commontitlebarTitle.setText("测试结果");
                } else {
                    // Question pages show progress; for example, page 3 of 20 questions reads
                    // "3/20".
                    binding.mbtitestatyTitlebar.commontitlebarTitle.setText(position + "/" + questions.size());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 提交题目获取结果
     */
    private void getMBTIResult() {
        int scoreE = 0, scoreI = 0, scoreS = 0, scoreN = 0, scoreT = 0, scoreF = 0, scoreJ = 0, scoreP = 0;
        for (int i = 0; i < questions.size(); i++) {
            // Unanswered questions are skipped, and a tag outside the eight letters matches no
            // case, so it adds nothing.
            if (questions.get(i).getSelectOptionTag() == null) {
                continue;
            }
            switch (questions.get(i).getSelectOptionTag()) {
                case "E":
                    scoreE++;
                    break;
                case "I":
                    scoreI++;
                    break;
                case "S":
                    scoreS++;
                    break;
                case "N":
                    scoreN++;
                    break;
                case "T":
                    scoreT++;
                    break;
                case "F":
                    scoreF++;
                    break;
                case "J":
                    scoreJ++;
                    break;
                case "P":
                    scoreP++;
                    break;
            }
        }
        //参数
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            // Each score is sent as a string.
            object.put("scoreE", scoreE + "");
            object.put("scoreI", scoreI + "");
            object.put("scoreS", scoreS + "");
            object.put("scoreN", scoreN + "");
            object.put("scoreT", scoreT + "");
            object.put("scoreF", scoreF + "");
            object.put("scoreJ", scoreJ + "");
            object.put("scoreP", scoreP + "");
        } catch (JSONException e) {
        }
        //提交
        XMHTTP.jsonPost(Constant.MBTI_RESULT, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject response) {
                // The result page was already shown by the last answer click, and it is filled
                // when this response arrives; a missing key shows a toast and leaves the fields as
                // they were.
                try {
                    //设置页面
                    resultTitle1.setText(response.getString("title"));
                    resultTitle2.setText(response.getString("type"));
                    resultContent.setText(response.getString("description"));
                } catch (Exception e) {
                    Toast.makeText(MBTITestAty.this, "获取测试结果失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * 获取测试的历史结果
     */
    private void getMBTIHistoryResult() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
        }
        // Asks for the user's stored result, using only the user id.
        XMHTTP.jsonPost(Constant.MBTI_HISTORY_RESULT, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject response) {
                try {
                    //设置页面
                    resultTitle1.setText(response.getString("title"));
                    resultTitle2.setText(response.getString("type"));
                    resultContent.setText(response.getString("description"));
                    // Jumps to the result page, index questions.size() + 1, once the response
                    // has been read.
                    binding.mbtitestatyViewpager.setCurrentItem(questions.size() + 1);
                } catch (Exception e) {
                    Toast.makeText(MBTITestAty.this, "暂无测试结果", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

}
