/*
 * Lets the user write a complaint remark for an order, attach up to twelve photos and submit both.
 * The grid's last tile, the "000000" marker, opens the photo picker, while other tiles open a
 * preview, and both results return through onActivityResult into loadAdpater. save starts a worker
 * that compresses imagelist to Base64 strings and then posts the complaint from a second thread.
 * The workers touch no views: they send Bundle messages to myHandler, which retitles or closes the
 * loading dialog on the main thread.
 */
package com.mc.app.mshotel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.common.facealignment.util.BitmapUtil;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.WeiboDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import rx.schedulers.Schedulers;

/**
 * 投诉
 */
public class ComplainActivity extends BaseActivity {

    @BindView(R.id.gridView_list)
    public GridView gridView_list;
    @BindView(R.id.rl_left)
    public LinearLayout rl_left;
    @BindView(R.id.tv_header_title)
    public TextView tv_header_title;
    @BindView(R.id.button_save)
    public Button button_save;
    @BindView(R.id.text_remark)
    public EditText remark;
    @BindView(R.id.text_maxlength)
    public TextView text_maxlength;
    private GridAdapter gridAdapter;

    /**
     * Request codes told apart in onActivityResult: 10 returns from the picker, 20 from the
     * preview.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Backs the grid: the picked paths followed by one "000000" marker, which getView draws as the
     * add-photo tile and the click handler treats as the picker entry.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Holds the latest picker or preview result and is what uploaddata compresses.
     */
    private ArrayList<String> imagelist=new ArrayList<>();
    private Dialog mWeiboDialog;
    /**
     * Android builds the activity on the main thread, so this no-argument Handler is tied to the
     * main Looper, and handleMessage runs there even for messages sent from worker threads.
     */
    private MyHandler myHandler = new MyHandler();
    public String orderid;
    List<String> imagebase64;
    /**
     * masterId from the intent, or 0 when absent; passed as the last argument of the complaint
     * params.
     */
    int parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_nopass);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderid = getIntent().getStringExtra("OrderNo");
            parent = getIntent().getIntExtra("masterId", 0);
        }
        tv_header_title.setText("投诉");
        // The column count is the screen width in whole inches, with a minimum of 3. For example,
        // 1080 px at 480 dpi gives 2, which is raised to 3, and 1536 px at 320 dpi gives 4.
        int col = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (col < 3) {
            col = 3;
        }
        gridView_list.setNumColumns(col);
        gridView_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String imgs = (String) parent.getItemAtPosition(position);
                if ("000000".equals(imgs)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(ComplainActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(12); // 最多选择照片数量
                    // imagePaths still ends with the marker here; passing it lets the picker show
                    // the current photos as checked.
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(ComplainActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths);
        gridView_list.setAdapter(gridAdapter);

        buckButton(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves the grid and imagelist unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    // imagelist and the list handed to loadAdpater are the same object, so the
                    // marker that loadAdpater appends also ends imagelist, which is what
                    // uploaddata's size-minus-one count expects.
                    imagelist=list;
                    loadAdpater(list);
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    imagelist=ListExtra;
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }

    /**
     * Rebuilds the grid so the marker sits exactly once, at the end: one "000000" already in paths
     * is removed, one is appended, and the result is copied into imagePaths. For example, [a,
     * 000000, b] becomes [a, b, 000000]. A new GridAdapter replaces the old one each time.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        gridAdapter = new GridAdapter(imagePaths);
        gridView_list.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnTextChanged(R.id.text_remark)
    public void changeRemark() {
        String str = remark.getText().toString();
        // Counter shown under the remark box: five characters give "5/100".
        text_maxlength.setText(String.valueOf(str.length()) + "/100");
    }

    @OnClick(R.id.rl_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.button_save)
    public void save() {
        String te_remark = remark.getText().toString();
        // An empty remark stops here with a toast, and no dialog or thread is started.
        if (te_remark.length() == 0) {
            showToast("备注不能为空");
        } else {
            // The dialog must exist before the worker starts, because the worker's
            // updateLoadingText messages set its title.
            mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "提交中...");
            new Thread(new MyThread()).start();
        }
    }

    /**
     * Runs on the MyThread worker. Each path other than the marker is decoded, scaled with
     * BitmapUtil.getZoomWidthImage at 300.0 and encoded to Base64, and null encodings are skipped.
     * The progress total is the size minus one because the list ends with the marker: [a, b, c,
     * 000000] shows 1/3 through 3/3.
     */
    public void uploaddata() {
        imagebase64=new ArrayList<>();

        int i=1;
        int total=imagelist.size()-1;
        for(String s:imagelist){
            if(!s.equals("000000")){
                updateLoadingText("压缩图片中.."+"("+String.valueOf(i)+"/"+String.valueOf(total)+")");
                i++;
                Bitmap bmp = BitmapFactory.decodeFile(s);
                Bitmap bm = BitmapUtil.getZoomWidthImage(bmp, 300.0);
                String str=BitmapUtil.bitmapToBase64(bm);
                if(str!=null){
                    imagebase64.add(str);
                }
            }
        }
        updateLoadingText("信息提交中...");
        // Started only after the loop above ends, so the request carries every string gathered.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This thread gets its own Looper so the Rx callback helper can create
                // Handler-backed objects off the main thread. Looper.loop() then blocks this
                // thread until a callback quits its Looper.
                Looper.prepare();
                final Looper looper = Looper.myLooper();
                Api.getInstance().mApiService
                        .ComplaintUser(Params.getComplaintUserParams(remark.getText().toString(), orderid, imagebase64, parent))
                        .subscribeOn(Schedulers.io())
                        .compose(RxSubscribeThread.<String>ioAndMain())
                        .subscribe(new RxSubscribeProgress<String>(ComplainActivity.this, false) {
                            @Override
                            protected void onOverNext(String params) {
                                // Quitting first lets Looper.loop() return so the request thread
                                // can end; the finish command then closes the dialog and the
                                // screen.
                                looper.quit();
                                updateLoadingText("信息提交完成!");
                                Message message1 = new Message();
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("command", "finish");
                                message1.setData(bundle1);
                                myHandler.sendMessage(message1);
                            }

                            // An error closes the dialog and shows the error toast, leaving the
                            // screen open.
                            @Override
                            protected void onOverError(String errorMsg) {
                                looper.quit();
                                Message message1 = new Message();
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("command", "onNext");
                                bundle1.putString("msg", errorMsg);
                                message1.setData(bundle1);
                                myHandler.sendMessage(message1);
                            }
                        });
                Looper.loop();
            }
        }).start();

    }

    /**
     * Wraps the text under command "updateLoadingText" and posts it to myHandler, so callers on
     * any thread change the dialog title only on the main thread.
     */
    public void updateLoadingText(String msg){
        Message message1=new Message();
        Bundle bundle1=new Bundle();
        bundle1.putString("command", "updateLoadingText");
        bundle1.putString("msg", msg);
        message1.setData(bundle1);
        myHandler.sendMessage(message1);
    }

    /**
     * Moves uploaddata off the main thread, so decoding and compressing the files does not block
     * it.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            uploaddata();
        }
    }

    /**
     * Dispatches on the Bundle key "command": "onNext" closes the dialog and shows a toast,
     * "updateLoadingText" retitles the dialog, and "finish" toasts success, closes the dialog and
     * calls back.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String command = msg.getData().getString("command");
            if (command.equals("onNext")) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                // getInt returns 0 when no "state" was put, as with the error message built in
                // uploaddata, so that message shows the msg text.
                int state=msg.getData().getInt("state");
                if(state==1){
                    showToast("上传成功");
                    imagelist=new ArrayList<>();
                    loadAdpater(imagelist);
                }else {
                    showToast(msg.getData().getString("msg"));
                }
            }else if(command.equals("updateLoadingText")){
                String text=msg.getData().getString("msg");
                WeiboDialogUtils.setTitle(mWeiboDialog,text);
            }else if (command.equals("finish")){
                showToast("提交成功");
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                back();
            }
        }
    }
    /**
     * Wraps the activity's imagePaths list itself, not a copy, so the trim in the constructor
     * changes that list.
     */
    private class GridAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // 13 entries mean 12 photos plus the marker, the picker's maximum; removing the last
            // entry drops the add tile, so no more photos can be picked.
            if (listUrls.size() == 13) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(ComplainActivity.this);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.layout_item_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.picture);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            // The marker gets a local drawable. Real paths load through Glide, cropped to the
            // cell, with the error image shown while loading and on failure.
            if (path.equals("000000")) {
                holder.image.setImageResource(R.mipmap.photo);
            } else {
                Glide.with(ComplainActivity.this)
                        .load(path)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

}
