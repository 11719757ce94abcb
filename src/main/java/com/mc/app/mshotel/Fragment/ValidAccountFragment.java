/*
 * Loads and shows the accounts of a comma-joined set of masters, as one page of the
 * account-handling screen. newInstance stores the masters, the page type and the show mode both in
 * fields and in the arguments Bundle, and onCreate reads them back from the Bundle, so a fragment
 * that is recreated has its settings again. onCreateView builds the list, sets up the all box and
 * makes the first fetch; updateWebData makes later fetches. Each answer that arrives replaces the
 * list and clears the all box and every choice. The owning screen reads the choice through
 * GetAccIds and GetSelectItems.
 */
package com.mc.app.mshotel.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.AccountDealActivity;
import com.mc.app.mshotel.adapter.AccountAdapter;
import com.mc.app.mshotel.bean.AccountInfo;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of account handling: the accounts of the chosen masters, the valid ones ("1") with a
 * check box each and an all box, or all of them ("0") to read.
 */
public class ValidAccountFragment extends Fragment {

    /**
     * Public so the owning screen can reach the all box; it is null until onCreateView has run.
     */
    public ImageView all_CheckBox;
    private ListView lv_account;
    private AccountAdapter adapter;
    private List<AccountInfo> accLst = new ArrayList<>();
    /**
     * Kept out of the Bundle; onCreateView sets it again from getActivity(), so it is right even
     * after a recreation.
     */
    private AccountDealActivity activity;
    /**
     * The masters whose accounts are shown, joined by commas.
     */
    private String masterIds;
    /**
     * "1" the valid accounts, "0" all accounts.
     */
    private String type;
    /**
     * Passed to the adapter as its mode on the valid page; 0 also shows the all row.
     */
    private int showType;

    public ValidAccountFragment() {
    }

    /**
     * The fields set here are lost if the system recreates the fragment; onCreate restores the
     * three plain values from the Bundle.
     */
    public static ValidAccountFragment newInstance(String masterIds, String type, AccountDealActivity activity, int showType) {
        ValidAccountFragment fragment = new ValidAccountFragment();
        fragment.masterIds = masterIds;
        fragment.type = type;
        fragment.activity = activity;
        fragment.showType = showType;
        Bundle args = new Bundle();
        args.putString("masterIds", masterIds);
        args.putString("type", type);
        args.putInt("showType", showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments so updateWebData's later masters, written back there, survive a
        // recreation.
        if (getArguments() != null) {
            masterIds = getArguments().getString("masterIds");
            type = getArguments().getString("type");
            showType = getArguments().getInt("showType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (AccountDealActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_valid_account, container, false);
        all_CheckBox = (ImageView) view.findViewById(R.id.all_checkbox);
        lv_account = (ListView) view.findViewById(R.id.lv_account);
        // only the valid page is chosen from; all accounts are there to read
        adapter = new AccountAdapter(activity, accLst, "1".equals(type) ? showType : 1, this);
        lv_account.setAdapter(adapter);
        // The all row shows only when type is "1" and showType is 0; with type "0" or any other
        // showType it is gone.
        view.findViewById(R.id.ll_all).setVisibility("1".equals(type) && showType == 0 ? View.VISIBLE : View.GONE);
        all_CheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's selected state stands for checked, and the click flips it before the
                // adapter is told, so the adapter gets the new state.
                all_CheckBox.setSelected(!all_CheckBox.isSelected());
                adapter.toggleAllItemsSelected(all_CheckBox.isSelected());
            }
        });
        // Each new view fetches again, so a view rebuilt after a detach shows fresh data and an
        // empty choice.
        getAccountList();
        return view;
    }

    /**
     * Shows the accounts of these masters; the choice made so far is dropped.
     */
    public void updateWebData(String masterIds) {
        this.masterIds = masterIds;
        // Writing the new ids into the arguments keeps them after a recreation, because onCreate
        // reads them from there.
        if (getArguments() != null) {
            getArguments().putString("masterIds", masterIds);
        }
        // A null adapter means no view yet; onCreateView will fetch with the masterIds set just
        // above.
        if (adapter != null) {
            getAccountList();
        }
    }

    private void getAccountList() {
        // Asks for the accounts of masterIds filtered by type, working on the io thread and
        // answering on the main thread.
        Api.getInstance().mApiService.GetAllAccs(Params.getAllAccsParams(masterIds, type))
                .compose(RxSubscribeThread.<List<AccountInfo>>ioAndMain())
                .subscribe(new RxSubscribeProgress<List<AccountInfo>>(activity, false) {
                    @Override
                    protected void onOverNext(List<AccountInfo> list) {
                        accLst = list;
                        // The all box and the adapter's choice are cleared before the new data
                        // goes in, so none of the old picks carry over onto rows of the new list.
                        all_CheckBox.setSelected(false);
                        adapter.removeAllSeletedItems();
                        adapter.setData(accLst);
                    }

                    @Override
                    protected void onOverError(String message) {
                        // A failed fetch leaves the previous list and choice as they were.
                        activity.showToast(message);
                    }
                });
    }

    /**
     * The chosen accounts' ids joined by commas, "" when none is chosen.
     */
    public String GetAccIds() {
        // Before the view exists nothing can be chosen, so the answer is "".
        return adapter == null ? "" : adapter.getSelectAccid();
    }

    /**
     * The chosen accounts, null when none is chosen.
     */
    public List<AccountInfo> GetSelectItems() {
        // Before the view exists this gives null, the same as an empty choice.
        return adapter == null ? null : adapter.getSelectedItems();
    }
}
