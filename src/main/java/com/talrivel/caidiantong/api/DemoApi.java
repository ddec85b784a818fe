package com.talrivel.caidiantong.api;

import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.added.bean.AddressListBean;
import com.talrivel.caidiantong.added.bean.AreaListBean;
import com.talrivel.caidiantong.added.bean.CalenderBean;
import com.talrivel.caidiantong.added.bean.CalenderDetailBean;
import com.talrivel.caidiantong.added.bean.CalenderTaskListBean;
import com.talrivel.caidiantong.added.bean.CollectionListBean;
import com.talrivel.caidiantong.added.bean.CourseAllListBean;
import com.talrivel.caidiantong.added.bean.CourseSignBean;
import com.talrivel.caidiantong.added.bean.ExamAudioBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCatalogBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCommentBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCourseDetailBean;
import com.talrivel.caidiantong.added.bean.FaceGiveListBean;
import com.talrivel.caidiantong.added.bean.FaceGivePlaceBean;
import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.added.bean.FreeCourseBean;
import com.talrivel.caidiantong.added.bean.HomeCourseBean;
import com.talrivel.caidiantong.added.bean.HomeFreeBean;
import com.talrivel.caidiantong.added.bean.HomeInfoBean;
import com.talrivel.caidiantong.added.bean.HomeStudentBean;
import com.talrivel.caidiantong.added.bean.MyFaveGiveCatalogBean;
import com.talrivel.caidiantong.added.bean.TeacherCourseBean;
import com.talrivel.caidiantong.entity.ActivationEntity;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.AgentUserListBean;
import com.talrivel.caidiantong.entity.AllChildSubjectEntity;
import com.talrivel.caidiantong.entity.AllCommentEntity;
import com.talrivel.caidiantong.entity.AllReplyEntity;
import com.talrivel.caidiantong.entity.AllSubjectEntity;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.BaseListEntity;
import com.talrivel.caidiantong.entity.BindingEntity;
import com.talrivel.caidiantong.entity.CheckAgentAccountEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.entity.ClassDetailEntity;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.entity.CouponEntity;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.CourseExamEntity;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.CreatOrderEntity;
import com.talrivel.caidiantong.entity.DataCheckSignInEntity;
import com.talrivel.caidiantong.entity.DateCheckIChectEntity;
import com.talrivel.caidiantong.entity.DateCheckSaveSingInEntity;
import com.talrivel.caidiantong.entity.DateCheckTotalEntity;
import com.talrivel.caidiantong.entity.ExamForCourseEntity;
import com.talrivel.caidiantong.entity.ExamMajorTvEntity;
import com.talrivel.caidiantong.entity.ExperListEntity;
import com.talrivel.caidiantong.entity.ExpertQuestionListEntity;
import com.talrivel.caidiantong.entity.ExtensionEntity;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.GiftCardEntity;
import com.talrivel.caidiantong.entity.GoToPayEntity;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.InComeListBean;
import com.talrivel.caidiantong.entity.InformationDataListEntity;
import com.talrivel.caidiantong.entity.InformationListEntity;
import com.talrivel.caidiantong.entity.InformationTypeListEntity;
import com.talrivel.caidiantong.entity.JudgeThirdPartySignEntity;
import com.talrivel.caidiantong.entity.LastPlayHistoryEntity;
import com.talrivel.caidiantong.entity.LearningEntity;
import com.talrivel.caidiantong.entity.LikeTopicEntity;
import com.talrivel.caidiantong.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.caidiantong.entity.LiveCourseDetailEntity;
import com.talrivel.caidiantong.entity.LiveCourseListEntity;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.entity.MyAccountEntity;
import com.talrivel.caidiantong.entity.MyAccountListEntity;
import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.entity.MyOrderEntity;
import com.talrivel.caidiantong.entity.MyPlayHistoryEntity;
import com.talrivel.caidiantong.entity.MyQuestionEntity;
import com.talrivel.caidiantong.entity.PayAgainEnity;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.entity.PlayInfoEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.PublicStringEntity;
import com.talrivel.caidiantong.entity.PublishTopicEntity;
import com.talrivel.caidiantong.entity.PutQuestionEntity;
import com.talrivel.caidiantong.entity.QueryPayTypeEntity;
import com.talrivel.caidiantong.entity.QuestionAttendEntity;
import com.talrivel.caidiantong.entity.QuestionClassificationEntity;
import com.talrivel.caidiantong.entity.QuestionListEntity;
import com.talrivel.caidiantong.entity.QuestionTeacherDetailEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;
import com.talrivel.caidiantong.entity.RefreshPriceEntity;
import com.talrivel.caidiantong.entity.RsaEntity;
import com.talrivel.caidiantong.entity.SettlementIncomeEntity;
import com.talrivel.caidiantong.entity.SettlementListEntity;
import com.talrivel.caidiantong.entity.StudyNewEntity;
import com.talrivel.caidiantong.entity.StudyNewFreeLiveEntity;
import com.talrivel.caidiantong.entity.StudyNewMajorEntity;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;
import com.talrivel.caidiantong.entity.TeacherInfoEntity;
import com.talrivel.caidiantong.entity.TopicCommentEntity;
import com.talrivel.caidiantong.entity.TopicDetailsEntity;
import com.talrivel.caidiantong.entity.TopicEntity;
import com.talrivel.caidiantong.entity.UserMemberBuyRecord;
import com.talrivel.caidiantong.entity.UserMemberEntity;
import com.talrivel.caidiantong.entity.UserMemberListEntity;
import com.talrivel.caidiantong.entity.UserUnreadMsgEntity;
import com.talrivel.caidiantong.entity.VersionCheckEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamRecordCardEntity;
import com.talrivel.caidiantong.exam.entity.ExamListEntity;
import com.talrivel.caidiantong.exam.entity.ExamMyHistoryEntity;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;
import com.talrivel.caidiantong.exam.entity.ExamQusDetailsEntity;
import com.talrivel.caidiantong.exam.entity.ExamSelectSubject;
import com.talrivel.caidiantong.exam.entity.ExamSitesEntity;
import com.talrivel.caidiantong.exam.entity.FreeCustomSubjectEntity;
import com.talrivel.caidiantong.exam.entity.GroupExamRecordEntity;
import com.talrivel.caidiantong.exam.entity.MyExamCountEntity;
import com.talrivel.caidiantong.exam.entity.QuestionType;
import com.talrivel.caidiantong.exam.entity.SelfEvaluationEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求借口
 */
public interface DemoApi {
    //学堂表头
    String ONLINESCHOOL = "268xue:OLScool";
    //社区表头
    String CONMUNITY = "268xue:social";
    //考试表头
    String EXAM = "268xue:exam";
    //普通
    String IMG = "268xue:img";

