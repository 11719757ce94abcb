/*
 * Shows one report as a PDF downloaded from a URL that is built from the report id, a stored token
 * and the chosen search values. When the activity starts with a positive reportNo, it reveals the
 * settings bar, fetches that report's search parameters and builds a DialogReportSearch from them.
 * The title-bar button builds the dialog again. GetUrl reads the dialog's values, builds mUrl and
 * creates a RemotePDFViewPager with this activity as the download listener. onSuccess then
 * attaches a page adapter and places the viewer into pdf_root. onSuccess and onFailure both close
 * the progress dialog that GetUrl opened.
 */
package com.mc.app.mshotel.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.bean.ReportSearchInfo;
import com.mc.app.mshotel.bean.ReqBaseBean;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;
import com.mc.app.mshotel.common.util.SPerfUtil;
import com.mc.app.mshotel.common.view.DialogReportSearch;
import com.mic.etoast2.Toast;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表PDF显示
 */
public class ReportPdfShowActivity extends BaseActivity implements DownloadFile.Listener {
    private PDFPagerAdapter adapter;
    /**
     * GetUrl rebuilds this from scratch on every request.
     */
    private String mUrl = "" ;
    private RemotePDFViewPager remotePDFViewPager;
    @BindView(R.id.remote_pdf_root)
    LinearLayout pdf_root;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.rl_left)
    LinearLayout rlleft;
    private ProgressDialog pdialog;
    int reportId;
    Toast toast;
    /**
     * Parameter definitions from the server, passed to every newly built dialog.
     */
    List<ReportSearchInfo> lst;
    DialogReportSearch dialog;
    List<ReportSearchInfo> searchLst=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_pdf);
        ButterKnife.bind(this);
        rightTitle(R.drawable.find);
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            // A missing reportNo yields 0, which skips both the settings bar and the parameter
            // fetch.
            reportId=getIntent().getIntExtra("reportNo",0);
            setTitle(getIntent().getStringExtra("reportName"));
            if(reportId>0){
                llSetting.setVisibility(View.VISIBLE);
                GetParam();
            }
        }
        buckButton(true);
        initData();
    }

    private void initData() {
        pdialog=new ProgressDialog(this);
        pdialog.setCanceledOnTouchOutside(false);
        pdialog.setMessage("玩儿命加载中...");
    }

    protected void setDownloadListener() {
        // This activity is passed as the listener, so the download result arrives in onSuccess or
        // onFailure.
        remotePDFViewPager = new RemotePDFViewPager(this, mUrl,
                this);
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void rightClick() {
        showDialog();
    }
    private void showDialog(){
        // Each call replaces the previous dialog with a new one built from the current lst.
        dialog = new DialogReportSearch(this, lst);
        dialog.setCanceledOnTouchOutside(true);
    }
    private void GetParam(){
        Api.getInstance().mApiService.GetReportSearchParam(Params.getSearchReportParams(reportId)).compose(RxSubscribeThread.ioAndMain())
                .subscribe(new RxSubscribeProgress<List<ReportSearchInfo>>(this,false) {
                    @Override
                    protected void onOverNext(List<ReportSearchInfo> t) {
                        lst=t;
                        // The call is qualified with the outer class so that the activity's method
                        // runs and not any same-named member of the subscriber.
                        ReportPdfShowActivity.this.showDialog();
                    }
                    @Override
                    protected void onOverError(String message) {
                        showToast(message);
                    }
                });
    }
    public void GetUrl(){
        pdialog.show();
        // GetUrl needs dialog and pdialog to exist, that is, after initData has run and showDialog
        // has built the dialog.
        searchLst=dialog.getSearchInfo();
        String urlApi=SPerfUtil.getUrl();
        ReqBaseBean baseBean=SPerfUtil.getReqBaseInfo();
        mUrl =urlApi+"GetReport?ReportID="+reportId+"&token="+baseBean.getToken();
        for (ReportSearchInfo x:searchLst) {
            // Each search entry appends &name=value in list order, so an entry with param Room and
            // value 3 adds "&Room=3".
            mUrl=mUrl+"&"+x.getParam()+"="+x.getDefaultValue();
        }
        setDownloadListener();
    }
    @Override
    public void showToast(String msg) {
        toast= Toast.makeText(this,msg, 0);
        toast.show();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is given the file name extracted from the URL, not destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
        if(pdialog.isShowing()){
            pdialog.dismiss();
        }
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    private void updateLayout() {
        // Old children are removed so that a repeated search replaces the previous viewer instead
        // of stacking a second one.
        pdf_root.removeAllViewsInLayout();
        pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    @Override
    public void onFailure(Exception e) {
        showToast("数据加载错误");
        if(pdialog.isShowing()){
            pdialog.dismiss();
        }
    }
}
