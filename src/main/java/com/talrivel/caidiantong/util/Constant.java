/*
 * Collects named values used across the app: lower-case string keys, short string codes for
 * request parameters such as sort order, verification-code type, pay type and order type, and int
 * codes and defaults. It has no methods, and callers read the public static fields directly. Most
 * fields are not final, so each is one mutable value shared by the whole process.
 */
package com.talrivel.caidiantong.util;

/**
 * 请求参数集合类
 */
public class Constant {

    /**
     * Non-final fields like this are not compile-time constants. The compiler does not inline
     * them, and they cannot label a switch case, unlike the final ints further down.
     */
    public static String CHILD_SUB = "child_sub";
    // 按照时间从晚到早排序
    public static String DESCENDINGBYTIME = "1";
    // 按照时间从早到晚排序
    public static String ASCENDINGBYTIME = "2";
    // 按照价格从高到低排序
    public static String DESCENDINGBYPRICE = "3";
    // 按照价格从低到高排序
    public static String ASCENDINGBYPRICE = "4";
    /**
     * These codes are strings, so compare them with equals rather than ==. The value "5" comes
     * right after the four sort codes.
     */
    public static String COMPLETEINFORCODE = "5";
    // 真题排序
    public static String REALBYTIME = "1";
    /**
     * The REAL sort codes repeat the values "1" to "4" of the general sort codes above, so the
     * value alone does not show which group it came from; only the field used decides.
     */
    public static String REALBYTIME_LOW = "2";
    public static String REALBYPRICE = "3";
    public static String REALBYPRICE_LOW = "4";
    // 从头引导
    public static int GUIDFLAG = 102;
    // 强制跳转到登录页面
    public static int RESTARTLOGIN = 4;
    // 强制跳转到登录页面
    public static int LOGINFLAG = 101;
    /**
     * Small int flags reuse the same numbers across groups. For example, 1 also appears as
     * ONLINEPIC, EXAM_LORE and FINISH_TO_MAIN, so a value only has meaning together with the field
     * that set it.
     */
    public static int LEARNING_SUB = 1;
    public static int LEARNING_SUB_CHILD = 2;
    // 字符串默认值
    public static String STRINGDEFAULT = "";
    // ID默认数值
    public static int INTDEFAULT = -1;
    // 用户ID默认数值
    public static int USERDEFAULTID;

    // 题目ID默认数值
    public static int QUESTIONID_DEFAULT = -3;

    // 老师ID默认数值
    public static int TEACHERID_DEFAULT = -2;

    public static int LOCALRESOURCE = 2;

    public static int ONLINEPIC = 1;
    // 网络图片地址
    public static String DEFAULTPICURL = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1506575372214&di=dd6b0c55291a0febe14c763127ff021b&imgtype=0&src=http%3A%2F%2Fwapfile.desktx.com%2Fpc%2F160726%2Fbigpic%2F57848a2ddf66a.jpg";

    /**
     * Final, so it can label a switch case, and 222 lies outside the 101 to 124 run and the 201
     * value used elsewhere here.
     */
    public static final int TO_CLASS = 222;

    public static final String WECHAT_PAY_APPID = "YOUR_WECHAT_APP_ID";
    public static final String AVATOR_IMG = "avatorimg";
    public static final String AVATOR_NAME = "avatorname";

    /**
     * At 10001 this sits far above every other int code in this class, so it cannot collide with
     * them.
     */
    public static final int JOIN_DOCDETAIL_ACTIVITY = 10001;

    public static String REALMSGKEY = "real_pop";

    // 引导页第一次安装
    public static String FIRSTINSTALL = "firstInstall";

    // 第一次打开
    public static final int FIRST_IN = 0x1;

    public static String URL = "url";
    public static String USER_PASSWORD_KEY = "userPassword";
    public static String USER_NAME_KEY = "userName";
    public static String USER_HEAD_URL = "userHeadUrl";

    public static String JAMP_TYPE_ID = "jumpClass";

