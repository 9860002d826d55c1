/*
 * Runs a drawing screen where the user sketches on a board view, picks pen and board colours by
 * touching swatch images, and sets pen and rubber widths with seek bars. Tool settings are kept in
 * static fields on DrawShape and WipeShape, which this activity writes whenever the user changes a
 * colour or size. The rubber, board and pen buttons each toggle their own pop-up and close the
 * other two first, so at most one pop-up is open at a time. Saving writes the board bitmap as a
 * JPEG to the media store. Sending first uploads the bitmap, then runs moderation, then posts the
 * image link to the server.
 */
package com.braberia.dating.my;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.DrawAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.boardview.BoardView;
import com.braberia.dating.ui.boardview.DrawShape;
import com.braberia.dating.ui.boardview.WipeShape;
import com.braberia.dating.utils.FileUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.TencentModeration;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawAty extends BaseActivity<DrawAtyBinding> {

    /**
     * Starts closed; initViews applies this state to the menu panel's visibility once its
     * listeners are set.
     */
    private boolean menuIsOpen = false;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; the board colour picker uses it for a delayed call.
     */
    private Handler handler = new Handler();

    /**
     * Rubber and pen widths as whole numbers from 0 to 100, shown with a percent sign and copied
     * into the static width fields whenever the seek bars move.
     */
    private int defaultRubberSize = 5;
    private int defaultPenSize = 5;
    /**
     * Open flags for the three tool pop-ups; the close helpers reset them so that the next click
     * reopens the pop-up instead of closing it.
     */
    private boolean rubberPopIsOpen = false;
    private boolean boardPopIsOpen = false;
    private boolean penPopIsOpen = false;

    /**
     * Twelve swatch images that both colour grids show, one per cell; colours are read from the
     * pixels of these bitmaps, not from a colour table.
     */
    private int[] colorImgs = new int[]{R.mipmap.drawaty_coloritem_1, R.mipmap.drawaty_coloritem_2, R.mipmap.drawaty_coloritem_3,
            R.mipmap.drawaty_coloritem_4, R.mipmap.drawaty_coloritem_5, R.mipmap.drawaty_coloritem_6, R.mipmap.drawaty_coloritem_7,
            R.mipmap.drawaty_coloritem_8, R.mipmap.drawaty_coloritem_9, R.mipmap.drawaty_coloritem_10, R.mipmap.drawaty_coloritem_11,
            R.mipmap.drawaty_coloritem_12};

    /**
     * Resets the shared static pen and rubber settings to this screen's defaults on every launch,
     * then wires each toolbar button. The rubber colour starts as white, matching the initial
     * board colour used by the colour preview.
     */
    @Override
    protected void initViews() {
        DrawShape.mPaintWidth = defaultPenSize;
        WipeShape.mRubberWidth = defaultRubberSize;
        DrawShape.mPaintColor = Color.BLACK;
        WipeShape.mRubberColor = Color.WHITE;
        binding.drawatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Toggles the menu: it closes every tool pop-up, swaps the icon, and resizes the
        // background image to 396dp when open or 40dp when collapsed.
        binding.drawatyMenuiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBoardPop();
                closePenPop();
                closeRubberPop();
                menuIsOpen = !menuIsOpen;
                if (menuIsOpen) {
                    binding.drawatyMenuiv.setImageResource(R.mipmap.drawaty_menu_hide_icon);
                    binding.drawatyMenull.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = binding.drawatyMenubgiv.getLayoutParams();
                    layoutParams.height = Utils.dip2px(DrawAty.this, 396);
                    binding.drawatyMenubgiv.setLayoutParams(layoutParams);
                } else {
                    binding.drawatyMenuiv.setImageResource(R.mipmap.drawaty_menu_icon);
                    binding.drawatyMenull.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = binding.drawatyMenubgiv.getLayoutParams();
                    layoutParams.height = Utils.dip2px(DrawAty.this, 40);
                    binding.drawatyMenubgiv.setLayoutParams(layoutParams);
                }
            }
        });

        if (menuIsOpen) {
            binding.drawatyMenull.setVisibility(View.VISIBLE);
        } else {
            binding.drawatyMenull.setVisibility(View.GONE);
        }

        // Switches the board to rubber mode even when this click closes the pop-up. On opening, it
        // shows the current size, then registers a listener that truncates the float value to an
        // int. For example, 12.7 becomes 12, which sets both the label and WipeShape.mRubberWidth.
        binding.drawatyRubberll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBoardPop();
                closePenPop();
                binding.drawatyBoardview.setDrawType(BoardView.DRAW_TYPE_RUBBER);
                rubberPopIsOpen = !rubberPopIsOpen;
                if (rubberPopIsOpen) {
                    binding.drawatyRubberll.setBackgroundResource(R.drawable.drawaty_item_select_bg);
                    binding.drawatyRubberPopll.setVisibility(View.VISIBLE);
                    binding.drawatyRubberSizetv.setText("" + defaultRubberSize + "%");
                    binding.drawatyRubberseekbar.setProgress(defaultRubberSize);
                    binding.drawatyRubberseekbar.setRange(0, 100);

                    binding.drawatyRubberseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
                        @Override
                        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                            defaultRubberSize = (int) leftValue;
                            binding.drawatyRubberSizetv.setText("" + defaultRubberSize + "%");
                            WipeShape.mRubberWidth = (int) leftValue;
                        }

                        @Override
                        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                        }

                        @Override
                        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                        }
                    });
                } else {
                    binding.drawatyRubberll.setBackgroundColor(Color.TRANSPARENT);
                    binding.drawatyRubberPopll.setVisibility(View.GONE);
                }
            }
        });

        binding.drawatyPencelll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawatyBoardview.setDrawType(BoardView.DRAW_TYPE_PEN);
            }
        });

        binding.drawatyCancelll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawatyBoardview.reCall();
            }
        });

        binding.drawatyClearll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawatyBoardview.clearScreen();
            }
        });

        // Saves whatever the board currently renders, without moderation or upload.
        binding.drawatySavell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToGallery(binding.drawatyBoardview.getDrawBitmap());
            }
        });

        // Logs an analytics event through TalkingDataSDK before starting the upload chain, so the
        // event is recorded even if the upload fails later.
        binding.drawatySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(DrawAty.this, "发布点击", null);
                uploadFile(binding.drawatyBoardview.getDrawBitmap());
            }
        });

        // Opens or closes the board colour pop-up. On open, it fills the swatch grid, makes the
        // large colour dish pickable, and paints the preview with WipeShape.mRubberColor, which
        // holds the board colour picked here.
        binding.drawatyBoardll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePenPop();
                closeRubberPop();
                boardPopIsOpen = !boardPopIsOpen;
                if (boardPopIsOpen) {
                    binding.drawatyBoardll.setBackgroundResource(R.drawable.drawaty_item_select_bg);
                    binding.drawatyBoardPopll.setVisibility(View.VISIBLE);
                    setBoardGridview();
                    setBoardColorFromImage(binding.drawatyBoardColordish);
                    changeViewBackgroundColor(binding.drawatyBoardColor, WipeShape.mRubberColor);
                } else {
                    binding.drawatyBoardll.setBackgroundColor(Color.TRANSPARENT);
                    binding.drawatyBoardPopll.setVisibility(View.GONE);
                }
            }
        });

        // Puts the board in pen mode, then toggles the pen pop-up the same way as the rubber
        // pop-up. Here the seek bar writes DrawShape.mPaintWidth and the preview shows
        // DrawShape.mPaintColor.
        binding.drawatyPencelll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawatyBoardview.setDrawType(BoardView.DRAW_TYPE_PEN);
                closeBoardPop();
                closeRubberPop();
                penPopIsOpen = !penPopIsOpen;
                if (penPopIsOpen) {
                    binding.drawatyPencelll.setBackgroundResource(R.drawable.drawaty_item_select_bg);
                    binding.drawatyPenPopll.setVisibility(View.VISIBLE);
                    setPenGridview();
                    setPenColorFromImage(binding.drawatyPenColordish);
                    changeViewBackgroundColor(binding.drawatyPenColor, DrawShape.mPaintColor);
                    binding.drawatyPenSizetv.setText("" + defaultPenSize + "%");
                    binding.drawatyPenseekbar.setProgress(defaultPenSize);
                    binding.drawatyPenseekbar.setRange(0, 100);
                    binding.drawatyPenseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
                        @Override
                        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                            defaultPenSize = (int) leftValue;
                            binding.drawatyPenSizetv.setText("" + defaultPenSize + "%");
                            DrawShape.mPaintWidth = (int) leftValue;
                        }

                        @Override
                        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                        }

                        @Override
                        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                        }
                    });
                } else {
                    binding.drawatyPencelll.setBackgroundColor(Color.TRANSPARENT);
                    binding.drawatyPenPopll.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Gives a colour preview a solid fill with a corner radius of 10, which GradientDrawable
     * measures in pixels, not dp.
     */
    public void changeViewBackgroundColor(View view, int color) {
        view.setBackground(getRoundRectDrawable(color, 10));
    }

    public static GradientDrawable getRoundRectDrawable(int color, float roundRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(roundRadius);
        return gradientDrawable;
    }

    /**
     * Inserts a new image row into external media storage and writes the bitmap into it as a JPEG
     * at quality 95. The display name ends with the current millisecond time, so repeated saves
     * get distinct names. Any exception is only printed to the log, and the user sees no error
     * toast.
     */
    public void saveImageToGallery(Bitmap bitmap) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "心觅绘画" + System.currentTimeMillis());
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "心觅绘画");
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        ContentResolver contentResolver = getContentResolver();
        try {
            // If insert returns null, nothing is written, but the success toast below still runs.
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
                outputStream.close();
            }
            Toast.makeText(DrawAty.this, "图片已保存到相册！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, writes the bitmap to a local file, and uploads it under a key made
     * of a fixed prefix, the user id, an underscore, the current millisecond time and the local
     * file's extension. For example, user 42 at time 1000 with file x.png gives prefix +
     * "42_1000.png". The dialog is dismissed only in the upload failure callback or after
     * moderation answers.
     */
    private void uploadFile(Bitmap bitmap) {
        LoadingDialog.show();
        File file = FileUtils.saveBitmapFile(bitmap);
        UploadFile2Tencent.uploadFile(file, "xinmi-app/draw/image/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + file.getName().substring(file.getName().lastIndexOf(".")), new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String fileurl) {
                ArrayList<String> photoList = new ArrayList<>();
                photoList.add(fileurl);
                // Sends the uploaded URL as a one-element list to image moderation before anything
                // is posted to the server.
                TencentModeration.checkMultipleImage(photoList, new TencentModeration.TMResultCallback() {
                    @Override
                    public void result(boolean pass, String msg) {
                        // Moves to the UI thread because the dialog and toasts must be touched
                        // there. A rejected image is deleted from storage so that it does not stay
                        // uploaded, and the rejection message from moderation is shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (pass) {
                                    sendDrawImg(fileurl);
                                } else {
                                    UploadFile2Tencent.deleteFile(fileurl);
                                    Toast.makeText(DrawAty.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        Toast.makeText(DrawAty.this, "上传失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Builds the post body {"userId", empty "content", "contentLink": [{"fileId": url,
     * "contentType": "4"}]} and posts it as JSON. On success, it toasts and closes the screen, so
     * the user does not submit the same drawing twice from here. A JSONException is turned into a
     * RuntimeException.
     */
    private void sendDrawImg(String fileurl) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", SPUtils.getUserId());
            body.put("content", "");
            JSONArray contentLinks = new JSONArray();
            JSONObject bodyItem = new JSONObject();
            bodyItem.put("fileId", fileurl);
            bodyItem.put("contentType", "4");
            contentLinks.put(bodyItem);
            body.put("contentLink", contentLinks);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SEND_PHOTO_VIDEO_AUDIO, body.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {
                Toast.makeText(DrawAty.this, "提交成功！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    /**
     * Fills the board grid with one swatch per entry of colorImgs. Each cell is inflated fresh,
     * without reusing convertView, and gets its own touch picker that sets the board colour.
     */
    private void setBoardGridview() {
        binding.drawatyBoardGridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return colorImgs.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(DrawAty.this, R.layout.drawaty_colorgv_item, null);
                ImageView imageView = view.findViewById(R.id.drawaty_colorgv_view);
                imageView.setImageResource(colorImgs[position]);
                setBoardColorFromImage(imageView);
                return view;
            }
        });
    }

    /**
     * Same as the board grid, but each swatch cell sets the pen colour instead of the board
     * colour.
     */
    private void setPenGridview() {
        binding.drawatyPenGridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return colorImgs.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(DrawAty.this, R.layout.drawaty_colorgv_item, null);
                ImageView imageView = view.findViewById(R.id.drawaty_colorgv_view);
                imageView.setImageResource(colorImgs[position]);
                setPenColorFromImage(imageView);
                return view;
            }
        });
    }

    /**
     * On ACTION_DOWN, reads the swatch bitmap's pixel at the touch point, for example (10, 20),
     * and returns true to consume the gesture. It sets that ARGB value as the board colour and
     * also as the rubber colour, so rubber strokes use the board colour. It then updates the
     * preview. Other actions return false.
     */
    private void setBoardColorFromImage(ImageView iv) {
        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int pixel = ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel((int) event.getX(), (int) event.getY());
                    binding.drawatyBoardview.setBoardColor(pixel);
                    WipeShape.mRubberColor = pixel;
                    changeViewBackgroundColor(binding.drawatyBoardColor, WipeShape.mRubberColor);

                    // loadPath is called 30 ms later through the handler, not right after
                    // setBoardColor.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.drawatyBoardview.loadPath();
                        }
                    }, 30);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Same pixel lookup as the board picker, but it only updates DrawShape.mPaintColor and the pen
     * preview; the board itself is not touched.
     */
    private void setPenColorFromImage(ImageView iv) {
        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int pixel = ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel((int) event.getX(), (int) event.getY());
                    DrawShape.mPaintColor = pixel;
                    changeViewBackgroundColor(binding.drawatyPenColor, DrawShape.mPaintColor);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each close helper clears its flag, removes the selected highlight and hides its pop-up.
     * Other handlers call them before toggling so that only one pop-up stays open.
     */
    private void closeRubberPop() {
        rubberPopIsOpen = false;
        binding.drawatyRubberll.setBackgroundColor(Color.TRANSPARENT);
        binding.drawatyRubberPopll.setVisibility(View.GONE);
    }

    private void closeBoardPop() {
        boardPopIsOpen = false;
        binding.drawatyBoardll.setBackgroundColor(Color.TRANSPARENT);
        binding.drawatyBoardPopll.setVisibility(View.GONE);
    }

    private void closePenPop() {
        penPopIsOpen = false;
        binding.drawatyPencelll.setBackgroundColor(Color.TRANSPARENT);
        binding.drawatyPenPopll.setVisibility(View.GONE);
    }

}
