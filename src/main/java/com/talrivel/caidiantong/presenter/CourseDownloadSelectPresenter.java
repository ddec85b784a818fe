/*
 * Loads a page of downloadable course items and, when asked, checks with the server whether one
 * lesson may be downloaded before queuing it. download first calls the model's downloadCheck. A
 * successful answer with a non-empty URL is then matched against the local greenDAO download
 * table, so video or audio that is already stored is turned away. Only after that is
 * DownloadManager initialised. The inner listener carries the lesson details across that
 * asynchronous init and, when it completes, starts MyDownLoadService with them as intent extras,
 * while every download outcome reaches the view through showDownloadStatuesInfo.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.koo96.sdk.DownloadManager;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.contract.CourseDownloadSelectContract;
import com.talrivel.caidiantong.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.caidiantong.course96k.download.greendao.GreenDaoManager;
import com.talrivel.caidiantong.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.caidiantong.course96k.service.MyDownLoadService;
import com.talrivel.caidiantong.course96k.video.Const96k;
import com.talrivel.caidiantong.entity.CourserDownListEntity;
import com.talrivel.caidiantong.entity.DownloadInfo;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.CourseDownloadSelectModel;

import io.reactivex.functions.Consumer;

public class CourseDownloadSelectPresenter extends BasePresenter<CourseDownloadSelectContract.View>
        implements CourseDownloadSelectContract.Presenter{

    /**
     * Model behind both the course-list request and the per-lesson download check; created once in
     * the constructor and shared by every call.
     */
    private CourseDownloadSelectModel courseDownloadSelectModel;
    /**
     * Extra keys under which onComplete hands lesson data to MyDownLoadService; whatever reads
     * these extras has to use the same four strings.
     */
    private String FILETYPE = "fileType";
    private String VIDEOURL = "videoUrl";
    private String COURSENAME = "courseName";
    private String COURSEIMG = "courseImg";
    private PublicEntity testEntity;

    public CourseDownloadSelectPresenter(){

        courseDownloadSelectModel = new CourseDownloadSelectModel();
    }

    @Override
    public void findDownloadCourse(int currentPage,int totalCount,int textbook) {
        // The loading view is shown first; success swaps to the content view before passing the
        // entity, while the error path only calls showDataError with the throwable's message.
        mView.showLoadingView();
        addSubscription(courseDownloadSelectModel.findDownloadCourse(currentPage, totalCount,textbook)
                .subscribe(new Consumer<CourserDownListEntity>() {
                    @Override
                    public void accept(CourserDownListEntity publicEntity) throws Exception {
                        mView.showContentView();
                        mView.showDataSuccess(publicEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void download(int userId, final int kpointId, boolean isok,String kopintName,String courseName,String catalogName,String courseImg) {

        // kpointId goes only to the server check; the names and cover image are not sent there and
        // are kept for the listener and the service intent.
        addSubscription(courseDownloadSelectModel.downloadCheck(userId,kpointId)
                .subscribe(new Consumer<DownloadInfo>() {
                    @Override
                    public void accept(DownloadInfo downInfo) throws Exception {
                        if(downInfo.isSuccess()) {
                            DownloadInfo.DownLoadInfoEntity downLoadInfoEntity = downInfo.getEntity();
                            String videoUrl = downLoadInfoEntity.getVideoUrl();
                            String fileType = downLoadInfoEntity.getFileType();
                            // A null or empty URL stops here, before any database lookup or
                            // downloader init, so nothing is queued.
                            if(TextUtils.isEmpty(videoUrl)){
                                mView.showDownloadStatuesInfo("无视频路径");
                                return;
                            }
                            if("VIDEO".equals(fileType)){
                                // Looks up the local record whose DownloadId is the URL plus
                                // ".1.10", so a URL u is matched as "u.1.10"; greenDAO's unique()
                                // returns null when no row matches and throws when more than one
                                // does.
                                OwnDownloadInfo dateDb = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao()
                                        .queryBuilder()
                                        .where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoUrl+ ".1.10"))
                                        .build()
                                        .unique();
                                if(dateDb!=null){
                                    mView.showDownloadStatuesInfo("该视频已下载");
                                    return;
                                }else{
                                    // No stored video was found, so the view gets an interim
                                    // status and the flow falls through to the audio check and
                                    // then the downloader init.
                                    mView.showDownloadStatuesInfo("查询是否下载");
                                }
                            }

                            // Audio uses the same lookup with the ".3.10" suffix; a file type
                            // other than VIDEO or AUDIO skips both lookups and goes straight to
                            // init.
                            if("AUDIO".equals(fileType)){
                                OwnDownloadInfo dateDb = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao()
                                        .queryBuilder()
                                        .where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoUrl+".3.10"))
                                        .build()
                                        .unique();
                                if(dateDb!=null){
                                    mView.showDownloadStatuesInfo("该音频已下载");
                                    return;
                                }
                            }
                            // Init completes asynchronously, so the lesson details travel in the
                            // listener and the service is started from its onComplete once the
                            // download root at Const96k.DOWNLOAD_PATH is ready.
                            DownloadManager.init(Const96k.DOWNLOAD_PATH,new MyOnDownloaderInitCompleteListener(fileType,videoUrl,kopintName,courseName,courseImg));
                        }else{
                            // The order of tests decides the message: isok is checked before
                            // userId, so a true isok reports that the video cannot be downloaded
                            // even when userId is 0.
                            if(isok){
                                mView.showDownloadStatuesInfo("该视频无法下载");
                            }else if(userId==0){
                                mView.showDownloadStatuesInfo("请登录购买后下载");
                            }else{
                                mView.showDownloadStatuesInfo("请购买后下载");
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures are shown as the raw throwable text prefixed
                        // with onError, through the same status channel as the normal messages.
                        mView.showDownloadStatuesInfo("onError"+throwable.toString());
                    }
                }));

    }

    /**
     * Holds one lesson's file type, URL, names and cover image for the duration of a single
     * DownloadManager.init call; a new instance is made per download request.
     */
    private class MyOnDownloaderInitCompleteListener implements DownloadManager.OnDownloaderInitCompleteListener {
        private String videoUrl;
        private String kopintName;
        private String courseName;
        private String fileType;
        private String courseImg;
        public MyOnDownloaderInitCompleteListener( String fileType,String videoUrl,String kopintName,String courseName,String courseImg) {
            this.videoUrl = videoUrl;
            this.kopintName = kopintName;
            this.fileType = fileType;
            this.courseImg = courseImg;
            this.courseName = courseName;
        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onComplete() {
            // Course and lesson names are joined with "&" into one title, e.g. "Tax" and "Lesson
            // 3" become "Tax&Lesson 3", which is sent as the courseName extra.
            String courseTitle = courseName+"&"+kopintName;
            Intent intent = new Intent(context, MyDownLoadService.class);
            intent.putExtra(FILETYPE,fileType);
            intent.putExtra(VIDEOURL,videoUrl);
            intent.putExtra(COURSENAME,courseTitle);
            intent.putExtra(COURSEIMG,courseImg);
            // Starts the service through the presenter's inherited context and only then reports
            // success to the view.
            context.startService(intent);
            mView.showDownloadStatuesInfo("加入下载成功");
        }
    }
}