    // 最近浏览记录对象key
    public static String LASTHITORY = "lastHitory";
    // 搜索记录对象key
    public static String SEARCH_HISTORY_KEY = "search_history_key";
    // 搜索班级记录key
    public static String SEARCH_CLASS_HISTORY_KEY = "search_class_history_key";
    public static String IS_SERCH_CLASS = "is_serch_class";

    public static String TEXT = "text";

    /**
     * Has no initializer, so Java sets it to 0 until some code assigns it. USERDEFAULTID above
     * behaves the same way, unlike the negative ID defaults.
     */
    public static int DEFAULT_COURSEID;
    // ----------------------用户信息请求参数----------------------
    public static String USERSTATUS = "userStatus";
    public static String VOCATIONKEY = "vocation_key";
    public static String PRIVATEKEY = "privateKey";
    public static String AGENTID = "agentId";
    public static String MEMBER_ID_KEY = "member_id_key";

    /**
     * The final codes from 8 to 28 in this block run without gaps, with the 1101 to 1104 group
     * placed among them. A new code added here needs a value not yet taken.
     */
    public static final int UPDATE_COURSENAMENEXT = 8;
    public static final int UPDATE_COURSE_DETAIL = 1104;
    public static final int UPDATE_DIR_UI = 1103;
    public static final int USER_IS_BUY = 1102;
    public static final int COURSE_IS_FREE = 1101;
    public static final int UPDATE_COURSENAMELAST = 9;
    public static final int RESET_COURSETIME_SEEKBAR = 10;
    public static final int UPDATE_OFFLINE_COURSENAMENEXT = 11;
    public static final int UPDATE_OFFLINE_COURSENAMELAST = 12;
    public static final int UPDATE_COURSE_PROGRESS = 13;
    public static final int UPDATE_USERINFO_NICKNAME = 14;
    public static final int UPDATE_USERINFO_REALNAME = 15;
    public static final int UPDATE_USERINFO_SEX = 16;
    public static final int UPDATE_USERINFO_PHONENUM = 17;
    public static final int UPDATE_USERINFO_EMAIL = 18;
    public static final int UPDATE_USERINFO_SIGN = 19;
    public static final int UPDATE_COURSE_IMG = 20;
    public static final int SEND_DIRECTORY = 21;
    public static final int SEND_CLASSIFICATION = 22;
    public static final int SEND_COURSEID = 23;
    public static final int SEND_CATALOGID = 24;
    public static final int UPDATE_EXAM_TIME = 25;
    public static final int UPDATE_TRUE_EXAM_TIME = 26;
    public static final int UPDATE_USERINFO = 27;
    public static final int RESET_USERINFO = 28;


    /**
     * Written in hex like FIRST_IN, but the values are just 2 and 1.
     */
    public static final int OTHER_USER_EVENT = 0x2;

    /**
     * 6 and 7 sit just below the 8 to 28 block, and they equal the non-final EXAM_NUM_AGAIN and
     * EXAM_CONTINUE further down.
     */
    public static final int PLAYSTATE = 6;
    public static final int PAUSESTATE = 7;

    public static String IS_PAY_AGAIN = "is_pay_again";

    /**
     * 101 is also the value of LOGINFLAG, so any code that handles both on one path must tell them
     * apart by context.
     */
    public static final int SEND_ISSHOWANSWER = 101;
    public static String ACTIVITY_NAME = "activity_name";
    public static String ACTIVITY_ID = "activity_id";


    // APK名称
    public static String APK_NAME = "apk_name";

    public static String SHOP_DATA = "shop_data";
    public static String COURSE_NUM = "course_num";
    public static String COURSE_TIME = "course_time";

    /**
     * Content type values are upper-case words, unlike the lower-case keys around them. String
     * comparison is case-sensitive, so "video" would not match VIDEO.
     */
    public static String ARTICLE = "ARTICLE";
    public static String VIDEO = "VIDEO";
    public static String AUDIO = "AUDIO";
    public static String LIVE = "LIVE";
    public static String COLUMNS = "COLUMNS";
    public static String PACKAGE = "PACKAGE";
    public static String CPACKAGE = "CPACKAGE";

