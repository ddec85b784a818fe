/*
 * Shared constants for course media: string keys for download and playback URLs, integer type
 * codes for low and high video and audio variants, file suffixes, the default download directory
 * and play-mode keys.
 */
package com.talrivel.caidiantong.course96k.video;

import android.os.Environment;

public interface Const96k {


    String DOWNLOAD96K_LOW_URL = "96k_low_url";
    String DOWNLOAD96K_HIGH_URL = "96k_high_url";
    String DOWNLOAD96K_AUDIO_URL = "96k_audio_url";

    /**
     * mp3格式 链接
     */
    String MP3_AUDIO_URL = "mp3_audio_url";
    String MP3_HIGH_AUDIO_URL = "mp3_high_audio_url";
    /**
     * 视频的type类型
     */
    int VIDEO_ONE_LOW = 0;
    /**
     * Video codes run 0 to 3 with even values low quality and odd values high; audio codes follow
     * the same pattern from 4 to 7.
     */
    int VIDEO_ONE_HIGH = 1;
    int VIDEO_TWO_LOW = 2;
    int VIDEO_TWO_HIGH = 3;


    /**
     * 音频的type类型
     */
    int AUDIO_ONE_LOW = 4;
    int AUDIO_ONE_HIGH = 5;
    int AUDIO_TWO_LOW = 6;
    int AUDIO_TWO_HIGH = 7;

    /**
     * The video and audio suffixes differ only in their middle digit.
     */
    String VIDEO_SUFFIX = ".1.10";
    String AUDIO_SUFFIX = ".3.10";

    /**
     * 默认存放目录
     */
    String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath() + "/EducationNSK";

    String VIDEO_HIGH_URL = "video_high_url";
    String VIDEO_LOW_URL  = "video_low_url";
    String VIDEO_LOW_15X_URL= "video_low_15x_url";
    String VIDEO_LOW_12X_URL = "video_low_12x_url ";

    /**
     * 离线播放
     */
    String LOCAL_PLAY = "local_play";
    /**
     * 在线播放
     */
    String ONLINE_PLAY = "online_play";

}
