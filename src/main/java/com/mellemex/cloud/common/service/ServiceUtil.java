/*
 * Holds the intent vocabulary shared by ReadCardService and its callers: action strings, extra
 * keys and link-type values. It also has builders for start and cancel intents and a decoder for
 * the ID-card result broadcast. Each start builder names ReadCardService as its component and
 * fills the extras that Config.parseFrom checks for its link type. generatePersonInfoFromIntent
 * reads back the same keys that readIDCardSuccess writes.
 */
package com.mellemex.cloud.common.service;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;

import com.mellemex.cloud.common.entity.PersonInfo;

public class ServiceUtil {
  /* Action */
  /**
   * 开始读取ID卡的ACTION
   */
  public final static String START_READ_IDCARD = "com.mellemex.cloud.START_READ_IDCARD";
  /**
   * 停止读取ID卡的ACTION
   */
  public final static String CANCEL_READ_IDCARD = "com.mellemex.cloud.CANCEL_READ_IDCARD";
  /**
   * 完成读取ID卡操作的ACTION
   */
  public final static String FINISH_READ_IDCARD = "com.mellemex.cloud.FINISH_READ_IDCARD";
  /**
   * 停止使用读取ID卡的Service的ACTION
   */
  public final static String STOP_READ_IDCARD = "com.mellemex.cloud.STOP_READ_IDCARD";
  
  /**
   * 向SIM卡写数据ACTION
   */
  public final static String WRITE_TO_SIMCARD = "com.mellemex.cloud.WRITE_TO_SIMCARD";
  /**
   * 完成向SIM卡写数据的ACTION
   */
  public final static String FINISH_READ_SIMCARD = "com.mellemex.cloud.FINISH_READ_SIMCARD";
  
  public final static String NFC_REGISTER = "com.mellemex.cloud.NFC_REGISTER";
  
  public final static String NFC_REGISTER_FINISH = "com.mellemex.cloud.NFC_REGISTER_FINISH";
  
  public final static String NFC_SEARCH = "com.mellemex.cloud.NFC_SEARCH";
  
  public final static String NFC_SEARCH_FINISH = "com.mellemex.cloud.NFC_SEARCH_FINISH";
  
  /* Extras for Start */
  public final static String USE_SPECIFIC_SERVER = "USE_SPECIFIC_SERVER";

  public final static String SERVER_ADDRESS = "SERVER_ADDRESS";

  /**
   * Read with a default of 0, which counts as unset when USE_SPECIFIC_SERVER is true.
   */
  public final static String SERVER_PORT = "SERVER_PORT";
  
  /**
   * Must be BLUETOOTH, OTG, NFC or SERIALPORT; parseFrom rejects any other value, and a missing
   * one.
   */
  public final static String LINK_TYPE = "LINK_TYPE";
  
  /**
   * The link-type values stored under LINK_TYPE sit among the extra keys, and each value string
   * equals its constant name.
   */
  public final static String BLUETOOTH = "BLUETOOTH";
  
  public final static String BLUETOOTH_MAC = "BLUETOOTH_MAC";
  
  public final static String OTG = "OTG";
  
  public final static String NFC = "NFC";
  
  public final static String NFC_PARCELABLE = "NFC_PARCELABLE";
  
  public final static String SERIALPORT = "SERIALPORT";
  
  public final static String SERIALPORT_DEV_PATH = "SERIALPORT_DEV_PATH";
  
  /**
   * Read with a default of -1, which parseFrom treats as missing.
   */
  public final static String SERIALPORT_BAUDRATE = "SERIALPORT_BAUDRATE";
  
  public final static String SERIALPORT_FLAG = "SERIALPORT_FLAG";
  
  /**
   * 发给SIM卡的数据
   */
  public final static String DATA = "DATA";

  /* Extras for Finish */
  public final static String READ_IDCARD_RESULT = "READ_IDCARD_RESULT";
  
  /**
   * Boolean extra of FINISH_READ_SIMCARD. When it is true the reply bytes are under DATA, and when
   * it is false the reason is under ERROR_MESSAGE.
   */
  public final static String READ_SIMCARD_RESULT = "READ_SIMCARD_RESULT";
  
  public final static String NFC_SEARCH_RESULT = "NFC_SEARCH_RESULT";
  
  public final static String NFC_REGISTER_RESULT = "NFC_REGISTER_RESULT";
  
  /**
   * 操作失败时返回的错误信息
   */
  public final static String ERROR_MESSAGE = "ERROR_MESSAGE";
  
  /**
   * The keys NAME through GUID carry the fields of a successful ID-card broadcast. PHOTO and
   * FINGER_PRINT are read back as byte arrays, the rest as strings.
   */
  public final static String NAME = "NAME";
  
  public final static String SEX = "SEX";
  
  public final static String NATION = "NATION";
  
  public final static String BIRTHDAY = "BIRTHDAY";
  
  public final static String IDNUMBER = "IDNUMBER";
  
  public final static String ADDRESS = "ADDRESS";
  
  public final static String TERM_BEGIN = "TERM_BEGIN";
  
  public final static String TERM_END = "TERM_END";
  
  public final static String ISSUE_AUTHORITY = "ISSUE_AUTHORITY";
  
  public final static String PHOTO = "PHOTO";
  
  public final static String FINGER_PRINT = "FINGER_PRINT";
  
  public final static String GUID = "GUID";
  
  
  
