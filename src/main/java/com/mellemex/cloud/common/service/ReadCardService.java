/*
 * Runs an Android service that reads an ID card through a reader link, or sends bytes to a SIM
 * card and collects its reply, and reports each outcome as a broadcast limited to this app's
 * package. onStartCommand parses the intent into a Config and decides whether the current
 * Transport can be reused. If not, it builds a new one for the chosen link type, then hands the
 * link to the CardReader or the DataChannel. The link, the last Config and the readingIDCard flag
 * are shared by the main thread and by worker and callback threads. readIDCardFailed and
 * readIDCardSuccess clear the flag, so a later start request is accepted again.
 */
package com.mellemex.cloud.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;

import com.WltHelper;
import com.mellemex.cloud.common.link.LinkFactory;
import com.mellemex.cloud.common.link.Transport;
import com.mellemex.cloud.common.link.UsbLink;
import com.mellemex.cloud.common.reader.CardReader;
import com.mellemex.cloud.common.reader.DataChannel;
import com.mellemex.cloud.common.entity.PersonInfo;

import java.io.File;

public class ReadCardService extends Service implements CardReader.ReadListener {
	
  public static final String tag = ReadCardService.class.getSimpleName();

  /**
   * Guards START_READ_IDCARD: while it is true, further start requests are ignored. It is volatile
   * because the result broadcasts that clear it can run on worker or callback threads.
   */
  volatile boolean readingIDCard = false;

  /**
   * Settings parsed from one intent. The defaults mark a field as unset, such as -1 for the serial
   * baud rate and flag and 0 for the port.
   */
  public static class Config {

    public boolean useSpecificServer = false;
    public String serverAddress = "";
    public int serverPort = 0;

    public String linkType = "";
    public String bluetoothMac = "";
    public Parcelable nfcParcelable = null;
    public String serialPortDevPath = null;
    public int serialPortBaudRate = -1;
    public int serialPortFlag = -1;

