/*
 * Groups the types for course data: a detail response, a catalog response, two narrower responses
 * that reuse the catalog types, and a feedback page. The catalog tree has three levels:
 * CatalogListBean (item type 0, level 0), SubCatalogListBean (item type 1, level 1) and
 * ChildCourseCatalogList (item type 2), so a multi-type list can tell rows apart by getItemType.
 * ImageMapBean is shared by the detail and catalog types. DirectoryNewCatalogEntity and
 * DirectoryNewCourseEntity point straight at nested DirectoryEntity types, so changing those types
 * changes what all three responses carry.
 */
package com.talrivel.caidiantong.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class CourseDetailEntity {

    /**
     * Shared image holder, reached through imageMap → mobileUrlMap → large or small. It and
     * MobileUrlMapBean must stay Serializable because the Serializable CourseBean holds an
     * ImageMapBean in a non-transient field; otherwise serializing a CourseBean throws
     * NotSerializableException.
     */
    public static class ImageMapBean implements Serializable {

        private MobileUrlMapBean mobileUrlMap;

        public MobileUrlMapBean getMobileUrlMap() {
            return mobileUrlMap;
        }

        public static class MobileUrlMapBean implements Serializable {

            private String large;
            private String small;

            public String getLarge() {
                return large;
            }

            public String getSmall() {
                return small;
            }
        }
    }

    /**
     * DetailEntity is not Serializable, unlike DirectoryEntity; shareUrl, consultationUrl and
     * sealSwitch sit beside entity at the top level rather than inside it.
     */
    public static class DetailEntity {

        private boolean success;
        private String message;
        private String shareUrl;
        private String consultationUrl;
        /**
         * sealSwitch is a raw int; no values are defined or checked here.
         */
        private int sealSwitch;
        private EntityBean entity;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getConsultationUrl() {
            return consultationUrl;
        }

        public int getSealSwitch() {
            return sealSwitch;
        }

        public EntityBean getEntity() {
            return entity;
        }

        /**
         * Course record for the detail response; the buy status, profile, image and teacher list
         * are nested objects, any of which may be null.
         */
        public static class EntityBean {

            private int id;
            private int status;
            private int memberCourse;
            private int initBuyNum;
            /**
             * realPrice is a double, so binary rounding applies, and formatting or summing it can
             * show small fractional errors.
             */
            private double realPrice;
            /**
             * The getter is isPackageX, matching the field name packageX.
             */
            private boolean packageX;
            private String courseName;
            private String courseTypeKey;
            private String summary;
            private String details;
            private ImageMapBean imageMap;
            private CourseProfileBean courseProfile;
            private CourseBuyStatusBean courseBuyStatus;
            private List<TeacherListBeanX> teacherList;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getMemberCourse() {
                return memberCourse;
            }

            public int getInitBuyNum() {
                return initBuyNum;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public boolean isPackageX() {
                return packageX;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseTypeKey() {
                return courseTypeKey;
            }

            public String getSummary() {
                return summary;
            }

            public String getDetails() {
                return details;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public CourseProfileBean getCourseProfile() {
                return courseProfile;
            }

            public CourseBuyStatusBean getCourseBuyStatus() {
                return courseBuyStatus;
            }

            public List<TeacherListBeanX> getTeacherList() {
                return teacherList;
            }

            public static class CourseProfileBean {

                private int buyCount;

                public int getBuyCount() {
                    return buyCount;
                }
            }

            /**
             * Buy status holds three flags and an optional record; the flags are independent
             * fields, so nothing here stops buy and free from both being true.
             */
            public static class CourseBuyStatusBean {

                private boolean buy;
                private boolean free;
                /**
                 * The getter isMemberBut mirrors the field name memberBut exactly, so callers must
                 * use that spelling.
                 */
                private boolean memberBut;
                private RecordBean record;

                public boolean isBuy() {
                    return buy;
                }

                public boolean isFree() {
                    return free;
                }

                public boolean isMemberBut() {
                    return memberBut;
                }

                public RecordBean getRecord() {
                    return record;
                }

                /**
                 * RecordBean keeps an id, an int status and an orderNo String that is never parsed
                 * here.
                 */
                public static class RecordBean {

                    private int id;
                    private int status;
                    private String orderNo;

                    public int getId() {
                        return id;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getOrderNo() {
                        return orderNo;
                    }
                }
            }

            /**
             * TeacherListBeanX carries an id, an isQuestion int and an image; it uses the shared
             * ImageMapBean, so changes to that type reach teachers too.
             */
            public static class TeacherListBeanX {

                private int id;
                private int isQuestion;
                private ImageMapBean imageMap;

                public int getId() {
                    return id;
                }

                public int getIsQuestion() {
                    return isQuestion;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }
            }
        }
    }

    /**
     * DirectoryEntity is the only response here with setters on its top-level fields, so its
     * success, message and entity can be replaced after it is built; each of its nested types
     * declares Serializable.
     */
    public static class DirectoryEntity implements Serializable {

        private boolean success;
        private String message;
        private List<EntityBean> entity;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<EntityBean> getEntity() {
            return entity;
        }

        public void setEntity(List<EntityBean> entity) {
            this.entity = entity;
        }

        /**
         * Each entry pairs its own id with a CourseBean; the entry id and the course's id are
         * separate fields and need not match.
         */
        public static class EntityBean implements Serializable {

            private int id;
            private CourseBean course;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public CourseBean getCourse() {
                return course;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }

            /**
             * CourseBean is recursive: it can hold another CourseBean in course and a list of them
             * in packageCourseList, so code walking it must handle null at each level and cannot
             * assume a fixed depth.
             */
            public static class CourseBean implements Serializable {

                private int id;
                private String courseName;
                private String courseTypeKey;
                /**
                 * course has the same CourseBean type, so a chain like getCourse().getCourse() is
                 * legal, and each step may return null.
                 */
                private CourseBean course;
                private ImageMapBean imageMap;
                /**
                 * catalogList is the only list in CourseBean with a setter, so callers can swap in
                 * a rebuilt list of catalog entries.
                 */
                private List<CatalogListBean> catalogList;
                private List<CourseBean> packageCourseList;

                public int getId() {
                    return id;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getCourseTypeKey() {
                    return courseTypeKey;
                }

                public CourseBean getCourse() {
                    return course;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public List<CatalogListBean> getCatalogList() {
                    return catalogList;
                }

                public void setCatalogList(List<CatalogListBean> catalogList) {
                    this.catalogList = catalogList;
                }

                public List<CourseBean> getPackageCourseList() {
                    return packageCourseList;
                }

                /**
                 * Top catalog row: getItemType and getLevel both return 0 whatever the data holds.
                 * It extends AbstractExpandableItem of SubCatalogListBean, but subCatalogList is a
                 * plain field of this class, and nothing here passes it to the base class.
                 */
                public static class CatalogListBean extends AbstractExpandableItem<CatalogListBean.SubCatalogListBean> implements MultiItemEntity, Serializable {

                    private int id;
                    private int catalogIndex;
                    private int audition;
                    /**
                     * nodeType, audition and materialId are raw ints with no meaning defined here.
                     */
                    private int nodeType;
                    private int materialId;
                    private String catalogName;
                    private String materialTypeKey;
                    /**
                     * questionIds is one String, the same type CheckExamEvent takes, so it can be
                     * passed on without conversion.
                     */
                    private String questionIds;
                    private List<DatumListBean> datumList;
                    private List<SubCatalogListBean> subCatalogList;

                    @Override
                    public int getItemType() {
                        return 0;
                    }

                    @Override
                    public int getLevel() {
                        return 0;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getCatalogIndex() {
                        return catalogIndex;
                    }

                    /**
                     * The new index is stored as given, with no range or uniqueness check against
                     * other rows.
                     */
                    public void setCatalogIndex(int catalogIndex) {
                        this.catalogIndex = catalogIndex;
                    }

                    public int getAudition() {
                        return audition;
                    }

                    public int getNodeType() {
                        return nodeType;
                    }

                    public int getMaterialId() {
                        return materialId;
                    }

                    public String getCatalogName() {
                        return catalogName;
                    }

                    public String getMaterialTypeKey() {
                        return materialTypeKey;
                    }

                    public String getQuestionIds() {
                        return questionIds;
                    }

                    public List<DatumListBean> getDatumList() {
                        return datumList;
                    }

                    public List<SubCatalogListBean> getSubCatalogList() {
                        return subCatalogList;
                    }

                    /**
                     * DatumListBean is used by both catalog levels through getDatumList and holds
                     * a name and a url string.
                     */
                    public static class DatumListBean implements Serializable {

                        private String name;
                        private String url;

                        public String getName() {
                            return name;
                        }

                        public String getUrl() {
                            return url;
                        }
                    }

                    /**
                     * Second-level row: getItemType and getLevel both return 1. It extends
                     * AbstractExpandableItem of ChildCourseCatalogList, so its expandable children
                     * are leaf rows; childCourseCatalogList is a plain field that nothing here
                     * passes to the base class.
                     */
                    public static class SubCatalogListBean extends AbstractExpandableItem<SubCatalogListBean.ChildCourseCatalogList> implements MultiItemEntity, Serializable {

                        private int id;
                        private int catalogIndex;
                        /**
                         * parentCatalogIndex and parentName have setters but nothing here keeps
                         * them in step with the parent: if a parent's catalogIndex later changes
                         * from 2 to 3, a child given 2 keeps 2 until set again.
                         */
                        private int parentCatalogIndex;
                        private int audition;
                        private int materialId;
                        private String catalogName;
                        private String parentName;
                        private String materialTypeKey;
                        private String questionIds;
                        private List<DatumListBean> datumList;
                        private List<ChildCourseCatalogList> childCourseCatalogList;

                        @Override
                        public int getItemType() {
                            return 1;
                        }

                        @Override
                        public int getLevel() {
                            return 1;
                        }

                        public int getId() {
                            return id;
                        }

                        public int getCatalogIndex() {
                            return catalogIndex;
                        }

                        public void setCatalogIndex(int catalogIndex) {
                            this.catalogIndex = catalogIndex;
                        }

                        public int getParentCatalogIndex() {
                            return parentCatalogIndex;
                        }

                        public void setParentCatalogIndex(int parentCatalogIndex) {
                            this.parentCatalogIndex = parentCatalogIndex;
                        }

                        public int getAudition() {
                            return audition;
                        }

                        public int getMaterialId() {
                            return materialId;
                        }

                        public String getCatalogName() {
                            return catalogName;
                        }

                        public String getParentName() {
                            return parentName;
                        }

                        public void setParentName(String parentName) {
                            this.parentName = parentName;
                        }

                        public String getMaterialTypeKey() {
                            return materialTypeKey;
                        }

                        public String getQuestionIds() {
                            return questionIds;
                        }

                        public List<DatumListBean> getDatumList() {
                            return datumList;
                        }

                        public List<ChildCourseCatalogList> getChildCourseCatalogList() {
                            return childCourseCatalogList;
                        }

                        /**
                         * Leaf row: it implements MultiItemEntity but does not extend
                         * AbstractExpandableItem, so it has no children; getItemType returns 2,
                         * and it declares no getLevel of its own.
                         */
                        public static class ChildCourseCatalogList implements MultiItemEntity, Serializable {

                            private int id;
                            /**
                             * videoNode and videoNodeS are two independent ints read through
                             * getVideoNode and getVideoNodeS; nothing here relates one to the
                             * other.
                             */
                            private int videoNode;
                            private int videoNodeS;
                            private String catalogName;

                            @Override
                            public int getItemType() {
                                return 2;
                            }

                            public int getId() {
                                return id;
                            }

                            public int getVideoNode() {
                                return videoNode;
                            }

                            public int getVideoNodeS() {
                                return videoNodeS;
                            }

                            public String getCatalogName() {
                                return catalogName;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Response whose entity is a bare list of CatalogListBean, so it yields top-level catalog rows
     * directly, without the DirectoryEntity → EntityBean → CourseBean path; it does not declare
     * Serializable itself, though its list elements do.
     */
    public static class DirectoryNewCatalogEntity {

        private boolean success;
        private String message;
        private List<DirectoryEntity.EntityBean.CourseBean.CatalogListBean> entity;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<DirectoryEntity.EntityBean.CourseBean.CatalogListBean> getEntity() {
            return entity;
        }
    }

    /**
     * Response whose entity is a single CourseBean, the same type reached through DirectoryEntity,
     * so code written for one CourseBean works on both.
     */
    public static class DirectoryNewCourseEntity {

        private boolean success;
        private String message;
        private DirectoryEntity.EntityBean.CourseBean entity;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public DirectoryEntity.EntityBean.CourseBean getEntity() {
            return entity;
        }
    }

    /**
     * Feedback page: entity holds a size int and a list of feedback items, each with a float
     * multiple, a comment, a creation-time string and the author's avatar and nickname.
     */
    public static class FeedBackEntity {

        private boolean success;
        private String message;
        private EntityBean entity;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public EntityBean getEntity() {
            return entity;
        }

        public static class EntityBean {

            /**
             * size is its own field, so it need not equal list.size().
             */
            private int size;
            private List<ListBean> list;

            public int getSize() {
                return size;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                /**
                 * multiple is a float; a value such as 4.5 is stored as given, with no range check
                 * here.
                 */
                private float multiple;
                private String comment;
                private String createTime;
                private UserBean user;

                public float getMultiple() {
                    return multiple;
                }

                public String getComment() {
                    return comment;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public UserBean getUser() {
                    return user;
                }

                /**
                 * This UserBean is a distinct nested type from the UserBean in AllCommentEntity
                 * despite the matching name and fields.
                 */
                public static class UserBean {

                    private String avatar;
                    private String nickname;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getNickname() {
                        return nickname;
                    }
                }
            }
        }
    }
}
