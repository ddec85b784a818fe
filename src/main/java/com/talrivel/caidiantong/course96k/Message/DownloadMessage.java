/*
 * Plain mutable holder pairing a message type code with progress and its DownloadInfo.
 */
package com.talrivel.caidiantong.course96k.Message;

import com.koo96.sdk.DownloadInfo;

public class DownloadMessage{

    public int type;//消息类型
    public int progress;//下载进度
    public DownloadInfo downloadInfo;//下载信息

}
