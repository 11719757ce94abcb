/*
 * Submits an audit entry for a room with up to twelve photos and a remark. The grid's list
 * imagePaths ends with the "000000" marker, which draws the add tile, unless twelve photos are
 * chosen. Tapping the marker opens the multi-select picker and tapping a photo opens the preview;
 * both results return through onActivityResult into loadAdpater. Saving runs on a worker thread
 * that compresses each selected file to base64 and starts the request on a second thread with its
 * own Looper. Meanwhile MyHandler, bound to the main thread, updates the loading dialog, shows
 * results and closes the screen.
 */
package com.mc.app.mshotel.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.mc.app.mshotel.bean.AuditOrderI;
import com.mc.app.mshotel.common.facealignment.util.BitmapUtil;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.WeiboDialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import rx.schedulers.Schedulers;

public class OrderNoPassActivity extends BaseActivity {
    public String orderid;
    public String roomno;
    /**
     * Request codes that let onActivityResult tell the picker result from the preview result.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    @BindView(R.id.button_save)
    public Button button_save;
    @BindView(R.id.gridView_list)
    public GridView gridView_list;
    @BindView(R.id.text_remark)
    public EditText remark;
    @BindView(R.id.rl_left)
    public LinearLayout rl_left;
    @BindView(R.id.tv_header_title)
    public TextView tv_header_title;
    @BindView(R.id.text_maxlength)
    public TextView text_maxlength;
    /**
     * Backing list of the grid adapter: photo paths plus the trailing marker, cleared and refilled
     * in place by loadAdpater.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private GridAdapter gridAdapter;
    /**
     * Paths from the latest picker or preview result, the list the upload reads.
     */
    private ArrayList<String> imagelist = new ArrayList<>();
    /**
     * Created during activity construction on the main thread, so messages posted from worker
     * threads are handled on the main thread.
     */
    private MyHandler myHandler=new MyHandler();
    private Dialog mWeiboDialog;
    /**
     * Base64 strings of the compressed photos; each upload rebuilds this list and the request
     * thread reads it.
     */
    List<String> imagebase64;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_nopass);
        ButterKnife.bind(this);
        if (getIntent() != null)
            if (getIntent().getExtras() != null) {
                orderid=getIntent().getStringExtra("OrderNo");
                roomno=getIntent().getStringExtra("roomNo");
            }
        tv_header_title.setText("审核("+roomno+"房间)");
        // widthPixels divided by densityDpi gives the screen width in whole inches; e.g. 1080 px
        // at 480 dpi gives 2, which the check below raises to 3.
        int numCloumns = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (numCloumns < 3) {
            numCloumns = 3;
        }
        gridView_list.setNumColumns(numCloumns);
        gridView_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String imgs= (String) parent.getItemAtPosition(position);
                // The add tile is recognised by its marker string; the picker is limited to 12
                // photos and receives the current grid paths.
                if ("000000".equals(imgs)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(OrderNoPassActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true);
                    int maxcount=12;
                    intent.setMaxTotal(maxcount);
                    intent.setSelectedPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(OrderNoPassActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The grid starts with only the add tile.
        imagePaths.add("000000");
        gridAdapter = new GridAdapter(imagePaths);
        gridView_list.setAdapter(gridAdapter);
        buckButton(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_CAMERA_CODE:
                    // imagelist becomes the same list object that loadAdpater edits, so it also
                    // gets the marker appended; e.g. picking two photos leaves imagelist as [a, b,
                    // "000000"].
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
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

    private void loadAdpater(ArrayList<String> paths){
        // Removing a marker first and appending one after keeps a single marker at the end when
        // the input held at most one; e.g. a preview result [a, "000000"] stays [a, "000000"].
        if (imagePaths!=null&&imagePaths.size()>0){
            imagePaths.clear();
        }
        if(paths.contains("000000")){
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);

        // A new adapter is set each time so the grid redraws from the refilled list.
        gridAdapter = new GridAdapter(imagePaths);
        gridView_list.setAdapter(gridAdapter);
        try {
            // Logs the current path list as JSON; a failure here is only printed.
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;
        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Thirteen entries means twelve photos plus the marker, so the marker is dropped and
            // no add tile appears at the limit. The removal changes the shared imagePaths list
            // itself.
            if (listUrls.size() == 13) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(OrderNoPassActivity.this);
        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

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
            final String path = listUrls.get(position);
            // Marker entries show the bundled photo icon. Other entries are loaded from their path
            // by Glide, centre-cropped, with a fallback image while loading or on error.
            if (path.equals("000000")) {
                holder.image.setImageResource(R.mipmap.photo);
            } else {
                Glide.with(OrderNoPassActivity.this)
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
    @OnTextChanged(R.id.text_remark)
    public void changeRemark(){
        String str=remark.getText().toString();
        // Shows the current length against 100, e.g. "37/100"; this method only counts and does
        // not trim the text.
        text_maxlength.setText(String.valueOf(str.length())+"/100");
    }

    @OnClick(R.id.rl_left)
    public void back(){
        finish();
    }

    @OnClick(R.id.button_save)
    public void save(){
        String te_remark=remark.getText().toString();
        // After any pick, imagelist holds the marker, so a size under 2 means no photo was chosen.
        // For example, one photo gives [p, "000000"] with size 2, which passes even with an empty
        // remark.
        if (imagelist.size()<2&&te_remark.length()==0) {
            showToast("备注不能为空,或者图片不能少于2张");
        }else{
            mWeiboDialog = WeiboDialogUtils.createLoadingDialog(OrderNoPassActivity.this,"提交中...");
            // Compression and upload run off the main thread; MyHandler closes the dialog created
            // above later on.
            new Thread(new MyThread()).start();
        }
    }

    class MyHandler extends  Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String command=msg.getData().getString("command");
            if(command.equals("onNext")){
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                int state=msg.getData().getInt("state");
                // State 1 reports success and resets the grid to just the add tile; any other
                // state shows the message text from the bundle.
                if(state==1){
                    showToast("上传成功");
                    imagelist=new ArrayList<>();
                    loadAdpater(imagelist);
                }else{
                    showToast(msg.getData().getString("msg"));
                }

            }else if(command.equals("updateLoadingText")){
                String msgs=msg.getData().getString("msg");
                WeiboDialogUtils.setTitle(mWeiboDialog,msgs);
            }else if(command.equals("finish")){
                back();
            }
        }
    }

    public void uploaddata(){
        // Each call starts a fresh list, so photos from an earlier submit are not sent again.
        imagebase64=new ArrayList<>();
        final String te_remark=remark.getText().toString();
       Iterator<String> itor=imagelist.iterator();
        // allcount excludes the marker, so progress reads (1/3) through (3/3) for three photos.
        int allcount=imagelist.size()-1;
        int i=1;
        while (itor.hasNext()){
            String filepath=itor.next();
            if(filepath.equals("000000")){
                continue;
            }
            updateLoadingText("压缩图片中..("+String.valueOf(i)+"/"+String.valueOf(allcount)+")");
            i=i+1;
           // Each file is decoded, passed through BitmapUtil with 400 and encoded; a null result
           // is left out, so fewer strings than photos may be sent.
           String str=BitmapUtil.bitmapToBase64(BitmapUtil.getZoomWidthImage(BitmapFactory.decodeFile(filepath),400));
            if(str!=null){
                imagebase64.add(str);
            }
        }
        updateLoadingText("上传图片中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This thread gets its own Looper, and loop() keeps it running until the request
                // ends.
                Looper.prepare();
                final Looper looper = Looper.myLooper();
                // The request carries one AuditOrderI holding state 2, the room number, the base64
                // photos and the current remark text.
                List<AuditOrderI> lstAudit = new ArrayList();
                AuditOrderI auditOrder = new AuditOrderI();
                auditOrder.setState(2);
                auditOrder.setRoomNo(roomno);
                auditOrder.setPics(imagebase64);
                auditOrder.setReason(remark.getText().toString());
                lstAudit.add(auditOrder);
                Api.getInstance().mApiService.
                        AuditOrder(Params.getAuditOrderParams(lstAudit,orderid)).
                        subscribeOn(Schedulers.io()).
                        compose(RxSubscribeThread.<String>ioAndMain())
                        .subscribe(new RxSubscribeProgress<String>(OrderNoPassActivity.this,false) {
                            @Override
                            protected void onOverNext(String t) {
                                updateLoadingText("上传完成!");
                                // Quitting the looper ends the loop() call below and lets this
                                // thread finish.
                                looper.quit();
                            }
                            @Override
                            protected void onOverError(String messages) {
                                showToast(messages);
                                looper.quit();
                            }
                        });
                Looper.loop();
            }
        }).start();

        // This finish message is posted as soon as the request thread has started, not after the
        // response arrives.
        Message message=new Message();
        Bundle bundle = new Bundle();
        bundle.putString("command","finish");
        message.setData(bundle);
        myHandler.sendMessage(message);
    }

    /**
     * Runnable started by save that runs uploaddata on a worker thread.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            uploaddata();
        }
    }

    /**
     * Posts the text to MyHandler, which sets it as the dialog title on the main thread; both
     * worker threads use this.
     */
    public void updateLoadingText(String text){
        Message message=new Message();
        Bundle bundle = new Bundle();
        bundle.putString("command","updateLoadingText");
        bundle.putString("msg",text);
        message.setData(bundle);
        myHandler.sendMessage(message);
    }
}
