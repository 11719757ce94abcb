/*
 * Shows a cancelable dialog with the details of one order for MainTabActivity, with a button that
 * opens the comment list. The constructor puts the dialog_publish_order layout into the dialog
 * window and setData binds its views. initData then asks the API for the order detail by number.
 * When the reply arrives, setValue writes the labels, loads the receiver's round photo and wires
 * the button that opens CommitLstActivity. setData must run before the reply, because setValue
 * writes only through the fields it binds.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.CommitLstActivity;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.bean.OrderDetail;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.Util;

/**
 * 查看订单接单弹出框
 */
public class DialogPublishOrder {

    /**
     * Stays null when the constructor gets null or a finishing activity, and then the close
     * helpers do nothing. Once set, it is also what starts CommitLstActivity.
     */
    MainTabActivity activity;
    ImageView ivPersonalIcon;
    TextView tvOrderNo, tvStatus, tvPublishDate, tvArriveDate, tvDepDate,
            tvDesc, tvReceive, tvBusiness, tvSkill, tvRate, tvReceiveDate,
            tvReceivecDate;
    ImageButton ibTel;
    View view;
    /**
     * Null before the constructor builds it and after dismiss clears it.
     */
    private AlertDialog dialog;
    OrderDetail lstOrder;
    /**
     * Number that GetOrderDetail sends; it is assigned before initData runs because the request
     * reads it.
     */
    String orderNo;
    ProgressDialog loading;
    Button btnLookCommit;