    /**
     * Not final, so any code can change this limit at run time and every later reader sees the new
     * number.
     */
    public static int MAX_INPUT_COUNT = 200;

    // -----------------------Personal----------------------
    public static String PERSONAL_INFO = "personal_info";

    /**
     * The values spell "uesrinfo" while the field names say USERINFO. Only the value is stored or
     * sent, so matching code must use these fields or the exact literal.
     */
    public static String CHANGE_USERINFO_NICKNAME = "change_uesrinfo_nickName";
    public static String CHANGE_USERINFO_PHONENUM = "change_uesrinfo_phoneNum";
    public static String CHANGE_USERINFO_EMAIL = "change_uesrinfo_email";
    public static String CHANGE_USERINFO_REALNAME = "change_uesrinfo_realName";
    public static String CHANGE_USERINFO_SIGN = "change_uesrinfo_sign";
    public static String CHANGE_USERINFO_PWD = "change_uesrinfo_pwd";
    public static String CHANGE_USERINFO_KEY = "change_uesrinfo_key";
    public static String BINDING_USERINFO_PHONENUM = "binding_uesrinfo_phoneNum";
    public static String BINDING_USERINFO_EMAIL = "binding_uesrinfo_email";

    //========================发送验证码========================
    public static String SENDREGISTERCODE = "1";
    /**
     * Verification-code types are the strings "1" to "4", the same values as the sort codes above.
     */
    public static String SENDFINDPWDCODE = "2";
    public static String SENDBINDCODE = "3";
    public static String SENDUPDATECODE = "4";

    // 找回密码步骤
    public static int FORGETPWD_FRAGMENT_ONE = 1;
    public static int FORGETPWD_FRAGMENT_TWO = 2;
    public static int FORGETPWD_FRAGMENT_THREE = 3;


    // =========================customer_service============================
    public static String CUSTOMER_SERVICE_URL = "customer_service_url";

    // =========================settingInfo===================================
    public static String FREE_EMPTY = "free_empty";

    // 帖子评价ID
    public static String TARGET_REPLY_ID = "targetReplyId";

    public static String REPLY_DATE = "reply_date";

    /**
     * The field is USE_NUM but the key value is "user_num", and the value is what gets written and
     * read.
     */
    public static String USE_NUM = "user_num";

    // ---------------------audio&video----------------------------------
    public static String AUDIO_TO_DOC_BINDER = "audio_to_doc_binder";
    /**
     * IS_DOC_TO_AUDIO and IS_AUDIO_TO_DOC are separate keys with mirrored names, and swapping them
     * reads the other direction's flag.
     */
    public static String IS_DOC_TO_AUDIO = "is_doc_to_audio";
    public static String IS_AUDIO_TO_DOC = "is_audio_to_doc";
    // 音视频时长
    public static String AUDIO_VIDEO_DURATION = "audio_video_duration";
    // ----------------------动画起始点----------------------------------
    public static int GLOPBALLANIMA = 1;

    // =====================search=============================================

    public static String COURSEID = "courseId";

    /**
     * Keys in this class mix camelCase values such as "courseName" with snake_case ones such as
     * "course_content", and each is matched exactly as written.
     */
    public static String COURSE_NAME = "courseName";
    public static String COURSE_TEACHER = "courseTeacher";

    //------------------loginmodel请求keyname
    public static String USEREMAILNUM_KEY = "user_email_num";
    public static String USERMOBILENUM_KEY = "user_mobile_num";
    public static String COURSE_IMG_KEY = "course_img_key";
    public static String COURSE_URL_KEY = "course_url_key";
    public static String COURSE_TYPE_KEY = "course_type";
    // 教师ID
    public static String TEACHERID_KEY = "teacher_id_key";
    // 课程描述
    public static String COURSE_CONTENT = "course_content";
    // 课程目录
    public static String COURSE_DIR_INDEX = "course_dir_index";
    public static String COURSE_DIR_DATA = "course_dir_data";
    public static String COURSE_CURRENT_DURATION_KEY = "course_current_duration_key";

