/*
 * Drives PushMessageListAcitivity's swipeable list of order messages using the daimajia
 * SwipeLayout library. BaseSwipeAdapter calls generateView once per new row to inflate it and
 * attach listeners, then calls fillValues on every bind to show the title, the date, the status
 * icon and either the selection checkbox or the delete button. Tapping a row opens
 * PushMessageDetailActivity for that message. The delete button sends a status update through Api
 * and, on success, posts a "finish" message to MyHandler, which closes every open row, then asks
 * the activity to reload. getList returns the same list reference the adapter reads.
 */
package com.mc.app.mshotel.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.PushMessageDetailActivity;
import com.mc.app.mshotel.activity.PushMessageListAcitivity;
import com.mc.app.mshotel.bean.OrderMessageList;
import com.mc.app.mshotel.common.http.Api;
import com.mc.app.mshotel.common.http.Params;
import com.mc.app.mshotel.common.http.RxSubscribeProgress;
import com.mc.app.mshotel.common.http.RxSubscribeThread;

import java.util.List;


public class MySwipeAdapter extends BaseSwipeAdapter {
    private final String TAG = "MySwipeAdapter";
    private List<OrderMessageList> list;
    private PushMessageListAcitivity context;

    public MySwipeAdapter(PushMessageListAcitivity context, List<OrderMessageList> list) {

        this.context = context;
        this.list = list;

    }

    public void setData(List<OrderMessageList> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public List<OrderMessageList> getList() {
        return list;
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, and BaseSwipeAdapter uses it to find and track
        // the swipe layout in each row.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // This runs only for a new row view, so the listeners attached below persist across every
        // later recycle of that row.
        View itemView = View.inflate(context, R.layout.layout_push_message_lst, null);

        SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.setSwipeEnabled(true);

        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }

        });


        // With click-to-close set, a tap on an open row's surface closes the row.
        swipeLayout.setClickToClose(true);

        swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The position stored on the surface view by fillValues is used here, so a
                // recycled row opens the message it shows.
                bundle.putInt("MSGID", list.get((Integer) view.getTag()).getMsgID());
                // The message id is passed under the key MSGID through the activity's
                // toNextActivity helper.
                context.toNextActivity(PushMessageDetailActivity.class, bundle);
            }
        });
        return itemView;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final OrderMessageList info = list.get(position);

        TextView tvNickName = (TextView) convertView.findViewById(R.id.tv_nickname);
        TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);
        TextView tvSwipeDelete = (TextView) convertView.findViewById(R.id.swipe_delete);
        ImageView ivStatus = (ImageView) convertView.findViewById(R.id.iv_status);
        final CheckBox isCheckBox = (CheckBox) convertView.findViewById(R.id.isCheckBox);
        ((SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position))).getSurfaceView().setTag(position);

        tvNickName.setText(info.getMsgTitle());
        tvDate.setText(info.getMsgDate());


        // Each bind first resets to the defaults, checkbox hidden and delete button shown, because
        // a recycled row may carry the other state.
        isCheckBox.setVisibility(View.GONE);
        tvSwipeDelete.setVisibility(View.VISIBLE);
        // After trimming, a status of "1" hides the status icon, leaving its space, and any other
        // value shows it.
        if (info.getMsgStatu().trim().equals("1")) {
            ivStatus.setVisibility(View.INVISIBLE);
        } else {
            ivStatus.setVisibility(View.VISIBLE);
        }

        // In selection mode the checkbox replaces the delete button
        if (PushMessageListAcitivity.isCheck) {
            isCheckBox.setVisibility(View.VISIBLE);
            tvSwipeDelete.setVisibility(View.GONE);
        }
        // The checked state comes from the record, so a recycled row shows its own message's
        // selection rather than the previous one.
        isCheckBox.setChecked(info.getChoose());


        // The toggle is stored on the record, not just on the checkbox, so the selection survives
        // scrolling and the activity can read it from the shared list.
        isCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean nowState = info.getChoose();
                info.setChoose(!nowState);
            }
        });

        tvSwipeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // The id is read from the list at click time using the position captured in this
                // bind. It is sent as a string, together with the value 2, through
                // SetOrderMessageStatuParams.
                Api.getInstance().mApiService.SetOrderMessageStatu(Params.SetOrderMessageStatuParams("" + list.get(position).getMsgID(), 2))
                        .compose(RxSubscribeThread.<String>ioAndMain())
                        .subscribe(new RxSubscribeProgress<String>(context, false) {

                            @Override
                            protected void onOverNext(String result) {
                                // On success the user sees a toast, every open row is closed
                                // through the handler, and DataInit reloads the list from the
                                // activity.
                                context.showToast("已删除");

                                // The close request goes through the Handler, so closeAllItems
                                // runs in a later pass of that handler's looper rather than inside
                                // this callback.
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("command", "finish");
                                message.setData(bundle);
                                myHandler.sendMessage(message);

                                context.DataInit();
                            }

                            @Override
                            protected void onOverError(String message) {
                                // On failure only the error text is shown; the list and the open
                                // rows are left unchanged.
                                context.showToast(message);
                            }

                        });
            }

        });

    }

    @Override
    public int getCount() {
        // This counts the current list reference, the same one getList returns and setData
        // replaces.
        return list.size();
    }

    @Override
    public OrderMessageList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Handler's no-argument constructor binds to the Looper of the thread that builds the adapter,
     * so the adapter must be created on a thread that has a Looper, such as the main thread.
     */
    private MyHandler myHandler = new MyHandler();

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the "finish" command closes rows; a message with any other command string is
            // ignored.
            if (msg.getData().getString("command").equals("finish")) {
                closeItems();
            }
        }
    }

    /**
     * This public wrapper lets outside code call BaseSwipeAdapter.closeAllItems, which closes
     * every swipe row the adapter has open.
     */
    public void closeItems() {
        closeAllItems();
    }

}
