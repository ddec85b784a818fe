/*
 * Maps a general user-and-session result. The top level carries success, message, two switches,
 * strings such as sessionId, shareKey and status, and an administrator flag, while entity carries
 * the user profile. The profile mixes identity, contact, money and count fields with a nested
 * agentIncome. The profile and AgentIncomeBean implement Serializable, so they can go through Java
 * serialization; the outer class does not, so only entity can.
 */
package com.talrivel.caidiantong.entity;

import java.io.Serializable;

public class PublicEntity {

    private boolean success;
    private String message;
    /**
     * agentSwitch is a String while selaSwitch is an int, so the two switches are read and
     * compared in different ways.
     */
    private String agentSwitch;
    private EntityBean entity;
    private int selaSwitch;
    private String sessionId;
    private String shareKey;
    private String status;
    private boolean administrator;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getAgentSwitch() {
        return agentSwitch;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public int getSelaSwitch() {
        return selaSwitch;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShareKey() {
        return shareKey;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAdministrator() {
        return administrator;
    }

    public static class EntityBean implements Serializable {

        private AgentIncomeBean agentIncome;
        private String agentUserName;
        private int answerNum;
        private String avatar;
        /**
         * balancePrice, rewardPrice and spreadPrice are doubles, but agentIncome holds its values
         * as strings, so mixing the two needs parsing.
         */
        private double balancePrice;
        private String birthday;
        private String createTime;
        private int customerNum;
        private int cycleNum;
        private String email;
        /**
         * gender and userType are ints, and this file gives their values no meaning.
         */
        private int gender;
        private int id;
        private String mobile;
        private String nickname;
        private String realName;
        private double rewardPrice;
        private String shareUrl;
        private double spreadPrice;
        private String sunNum;
        private String userInfo;
        private int userType;
        private boolean agentUser;
        private boolean invite;
        /**
         * The field is named isCollection, and its boolean getter adds another "is", giving
         * isIsCollection; callers must use that doubled name.
         */
        private boolean isCollection;

        public boolean isIsCollection() {
            return isCollection;
        }

        public AgentIncomeBean getAgentIncome() {
            return agentIncome;
        }

        public String getAgentUserName() {
            return agentUserName;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getBalancePrice() {
            return balancePrice;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCustomerNum() {
            return customerNum;
        }

        public int getCycleNum() {
            return cycleNum;
        }

        public String getEmail() {
            return email;
        }

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealName() {
            return realName;
        }

        public double getRewardPrice() {
            return rewardPrice;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public double getSpreadPrice() {
            return spreadPrice;
        }

        public String getSunNum() {
            return sunNum;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public int getUserType() {
            return userType;
        }

        public boolean isAgentUser() {
            return agentUser;
        }

        public boolean isInvite() {
            return invite;
        }

        /**
         * Serializable so that the profile holding it stays serializable; both fields are strings
         * and are returned unparsed.
         */
        public static class AgentIncomeBean implements Serializable {

            private String incomeSumPrice;
            private String orderNum;

            public String getIncomeSumPrice() {
                return incomeSumPrice;
            }

            public String getOrderNum() {
                return orderNum;
            }
        }
    }
}