    /**
     * Checks the extras for each action and throws with a message that onStartCommand forwards in
     * a failure broadcast. WRITE_TO_SIMCARD accepts only OTG or BLUETOOTH, while START_READ_IDCARD
     * accepts all four link types plus server and serial settings. Any other action throws, and
     * the context argument is not read.
     */
    public static Config parseFrom(Context context, Intent intent) throws Exception {
      Config config = new Config();

      String action = null;

      action = intent.getAction();

      if (action == null) { throw new Exception("ACTION为NULL"); }
      if (action.equals("")) { throw new Exception("ACTION为空字符串"); }

      if (ServiceUtil.WRITE_TO_SIMCARD.equals(action)) {
        config.linkType = intent.getStringExtra(ServiceUtil.LINK_TYPE);
        config.bluetoothMac = intent.getStringExtra(ServiceUtil.BLUETOOTH_MAC);

        if (config.linkType == null) { throw new Exception("没有指定连接模式"); }
        if (!ServiceUtil.OTG.equals(config.linkType) && !ServiceUtil.BLUETOOTH.equals(config.linkType)) {
          throw new Exception("未知的或不支持的连接模式:" + config.linkType);
        }

        if (ServiceUtil.BLUETOOTH.equals(config.linkType) && config.bluetoothMac == null) {
          throw new Exception("BLUETOOTH_MAC错误");
        }
      } else if (ServiceUtil.START_READ_IDCARD.equals(action)) {
        config.useSpecificServer = intent.getBooleanExtra(ServiceUtil.USE_SPECIFIC_SERVER, false);
        config.serverAddress = intent.getStringExtra(ServiceUtil.SERVER_ADDRESS);
        config.serverPort = intent.getIntExtra(ServiceUtil.SERVER_PORT, 0);
        config.linkType = intent.getStringExtra(ServiceUtil.LINK_TYPE);
        config.bluetoothMac = intent.getStringExtra(ServiceUtil.BLUETOOTH_MAC);
        config.nfcParcelable = intent.getParcelableExtra(ServiceUtil.NFC_PARCELABLE);
        config.serialPortDevPath =intent.getStringExtra(ServiceUtil.SERIALPORT_DEV_PATH);
        config.serialPortBaudRate = intent.getIntExtra(ServiceUtil.SERIALPORT_BAUDRATE, -1);
        config.serialPortFlag = intent.getIntExtra(ServiceUtil.SERIALPORT_FLAG, -1);

        // A missing address becomes empty so the equals check below cannot throw. For example,
        // useSpecificServer true with port 0 fails even when an address is given.
        if (config.serverAddress == null) { config.serverAddress = ""; }
        if (config.useSpecificServer && (config.serverAddress.equals("") || config.serverPort == 0)) {
          throw new Exception("指定使用特定的服务器时，服务器的地址或端口错误");
        }

        if (config.linkType == null) { throw new Exception("没有指定连接模式"); }
        if (!ServiceUtil.SERIALPORT.equals(config.linkType) && !ServiceUtil.OTG.equals(config.linkType)
            && !ServiceUtil.NFC.equals(config.linkType) && !ServiceUtil.BLUETOOTH.equals(config.linkType)) {
          throw new Exception("未知的连接模式:" + config.linkType);
        }

        if (ServiceUtil.BLUETOOTH.equals(config.linkType) && config.bluetoothMac == null) {
          throw new Exception("BLUETOOTH_MAC错误");
        }

        // The parcelable is later cast to an NFC Tag when the link is built.
        if (ServiceUtil.NFC.equals(config.linkType) && config.nfcParcelable == null) {
          throw new Exception("NFC_PARCELABLE错误");
        }

        // Only the device path and baud rate are required here; serialPortFlag may stay -1.
        if (ServiceUtil.SERIALPORT.equals(config.linkType)) {
          if (config.serialPortDevPath == null || config.serialPortDevPath.equals("")) {
            throw new Exception("SERIALPORT_DEV_PATH没有指定");
          }
          if (config.serialPortBaudRate == -1) {
            throw new Exception("SERIALPORT_BAUDRATE没有指定");
          }
        }
      } else { throw new Exception("错误的ACTION"); }

      return config;
    }
  }

  /**
   * Config of the last accepted request. onCreate sets it to an empty Config, whose linkType is an
   * empty string, so the linkType comparison in onStartCommand works on the first call.
   */
  Config config;

  CardReader idReader;
  DataChannel simReader;

  /**
   * Connection shared by the ID-card reader and the SIM channel. A null value means none is open,
   * and destroyLink always resets it to null.
   */
  Transport link = null;

  @Override
  public IBinder onBind(Intent intent) {
    // With no binder, the service can only be started, and every request arrives through
    // onStartCommand.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    WltHelper.init(this);
    idReader = new CardReader(this);
    idReader.setListener(this);
    simReader = new DataChannel();
    config = new Config();
    link = null;
  }

