/*
 * Holds one team's profile together with its member list as a plain getter-and-setter bean. Each
 * entry of memberList is a MemberListBean, a nested bean with its own fields, so a team and its
 * members arrive in one object. No getter transforms its value. Lists are stored and handed out as
 * given, so changes made through a returned list show up in the bean.
 */
package com.px.hfhrsercomp.bean.response;

import java.util.List;

public class TeamInfoBean {
    private String creditLevel;
    private String creditScore;
    private String id;
    private String logo;
    /**
     * Null until set, and getMemberList returns it unchanged, so an absent list reaches callers as
     * null.
     */
    private List<MemberListBean> memberList;
    private String name;
    private int num;
    private String service;
    private String servicePhone;
    /**
     * status is an Integer and can be null when absent, unlike num and type, which are ints and
     * read 0 in that case.
     */
    private Integer status;
    private int type;
    private String warbandRemuneration;
    /**
     * The team's workType is a list of strings, while each member's workType is a single String.
     */
    private List<String> workType;

    public String getCreditLevel() {
        return creditLevel;
    }

    public String getCreditScore() {
        return creditScore;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getService() {
        return service;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public Integer getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getWarbandRemuneration() {
        return warbandRemuneration;
    }

    public List<String> getWorkType() {
        return workType;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public void setCreditScore(String creditScore) {
        this.creditScore = creditScore;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWarbandRemuneration(String warbandRemuneration) {
        this.warbandRemuneration = warbandRemuneration;
    }

    public void setWorkType(List<String> workType) {
        this.workType = workType;
    }

    /**
     * Being a static nested class, a member bean can be created and parsed without a TeamInfoBean
     * instance; each one describes one element of memberList.
     */
    public static class MemberListBean {
        private String headImg;
        private String id;
        /**
         * leader and sex are plain ints and read 0 when unset; the bean itself gives no meaning to
         * their values.
         */
        private int leader;
        private String name;
        private String remuneration;
        private int sex;
        private String workType;

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public int getLeader() {
            return leader;
        }

        public String getName() {
            return name;
        }

        public String getRemuneration() {
            return remuneration;
        }

        public int getSex() {
            return sex;
        }

        public String getWorkType() {
            return workType;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLeader(int leader) {
            this.leader = leader;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemuneration(String remuneration) {
            this.remuneration = remuneration;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }
}