    /**
     * 获取加密的RSA公钥
     *
     * @return
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/getKeyMap")
    Observable<RsaEntity> getSignKey(@Field("privateKey") String privateKey,
                                     @Field("sign") String sign,
                                     @Field("timestamps") String timestamps);


    /**
     * 注册获取验证码
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/sendMobileCode")
    Observable<PublicEntity> sendMobileCode(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("mobile") String mobile,
                                            @Field("status") String status);

    /**
     * 提交注册
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<PublicEntity> registerAccount(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("mobile") String mobile,
                                             @Field("code") String code,
                                             @Field("userPassword") String userPassword,
                                             @Field("from") String from,
                                             @Field("rsaSign") String rsaSign,
                                             @Field("distinct_id") String distinct_id,
                                             @Field("pageview") String pageview);

    /**
     * 提交登录
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<PublicEntity> gotoLogin(@Field("privateKey") String privateKey,
                                       @Field("sign") String sign,
                                       @Field("timestamps") String timestamps,
                                       @Field("account") String account,
                                       @Field("userPassword") String userPassword,
                                       @Field("rsaSign") String rsaSign,
                                       @Field("distinct_id") String distinct_id,
                                       @Field("pageview") String pageview);

    /**
     * 获取用户信息
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/getUserInfo")
    Observable<PublicEntity> getUserInfo(@Field("privateKey") String privateKey,
                                         @Field("sign") String sign,
                                         @Field("timestamps") String timestamps,
                                         @Field("userId") String userId);

    /**
     * 第三方登录绑定账号
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/bindingApp")
    Observable<PublicEntity> loginBinding(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("appType") String appType,
                                          @Field("appId") String appId,
                                          @Field("cusName") String cusName,
                                          @Field("avatar") String avatar,
                                          @Field("from") String from);

    /**
     * 完善个人数据
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/perfectTheData")
    Observable<PublicEntity> completeInformation(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("sessionId") String sessionId,
                                                 @Field("mobileCode") String mobileCode,
                                                 @Field("mobile") String mobile);

    /**
     * 绑定手机号
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/perfectTheData")
    Observable<PublicEntity> bindingPhoneNum(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("sessionId") String sessionId,
                                             @Field("mobileCode") String mobileCode,
                                             @Field("mobile") String mobile);

    /**
     * 设置密码
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/setPerfectPwd")
    Observable<PublicEntity> setPerfectPwd(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("userId") String userId,
                                           @Field("token") String token,
                                           @Field("userPassword") String userPassword,
                                           @Field("confirmPassword") String confirmPassword,
                                           @Field("rsaSign") String rsaSign);

    /**
     * 忘记密码
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/retrieveUpdatePassword")
    Observable<PublicEntity> findBackPassword(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("mobile") String mobile,
                                              @Field("mobileCode") String mobileCode,
                                              @Field("password") String password,
                                              @Field("confirmPwd") String confirmPwd,
                                              @Field("rsaSign") String rsaSign);

    /**
     * 获取系统广告
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/advert/advertList")
    Observable<BaseListEntity> getBanner(@Field("privateKey") String privateKey,
                                         @Field("sign") String sign,
                                         @Field("timestamps") String timestamps);


    /**
     * 获取所有机构课程列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/getAllCourseList")
    Observable<CourseListEntity> getCourseListData(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("currentPage") String currentPage,
                                                   @Field("orderType") String orderType,
                                                   @Field("courseName") String courseName,
                                                   @Field("subjectIds") String subjectIds,
                                                   @Field("teacherIds") String teacherIds,
                                                   @Field("courseTypeKey") String courseTypeKey,
                                                   @Field("isNotTypeKey") String isNotTypeKey);

    /**
     * 获取所有机构课程列表
     */
    @FormUrlEncoded
    @POST("api/course/getAllCourseList")
    Observable<CourseListEntity> getCourseListData(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("teacherIds") String teacherIds,
                                                   @Field("isNotTypeKey") String isNotTypeKey,
                                                   @Field("currentPage") String currentPage);

    /**
     * 根据课程ID查询课程信息
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/getCourseInfoById")
    Observable<CourseDetailEntity.DetailEntity> getCourseDetail(@Field("privateKey") String privateKey,
                                                                @Field("sign") String sign,
                                                                @Field("timestamps") String timestamps,
                                                                @Field("userId") String userId,
                                                                @Field("courseId") String courseId);

    /**
     * 获取课程详情目录
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/getCourseCatalogByCourseId")
    Observable<CourseDetailEntity.DirectoryNewCatalogEntity> getCourseDirectory(@Field("privateKey") String privateKey,
                                                                                @Field("sign") String sign,
                                                                                @Field("timestamps") String timestamps,
                                                                                @Field("courseId") String courseId,
                                                                                @Field("buyCourseId") String buyCourseId,
                                                                                @Field("userId") String userId);

    /**
     * 获取课堂订单列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/getCourseBuyCourseBuyRecordById")
    Observable<ActivationEntity> getActivationList(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId,
                                                   @Field("recordId") String recordId);


    /**
     * 获取套餐课程列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/getCourseInfoById")
    Observable<CourseDetailEntity.DirectoryNewCourseEntity> getPackageCourseLit(@Field("privateKey") String privateKey,
                                                                                @Field("sign") String sign,
                                                                                @Field("timestamps") String timestamps,
                                                                                @Field("courseId") String courseId,
                                                                                @Field("userId") String userId);


    /**
     * 根据CpackageId查询CpackageCourseList子课程
     */
    @FormUrlEncoded
    @POST("api/course/findCpackageByCourseId")
    Observable<CourseDetailEntity.DetailEntity> findCpackageByCourseId(@Field("privateKey") String privateKey,
                                                                       @Field("sign") String sign,
                                                                       @Field("timestamps") String timestamps,
                                                                       @Field("courseId") String cPackageId);

    /**
     * 根据课程ID查询学员评价
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/comment/listComment")
    Observable<CourseDetailEntity.FeedBackEntity> getCourseComment(@Field("privateKey") String privateKey,
                                                                   @Field("sign") String sign,
                                                                   @Field("timestamps") String timestamps,
                                                                   @Field("courseId") String courseId,
                                                                   @Field("catalogId") String catalogId,
                                                                   @Field("currentPage") String currentPage);

    /**
     * 保存评论
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/comment/saveComment")
    Observable<PublicEntity> commentCourse(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("courseId") String courseId,
                                           @Field("catalogId") String catalogId,
                                           @Field("userId") String userId,
                                           @Field("quality") String quality,
                                           @Field("teach") String teach,
                                           @Field("comment") String comment,
                                           @Field("feel") String feel);

    /**
     * 添加课程
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/activationPackage")
    Observable<ActivationEntity> activationComb(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("courseIds") String courseIds,
                                                @Field("recordId") String recordId,
                                                @Field("userId") String userId);

    /**
     * 获取我的所有课程
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/myCourseList")
    Observable<MyCourseEntity> getMyCourseList(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId,
                                               @Field("courseTypeKey") String courseTypeKey,
                                               @Field("currentPage") String currentPage);


    /**
     * 我的订单列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/order/queryUserOrderList")
    Observable<MyOrderEntity> getMyOrderList(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId,
                                             @Field("currentPage") String currentPage);

    /**
     * 获取播放凭证
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("/api/play/checkPlay")
    Observable<PlayInfoEntity> getVideoPlaySign(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("courseId") String courseId,
                                                @Field("catalogId") String catalogId,
                                                @Field("userId") String userId,
                                                @Field("buyCourseId") String buyCourseId,
                                                @Field("prevCatalogId") String prevCatalogId);

    /**
     * 更新课程学习记录
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/play/record/savePlayRecord")
    Observable<PublicEntity> saveStudyRecord(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("courseId") String courseId,
                                             @Field("catalogId") String catalogId,
                                             @Field("duration") String duration,
                                             @Field("buyCourseId") String buyCourseId,
                                             @Field("finish") String finish,
                                             @Field("source") String source,
                                             @Field("userId") String userId);

    /**
     * 保存播放流水记录
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/play/record/savePlayRecordFlow")
    Observable<PublicEntity> savePlayRecordFlow(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("courseId") String courseId,
                                                @Field("catalogId") String catalogId,
                                                @Field("duration") String duration,
                                                @Field("buyCourseId") String buyCourseId,
                                                @Field("materialTypeKey") String materialTypeKey,
                                                @Field("finish") String finish,
                                                @Field("source") String source,
                                                @Field("userId") String userId);

    /**
     * 更新课程学习记录（本地）
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/play/record/saveOfflinePlayRecord")
    Observable<PublicEntity> saveLocalPlayRecord(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("courseId") String courseId,
                                                 @Field("videoCode") String videoCode,
                                                 @Field("userId") String userId,
                                                 @Field("duration") String duration);

    /**
     * 获取视频码率
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/play/loadPlayData")
    Observable<PlayCodeInfoEntity> getVideoPlayCode(@Field("privateKey") String privateKey,
                                                    @Field("sign") String sign,
                                                    @Field("timestamps") String timestamps,
                                                    @Field("palySign") String palySign);


    /**
     * 查询章节课后作业
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/play/exercises/listInClassExercise")
    Observable<CourseExamEntity> getCourseExam(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("courseId") String courseId,
                                               @Field("catalogId") String catalogId,
                                               @Field("userId") String userId);

    /**
     * 查询章节课后作业（题目详情）
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/play/exercises/listInClassExercise")
    Observable<ExamQusDetailsEntity> getNewCourseExam(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("courseId") String courseId,
                                                      @Field("catalogId") String catalogId,
                                                      @Field("userId") String userId);

    /**
     * 保存课后作业
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/play/exercises/saveExercises")
    Observable<ExamForCourseEntity> saveCourseExam(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("courseId") String courseId,
                                                   @Field("catalogId") String catalogId,
                                                   @Field("userId") String userId,
                                                   @Field("examRecordId") String examRecordId);

    /**
     * 获取所有推荐列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/queryRecommendedCourseList")
    Observable<RecommendEntity> getRecommendList(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId);


    /**
     * 上传图片
     */
    @Multipart
    @Headers(IMG)
    @POST("api/upload/uploadImgFile")
    Observable<ImgEntity> updateImg(@Part List<MultipartBody.Part> parts);