  /**
   * 创建Link, 并且连接成功后开始读取ID卡信息
   */
  private void createLinkAndStartReadIDCard() {
    // Any previous link is closed first, so the field only ever holds the transport built here.
    destroyLink();

    // parseFrom has already limited linkType to the four values tested below.
    if (config.linkType.equals(ServiceUtil.BLUETOOTH)) {
      link = LinkFactory.newAndroidLink(config.bluetoothMac);
      // The thread uses this final local rather than the field, which may be replaced while the
      // thread runs.
      final Transport btLink = link;
      // Bluetooth connect blocks, so it runs on a new thread to keep the main thread free.
      new Thread() {
        @Override
        public void run() {
          try {
            btLink.connect();
            idReader.setLink(btLink);
            idReader.startRead();
          } catch (Exception e) {
            Log.e(tag, Log.getStackTraceString(e));
            destroyLink();
            readIDCardFailed(Log.getStackTraceString(e));
          }
        }
      }.start();
    } else if (config.linkType.equals(ServiceUtil.OTG)) {
      link = LinkFactory.newUsbLink(this);
      UsbLink usbLink = (UsbLink) link;

      // The USB connection completes through this listener, so reading starts in the success
      // callback rather than after connect() returns.
      usbLink.setConnectListener(new UsbLink.ConnectListener() {     
        @Override
        public void onConnectSuccess() {
          idReader.setLink(link);
          idReader.startRead();
        }
        @Override
        public void onConnectFailed(String reason) {
          // The field is cleared without a disconnect call, because no connection was made.
          link = null;
          readIDCardFailed(reason);
        }
      });

      try {
        usbLink.connect();
      } catch (Exception e) {
        Log.e(tag, Log.getStackTraceString(e));
        destroyLink();
        readIDCardFailed(Log.getStackTraceString(e));
      }
    } else if (config.linkType.equals(ServiceUtil.NFC)) {
      link = LinkFactory.newNfcLink((Tag)config.nfcParcelable);
      try {
        link.connect();
        idReader.setLink(link);
        idReader.startRead();
      } catch (Exception e) {
        Log.e(tag, Log.getStackTraceString(e));
        destroyLink();
        readIDCardFailed(Log.getStackTraceString(e));
      }
    } else if (config.linkType.equals(ServiceUtil.SERIALPORT)) {
      // parseFrom has checked the path and baud rate; the flag is passed through as given.
      link = LinkFactory.newSerialLink(new File(config.serialPortDevPath), config.serialPortBaudRate, config.serialPortFlag);
      try {
        link.connect();
        idReader.setLink(link);
        idReader.startRead();
      } catch (Exception e) {
        Log.e(tag, Log.getStackTraceString(e));
        destroyLink();
        readIDCardFailed(Log.getStackTraceString(e));
      }
    }
  }

