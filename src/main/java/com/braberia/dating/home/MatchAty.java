/*
 * Shows a two-column grid of nine match-mode tiles and decides, on each tap, whether the user may
 * start that kind of match and how it is paid for. Each time the screen resumes, getMatchCount
 * posts the user id and stores the free matches left, the coin balance and the exchanged matches
 * in fields that later taps read. A tap with no free or exchanged matches left opens the
 * pay-or-watch-ad dialog. Otherwise the tile's profile prerequisite is checked, from locally
 * stored user info or from one of two server calls, and either a prompt dialog asking the user to
 * fill it in or the match screen opens. Each match screen receives a payType extra: 0 when free
 * matches remain, 3 when only exchanged ones do, 1 after choosing to spend a coin and 2 after a
 * completed reward ad.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchAtyBinding;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.my.MyStyleAty;
import com.braberia.dating.my.RedGreenLineAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.QQADUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchAty extends BaseActivity<MatchAtyBinding> {
    /**
     * Tile images in grid order. The index of each entry is the position that the click handler,
     * showTipDialog and both server callbacks test: 0 nearby, 1 interests, 2 red/green line, 3
     * style, 4 MBTI, 5 core preference, 6 voice, 7 video, 8 drawing. Reordering or inserting an
     * entry means changing all of those branches too. The array's length is also the adapter's
     * item count.
     */
    private int[] images = {
            R.mipmap.matchaty_city_img,
            R.mipmap.matchaty_favorite_img,
            R.mipmap.matchaty_line_img,
            R.mipmap.matchaty_style_img,
            R.mipmap.matchaty_mbti_img,
            R.mipmap.matchaty_core_img,
            R.mipmap.matchaty_voice_img,
            R.mipmap.matchaty_video_img,
            R.mipmap.matchaty_draw_img,
    };
    /**
     * Kept in a field but never read again after it is attached to the RecyclerView.
     */
    private RecyclerView.Adapter<MatchAtyHolder> adapter;
    /**
     * Free matches left today, read from pairRestCount in the last count response. It is 0 until
     * that response arrives. While it is positive, every match screen opened from a tile tap gets
     * payType 0.
     */
    private int freeCount;
    /**
     * Coin balance, read from the currency key. Only the spend-a-coin button in dialog type 1
     * reads it, and a value below 1 leads to the recharge dialog instead.
     */
    private int mibiCount;
    /**
     * Exchanged match chances, read from pairCountScore. A tap goes ahead when freeCount plus this
     * is above 0. For example, freeCount 0 and taskCount 2 sum to 2, so the tile proceeds and its
     * screen gets payType 3.
     */
    private int taskCount;
    /**
     * payType handed to the nearby-map screen. Every path sets it just before building the intent,
     * using the same values 0, 3, 1 and 2 that the other screens receive as literals.
     */
    private int loactionType;

    @Override
    protected void initViews() {
        binding.matchatyTitlebar.commontitlebarTitle.setText("匹配");
        binding.matchatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRecyclerView();
    }

    private void setRecyclerView() {
        // Two columns, so the nine tiles fill four full rows and leave one tile alone on the
        // fifth.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.matchatyRecyclerview.setLayoutManager(manager);
        // Anonymous adapter over the images array. The array is never modified in this class, so
        // the count stays at nine and no change notifications are needed.
        adapter = new RecyclerView.Adapter<MatchAtyHolder>() {
            @Override
            public MatchAtyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating with the parent but without attaching lets the grid's layout params
                // apply, while RecyclerView attaches the view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_itemview, parent, false);
                return new MatchAtyHolder(view);
            }

            @Override
            public void onBindViewHolder(MatchAtyHolder holder, int position) {
                // The click listener captures this copy of the bound position. Because the list is
                // fixed, it always matches the tapped tile.
                int tempPosition = position;
                holder.iv.setImageResource(images[tempPosition]);
                holder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gate shared by every tile. With no free and no exchanged matches (0 +
                        // 0), the tap opens dialog type 1 instead of any prerequisite check. Since
                        // the counters start at 0, a tap made before the first count response also
                        // lands here.
                        if (freeCount + taskCount <= 0) {
                            showTipDialog(1, tempPosition);
                        } else {
                            // Nearby matching has no profile prerequisite and goes straight to the
                            // map screen.
                            if (tempPosition == 0) {
//                                同城
                                if (freeCount > 0) {
                                    loactionType = 0;
                                } else {
                                    loactionType = 3;
                                }
                                Intent intent = new Intent(MatchAty.this, MatchMapAty.class);
                                intent.putExtra("payType", loactionType);
                                startActivity(intent);
                            } else if (tempPosition == 1) {
//                                兴趣爱好
                                if (SPUtils.getUserInfo().getInterest().getList().size() == 0) {
                                    showTipDialog(3, tempPosition);
                                } else {
                                    Intent intent = new Intent(MatchAty.this, MatchFavoriteAty.class);
                                    if (freeCount > 0) {
                                        intent.putExtra("payType", 0);
                                    } else {
                                        intent.putExtra("payType", 3);
                                    }
                                    startActivity(intent);
                                }
                            }
                            // Positions 2 and 3 need the user's own profile from the server, so
                            // their decision moves into the getGreenLineOrStyle callback. These
                            // separate ifs and the earlier else-if chain can never both match,
                            // because each tests a distinct position.
                            if (tempPosition == 2) {
//                                红绿线
                                getGreenLineOrStyle(2);
                            }
                            if (tempPosition == 3) {
//                                风格
                                getGreenLineOrStyle(3);
                            }
                            if (tempPosition == 4) {
//                                MBTI
                                if (SPUtils.getUserInfo().getMbtiType().equals("")) {
                                    showTipDialog(6, tempPosition);
                                } else {
                                    Intent intent = new Intent(MatchAty.this, MatchMbtiAty.class);
                                    if (freeCount > 0) {
                                        intent.putExtra("payType", 0);
                                    } else {
                                        intent.putExtra("payType", 3);
                                    }
                                    startActivity(intent);
                                }
                            }
                            if (tempPosition == 5) {
//                                核心偏好
                                if (SPUtils.getUserInfo().getRelationship().size() == 0) {
                                    showTipDialog(7, tempPosition);
                                } else {
                                    Intent intent = new Intent(MatchAty.this, MatchCoreAty.class);
                                    if (freeCount > 0) {
                                        intent.putExtra("payType", 0);
                                    } else {
                                        intent.putExtra("payType", 3);
                                    }
                                    startActivity(intent);
                                }
                            }
                            // Voice, video and drawing depend on how many items the user has
                            // uploaded. getNewsCount fetches those counts and decides in its
                            // callback, so the result appears only after the response.
                            if (tempPosition == 6 || tempPosition == 7 || tempPosition == 8){
                                getNewsCount(tempPosition);
                            }
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return images.length;
            }
        };
        binding.matchatyRecyclerview.setAdapter(adapter);
    }

    /**
     * Loads the three counters every tile tap depends on. It is called from onResume, so they
     * reload on first display and after returning from any screen this activity started.
     */
    private void getMatchCount() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The failure callback is empty, so on a failed request the fields keep their previous
        // values and the tip text is not changed.
        XMHTTP.jsonPost(Constant.MATCH_COUNT, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                try {
                    freeCount = json.getInt("pairRestCount");
                    mibiCount = json.getInt("currency");
                    taskCount = json.getInt("pairCountScore");
                    // The tip shows only the free and exchanged counts; the coin balance is stored
                    // for the spend-a-coin check alone.
                    binding.matchatyTip.setText("今日免费匹配次数剩余" + freeCount + "次，兑换的匹配机会剩余" + taskCount + "次。");
                } catch (JSONException e) {
                    // A response missing one of the keys ends in an unchecked exception from this
                    // callback. Counters read before the missing key are already assigned, and the
                    // tip text is not updated.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Builds one modal dialog from dialog_match_tip and fills its text and two buttons according
     * to type. Type 1 is out of matches, 2 is not enough coins, 3 to 7 prompt for interests,
     * red/green line, style, MBTI and core preference, and 8 to 10 prompt for voice, video and
     * drawing uploads. position is the tapped tile. It matters only for type 1, where it chooses
     * the screen to open after paying or watching an ad, and for the type 2 dialog opened from
     * there. Any other type keeps the layout's own text, with only the close icon wired.
     */
    private void showTipDialog(int type, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView contentView = view.findViewById(R.id.dialog_match_content);
        TextView okView = view.findViewById(R.id.dialog_match_ok);
        TextView cancelView = view.findViewById(R.id.dialog_match_cancel);
        ImageView closeView = view.findViewById(R.id.dialog_match_close);
        AlertDialog tipDialog = builder.create();
        // Not cancelable, so the back key and outside taps do not close it. Only the buttons and
        // the close icon dismiss it.
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        // The dialog is shown before its texts and listeners are set. This works because they are
        // set on the views the dialog is already displaying.
        tipDialog.show();
        switch (type) {
            case 1:
//                今天的免费匹配机会已用完！
                contentView.setText("今天的免费匹配机会已用完！观看激励广告或消耗1心觅币，即可继续匹配，遇见更多有趣的人");
                okView.setText("消耗1心觅币匹配");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed first, so the follow-up dialog or screen replaces this one
                        // rather than stacking on it.
                        tipDialog.dismiss();
//                        判断心觅币是否足够
                        if (mibiCount < 1) {
                            showTipDialog(2, position);
                        } else {
                            // Every position maps to its match screen with payType 1, marking a
                            // coin-paid match. Nearby again goes through loactionType.
                            if (position == 0) {
//                                同城
                                loactionType = 1;
                                Intent intent = new Intent(MatchAty.this, MatchMapAty.class);
                                intent.putExtra("payType", loactionType);
                                startActivity(intent);
                            } else if (position == 1) {
//                                兴趣爱好
                                Intent intent = new Intent(MatchAty.this, MatchFavoriteAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (position == 2) {
//                                红绿线
                                Intent intent = new Intent(MatchAty.this, MatchLineAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (position == 3) {
//                                风格
                                Intent intent = new Intent(MatchAty.this, MatchStyleAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (position == 4) {
//                                MBTI
                                Intent intent = new Intent(MatchAty.this, MatchMbtiAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (position == 5) {
//                                核心偏好
                                Intent intent = new Intent(MatchAty.this, MatchCoreAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (position == 6) {
//                                声音
                                Intent intent = new Intent(MatchAty.this, MatchVoiceAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (position == 7) {
//                                视频
                                Intent intent = new Intent(MatchAty.this, MatchVideoAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            } else if (position == 8) {
//                                绘画
                                Intent intent = new Intent(MatchAty.this, MatchDrawAty.class);
                                intent.putExtra("payType", 1);
                                startActivity(intent);
                            }
                        }
                    }
                });
                // The cancel button is the ad path. After a completed reward video, the same
                // position-to-screen mapping runs with payType 2.
                cancelView.setText("观看广告再匹配");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // Only onComplete opens a screen. If the ad is closed without completing,
                        // the user stays on this grid with nothing started.
                        QQADUtils.ShowRewardVideoAD(MatchAty.this, new QQADUtils.QQADCallback() {
                            @Override
                            public void onComplete() {
                                if (position == 0) {
//                                同城
                                    loactionType = 2;
                                    Intent intent = new Intent(MatchAty.this, MatchMapAty.class);
                                    intent.putExtra("payType", loactionType);
                                    startActivity(intent);
                                } else if (position == 1) {
//                                兴趣爱好
                                    Intent intent = new Intent(MatchAty.this, MatchFavoriteAty.class);
                                    intent.putExtra("payType", 2);
                                    startActivity(intent);
                                } else if (position == 2) {
//                                红绿线
                                    Intent intent = new Intent(MatchAty.this, MatchLineAty.class);
                                    intent.putExtra("payType", 2);
                                    startActivity(intent);
                                } else if (position == 3) {
//                                风格
                                    Intent intent = new Intent(MatchAty.this, MatchStyleAty.class);
                                    intent.putExtra("payType", 2);
                                    startActivity(intent);
                                } else if (position == 4) {
//                                MBTI
                                    Intent intent = new Intent(MatchAty.this, MatchMbtiAty.class);
                                    intent.putExtra("payType", 2);
                                    startActivity(intent);
                                } else if (position == 5) {
//                                核心偏好
                                    Intent intent = new Intent(MatchAty.this, MatchCoreAty.class);
                                    intent.putExtra("payType", 2);
                                    startActivity(intent);
                                } else if (position == 6) {
//                                声音
                                    Intent intent = new Intent(MatchAty.this, MatchVoiceAty.class);
                                    intent.putExtra("payType", 2);
                                    startActivity(intent);
                                } else if (position == 7) {
//                                视频
                                    Intent intent = new Intent(MatchAty.this, MatchVideoAty.class);
                                    intent.putExtra("payType", 2);
                                    startActivity(intent);
                                } else if (position == 8) {
//                                绘画
                                    Intent intent = new Intent(MatchAty.this, MatchDrawAty.class);
                                    intent.putExtra("payType", 2);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onClose() {

                            }
                        });
                    }
                });
                break;
            case 2:
//                心觅币不足去购买
                contentView.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
                okView.setText("去充值心觅币");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // After returning from the recharge screen, onResume reloads mibiCount, so
                        // a new coin attempt sees the topped-up balance.
                        Intent intent = new Intent(MatchAty.this, MibiPayAty.class);
                        startActivity(intent);
                    }
                });
                cancelView.setText("稍后再试");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 3:
//                完善兴趣爱好
                contentView.setText("请完善你的兴趣爱好，让我们更好地匹配与你志趣相投的人！");
                okView.setText("去完善");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // Interests are edited on the general profile editor. The interest list is
                        // then read again from local user info on the next tap.
                        Intent intent = new Intent(MatchAty.this, EditInfoAty.class);
                        startActivity(intent);
                    }
                });
                cancelView.setText("暂不完善");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 4:
//                填写红绿线
                contentView.setText("填写你的红线和绿线，让我们帮你找到真正懂你、尊重你的人！");
                okView.setText("填写红绿线");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // The red/green line is read from the server on each tap of tile 2, so
                        // after this screen the next tap sees the new list.
                        Intent intent = new Intent(MatchAty.this, RedGreenLineAty.class);
                        startActivity(intent);
                    }
                });
                cancelView.setText("暂不完善");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 5:
//                合作风格
                contentView.setText("选择你的合作风格，发现和你最契合的灵魂搭档！");
                okView.setText("选择风格");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // Style is likewise fetched again on the next tap of tile 3 rather than
                        // cached here.
                        Intent intent = new Intent(MatchAty.this, MyStyleAty.class);
                        startActivity(intent);
                    }
                });
                cancelView.setText("暂不完善");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 6:
//                MBTI
                contentView.setText("完成MBTI测试，匹配与你性格天作之合的那个人！");
                okView.setText("完成测试");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // Completing the test is expected to fill the MBTI type that tile 4 checks
                        // in local user info.
                        Intent intent = new Intent(MatchAty.this, MBTIHomeAty.class);
                        startActivity(intent);
                    }
                });
                cancelView.setText("暂不完善");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 7:
