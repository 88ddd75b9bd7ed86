/*
 * Turns a list of EmployeesInfoBean entries into a settlement request: each entry with a non-empty
 * remuneration becomes a MemberList carrying id, user name, identification number and
 * remuneration, stored in remunerationList under the request id. The constructor and setMemberList
 * apply the same filter, so either one can fill the list.
 */
package com.px.hfhrsercomp.bean.request;

import android.text.TextUtils;

import com.px.hfhrsercomp.bean.response.EmployeesInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SubmitSettleRequest {

    /**
     * remunerationList : [{"id":"String","identificationNumber":"String","userName":"String","remuneration":"String"}]
     * id : String
     */

    private String id;
    /**
     * This list stays null when the constructor gets a null list; otherwise it holds only the
     * entries that passed the remuneration check.
     */
    private List<MemberList> remunerationList;

    public SubmitSettleRequest(String id, List<EmployeesInfoBean> employeesInfoBeans) {
        this.id = id;
        if (employeesInfoBeans != null){
            remunerationList = new ArrayList<>();
            for (EmployeesInfoBean employeesInfoBean : employeesInfoBeans) {
                // TextUtils.isEmpty treats both null and an empty string as empty, so such
                // employees are dropped; for example, three employees with remuneration "100", an
                // empty string and null produce one entry.
                if(TextUtils.isEmpty(employeesInfoBean.getRemuneration())){
                    continue;
                }
                // The argument order is id, userName, identificationNumber, remuneration, which
                // differs from the field order declared in MemberList; swapping the middle two
                // would mix up name and number.
                remunerationList.add(new MemberList(employeesInfoBean.getId(), employeesInfoBean.getUserName(),
                        employeesInfoBean.getIdentificationNumber(),
                        employeesInfoBean.getRemuneration()));
            }
        }
    }

    public String getId() {
        return id;
    }

    public List<MemberList> getRemunerationList() {
        return remunerationList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberList(List<EmployeesInfoBean> memberList){
        // A null argument returns early and keeps the previous list; any other call replaces it
        // with a fresh list.
        if(memberList == null) return;
        this.remunerationList = new ArrayList<>();
        for (EmployeesInfoBean member : memberList) {
            if(TextUtils.isEmpty(member.getRemuneration())){
                continue;
            }
            remunerationList.add(new MemberList(member.getId(), member.getUserName(),
                    member.getIdentificationNumber(),
                    member.getRemuneration()));
        }
    }

    public void setRemunerationList(List<MemberList> remunerationList) {
        this.remunerationList = remunerationList;
    }

    public static class MemberList {
        /**
         * id : String
         * identificationNumber : String
         * userName : String
         * remuneration : String
         */

        private String id;
        private String identificationNumber;
        private String userName;
        private String remuneration;

        /**
         * The values are stored as given, with no check on the remuneration text.
         */
        public MemberList(String id, String userName, String identificationNumber, String remuneration) {
            this.id = id;
            this.userName = userName;
            this.identificationNumber = identificationNumber;
            this.remuneration = remuneration;
        }

        public String getId() {
            return id;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getRemuneration() {
            return remuneration;
        }

        public String getUserName() {
            return userName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentificationNumber(String identificationNumber) {
            this.identificationNumber = identificationNumber;
        }

        public void setRemuneration(String remuneration) {
            this.remuneration = remuneration;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
