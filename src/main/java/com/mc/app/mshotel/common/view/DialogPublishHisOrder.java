/*
 * Shows a cancelable dialog with the details of one order for PublishOrderActivity. The
 * constructor puts the dialog_enter_account layout into the dialog window and binds its views in
 * setData. initData then asks the API for the order detail by OrderNo, and when the reply arrives
 * it fills the labels and the receiver's round photo; initDataLoad only prepares a progress
 * dialog. All later work writes through the view fields that setData binds, so that call must come
 * first. dismiss and setCanceledOnTouchOutside act on the shown dialog only while the activity is
 * alive.
 */
package com.mc.app.mshotel.common.view;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.PublishOrderActivity;
import com.mc.app.mshotel.bean.OrderDetail;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.StringUtil;
import com.mc.app.mshotel.common.util.Util;

import java.util.ArrayList;

/**
 * 查看历史订单接单弹出框
 */
public class DialogPublishHisOrder {

    /**
     * Host activity, also used as the context for inflation, for the request subscriber and for
     * Glide. It stays null when the constructor gets null or a finishing activity, and then
     * dismiss and setCanceledOnTouchOutside do nothing.
     */
    PublishOrderActivity activity;
    ImageView ivPersonalIcon;
    TextView tvOrderNo, tvStatus, tvPublishDate, tvArriveDate, tvDepDate,
            tvDesc, tvReceive, tvBusiness, tvSkill, tvRate, tvReceiveDate,
            tvReceivecDate;
    Button ibTel;
    View view;
    /**
     * Null until the constructor builds it, and null again after dismiss, which makes a second
     * dismiss call a no-op.
     */
    private AlertDialog dialog;
    /**
     * Last detail returned by the server; it is null until a request succeeds.
     */
    OrderDetail lstOrder;
    /**
     * Order number that GetOrderDetail sends; it must be stored before initData runs because the
     * request reads this field.
     */
    String OrderNo;
    ProgressDialog loading;
    FragmentManager manager;
    FragmentTransaction tx;
    private ArrayList<Fragment> fragments;

    public DialogPublishHisOrder(PublishOrderActivity activity, String OrderNo) {

        // Nothing is built for a null activity, or below for a finishing one, so no window is
        // shown on an activity that is going away.
        if (activity != null) {
            try {
                if (!activity.isFinishing()) {

                    this.activity = activity;
                    this.OrderNo = OrderNo;
                    this.view = LayoutInflater.from(this.activity).inflate(
                            R.layout.dialog_enter_account, null);
                    this.dialog = new AlertDialog.Builder(activity).setView(
                            view).create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // show() comes before the window edits below: the AlertDialog installs its own
                    // content while showing, and setContentView then replaces that content with a
                    // fresh inflation of the same layout.
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.dialog_enter_account);
                    window.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.tr));
                    // setData must run before initData, because the request callback writes to the
                    // views it binds. It looks them up in the window content set just above, not
                    // in the earlier inflated view.
                    setData(window);
                    initData();
                    initDataLoad();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * 初始化数据源
     */
    public void initData() {
        // Requests the detail for OrderNo, stores it in lstOrder and writes it to the views on the
        // main thread.
        Api.getInstance().mApiService
                .GetOrderDetail(Params.getOrderDetailParams(OrderNo))
                .compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<OrderDetail>(activity, false) {
                    // Each label gets a fixed Chinese prefix plus one field of the detail; a null
                    // field appears as the text "null" through string concatenation.
                    @Override
                    protected void onOverNext(OrderDetail t) {
                        lstOrder = t;
                        tvOrderNo.setText("订单号：" + lstOrder.getOrderNo());
                        tvStatus.setText("状    态：" + lstOrder.getStatuName());
                        tvPublishDate.setText("订单发布时间：" + lstOrder.getPublicDate());
                        tvArriveDate.setText("要求到达时间：" + lstOrder.getBeginDate());
                        tvDepDate.setText("要求结束时间：" + lstOrder.getEndDate());
                        tvDesc.setText("备注：" + lstOrder.getMemo());
                        tvReceive.setText("接单人：" + lstOrder.getReceiveName());
                        tvBusiness.setText("所属单位：" + lstOrder.getReceiveCom());
                        tvSkill.setText("具备技能：" + lstOrder.getReceiveSkill());
                        tvReceiveDate.setText("接单时间：" + lstOrder.getReceiveDate());
                        tvReceivecDate.setText("完成时间：" + lstOrder.getReceiveCDate());
                        // For a blank picture address no load starts and the layout's own icon
                        // stays. Otherwise Glide decodes a 150 by 150 bitmap, which is cut to a
                        // round bitmap before it is shown.
                        if (!StringUtil.isBlank(lstOrder.getReceivePic())) {
                            Glide.with(activity).load(lstOrder.getReceivePic()).asBitmap().into(new SimpleTarget<Bitmap>(150, 150) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    ivPersonalIcon.setImageBitmap(Util.toRoundBitmap(resource));
                                }
                            });
                        }
                    }

                    // Errors are ignored, so the labels keep whatever the layout holds.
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
        // Each lookup searches the window content set in the constructor; an id missing from that
        // layout yields null.
        tvOrderNo = (TextView) window.findViewById(R.id.tv_orderno);
        tvStatus = (TextView) window.findViewById(R.id.tv_status);
        tvPublishDate = (TextView) window.findViewById(R.id.tv_publishdate);
        tvArriveDate = (TextView) window.findViewById(R.id.tv_arrivedate);
        tvDepDate = (TextView) window.findViewById(R.id.tv_depdate);
        tvDesc = (TextView) window.findViewById(R.id.tv_desc);
        ivPersonalIcon = (ImageView) window.findViewById(R.id.iv_personal_icon);
        tvDesc = (TextView) window.findViewById(R.id.tv_desc);
        tvReceive = (TextView) window.findViewById(R.id.tv_receive);
        tvBusiness = (TextView) window.findViewById(R.id.tv_business);
        ibTel = (Button) window.findViewById(R.id.ib_tel);
        tvSkill = (TextView) window.findViewById(R.id.tv_skill);
        tvReceiveDate = (TextView) window.findViewById(R.id.tv_receiveeate);
        tvReceivecDate = (TextView) window.findViewById(R.id.tv_receivecdate);


    }

    /**
     * Closes the dialog only when the activity is still running and a dialog exists, then clears
     * the field so later calls skip. Exceptions from the window are swallowed.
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
     * Changes outside-touch cancelling while the activity is alive. Any exception is caught and
     * dropped, including one from a dialog that was never built or was already dismissed.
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
        // A null uri is only logged; building the intent continues.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        // Describes a square crop with 150 by 150 output and the picture returned inline. The
        // intent is then passed straight to setImageToView instead of starting another activity.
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
        // Reads the inline "data" bitmap from the extras, rounds it with Util.toRoundBitmap and
        // shows it in the icon view. When there are no extras, the icon is left alone.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            photo = Util.toRoundBitmap(photo);// 这个时候的图片已经被处理成圆形的了
            ivPersonalIcon.setImageBitmap(photo);
        }
    }

}