    /**
     * 获取问题回复列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/queryReplyListByQaId")
    Observable<QuestionListEntity> getCommentListByQuestionId(@Field("privateKey") String privateKey,
                                                              @Field("sign") String sign,
                                                              @Field("timestamps") String timestamps,
                                                              @Field("questionId") String questionId,
                                                              @Field("currentPage") int currentPage);

    /**
     * 获取子回复列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/getChildReplyListByReplyId")
    Observable<AllReplyEntity> getChildReplyListByReplyId(@Field("privateKey") String privateKey,
                                                          @Field("sign") String sign,
                                                          @Field("timestamps") String timestamps,
                                                          @Field("replyId") String replyId,
                                                          @Field("currentPage") String currentPage);

    /**
     * 获取老师信息
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/teacher/getTeacherInfo")
    Observable<TeacherInfoEntity> getTeacherInfoData(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("teacherId") String teacherId);

    /**
     * 查询老师问题数
     */
    @FormUrlEncoded
    @POST("api/teacher/findQaTeacher")
    Observable<PublicEntity> getTeacherQACount(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("teacherId") String teacherId);


    /**
     * 获取提问分类
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/initSaveQuestion")
    Observable<QuestionClassificationEntity> getQuestionClassification(@Field("privateKey") String privateKey,
                                                                       @Field("sign") String sign,
                                                                       @Field("timestamps") String timestamps,
                                                                       @Field("teacherId") String teacherId);

    /**
     * 获取老师提问详情
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/findQuestionById")
    Observable<QuestionTeacherDetailEntity> getQuestionDetailData(@Field("privateKey") String privateKey,
                                                                  @Field("sign") String sign,
                                                                  @Field("timestamps") String timestamps,
                                                                  @Field("userId") String userId,
                                                                  @Field("questionId") String questionId);

    /**
     * 获取所有专家列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/teacher/findAllTeacherList")
    Observable<ExperListEntity> getExperListData(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("currentPage") String currentPage);

    /**
     * 根据专家ID获取专家提问
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/getQuestionListByTeacherId")
    Observable<ExpertQuestionListEntity> getExperQuestionListData(@Field("privateKey") String privateKey,
                                                                  @Field("sign") String sign,
                                                                  @Field("timestamps") String timestamps,
                                                                  @Field("teacherId") String teacherId,
                                                                  @Field("userId") String userId,
                                                                  @Field("currentPage") String currentPage);

    /**
     * 获取我的提问
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/findMyQuestionList")
    Observable<MyQuestionEntity> getMyQuestionList(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId,
                                                   @Field("currentPage") String currentPage,
                                                   @Field("queryType") String queryType);

    /**
     * 提交提问
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/saveQuestion")
    Observable<PutQuestionEntity> putQuestion(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("privacy") String privacy,
                                              @Field("typeId") String typeId,
                                              @Field("teacherId") String teacherId,
                                              @Field("context") String context,
                                              @Field("imageStr") String imageStr,
                                              @Field("userId") String userId);

    /**
     * 追问
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/saveQuestionAdd")
    Observable<PublicEntity> againAsk(@Field("privateKey") String privateKey,
                                      @Field("sign") String sign,
                                      @Field("timestamps") String timestamps,
                                      @Field("userId") String userId,
                                      @Field("questionId") String questionId,
                                      @Field("addContext") String context);

    /**
     * 回复
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/saveQuestionReply")
    Observable<PublicEntity> comment(@Field("privateKey") String privateKey,
                                     @Field("sign") String sign,
                                     @Field("timestamps") String timestamps,
                                     @Field("userId") String userId,
                                     @Field("questionId") String questionId,
                                     @Field("replyContext") String context,
                                     @Field("parentId") String parentId,
                                     @Field("toUserId") String toUserId);

    /**
     * 获取问题浏览人列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/queryAttendListByQuestionId")
    Observable<QuestionAttendEntity> getLookListByQuestionId(@Field("privateKey") String privateKey,
                                                             @Field("sign") String sign,
                                                             @Field("timestamps") String timestamps,
                                                             @Field("questionId") String questionId);

    /**
     * 关注问题/取消关注
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/qa/thumbQuestion")
    Observable<PublicEntity> questionLike(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("userId") String userId,
                                          @Field("questionId") String questionId);

    /**
     * 推送消息已读未读状态修改
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/op/updateReceiveStatus")
    Observable<MsgEntity> ChangeMsgStatus(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("id") String id,
                                          @Field("userId") String userId);

    /**
     * 推送消息删除消息
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/op/deleteReceive")
    Observable<MsgEntity> removeMsg(@Field("privateKey") String privateKey,
                                    @Field("sign") String sign,
                                    @Field("timestamps") String timestamps,
                                    @Field("id") String id);

    /**
     * 推送消息列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/op/queryUserAfficheList")
    Observable<MsgEntity> getMsgList(@Field("privateKey") String privateKey,
                                     @Field("sign") String sign,
                                     @Field("timestamps") String timestamps,
                                     @Field("userId") String userId,
                                     @Field("currentPage") String currentPage);

    /**
     * 获取优惠券列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/op/couponList")
    Observable<CouponEntity> getCouponList(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("userId") String userId,
                                           @Field("currentPage") String currentPage);

    /**
     * 获取推送消息未读数量
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/op/countReceiveAffiche")
    Observable<UserUnreadMsgEntity> getUserUnreadMsg(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("userId") String userId);

    /**
     * 获取赠品卡券列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/op/giftCardList")
    Observable<GiftCardEntity> getGiftCardList(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId,
                                               @Field("currentPage") String currentPage);

    /**
     * 激活赠品卡券
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/op/activateGiftCardCode")
    Observable<GiftCardEntity> activationCard(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("userId") String userId,
                                              @Field("id") String id,
                                              @Field("code") String code,
                                              @Field("codePwd") String codePwd);

    /**
     * 保存反馈意见
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/op/saveUpdateFeedBack")
    Observable<PublicEntity> putSysFeedback(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("userId") String userId,
                                            @Field("feedBackEmail") String feedBackEmail,
                                            @Field("context") String context);

    /**
     * 修改用户信息
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/updateUserInfo")
    Observable<PublicEntity> updateUserInfo(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("userId") String userId,
                                            @Field("nickname") String nickname,
                                            @Field("realName") String realName,
                                            @Field("gender") String gender,
                                            @Field("birthday") String birthday,
                                            @Field("userInfo") String userInfo);

    /**
     * 修改头像
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/updateUserAvatar")
    Observable<PublicEntity> updateUserAvatar(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("userId") String userId,
                                              @Field("avatar") String avatar);

    /**
     * 获取设置的科目
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/myAcademic")
    Observable<LearningEntity> myAcademic(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("userId") String userId);


    /**
     * 选择完善二级科目
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/savePerfectSubject")
    Observable<PublicEntity> setUserSubjectData(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("sessionId") String sessionId,
                                                @Field("parentId") String parentId,
                                                @Field("childIds") String childIds);


    /**
     * 完善专业和科目
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/perfectSubject")
    Observable<VocationNewEntity> getVocationDataText(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps);

    /**
     * 查询个人专业科目
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/querySubjectList")
    Observable<AllSubjectEntity> querySubjectList(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("userId") String userId);

    /**
     * 获取我的成绩
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/examIndexUserData")
    Observable<MyExamCountEntity> getExamData(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("userId") String userId);


    /**
     * 提交错题纠错
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/saveExamQuestionCorrect")
    Observable<PublicEntity> errorCurrection(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId,
                                             @Field("questionId") String questionId,
                                             @Field("content") String content,
                                             @Field("images") String images);

    /**
     * 获取答题卡
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/load/loadExamRecordCard")
    Observable<ExamRecordCardEntity> getExamCard(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId,
                                                 @Field("examRecordId") String examRecordId);

    /**
     * 开始考试
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/startExamination")
    Observable<ExamQusDetailsEntity> startExam(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId,
                                               @Field("examRecordId") String examRecordId);

    /**
     * 提交未完成考试
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/saveQuestionRecord")
    Observable<PublicEntity> saveQuestionRecord(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("examRecordId") String examRecordId,
                                                @Field("questionRecordId") String questionRecordId,
                                                @Field("userAnswer") String userAnswer);

    /**
     * 考试完成
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/finishExam")
    Observable<PublicEntity> saveExamRecord(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("userId") String userId,
                                            @Field("examRecordId") String examRecordId,
                                            @Field("examTime") String examTime,
                                            @Field("status") String status);

    /**
     * 完成阅卷
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/finishMarkExam")
    Observable<PublicEntity> examMark(@Field("privateKey") String privateKey,
                                      @Field("sign") String sign,
                                      @Field("timestamps") String timestamps,
                                      @Field("userId") String userId,
                                      @Field("examRecordId") String examRecordId);

    /**
     * 修改题目得分
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/updateQuestionRecordScore")
    Observable<PublicEntity> examMarkScore(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("userId") String userId,
                                           @Field("id") String id,
                                           @Field("type") String type,
                                           @Field("index") String index,
                                           @Field("score") String score);

    /**
     * 再次考试
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/examAgain")
    Observable<CreateCustomExamEntity> startAgainExam(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId,
                                                      @Field("examRecordId") String examRecordId);

    /**
     * 10+再次考试
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/tenFiveQuestion")
    Observable<CreateCustomExamEntity> startNumAgainExam(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") String userId,
                                                         @Field("examRecordId") String examRecordId);

    /**
     * 我的考试历史
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/history")
    Observable<ExamMyHistoryEntity> getExamHistory(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId,
                                                   @Field("currentPage") String currentPage,
                                                   @Field("order") String order,
                                                   @Field("type") String type);

    /**
     * 获取考试列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/bank/examList")
    Observable<ExamListEntity> getExamListData(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("currentPage") String currentPage,
                                               @Field("order") String order,
                                               @Field("subjectIds") String subjectIds,
                                               @Field("year") String year,
                                               @Field("userId") String userId);

    /**
     * 开始真题考试
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/bank/goToExam")
    Observable<CreateCustomExamEntity> startTrueExam(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("userId") String userId,
                                                     @Field("examId") String examId);

    /**
     * 考试详情
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/load/loadExamQuestionRecordList")
    Observable<ExamQuestionEntity> getExamQuestion(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId,
                                                   @Field("type") String type,
                                                   @Field("examRecordId") String examRecordId,
                                                   @Field("currentPage") String currentPage);

    /**
     * 查询考试科目
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/selectExamSubject")
    Observable<ExamSelectSubject> getExamSubject(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId);


    /**
     * 查询考试学习科目
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/lore/lorePoint")
    Observable<ExamSitesEntity> getTestSite(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("subjectIds") String subjectIds);

    /**
     * 点击知识点速记
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/lore/pointExam")
    Observable<CreateCustomExamEntity> startPointExam(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId,
                                                      @Field("pointId") String pointId,
                                                      @Field("subjectIds") String subjectIds);


    /**
     * 考试报告
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/exam/record/examResult")
    Observable<SelfEvaluationEntity> getExamReport(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("examRecordId") String examRecordId,
                                                   @Field("userId") String userId);

    /**
     * 查询题型
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/custom/exam/queryQType")
    Observable<QuestionType> getExamQuestionType(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId);

    /**
     * 自定义考试
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/custom/exam/createCustomExamRecord")
    Observable<CreateCustomExamEntity> startExamFreeCustom(@Field("privateKey") String privateKey,
                                                           @Field("sign") String sign,
                                                           @Field("timestamps") String timestamps,
                                                           @Field("userId") String userId,
                                                           @Field("custom") String custom);

    /**
     * 错题考试
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("/api/error/exam/createExamErrorRecord")
    Observable<CreateCustomExamEntity> startErrorExam(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId,
                                                      @Field("mode") String mode,
                                                      @Field("subjectIds") String subjectIds);

    /**
     * 小组考试记录
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("examApi/api/exam/custom/check")
    Observable<GroupExamRecordEntity> getGroupExamRecord(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") String userId);

    /**
     * qpp签到接口
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/saveSignIn")
    Observable<DateCheckSaveSingInEntity> saveSignIn(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("userId") String userId);

    /**
     * 获取签到数据
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/querySignInList")
    Observable<DataCheckSignInEntity> getCheckInData(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("userId") String userId,
                                                     @Field("year") String year,
                                                     @Field("month") String month);

    /**
     * 查询是否已签到
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/processingCheckIn")
    Observable<DateCheckIChectEntity> getIsCheckIn(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId);

    /**
     * 获取签到总数
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/totalSignInNum")
    Observable<DateCheckTotalEntity> getCheckInTotalData(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") String userId);

    /**
     * 第三方登录开关
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/thirdPartySwitch")
    Observable<JudgeThirdPartySignEntity> getThirdPartySign(@Field("privateKey") String privateKey,
                                                            @Field("sign") String sign,
                                                            @Field("timestamps") String timestamps);

    /**
     * 解绑第三方
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("userApi/api/user/unbindingApp")
    Observable<BindingEntity> unbinding(@Field("privateKey") String privateKey,
                                        @Field("sign") String sign,
                                        @Field("timestamps") String timestamps,
                                        @Field("appType") String appType,
                                        @Field("passWord") String passWord,
                                        @Field("userId") String userId);


    /**
     * 查询已绑定第三方
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("userApi/api/user/queryUserBundling")
    Observable<BindingEntity> queryUserBundling(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId);

    /**
     * 首页广告
     */
    @FormUrlEncoded
    @POST("api/index/queryOpAdverBanner")
    Observable<HomeFreeBean> getHomeFreeData(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId);