//                核心偏好
                contentView.setText("告诉我们你的亲密关系需求，让我们找到与你情感共鸣的人！");
                okView.setText("填写需求");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // The core preference questionnaire is where the relationship list checked
                        // by tile 5 is filled in.
                        Intent intent = new Intent(MatchAty.this, CoreTestHomeAty.class);
                        startActivity(intent);
                    }
                });
                cancelView.setText("暂不完善");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 8:
//                声音
                contentView.setText("上传一段语音，让你的声音带你找到那个心动的TA！");
                okView.setText("上传声音");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // Upload counts are requested anew on every tap of tiles 6 to 8, so once
                        // the count is above 0 the prompt stops appearing.
                        Intent intent = new Intent(MatchAty.this, SendAudioAty.class);
                        startActivity(intent);
                    }
                });
                cancelView.setText("暂不上传");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 9:
//                视频
                contentView.setText("分享一个真实的自己，用视频让你们的缘分更真实！");
                okView.setText("上传视频");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        Intent intent = new Intent(MatchAty.this, SendVideoAty.class);
                        startActivity(intent);
                    }
                });
                cancelView.setText("暂不上传");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 10:
//                绘画
                contentView.setText("上传你的创作，找到欣赏你艺术灵魂的特别存在！");
                okView.setText("上传绘画");
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        Intent intent = new Intent(MatchAty.this, DrawAty.class);
                        startActivity(intent);
                    }
                });
                cancelView.setText("暂不上传");
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
        }
        // The close icon is wired for every type, including types with no case above.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // Stretches the dialog window to the full screen width.
        WindowManager.LayoutParams attributes = tipDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(attributes);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once in initViews, picks up counts spent or bought on
        // screens started from this grid when the user comes back.
        getMatchCount();
    }

    /**
     * Holder for one tile. The item layout's single image view is both the picture and the tap
     * target.
     */
    class MatchAtyHolder extends RecyclerView.ViewHolder {
        private ImageView iv;

        public MatchAtyHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.match_itemview_iv);
        }
    }

    /**
     * Fetches the user's own profile by sending the same id as both userId and toUserId, then
     * decides for position 2 or 3 in the callback. The dialog or screen appears only after the
     * response, and if the request fails the tap produces nothing.
     */
    private void getGreenLineOrStyle(int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("toUserId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_BASEINFO, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                // The whole response is mapped onto UserDetail with Gson. Only the green list and
                // the style are read from it.
                UserDetail detail = new Gson().fromJson(json.toString(), UserDetail.class);
                if (position == 2) {
                    // The red/green line tile checks only the green list. An empty list opens
                    // prompt type 4, while a non-empty one opens the line match screen.
                    if (detail.getSocialGreenList().size() == 0) {
                        showTipDialog(4, position);
                    } else {
                        Intent intent = new Intent(MatchAty.this, MatchLineAty.class);
                        // freeCount is read when the response arrives, not when the tile was
                        // tapped, so a count refresh that lands in between decides the payType.
                        if (freeCount > 0) {
                            intent.putExtra("payType", 0);
                        } else {
                            intent.putExtra("payType", 3);
                        }
                        startActivity(intent);
                    }
                } else {
                    // Every position other than 2 reaches this branch, and the only other caller
                    // passes 3. An empty style string opens prompt type 5.
                    if (detail.getSocialStyle().equals("")) {
                        showTipDialog(5, position);
                    } else {
                        Intent intent = new Intent(MatchAty.this, MatchStyleAty.class);
                        if (freeCount > 0) {
                            intent.putExtra("payType", 0);
                        } else {
                            intent.putExtra("payType", 3);
                        }
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Asks the server how many voice, video and drawing items the user has. For tapped position 6,
     * 7 or 8, it then opens either the matching upload prompt or the match screen.
     */
    private void getNewsCount(int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.NEWS_COUNT, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject json) {
                // Any exception in this block, including a missing count key, is caught with
                // nothing done. The tap then ends with neither a dialog nor a screen.
                try {
                    if (position == 6) {
                        // Zero audio items lead to prompt type 8. The video and drawing branches
                        // below follow the same pattern with videoCount and type 9, and drawCount
                        // and type 10.
                        if (json.getInt("audioCount") == 0) {
                            showTipDialog(8, position);
                        } else {
                            Intent intent = new Intent(MatchAty.this, MatchVoiceAty.class);
                            if (freeCount > 0) {
                                intent.putExtra("payType", 0);
                            } else {
                                intent.putExtra("payType", 3);
                            }
                            startActivity(intent);
                        }
                    } else if (position == 7) {
                        if (json.getInt("videoCount") == 0) {
                            showTipDialog(9, position);
                        } else {
                            Intent intent = new Intent(MatchAty.this, MatchVideoAty.class);
                            if (freeCount > 0) {
                                intent.putExtra("payType", 0);
                            } else {
                                intent.putExtra("payType", 3);
                            }
                            startActivity(intent);
                        }
                    } else if (position == 8) {
                        if (json.getInt("drawCount") == 0) {
                            showTipDialog(10, position);
                        } else {
                            Intent intent = new Intent(MatchAty.this, MatchDrawAty.class);
                            if (freeCount > 0) {
                                intent.putExtra("payType", 0);
                            } else {
                                intent.putExtra("payType", 3);
                            }
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }
}