  public final static String START_TIME = "START_TIME";
  
  public final static String END_TIME = "END_TIME";
  
  public final static String FORMAL_USER = "FORMAL_USER";
  
  public final static String TRAIL_USER = "TRAIL_USER";
  
  public final static String ACTIVE_CODE = "ACTIVE_CODE";
  
  public final static String USER_TYPE = "USER_TYPE";

  /**
   * 构造通过蓝牙读ID卡的Intent
   */
  public static Intent buildBluetoothReadIDCardIntent(Context context,
                                                      boolean useSpecificServer,
                                                      String serverAddress,
                                                      int serverPort,
                                                      String bluetoothMac) {
    // The intent names its component explicitly, so it is delivered to ReadCardService; the
    // service has no binder and must be started with it.
    Intent intent = new Intent(context, ReadCardService.class);
    intent.setAction(START_READ_IDCARD);
    intent.putExtra(USE_SPECIFIC_SERVER, useSpecificServer);
    intent.putExtra(SERVER_ADDRESS, serverAddress);
    intent.putExtra(SERVER_PORT, serverPort);
    intent.putExtra(LINK_TYPE, BLUETOOTH);
    // A null MAC makes parseFrom reject the request, and the rejection arrives as a failure
    // broadcast.
    intent.putExtra(BLUETOOTH_MAC, bluetoothMac);

    return intent;
  }
  
  /**
   * 构造通过OTG读ID卡的Intent
   */
  public static Intent buildOtgReadIDCardIntent(Context context,
                                                boolean useSpecificServer,
                                                String serverAddress,
                                                int serverPort) {
    Intent intent = new Intent(context, ReadCardService.class);
    intent.setAction(START_READ_IDCARD);
    intent.putExtra(USE_SPECIFIC_SERVER, useSpecificServer);
    intent.putExtra(SERVER_ADDRESS, serverAddress);
    intent.putExtra(SERVER_PORT, serverPort);
    // No device extras are needed, because the USB link is created from the service context alone.
    intent.putExtra(LINK_TYPE, OTG);
    
    return intent;
  }
  
  /**
   * 构造通过串口读ID卡的Intent
   */
  public static Intent buildSerialPortReadIDCardIntent(Context context,
                                                       boolean useSpecificServer,
                                                       String serverAddress,
                                                       int serverPort,
                                                       String serialPortDevPath,
                                                       int serialPortBaudRate,
                                                       int serialPortFlag) {
    Intent intent = new Intent(context, ReadCardService.class);
    intent.setAction(START_READ_IDCARD);
    intent.putExtra(USE_SPECIFIC_SERVER, useSpecificServer);
    intent.putExtra(SERVER_ADDRESS, serverAddress);
    intent.putExtra(SERVER_PORT, serverPort);
    intent.putExtra(LINK_TYPE, SERIALPORT);
    // An empty path, or a baud rate of -1, is rejected by parseFrom.
    intent.putExtra(SERIALPORT_DEV_PATH, serialPortDevPath);
    intent.putExtra(SERIALPORT_BAUDRATE, serialPortBaudRate);
    intent.putExtra(SERIALPORT_FLAG, serialPortFlag);
    
    return intent;
  }

  /**
   * 构造取消读ID卡操作的Intent
   */
  public static Intent buildCancelReadIDCardIntent(Context context) {
    Intent intent = new Intent(context, ReadCardService.class);
    // Only the action is set; the service stops the current read but keeps its link and keeps
    // running.
    intent.setAction(CANCEL_READ_IDCARD);

    return intent;
  }
  
  /**
   * 构造通过NFC读ID卡的Intent
   */
  public static Intent buildNfcReadIDCardIntent(Context context,
                                                boolean useSpecificServer,
                                                String serverAddress,
                                                int serverPort,
                                                Tag tag) {
    Intent intent = new Intent(context, ReadCardService.class);
    intent.setAction(START_READ_IDCARD);
    intent.putExtra(USE_SPECIFIC_SERVER, useSpecificServer);
    intent.putExtra(SERVER_ADDRESS, serverAddress);
    intent.putExtra(SERVER_PORT, serverPort);
    intent.putExtra(LINK_TYPE, NFC);
    // A Tag is Parcelable, so it travels in the intent and the service casts it back to Tag.
    intent.putExtra(NFC_PARCELABLE, tag);
    
    return intent;
  }

  /**
   * Any key missing from the intent yields a null field. For example, decoding a failure broadcast
   * gives a PersonInfo whose fields are all null.
   */
  public static PersonInfo generatePersonInfoFromIntent(Intent data) {
    PersonInfo info = new PersonInfo();
    info.setName(data.getStringExtra(NAME));
    info.setSex(data.getStringExtra(SEX));
    info.setAddress(data.getStringExtra(ADDRESS));
    info.setBirthday(data.getStringExtra(BIRTHDAY));
    info.setIdNumber(data.getStringExtra(IDNUMBER));
    info.setTermBegin(data.getStringExtra(TERM_BEGIN));
    info.setTermEnd(data.getStringExtra(TERM_END));
    info.setIssueAuthority(data.getStringExtra(ISSUE_AUTHORITY));
    info.setNation(data.getStringExtra(NATION));
    info.setGuid(data.getStringExtra(GUID));
    info.setPhoto(data.getByteArrayExtra(PHOTO));
    info.setFingerPrint(data.getByteArrayExtra(FINGER_PRINT));

    return info;
  }
}