    /**
     * 首页课程数据
     */
    @FormUrlEncoded
    @POST("api/index/queryGroomDataList")
    Observable<HomeCourseBean> getHomeCourseData(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps);

    /**
     * 首页资讯数据
     */
    @FormUrlEncoded
    @POST("api/index/queryArareGroomDataList")
    Observable<HomeInfoBean> getHomeInfoData(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps);

    /**
     * 精选内容
     */
    @FormUrlEncoded
    @POST("api/index/findGroomDataList")
    Observable<FreeCourseBean> getHomeFreeDetail(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps);


    /**
     * 直播列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/liveCourseList")
    Observable<LiveCourseListEntity> getLiveCourseListData(@Field("privateKey") String privateKey,
                                                           @Field("sign") String sign,
                                                           @Field("timestamps") String timestamps,
                                                           @Field("currentPage") int currentPage,
                                                           @Field("orderType") int orderType,
                                                           @Field("subjectIds") String subjectIds,
                                                           @Field("courseName") String courseName);

    /**
     * 直播详情
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/liveInfo")
    Observable<LiveCourseDetailEntity> getLiveDetailData(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") int userId,
                                                         @Field("courseId") int courseId);


    /**
     * 获取直播课堂目录
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/loadLiveCatalog")
    Observable<LiveCourseDetailCatalogEntity> getLiveDetailCatalogData(@Field("privateKey") String privateKey,
                                                                       @Field("sign") String sign,
                                                                       @Field("timestamps") String timestamps,
                                                                       @Field("userId") int userId,
                                                                       @Field("courseId") int courseId);

    /**
     * 播放历史记录
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/play/record/findUserPlayRecordList")
    Observable<MyPlayHistoryEntity> getPlayHisTory(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId,
                                                   @Field("currentPage") String currentPage);

    /**
     * 最近播放记录
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/play/record/getUserLastPlayCourseRecord")
    Observable<LastPlayHistoryEntity> getLastPlayHisTory(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") String userId);

    /**
     * 获取所有班级列表
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/classes/getClassesList")
    Observable<ClassAllEntity> getAllClassList(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("className") String className,
                                               @Field("currentPage") int currentPage);

    /**
     * 获取我的班级列表
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/classes/personal/getMyClass")
    Observable<ClassAllEntity> getMyClassList(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("userId") String userId,
                                              @Field("currentPage") int currentPage);

    /**
     * 班级详情
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/classes/info")
    Observable<ClassDetailEntity> getClassDetails(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("userId") String userId,
                                                  @Field("classId") String classId);

    /**
     * 加入班级
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/classes/joinClasses")
    Observable<AddClassEntity> addClass(@Field("privateKey") String privateKey,
                                        @Field("sign") String sign,
                                        @Field("timestamps") String timestamps,
                                        @Field("userId") String userId,
                                        @Field("classId") String classId);

    /**
     * 获取班级帖子列表
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/findClassesTopicList")
    Observable<ClassTopicListEntity> getClassTopicList(@Field("privateKey") String privateKey,
                                                       @Field("sign") String sign,
                                                       @Field("timestamps") String timestamps,
                                                       @Field("classId") String classId,
                                                       @Field("currentPage") int currentPage);

    /**
     * 帖子点赞/取消点赞
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/likeTopic")
    Observable<LikeTopicEntity> likeTopic(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("userId") String userId,
                                          @Field("topicId") String topicId);

    /**
     * 发帖
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/saveClassesTopic")
    Observable<PublishTopicEntity> publishTopic(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("content") String content,
                                                @Field("title") String title,
                                                @Field("classesId") String classesId,
                                                @Field("classify") String classify,
                                                @Field("replyPermission") String replyPermission,
                                                @Field("topicImages") String topicImages,
                                                @Field("lookPermission") String lookPermission);

    /**
     * 个人中心获取帖子列表
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/myTopicList")
    Observable<ClassTopicListEntity> getMyTopic(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("which") String which,
                                                @Field("currentPage") int currentPage);

    /**
     * 热门帖子列表
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/findAllTopicList")
    Observable<ClassTopicListEntity> getHotClassList(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("currentPage") String currentPage,
                                                     @Field("userId") String userId);

    /**
     * 帖子详情
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/topicInfo")
    Observable<TopicEntity> getTopicDetails(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("userId") String userId,
                                            @Field("topicId") String topicId);

    /**
     * 获取热门祯详情下的评论
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/reply/getTopicReplyList")
    Observable<TopicDetailsEntity> getTopicDetailsComment(@Field("privateKey") String privateKey,
                                                          @Field("sign") String sign,
                                                          @Field("timestamps") String timestamps,
                                                          @Field("topicId") String topicId,
                                                          @Field("currentPage") int currentPage);

    /**
     * 帖子举报
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/saveReportTopic")
    Observable<TopicCommentEntity> topicReport(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId,
                                               @Field("content") String content,
                                               @Field("topicId") String topicId,
                                               @Field("type") String type);

    /**
     * 发帖评论
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/reply/saveTopicReply")
    Observable<TopicCommentEntity> commentTopic(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("topicId") String topicId,
                                                @Field("targetId") long targetId,
                                                @Field("content") String content,
                                                @Field("rootId") long rootId);

    /**
     * 查询全部评论
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/topic/reply/getTopicReplyList")
    Observable<AllCommentEntity> getAllComment(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("topicId") String topicId,
                                               @Field("rootId") String rootId,
                                               @Field("currentPage") int currentPage);

    /**
     * 获取文章列表
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/article/findArticleList")
    Observable<InformationDataListEntity> getDataList(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("currentPage") String currentPage,
                                                      @Field("typeId") String typeId);

    /**
     * 获取文章类型
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/article/findArticleTypeList")
    Observable<InformationTypeListEntity> getFindType(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps);

    /**
     * 获取文章详情
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/article/findArticleInfo")
    Observable<InformationListEntity> getFindInfo(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("articleId") String articleId);

    /**
     * 获取所有首页数据
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/index/indexDataOne")
    Observable<StudyNewMajorEntity> getMajorList(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps);

    /**
     * 获取所有首页数据
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/index/indexDataTwo")
    Observable<StudyNewEntity> getMainNewLiveCourseList(@Field("privateKey") String privateKey,
                                                        @Field("sign") String sign,
                                                        @Field("timestamps") String timestamps);

    /**
     * 获取最近一次筛选的科目
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/exam/getUserLastSelectSubject")
    Observable<ExamMajorTvEntity> getMajorTv(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId);

    /**
     * 保存选择的科目
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/exam/saveExamSelectSubject")
    Observable<ExamSelectSubject> setSubject(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId,
                                             @Field("subjectIds") String subjectIds);

    /**
     * 获取所有首页数据
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("/api/index/queryOpenCourseList")
    Observable<StudyNewFreeLiveEntity> getFreeLive(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId);

    /**
     * 直播课程列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/openCourse/queryOpenList")
    Observable<FreeLiveEntity> getFreeListListData(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("year") String year,
                                                   @Field("month") String month,
                                                   @Field("date") String date,
                                                   @Field("currentPage") String currentPage);

    /**
     * 预约课程列表
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/openCourse/queryOpenList")
    Observable<FreeLiveEntity> getHistoryLiveList(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("year") String year,
                                                  @Field("date") String date,
                                                  @Field("month") String month,
                                                  @Field("userId") String userId,
                                                  @Field("currentPage") String currentPage);

    /**
     * 直播课程预约
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/openCourse/bespeakOpen")
    Observable<PublicEntity> saveCourseOpenBespeak(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("openId") String openId,
                                                   @Field("userId") String userId);

    /**
     * 修改密码
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("/api/user/updateUserPwd")
    Observable<PublicEntity> updateUserPwd(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("userId") String userId,
                                           @Field("nowPwd") String nowPwd,
                                           @Field("newPwd") String newPwd,
                                           @Field("confirmPwd") String confirmPwd,
                                           @Field("rsaSign") String rsaSign);

    /**
     * 用户添加科目
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/userAddSubject")
    Observable<PublicEntity> userAddSubject(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("subjectIds") String subjectIds,
                                            @Field("userId") String userId);

    /**
     * 检查版本
     */
    @Headers(CONMUNITY)
    @FormUrlEncoded
    @POST("api/config/checkVersion")
    Observable<VersionCheckEntity> checkVersion(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps);

