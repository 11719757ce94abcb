/*
 * Lets staff choose how the ID card reader is linked and which decoding server it uses. onCreate
 * loads the current values from PrefUtil into the form, and save writes them back only when they
 * pass its checks. The spinner position indexes two parallel arrays, one of link constants and one
 * of their display names. save checks only the fields needed by the chosen link and by the server
 * checkbox, then stores every field and closes the screen.
 */
package com.mc.app.mshotel.common.facealignment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.BaseActivity;
import com.mc.app.mshotel.common.facealignment.util.PrefUtil;
import com.mc.app.mshotel.common.facealignment.util.ServiceUtil;
import com.mc.app.mshotel.common.util.StringUtil;

import java.util.Arrays;

/**
 * 读卡设置: how the ID card reader is linked and which decoding server a read uses.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Spinner position i stands for LINKS[i] and shows LINK_NAMES[i], so the two arrays must keep
     * the same order and length.
     */
    private static final String[] LINKS = {ServiceUtil.SERIALPORT, ServiceUtil.OTG, ServiceUtil.BLUETOOTH, ServiceUtil.NFC};
    private static final String[] LINK_NAMES = {"串口", "OTG", "蓝牙", "NFC"};
    Spinner spLink;
    EditText etSerialPath, etBaudRate, etBluetoothMac, etServerAddress, etServerPort;
    CheckBox cbSpecificServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_setting);
        setTitle("读卡设置");
        buckButton(true);
        spLink = (Spinner) findViewById(R.id.sp_link);
        etSerialPath = (EditText) findViewById(R.id.et_serial_path);
        etBaudRate = (EditText) findViewById(R.id.et_baudrate);
        etBluetoothMac = (EditText) findViewById(R.id.et_bluetooth_mac);
        etServerAddress = (EditText) findViewById(R.id.et_server_address);
        etServerPort = (EditText) findViewById(R.id.et_server_port);
        cbSpecificServer = (CheckBox) findViewById(R.id.cb_specific_server);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, LINK_NAMES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLink.setAdapter(adapter);
        // An unknown saved link gives indexOf -1, which Math.max turns into 0, the serial port.
        spLink.setSelection(Math.max(0, Arrays.asList(LINKS).indexOf(PrefUtil.getLinkType())));
        etSerialPath.setText(PrefUtil.getSerialPortPath());
        etBaudRate.setText(String.valueOf(PrefUtil.getSerialPortBaudRate()));
        etBluetoothMac.setText(PrefUtil.getBluetoothMac());
        cbSpecificServer.setChecked(PrefUtil.getUseSpecificServer());
        etServerAddress.setText(PrefUtil.getSpecificServerAddress());
        // A port of 0 is PrefUtil's default for none saved, and it shows as an empty field rather
        // than "0".
        etServerPort.setText(PrefUtil.getSpecificServerPort() == 0 ? "" : String.valueOf(PrefUtil.getSpecificServerPort()));
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Maps the position back through the same array, so the array order decides which link is
        // stored.
        String link = LINKS[spLink.getSelectedItemPosition()];
        String path = etSerialPath.getText().toString().trim();
        // Whatever StringUtil.toInt makes of the text, a result of 0 or less is refused below when
        // the serial link is chosen.
        int baudRate = StringUtil.toInt(etBaudRate.getText().toString());
        String mac = etBluetoothMac.getText().toString().trim();
        String address = etServerAddress.getText().toString().trim();
        int port = StringUtil.toInt(etServerPort.getText().toString());
        // Each check applies only to its own link, so a Bluetooth address is not required for the
        // serial port. The server fields are checked only when the specific server is ticked.
        if (ServiceUtil.SERIALPORT.equals(link) && (path.isEmpty() || baudRate <= 0)) {
            showToast("请填写串口设备和波特率");
        } else if (ServiceUtil.BLUETOOTH.equals(link) && mac.isEmpty()) {
            showToast("请填写蓝牙读卡器地址");
        } else if (cbSpecificServer.isChecked() && (address.isEmpty() || port <= 0 || port > 65535)) {
            showToast("请填写解码服务器的地址和端口");
        } else {
            // Fields of links that are not chosen are saved too, so switching back later finds
            // them still filled in.
            PrefUtil.save(link, path, baudRate, mac, cbSpecificServer.isChecked(), address, port);
            showToast("保存成功");
            finish();
        }
    }
}