    /**
     * Same setup as the history dialog; initData runs here too, so the detail loads as soon as the
     * dialog opens.
     */
    public DialogPublishOrder(MainTabActivity activity, String OrderNo) {

        // A null activity builds nothing, and a finishing one is skipped below, so no window is
        // shown on an activity that is going away.
        if (activity != null) {
            try {
                if (!activity.isFinishing()) {

                    this.activity = activity;
                    orderNo = OrderNo;
                    this.view = LayoutInflater.from(this.activity).inflate(
                            R.layout.dialog_publish_order, null);
                    this.dialog = new AlertDialog.Builder(activity).setView(
                            view).create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // The dialog is shown first, and the content the AlertDialog installed while
                    // showing is then replaced by a second inflation of the same layout.
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.dialog_publish_order);
                    window.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.tr));
                    // Binding comes before the request, so the reply handler finds the views
                    // already set.
                    setData(window);
                    initData();
                    initDataLoad();
                }
            } catch (Exception e) {
                // Failures are printed and swallowed, which can leave the dialog or some views
                // null.
                e.printStackTrace();
            }
        }
    }


    /**
     * 查看订单详情
     */
    public void initData() {
        // Asks for the detail and hands the reply to setValue. The subscriber writes fields of
        // this object, so the views must already be bound.
        Api.getInstance().mApiService
                .GetOrderDetail(Params.getOrderDetailParams(orderNo))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<OrderDetail>(activity, false) {
                    @Override
                    protected void onOverNext(OrderDetail t) {
                        lstOrder = t;
                        setValue();

                    }

                    // Errors are ignored, and the labels keep the layout's text.
                    @Override
                    protected void onOverError(String message) {
                    }
                });
    }


    /**
     * 初始化加载框
     */
    private void initDataLoad() {
        // 加载提示框
        loading = new ProgressDialog(activity);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage("玩儿命加载中...");
    }

    /**
     * 给dialog布局赋值
     */
    public void setData(Window window) {
        // Lookups go through the window content set in the constructor; an id the layout lacks
        // gives null.
        tvOrderNo = (TextView) window.findViewById(R.id.tv_orderno);
        tvStatus = (TextView) window.findViewById(R.id.tv_status);
        tvPublishDate = (TextView) window.findViewById(R.id.tv_publishdate);
        tvArriveDate = (TextView) window.findViewById(R.id.tv_arrivedate);
        tvDepDate = (TextView) window.findViewById(R.id.tv_depdate);
        tvDesc = (TextView) window.findViewById(R.id.tv_desc);
        ivPersonalIcon = (ImageView) window.findViewById(R.id.iv_personal_icon);
        tvReceive = (TextView) window.findViewById(R.id.tv_receive);
        tvBusiness = (TextView) window.findViewById(R.id.tv_business);
        // Here the phone view is cast to ImageButton. A cast that does not match the layout's view
        // type throws ClassCastException, which the constructor's catch swallows.
        ibTel = (ImageButton) window.findViewById(R.id.ib_tel);
        tvSkill = (TextView) window.findViewById(R.id.tv_skill);
        tvReceiveDate = (TextView) window.findViewById(R.id.tv_receiveeate);
        tvReceivecDate = (TextView) window.findViewById(R.id.tv_receivecdate);
        // Only found here; setValue attaches its click handler, so the button does nothing until a
        // detail arrives.
        btnLookCommit = (Button) window.findViewById(R.id.btn_LookCommit);

    }

    /**
     * Reads lstOrder, so it can only run after a reply has set that field. Each label gets a fixed
     * prefix plus one field, and a null field prints as "null".
     */
    public void setValue() {
        tvOrderNo.setText("订单号：" + lstOrder.getOrderNo());
        tvStatus.setText("状    态：" + lstOrder.getStatuName());
        tvPublishDate.setText("订单发布时间：" + lstOrder.getPublicDate());
        tvArriveDate.setText("要求到达时间：" + lstOrder.getBeginDate());
        tvDepDate.setText("要求结束时间：" + lstOrder.getEndDate());
        tvDesc.setText("备注：" + lstOrder.getMemo());
        tvReceive.setText("接单人：" + lstOrder.getReceiveName());
        tvBusiness.setText("所属单位：" + lstOrder.getReceiveCom());
        tvSkill.setText("具备技能：" + lstOrder.getReceiveSkill());
        // tvRate is not bound in setData
        if (tvRate != null) {
            tvRate.setText("评价：" + lstOrder.getReceiveEval());
        }
        tvReceiveDate.setText("接单时间：" + lstOrder.getReceiveDate());
        tvReceivecDate.setText("完成时间：" + lstOrder.getReceiveCDate());
        // For a blank picture address the default icon stays. Otherwise a 150 by 150 bitmap is
        // loaded, rounded with Util.toRoundBitmap and shown.
        if(!StringUtil.isBlank(lstOrder.getReceivePic())){
            Glide.with(activity).load(lstOrder.getReceivePic()).asBitmap().into(new SimpleTarget<Bitmap>(150, 150) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivPersonalIcon.setImageBitmap(Util.toRoundBitmap(resource));
                }
            });
        }
        // The click handler is attached on every reply. A tap asks the host activity to open
        // CommitLstActivity, passing only the class.
        btnLookCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toNextActivity(CommitLstActivity.class);
            }
        });

    }

    /**
     * Closes only a live dialog under a running activity and clears the field so repeat calls
     * skip. Exceptions are swallowed.
     */
    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies the flag only while the activity is alive. Any exception is dropped, including one
     * from a missing dialog.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        try {
            if (activity != null && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(flag);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 图片裁剪方法
     *
     * @param uri
     */
    protected void startPhotoZoom(Uri uri) {
        // A null uri is logged, and the intent is still built.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // Requests a 1:1 crop at 150 by 150 with the picture returned inline. The intent then goes
        // directly to setImageToView instead of being started.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        setImageToView(intent);
    }

    /**
     * 显示图片
     *
     * @param data
     */
    protected void setImageToView(Intent data) {
        // Takes the "data" bitmap from the extras, rounds it and shows it as the icon. When there
        // are no extras, nothing changes.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            photo = Util.toRoundBitmap(photo);// 这个时候的图片已经被处理成圆形的了
            ivPersonalIcon.setImageBitmap(photo);
        }
    }

}