    /**
     * 推广首页
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/user/index")
    Observable<PublicEntity> popularizeMain(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("userId") String userId);

    /**
     * 获取所有专业和科目
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/querySubjectByParentIds")
    Observable<AllChildSubjectEntity> querySubjectByParentIds(@Field("privateKey") String privateKey,
                                                              @Field("sign") String sign,
                                                              @Field("timestamps") String timestamps,
                                                              @Field("userId") String userId,
                                                              @Field("parentIds") String parentIds);

    /**
     * 查看个人考试科目
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/myAcademic")
    Observable<FreeCustomSubjectEntity> getExamFreeCustomSubject(@Field("privateKey") String privateKey,
                                                                 @Field("sign") String sign,
                                                                 @Field("timestamps") String timestamps,
                                                                 @Field("userId") String userId);

    /**
     * 更换手机号
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/updateUserMobile")
    Observable<PublicEntity> bindingPhoneNumNew(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("mobile") String mobile,
                                                @Field("code") String code,
                                                @Field("oldCode") String oldCode,
                                                @Field("userId") String userId);

    /**
     * 发送验证码验证
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/verificationOldMobile")
    Observable<PublicStringEntity> checkBindingPhoneNumUser(@Field("privateKey") String privateKey,
                                                            @Field("sign") String sign,
                                                            @Field("timestamps") String timestamps,
                                                            @Field("mobile") String mobile,
                                                            @Field("mobileCode") String code);

    /**
     * 发送邮箱验证码
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/sendEmailCode")
    Observable<PublicEntity> checkBinding(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("email") String email,
                                          @Field("status") String status);

    /**
     * 操作邮箱前的验证
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/verificationOldEmail")
    Observable<PublicStringEntity> checkBindingEmailNum(@Field("privateKey") String privateKey,
                                                        @Field("sign") String sign,
                                                        @Field("timestamps") String timestamps,
                                                        @Field("email") String email,
                                                        @Field("emailCode") String emailCode);

    /***
     * 更改邮箱
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/updateUserEmail")
    Observable<PublicEntity> bindingEmailNum(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("email") String email,
                                             @Field("code") String code,
                                             @Field("oldCode") String oldCode,
                                             @Field("userId") String userId);

    /**
     * 操作手机号前验证
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/verificationRetrieveMobileCode")
    Observable<PublicStringEntity> checkBindingPhoneNum(@Field("privateKey") String privateKey,
                                                        @Field("sign") String sign,
                                                        @Field("timestamps") String timestamps,
                                                        @Field("mobile") String mobile,
                                                        @Field("mobileCode") String mobileCode);

    /**
     * 去支付
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/pay/gotoPay")
    Observable<GoToPayEntity> gotoPay(@Field("privateKey") String privateKey,
                                      @Field("sign") String sign,
                                      @Field("timestamps") String timestamps,
                                      @Field("userId") String userId,
                                      @Field("shopData") String shopData,
                                      @Field("shareKey") String shareKey,
                                      @Field("orderNo") String orderNo,
                                      @Field("orderType") String orderType,
                                      @Field("payType") String payType,
                                      @Field("payFormClient") String payFormClient);


    /**
     * 获取地址列表
     */
    @FormUrlEncoded
    @POST("api/order/getUserAddressList")
    Observable<AddressListBean> getUserAddressList(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("userId") String userId);

