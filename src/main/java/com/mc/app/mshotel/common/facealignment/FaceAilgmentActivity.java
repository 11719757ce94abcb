package com.mc.app.mshotel.common.facealignment;

import com.mc.app.mshotel.activity.NoIdentActivity;

/**
 * 识别入住: the check-in of NoIdentActivity with the guest's ID card read and the face compared.
 */
public class FaceAilgmentActivity extends NoIdentActivity {
}