    public static String USER_ACCOUNT_KEY = "userAccount";

    public static String SESSIONID = "sessionId";
    public static String SETTLEMENTID = "settlementId";

    public static String USERKEYWORD = "userKeyWord";
    public static int REGISTER_FLAG = 3;

    public static String USERIDKEY = "userId";

    /**
     * 0 means catalog and 1 means not, so a 1 here does not mean yes.
     */
    public static int ISCATALOG_YES = 0;
    public static int ISCATALOG_NO = 1;
    public static String CATALOG_ID = "catalog_id";
    public static String CATALOG_DATA = "catalogData";
    public static String PACKCOURSE_ID = "packcourse_id";
    public static String LEARNING_FLAG = "learning_flag";

    public static String CATALOG_NAME = "catalog_name";
    public static String SUBJECT_CHILD_ID = "subject_child_id";
    public static String SUBJECT_CHILD_IDS = "subject_child_ids";
    public static String SUBJECT_ID = "subject_id";
    public static String SUBJECT_IDS = "subject_ids";
    public static String PARENT_INDEX = "parent_index";

    // =====================================exam======================================
    public static int EXAM_LORE = 1;
    public static int EXAM_FREE = 3;

    public static String SHARE_MESSAGE = "share_message";

    public static String EXAM_CUSTOM_JSON = "exam_custom_json";

    public static String LOREID = "loreId_key";
    /**
     * EXAM_LORE, EXAM_ERROR, EXAM_FREE and these four together take each value from 1 to 7 exactly
     * once, so the exam kinds form one range with no duplicates among them.
     */
    public static int EXAM_REAL = 4;
    public static int EXAM_AGAIN = 5;
    public static int EXAM_ERROR = 2;
    public static int EXAM_NUM_AGAIN = 6;
    public static int EXAM_CONTINUE = 7;
    /**
     * FINISH_TO_MAIN and FINISH_TO_HERE are the ints 1 and 2, while FINISH_NO and FINISH_YES below
     * are the strings "1" and "2", so the two pairs never compare equal.
     */
    public static int FINISH_TO_MAIN = 1;
    public static int FINISH_TO_HERE = 2;
    public static String IS_CATALOG = "is_catalog";

    public static String EXAM_DATA = "exam_data";
    public static String EXAM_CARD_DATA = "exam_card_data";
    public static String EXAM_RECORD_ID = "recordId_key";
    public static String EXAM_TYPE_KEY = "exam_type_key";
    public static String EXAM_NO_LOGIN = "LOGIN";
    public static String EXAM_BUY_AGAIN = "BUY_AGAIN";
    public static String EXAM_NO_BUY = "NO_BUY";
    public static String EXAMFROMWHERE = "exam_from_where";

    public static String EXAM_GROUP_KEY = "exam_group_key";
    public static String EXAM_PHOTOS = "exam_photos";
    /**
     * Exam modes use "1" to "3", the same strings as other code groups, so the field, not the
     * value, shows which group is meant.
     */
    public static String EXAM_MODE_SORT = "1";
    public static String EXAM_MODE_RANDOM = "2";
    public static String EXAM_MODE_HIGH = "3";
    public static String EXAM_WRONG_TYPE = "exam_wrong_type";
    public static String EXAM_EVAL_KEY = "exam_eval_key";
    public static String EXAM_TRUE_ID = "true_examId";
    public static String EXAM_QUESTION_ID_KEY = "exam_question_id_key";
    public static String EXAM_QUESTION_INDEX = "exam_question_index";
    public static String EXAM_PHOTO_INDEX = "exam_photos_index";
    public static String EXAM_NOW_NUM = "exam_nowNum";
    public static String EXAM_TOTAL_NUM = "exam_totalNum";
    public static String EXAM_CUSTOM_RECORD = "exam_custom_record";
    /**
     * EXAM_UN_FINISH and EXAM_FINISH equal FINISH_NO and FINISH_YES, which are "1" and "2".
     */
    public static String EXAM_UN_FINISH = "1";
    public static String EXAM_FINISH = "2";
    public static String FINISH_NO = "1";
    public static String FINISH_YES = "2";
    public static String EXAM_SHOW_ANSWER = "exam_show_answer";