    /**
     * 获取默认地址
     */
    @FormUrlEncoded
    @POST("api/address/findDefaultAddress")
    Observable<AddressBean> getDefaultAddress(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("userId") String userId);

    /**
     * 根据ID获取地址
     */
    @FormUrlEncoded
    @POST("api/address/queryUserAddressById")
    Observable<AddressBean> queryUserAddressById(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("addressId") String addressId);

    /**
     * 获取模糊地址
     */
    @FormUrlEncoded
    @POST("api/address/queryAreaListByParentId")
    Observable<AreaListBean> queryAreaListByParentId(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("parentId") String parentId,
                                                     @Field("areaType") String areaType);

    /**
     * 保存地址
     */
    @FormUrlEncoded
    @POST("api/address/saveUserAddress")
    Observable<AddressBean> saveUserAddress(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("id") String id,
                                            @Field("userId") String userId,
                                            @Field("receiver") String receiver,
                                            @Field("address") String address,
                                            @Field("mobile") String mobile,
                                            @Field("provinceId") String provinceId,
                                            @Field("cityId") String cityId,
                                            @Field("townId") String townId,
                                            @Field("status") String status);


    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("api/address/deleteUserAddressById")
    Observable<PublicEntity> deleteUserAddressById(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("addressId") String addressId);

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("api/address/updateUserAddressStatus")
    Observable<PublicEntity> updateDefaultAddress(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("addressId") String addressId,
                                                  @Field("status") String status);