  /**
   * 创建Link，并且向SIM卡写入数据
   */
  private void createLinkAndWriteToSIMCard(final byte[] data) {
    // Unlike the ID-card path, Bluetooth connect and send run on the calling thread here; only the
    // receive is moved to a worker thread.
    destroyLink();

    if (config.linkType.equals(ServiceUtil.BLUETOOTH)) {
      link = LinkFactory.newAndroidLink(config.bluetoothMac);

      try {
        link.connect();
        simReader.setLink(link);
        simReader.send(data, 0, data.length);
        new Thread() {
          @Override
          public void run() {
            // A null reply is reported as a failure and the link is dropped, while a reply keeps
            // the link open for the next write.
            byte[] result = simReader.receive();
            if (result == null) {
              destroyLink();
              simCardFailed("SIM卡没有返回数据");
            } else {
              simCardSuccess(result);
            }
          }
        }.start();
      } catch (Exception e) {
        Log.e(tag, Log.getStackTraceString(e));
        destroyLink();
        simCardFailed(Log.getStackTraceString(e));
      }
    } else if (config.linkType.equals(ServiceUtil.OTG)) {
      link = LinkFactory.newUsbLink(this);
      UsbLink usbLink = (UsbLink)link;

      usbLink.setConnectListener(new UsbLink.ConnectListener() {
        @Override
        public void onConnectSuccess() {
          try {
            simReader.setLink(link);
            simReader.send(data, 0, data.length);
            new Thread() {
              @Override
              public void run() {
                byte[] result = simReader.receive();
                if (result == null) {
                  destroyLink();
                  simCardFailed("SIM卡没有返回数据");
                } else {
                  simCardSuccess(result);
                }
              }
            }.start();
          } catch (Exception e) {
            Log.e(tag, Log.getStackTraceString(e));
            destroyLink();
            simCardFailed(Log.getStackTraceString(e));
          }
        }
        @Override
        public void onConnectFailed(String reason) {
          link = null;
          simCardFailed(reason);
        }
      });

      try {
        usbLink.connect();
      } catch (Exception e) {
        Log.e(tag, Log.getStackTraceString(e));
        destroyLink();
        simCardFailed(Log.getStackTraceString(e));
      }
    } else {
      // onStartCommand never reaches this branch, because parseFrom rejects any type but OTG and
      // BLUETOOTH for this action.
      simCardFailed("SIM卡不支持NFC读写");
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String action = null;
    // The intent is null when the system restarts a sticky service; getAction then throws and the
    // call is ignored.
    try { action = intent.getAction(); } catch (Exception e) { return START_NOT_STICKY; }

    if (action == null) {
      return START_NOT_STICKY;
    } else if (action.equals("")) {
      return START_NOT_STICKY;
    } else if (ServiceUtil.CANCEL_READ_IDCARD.equals(action)) {
      // Cancel only stops the reader: it neither closes the link nor stops the service, and it
      // falls through to the final START_STICKY.
      try { idReader.stop(); } catch (Exception e) {}
    } else if (ServiceUtil.STOP_READ_IDCARD.equals(action)) {
      // The reader is stopped before the link is closed and the service stops itself.
      try { idReader.awaitStop(); } catch (Exception e) {}
      destroyLink();
      stopSelf();
      return START_NOT_STICKY;
    } else if (ServiceUtil.WRITE_TO_SIMCARD.equals(action)) {
      // The data is checked before parseFrom, so an empty payload is reported even when the link
      // settings are also invalid.
      byte[] data = intent.getByteArrayExtra(ServiceUtil.DATA);
      
      if (data == null) {
        simCardFailed("DATA为NULL");
        return START_STICKY;
      }
      
      if (data.length == 0) {
        simCardFailed("DATA为空");
        return START_STICKY;
      }
      
      Config config = null;
      try { config = Config.parseFrom(this, intent); } catch (Exception e) {
        simCardFailed(e.getMessage());
        return START_STICKY;
      }
      
      // A new link is built when the link type has changed, when none exists or when it has
      // dropped. Only linkType is compared, so a BLUETOOTH write after a BLUETOOTH read with a
      // live link reuses that link without reconnecting.
      boolean connectNewLink = false;
      if (!this.config.linkType.equals(config.linkType)) {
        connectNewLink = true;
      } else if (link == null) {
        connectNewLink = true;
      } else if (!link.isConnected()) {
        connectNewLink = true;
      }
      
      // Stored before the link is built, because createLinkAndWriteToSIMCard reads this.config for
      // the link type and address.
      this.config = config;
      if (connectNewLink) {
        createLinkAndWriteToSIMCard(data);
      } else {
        try {
          simReader.setLink(link);
          simReader.send(data, 0, data.length);
          new Thread() {
            @Override
            public void run() {
              byte[] result = simReader.receive();
              if (result == null) {
                destroyLink();
                simCardFailed("SIM卡没有返回数据");
              } else {
                simCardSuccess(result);
              }
            }
          }.start();
        } catch (Exception e) {
          Log.e(tag, Log.getStackTraceString(e));
          destroyLink();
          simCardFailed(Log.getStackTraceString(e));
        }
      }
    }

    // This is a separate if, not an else branch. A start request while readingIDCard is true is
    // ignored but still returns START_STICKY.
    if (ServiceUtil.START_READ_IDCARD.equals(action) && !readingIDCard) {
      // Set before parsing, so a parse failure goes through readIDCardFailed, which clears the
      // flag again.
      readingIDCard = true;

      Config config;
      try {
        config = Config.parseFrom(this, intent);
      } catch (Exception e) {
        readIDCardFailed(e.getMessage());
        return START_STICKY;
      }

      boolean connectNewLink = false;

      // Server settings reach the reader on every start, even when the link is reused.
      idReader.setUseBackupServers(config.useSpecificServer);
      idReader.clearServers();
      idReader.addServer(config.serverAddress, config.serverPort);

      if (!this.config.linkType.equals(config.linkType)) {
        connectNewLink = true;
      } else if (link == null) {
        connectNewLink = true;
      } else if (!link.isConnected()) {
        connectNewLink = true;
      }

      this.config = config;

      if (connectNewLink) {
        createLinkAndStartReadIDCard();
      } else {
        idReader.setLink(link);
        idReader.startRead();
      }
    }

    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    try { idReader.awaitStop(); } catch (Exception e) { }
    destroyLink();
    super.onDestroy();
  }

  private void destroyLink() {
    // Exceptions from disconnect are swallowed, including when the link is already null, and the
    // field is cleared in every case. This is why the failure paths can call it without checking.
    try { link.disconnect(); } catch(Exception e) {} finally { link = null; }
  }

  private void simCardFailed(String reason) {
    Intent intent = new Intent(ServiceUtil.FINISH_READ_SIMCARD);
    intent.putExtra(ServiceUtil.READ_SIMCARD_RESULT, false);
    intent.putExtra(ServiceUtil.ERROR_MESSAGE, reason);
    // setPackage limits delivery to receivers inside this app.
    intent.setPackage(getPackageName());
    
    sendBroadcast(intent);
  }

  private void simCardSuccess(byte[] returnData) {
    Intent intent = new Intent(ServiceUtil.FINISH_READ_SIMCARD);
    intent.putExtra(ServiceUtil.READ_SIMCARD_RESULT, true);
    intent.putExtra(ServiceUtil.DATA, returnData);
    intent.setPackage(getPackageName());

    sendBroadcast(intent);
  }

  /**
   * 读卡失败的广播
   */
  private void readIDCardFailed(String reason) {
    Intent intent = new Intent(ServiceUtil.FINISH_READ_IDCARD);
    intent.putExtra(ServiceUtil.READ_IDCARD_RESULT, false);
    intent.putExtra(ServiceUtil.ERROR_MESSAGE, reason);
    intent.setPackage(getPackageName());

    sendBroadcast(intent);
    // Cleared after the broadcast is sent, so a start request arriving afterwards is accepted.
    readingIDCard = false;
  }

  /**
   * 读取ID卡成功的广播
   */
  private void readIDCardSuccess(PersonInfo info) {
    Intent intent = new Intent(ServiceUtil.FINISH_READ_IDCARD);
    intent.putExtra(ServiceUtil.READ_IDCARD_RESULT, true);
    intent.putExtra(ServiceUtil.NAME, info.getName());
    intent.putExtra(ServiceUtil.SEX, info.getSex());
    intent.putExtra(ServiceUtil.NATION, info.getNation());
    intent.putExtra(ServiceUtil.BIRTHDAY, info.getBirthday());
    intent.putExtra(ServiceUtil.IDNUMBER, info.getIdNumber());
    intent.putExtra(ServiceUtil.ADDRESS, info.getAddress());
    intent.putExtra(ServiceUtil.TERM_BEGIN, info.getTermBegin());
    intent.putExtra(ServiceUtil.TERM_END, info.getTermEnd());
    intent.putExtra(ServiceUtil.ISSUE_AUTHORITY, info.getIssueAuthority());
    intent.putExtra(ServiceUtil.GUID, info.getGuid());
    intent.putExtra(ServiceUtil.PHOTO, info.getPhoto());
    intent.putExtra(ServiceUtil.FINGER_PRINT, info.getFingerPrint());
    intent.setPackage(getPackageName());

    sendBroadcast(intent);
    readingIDCard = false;
  }

  @Override
  public void onReadCardSuccess(PersonInfo info) {
    // After a successful read only an NFC link is closed; Bluetooth, USB and serial links stay
    // open for reuse by the next start.
    if (config.linkType.equals(ServiceUtil.NFC)) { destroyLink(); }
    readIDCardSuccess(info);
  }

  @Override
  public void onReadCardFailed(String reason) {
    // Any read failure drops the link, which forces a new connection on the next start.
    destroyLink();
    readIDCardFailed(reason);
  }
}