    // ===========================考试相关===================================
    public static int GUIDE_CHOOSE_EXAM_SUB = 5;


    public static String REQ_RECOMMEND = "req_recommend";
    public static String RECOMMENDTOGUIDE = "recommend_to_guide";
    public static String RECOMMENDTOLOGIN = "recommend_to_login";
    // 考试信息相关
    public static final int EXAM_FRG_TO_ACTIVITY = 102;
    /**
     * Together with EXAM_FRG_TO_ACTIVITY above, the final codes from 102 to 124 run without gaps.
     * 102 also equals the non-final GUIDFLAG.
     */
    public static final int EXAM_FRG_TO_ACTIVITY_MULTI_OP = 103;
    public static final int EXAM_FRG_TO_ACTIVITY_FILL_IN = 104;
    public static final int EXAM_FRG_TO_ACTIVITY_ANSWER = 105;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_OP = 106;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_MUL_OP = 107;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_FILLIN = 108;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_ANSWER = 109;
    public static final int EXAM_FRG_TO_ACTIVITY_SUB_COUNT = 110;
    /**
     * TO_MY_COURSE onward continue that run up to 124. The WeChat result pair and the score result
     * pair are each adjacent values.
     */
    public static final int TO_MY_COURSE = 111;
    public static final int TO_MY_EXAM = 112;
    public static final int AUDIO_LOOP_YES = 113;
    public static final int AUDIO_LOOP_NO = 114;
    public static final int AUDIO_TO_NEXT = 115;
    public static final int AUDIO_TO_LAST = 116;
    public static final int AUDIO_TO_VIDEO = 117;
    public static final int AUDIO_CHANGE_COURSE_NAME = 118;
    public static final int TO_MY_CHOOSE = 119;
    // ------------------分享-----------------------
    public static final int TO_OTHER_SHARE = 120;
    // 微信支付结果
    public static final int WECHAT_SUCCESS = 121;
    public static final int WECHAT_FAIL = 122;
    // 分数输入结果
    public static final int SCORE_INPUT_ERROR = 123;
    public static final int SCORE_INPUT_BINGO = 124;

    public static String QUESTION_CONTENT = "question_content";
    public static String QUESTION_TYPE = "question_type";

    // ===================订单相关====================
    public static int ORDER_TO_COUPON = 201;
    /**
     * Order keys are lower-case snake_case strings, while the pay and order type values below are
     * upper-case words, so the two kinds must be kept apart.
     */
    public static String ORDER_ID_KEY = "order_id_key";
    public static String ORDER_NUM_KEY = "order_num_key";
    public static String ORDER_PRICE_KEY = "order_price_key";
    // 支付方式
    public static String PAY_TYPE = "pay_type";
    // 优惠券
    public static String COUPON_CODE = "coupon_code";
    /**
     * The key value is "timestamps", plural, even though the field is TIME_STAMP.
     */
    public static String TIME_STAMP = "timestamps";
    public static String ORDER_NUM = "order_num";
    public static String ALIPAY_ORDER_INFO = "alipay_order_info";
    public static String WECHAT_ORDER_INFO = "wechat_order_info";
    public static String SURE_ORDER = "sure_order";