    /**
     * 重新支付获取支付参数
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/order/queryOrderData")
    Observable<PayAgainEnity> queryOrderData(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("orderId") String orderId);


    /**
     * 推广课程
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/course/extension")
    Observable<ExtensionEntity> extension(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("userId") String userId,
                                          @Field("currentPage") String currentPage);

    /**
     * 我的收益列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/income/queryAgentIncome")
    Observable<BaseBean<AgentUserListBean.AgentUserBean>> queryAgentIncome(@Field("privateKey") String privateKey,
                                                                           @Field("sign") String sign,
                                                                           @Field("timestamps") String timestamps,
                                                                           @Field("userId") String userId);

    /**
     * 可结算收益
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/income/countAvailableIncome")
    Observable<BaseBean<Double>> countAvailableIncome(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId);

    /**
     * 查询可结算信息
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/user/availableSettlement")
    Observable<AgentUserListBean.AgentUserBean> availableSettlement(@Field("privateKey") String privateKey,
                                                                    @Field("sign") String sign,
                                                                    @Field("timestamps") String timestamps,
                                                                    @Field("userId") String userId);

    /**
     * 获取账户信息
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/account/queryAgentUserAccount")
    Observable<CheckAgentAccountEntity> queryAgentUserAccount(@Field("privateKey") String privateKey,
                                                              @Field("sign") String sign,
                                                              @Field("timestamps") String timestamps,
                                                              @Field("userId") String userId);

    /**
     * 查询直接列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/user/queryChildAgentUserList")
    Observable<BaseBean<AgentUserListBean>> queryChildAgentUserList(@Field("privateKey") String privateKey,
                                                                    @Field("sign") String sign,
                                                                    @Field("timestamps") String timestamps,
                                                                    @Field("agentId") String agentId,
                                                                    @Field("currentPage") String currentPage);


    /**
     * 收益明细
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/income/queryIncomeInfoList")
    Observable<BaseBean<InComeListBean>> queryIncomeInfoList(@Field("privateKey") String privateKey,
                                                             @Field("sign") String sign,
                                                             @Field("timestamps") String timestamps,
                                                             @Field("agentUserId") String agentUserId,
                                                             @Field("currentPage") String currentPage);

    /**
     * 校验用户是否是分销用户
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/user/checkAgentUser")
    Observable<BaseBean<Integer>> checkAgentUser(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId);

    /**
     * 立即邀请
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/user/openExtension")
    Observable<PublicEntity> openAgentUser(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("userId") String userId);

    /**
     * 获取推广用户数量
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/user/getAgentUserCount")
    Observable<BaseBean<Integer>> openExtension(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps);

    /**
     * 查询可用账号
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/account/myAccount")
    Observable<MyAccountEntity> myAccount(@Field("privateKey") String privateKey,
                                          @Field("sign") String sign,
                                          @Field("timestamps") String timestamps,
                                          @Field("userId") String userId);

    /**
     * 保存或修改账号
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/account/bindAccount")
    Observable<PublicEntity> saveOrUpdateAccount(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId,
                                                 @Field("account") String account,
                                                 @Field("accountType") String accountType,
                                                 @Field("realName") String realName);

    /**
     * 系统操作记录埋点
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/pageCount/page")
    Observable<PublicEntity> savePageCount(@Field("privateKey") String privateKey,
                                           @Field("sign") String sign,
                                           @Field("timestamps") String timestamps,
                                           @Field("key") String key,
                                           @Field("fromSource") String fromSource);

    /**
     * 查询可结算收益
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/settlement/confirmSettlement")
    Observable<SettlementIncomeEntity> settlementIncomeInfo(@Field("privateKey") String privateKey,
                                                            @Field("sign") String sign,
                                                            @Field("timestamps") String timestamps,
                                                            @Field("userId") String userId,
                                                            @Field("settlementFrom") int settlementFrom);

    /**
     * 发送绑定账号短信验证码
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/account/sendBindingMsg")
    Observable<PublicEntity> sendBindingMsg(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("mobile") String mobile);


    /**
     * 查询结算记录列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/settlement/querySettlementList")
    Observable<SettlementListEntity> querySettlementList(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("agentId") String agentId,
                                                         @Field("currentPage") String currentPage);

    /**
     * 结算记录详情
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/settlement/findSettlementById")
    Observable<PublicEntity> findSettlementById(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("settlementId") String settlementId);

    /**
     * 结算收益明细
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/agent/income/settlementInfoList")
    Observable<BaseBean<InComeListBean>> settlementInfoList(@Field("privateKey") String privateKey,
                                                            @Field("sign") String sign,
                                                            @Field("timestamps") String timestamps,
                                                            @Field("settlementId") String settlementId,
                                                            @Field("currentPage") String currentPage);


    /**
     * 查询会员列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/queryUserMemberList")
    Observable<UserMemberListEntity> queryUserMemberList(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps);

    /**
     * 查询支付方式列表
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/order/pay/queryPayTypeList")
    Observable<QueryPayTypeEntity> queryPayTypeList(@Field("privateKey") String privateKey,
                                                    @Field("sign") String sign,
                                                    @Field("timestamps") String timestamps);

    /**
     * 流水记录
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("/api/account/queryUserAccountHistories")
    Observable<MyAccountListEntity> queryUserAccountHistories(@Field("privateKey") String privateKey,
                                                              @Field("sign") String sign,
                                                              @Field("timestamps") String timestamps,
                                                              @Field("userId") String userId,
                                                              @Field("currentPage") String currentPage);

    /**
     * 查询我的会员
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/queryMyMember")
    Observable<UserMemberEntity> queryMyMember(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId);

    /**
     * 初始化订单
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/order/initOrder")
    Observable<SubmitOrderEntity> getOrderData(@Field("privateKey") String privateKey,
                                               @Field("sign") String sign,
                                               @Field("timestamps") String timestamps,
                                               @Field("userId") String userId,
                                               @Field("orderType") String orderType,
                                               @Field("shopData") String shopData,
                                               @Field("type") String type);

    /**
     * 获取会员购买记录
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/user/userMemberBuyRecord")
    Observable<UserMemberBuyRecord> userMemberBuyRecord(@Field("privateKey") String privateKey,
                                                        @Field("sign") String sign,
                                                        @Field("timestamps") String timestamps,
                                                        @Field("userId") String userId,
                                                        @Field("currentPage") String currentPage);

    /**
     * 获取价格
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/order/getOrderShopList")
    Observable<RefreshPriceEntity> getCommodityPrice(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("userId") String userId,
                                                     @Field("orderType") String orderType,
                                                     @Field("shopData") String shopData,
                                                     @Field("activityId") String activityId,
                                                     @Field("couponCode") String couponCode);


    /**
     * 免费内容购买
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/order/genFreeOrder")
    Observable<PublicEntity> createFreeOrder(@Field("privateKey") String privateKey,
                                             @Field("sign") String sign,
                                             @Field("timestamps") String timestamps,
                                             @Field("userId") String userId,
                                             @Field("payType") String payType,
                                             @Field("shopData") String shopData,
                                             @Field("orderForm") String orderForm);

    /**
     * 提交订单
     */
    @Headers(ONLINESCHOOL)
    @FormUrlEncoded
    @POST("api/order/createOrder")
    Observable<CreatOrderEntity> createAppOrder(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId,
                                                @Field("orderType") String orderType,
                                                @Field("shopData") String shopData,
                                                @Field("activityId") String activityId,
                                                @Field("couponCode") String couponCode,
                                                @Field("addressId") String addressId,
                                                @Field("address") String address);

    /**
     * 查询学员风采
     */
    @FormUrlEncoded
    @POST("api/index/queryCuserStyle")
    Observable<HomeStudentBean> queryCuserStyle(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps);


    /**
     * 获取日历月安排
     */
    @FormUrlEncoded
    @POST("api/calendar/findCusUserCalendarMonth")
    Observable<CalenderBean> getCusUserCalendarMonth(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("userId") String userId,
                                                     @Field("remindBeginTime") String remindBeginTime,
                                                     @Field("type") String type);

    /**
     * 获取日历每天安排
     */
    @FormUrlEncoded
    @POST("api/calendar/findCusUserCalendar")
    Observable<CalenderTaskListBean> getCalenderTaskList(@Field("privateKey") String privateKey,
                                                         @Field("sign") String sign,
                                                         @Field("timestamps") String timestamps,
                                                         @Field("userId") String userId,
                                                         @Field("type") String type,
                                                         @Field("newDate") String newDate);

    /**
     * 保存日历
     */
    @FormUrlEncoded
    @POST("api/calendar/ajax/saveCusUserCalendar")
    Observable<PublicEntity> saveCusUserCalendar(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("userId") String userId,
                                                 @Field("id") String id,
                                                 @Field("title") String title,
                                                 @Field("content") String content,
                                                 @Field("remindBeginTime") String remindBeginTime,
                                                 @Field("remindEndTime") String remindEndTime,
                                                 @Field("remindType") String remindType);


    /**
     * 完成计划
     */
    @FormUrlEncoded
    @POST("api/calendar/ajax/saveCusUserCalendar")
    Observable<PublicEntity> completeCusUserCalendar(@Field("privateKey") String privateKey,
                                                     @Field("sign") String sign,
                                                     @Field("timestamps") String timestamps,
                                                     @Field("userId") String userId,
                                                     @Field("id") String id,
                                                     @Field("status") String status);


