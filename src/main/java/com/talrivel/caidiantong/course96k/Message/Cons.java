/*
 * Integer codes 1 to 9, each distinct, naming download states and events such as progress updates,
 * completion, errors and task deletion.
 */
package com.talrivel.caidiantong.course96k.Message;

public class Cons {

    public static int HASDOWNLOAD = 1;//已经下载完成
    public static int PAUSE_DOWNLOAD = 2;//暂停下载
    public static int UPDATE_DOWNLOAD_PROGRESS = 3;//更新下载进度
    public static int DOWNLOAD_FINISH = 4;//下载完成
    public static int DOWNLOAD_ERROR = 5;//下载错误
    public static int DOWNLOAD_DELETE = 6;//删除任务
    public static int ADD_DOWNLOAD_SUCCESS = 7;//添加下载成功
    public static int STOP_DOWNLOAD = 8;//停止下载
    public static int WAIT_DOWNLOAD = 9;//等待下载
   

}