    /**
     * Pay type values are upper-case. ACCOUNT_TYPE and ORDER_ACCOUNT_TYPE below both hold
     * "ACCOUNT", so either field matches the same value.
     */
    public static String ALIPAY_TYPE = "ALIPAY";
    public static String WEIXIN_TYPE = "WEIXIN";
    public static String ACCOUNT_TYPE = "ACCOUNT";
    public static String ORDER_TO_ACTIVITY_DATA = "order_to_activity_data";
    public static String RECHARGE_PRICE = "recharge_price";
    public static String ORDER_TO_COUPON_DATA = "order_to_coupon_data";
    public static String ORDER_COMMON_TYPE = "COMMON";
    public static String ORDER_COURSE = "COURSE";
    public static String ORDER_QA = "QA";
    public static String ORDER_EXAM = "EXAM";
    /**
     * The field is ORDER_OFFINE but its value is "OFFLINE", which is distinct from
     * "OFFLINE_COURSE" below.
     */
    public static String ORDER_OFFINE = "OFFLINE";
    public static String ORDER_OFFLINE_COURSE = "OFFLINE_COURSE";
    public static String ORDER_MEMBER = "MEMBER";
    public static String ORDER_ATTEND = "ATTEND";
    public static String ORDER_CHILD_DATA_KEY = "order_child_data_key";
    public static String SERVICE_STOP_SELF = "service_stop_self";
    public static String SERVICE_DOWNLOAD_ID = "service_download_id";
    public static String ORDER_TYPE_KEY = "order_type_key";
    public static String ORDER_ACCOUNT_TYPE = "ACCOUNT";

    public static String ANALYSIS_TO_REPORT_DATA = "analysis_to_report_data";
    public static String MOVE_TO_SPLASH = "move_to_splash";
    public static String COUPON_NAME = "coupon_name";
    public static String COUPON_FROM_WHERE = "coupon_from_where";

    public static String ANALYSIS_TO_REPORT = "analysis_to_report";
    public static String EXAM_REPORT_TO_ANALYSIS = "exam_report_to_analysis";
    public static String DIR_INDEX_INFO = "dir_index_info";
    public static String DIR_LEVEL_1 = "dir_level_1";
    public static String DIR_LEVEL_2 = "dir_level_2";
    public static String DIR_LEVEL_3 = "dir_level_3";
    /**
     * "iscatalog" is a different key from IS_CATALOG's "is_catalog", so a value stored under one
     * is not found under the other.
     */
    public static String DIR_LEVEL_ISCATALOG = "iscatalog";
    public static String TO_USER_ID = "to_user_id";
    public static String TOPIC_ID = "topicId";
    public static String COURSE_IMAGE_URL = "courseImageUrl";
    public static String CLASS_ID_KEY = "classIdKey";
    public static String IS_ADD_CLASS = "isAddClass";
    public static String CLASS_NAME = "className";
    public static String IS_QUESTION = "is_question";
    /**
     * A string key, separate from the int QUESTIONID_DEFAULT of -3 that serves as the default
     * question ID.
     */
    public static String QUESTIONID_KEY = "question_id_key";
    public static String HISTORY_TO_ANALYSIS = "history_to_analysis";
    public static String IS_HOT_FIX = "is_hot_fix";

    public static String WEEK_HEIGHT = "week_height";

    public static String COURSE_STU_NUM = "course_stu_num";
    public static String STU_TIME = "stu_time";
    public static String PLAY_LIST = "playList";
    /**
     * The value keeps the field's spelling "banlance", so readers must use this field or the same
     * literal.
     */
    public static String ACCOUNT_BANLANCE = "account_banlance";
    public static String ACCOUNT_OTHER = "account_other";
    public static String ACCOUNT_ID = "account_id";
    // 下载地址
    public static String DOWNLOAD_URL = "download_url";
    public static String DOWNLOAD_VIDEOCODE = "download_videocode";

    public static String APK_URL = "apk_url";

    public static String COURSE_PLAY_HISTORY_TIME = "coursePlayHistoryTime";

    public static String ONLY_WIFI = "only_wifi";
    public static String ONLY_ACCOUNT = "only_account";
    public static String TO_LOGIN = "to_login";
    public static String TO_LOGIN_TYPE = "to_login_type";
    // 用户登录token
    public static String USER_LOGIN_TOKEN = "user_login_token";
    // 存储用户头像的url
    public static String AVATAR_URL = "avatar_url";
}