    /**
     * 获取计划详情
     */
    @FormUrlEncoded
    @POST("api/calendar/findCusUserCalendarDetail")
    Observable<CalenderDetailBean> findCusUserCalendarDetail(@Field("privateKey") String privateKey,
                                                             @Field("sign") String sign,
                                                             @Field("timestamps") String timestamps,
                                                             @Field("id") String id);

    /**
     * 下载apk
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadApk(@Url String fileUrl);

    /**
     * 删除计划
     */
    @FormUrlEncoded
    @POST("api/calendar/deleteCusUserCalendar")
    Observable<PublicEntity> deleteCusUserCalendar(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps,
                                                   @Field("id") String id);


    /**
     * 判断当前账户是否有未读信息
     */
    @FormUrlEncoded
    @POST("api/index/userUnreadAfficheList")
    Observable<MsgEntity> userUnreadAfficheList(@Field("privateKey") String privateKey,
                                                @Field("sign") String sign,
                                                @Field("timestamps") String timestamps,
                                                @Field("userId") String userId);

    /**
     * 校验是否可试听
     */
    @FormUrlEncoded
    @POST("api/exam/record/checkPreviewListen")
    Observable<ExamAudioBean> checkPreviewListen(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("materialId") String paperId,
                                                 @Field("userId") String userId);


    /**
     * 查询线下课程列表
     */
    @FormUrlEncoded
    @POST("api/courseOffline/getAllCourseOfflineList")
    Observable<FaceGiveListBean> getFaceGiveList(@Field("privateKey") String privateKey,
                                                 @Field("sign") String sign,
                                                 @Field("timestamps") String timestamps,
                                                 @Field("subjectIds") String subjectIds,
                                                 @Field("teacherIds") String teacherIds,
                                                 @Field("area") String area,
                                                 @Field("order") String order,
                                                 @Field("currentPage") String currentPage);

    /**
     * 查询教师列表
     */
    @FormUrlEncoded
    @POST("api/courseOffline/queryTeacherList")
    Observable<FaceGiveTeacherBean> getFaceGiveTeacher(@Field("privateKey") String privateKey,
                                                       @Field("sign") String sign,
                                                       @Field("timestamps") String timestamps);


    /**
     * 查询地区列表
     */
    @FormUrlEncoded
    @POST("api/courseOffline/queryUserAreaList")
    Observable<FaceGivePlaceBean> getFaceGivePlace(@Field("privateKey") String privateKey,
                                                   @Field("sign") String sign,
                                                   @Field("timestamps") String timestamps);

    /**
     * 查询课程详情
     */
    @FormUrlEncoded
    @POST("api/courseOffline/courseOfflineInfo")
    Observable<FaceGiveCourseDetailBean> getFaceGiveCourseDetail(@Field("privateKey") String privateKey,
                                                                 @Field("sign") String sign,
                                                                 @Field("timestamps") String timestamps,
                                                                 @Field("courseOfflineId") String courseOfflineId,
                                                                 @Field("userId") String userId);

    /**
     * 查询用户线下签到情况
     */
    @FormUrlEncoded
    @POST("api/courseOffline/queryUserOffline")
    Observable<MyFaveGiveCatalogBean> queryUserOffline(@Field("privateKey") String privateKey,
                                                       @Field("sign") String sign,
                                                       @Field("timestamps") String timestamps,
                                                       @Field("userId") String userId,
                                                       @Field("courseOfflineId") String courseOfflineId);


    /**
     * 查询推荐课程列表
     */
    @FormUrlEncoded
    @POST("api/courseOffline/findCourseOfflineRecommendList")
    Observable<CourseAllListBean> getCourseOfflineRecommendList(@Field("privateKey") String privateKey,
                                                                @Field("sign") String sign,
                                                                @Field("timestamps") String timestamps,
                                                                @Field("courseOfflineId") String courseOfflineId);

    /**
     * 课程章节
     */
    @FormUrlEncoded
    @POST("api/courseOffline/findCourseOfflineCatalog")
    Observable<FaceGiveCatalogBean> getCourseOfflineCatalog(@Field("privateKey") String privateKey,
                                                            @Field("sign") String sign,
                                                            @Field("timestamps") String timestamps,
                                                            @Field("courseOfflineId") String courseOfflineId,
                                                            @Field("currentPage") String currentPage);


    /**
     * 收藏课程
     */
    @FormUrlEncoded
    @POST("api/courseOfflineCollection/saveCollection")
    Observable<PublicEntity> saveCollection(@Field("privateKey") String privateKey,
                                            @Field("sign") String sign,
                                            @Field("timestamps") String timestamps,
                                            @Field("userId") String userId,
                                            @Field("courseOfflineId") String courseOfflineId);

    /***
     * 判断收藏
     */
    @FormUrlEncoded
    @POST("api/courseOfflineCollection/findOfflineCollectionIsCollection")
    Observable<PublicEntity> findOfflineCollectionIsCollection(@Field("privateKey") String privateKey,
                                                               @Field("sign") String sign,
                                                               @Field("timestamps") String timestamps,
                                                               @Field("userId") String userId,
                                                               @Field("courseOfflineId") String courseOfflineId);
    /**
     *删除收藏
     */
    @FormUrlEncoded
    @POST("api/courseOfflineCollection/deleteCollection")
    Observable<PublicEntity> deleteCollection(@Field("privateKey") String privateKey,
                                              @Field("sign") String sign,
                                              @Field("timestamps") String timestamps,
                                              @Field("userId") String userId,
                                              @Field("courseOfflineIds") String courseOfflineIds);

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("api/courseOfflineCollection/findOfflineCollectionListPage")
    Observable<CollectionListBean> findOfflineCollectionListPage(@Field("privateKey") String privateKey,
                                                                 @Field("sign") String sign,
                                                                 @Field("timestamps") String timestamps,
                                                                 @Field("userId") String userId,
                                                                 @Field("currentPage") String currentPage);

    /**
     * 校验签到是否异常
     */
    @FormUrlEncoded
    @POST("api/courseOffline/catalogOfflineSign")
    Observable<CourseSignBean> catalogOfflineSign(@Field("privateKey") String privateKey,
                                                  @Field("sign") String sign,
                                                  @Field("timestamps") String timestamps,
                                                  @Field("userId") String userId,
                                                  @Field("courseOfflineId") String courseOfflineId,
                                                  @Field("catalogId") String catalogId);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("api/courseOffline/saveOfflineComment")
    Observable<FaceGiveCommentBean> addOfflineComment(@Field("privateKey") String privateKey,
                                                      @Field("sign") String sign,
                                                      @Field("timestamps") String timestamps,
                                                      @Field("userId") String userId,
                                                      @Field("courseOfflineId") String courseOfflineId,
                                                      @Field("comment") String comment);

    /**
     * 获取评论
     */
    @FormUrlEncoded
    @POST("api/courseOffline/findOfflineCommentList")
    Observable<FaceGiveCommentBean> getOfflineCommentList(@Field("privateKey") String privateKey,
                                                          @Field("sign") String sign,
                                                          @Field("timestamps") String timestamps,
                                                          @Field("currentPage") String currentPage,
                                                          @Field("courseOfflineId") String courseOfflineId);

    /**
     * 获取讲师课程列表
     */
    @FormUrlEncoded
    @POST("api/teacher/findTeacherCourseList")
    Observable<TeacherCourseBean> findTeacherCourseList(@Field("privateKey") String privateKey,
                                                        @Field("sign") String sign,
                                                        @Field("timestamps") String timestamps,
                                                        @Field("teacherId") String teacherId);

}
