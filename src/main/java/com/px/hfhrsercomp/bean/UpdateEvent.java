package com.px.hfhrsercomp.bean;

/**
 * EventBus event that tells the open screens which lists or details to reload; each update...()
 * sets one flag and returns the event, so flags can be chained.
 */
public class UpdateEvent {
    private boolean updateAlviNixList;
    private boolean updateDealtList;
    private boolean updateLhDetails;
    private boolean updateLhPaidList;
    private boolean updateLhTaskList;
    private boolean updateLhUnpaidList;
    private boolean updateOutsourceDetails;
    private boolean updateRecruitDetails;
    private boolean updateResumeList;
    private boolean updateSybxDetails;
    private boolean updateSybxTaskList;
    private boolean updateUserInfo;
    private boolean updateWbSettleList;
    private boolean updateZpTaskList;

    public UpdateEvent updateAlviNixList() {
        updateAlviNixList = true;
        return this;
    }

    public boolean isUpdateAlviNixList() {
        return updateAlviNixList;
    }

    public UpdateEvent updateDealtList() {
        updateDealtList = true;
        return this;
    }

    public boolean isUpdateDealtList() {
        return updateDealtList;
    }

    public UpdateEvent updateLhDetails() {
        updateLhDetails = true;
        return this;
    }

    public boolean isUpdateLhDetails() {
        return updateLhDetails;
    }

    public UpdateEvent updateLhPaidList() {
        updateLhPaidList = true;
        return this;
    }

    public boolean isUpdateLhPaidList() {
        return updateLhPaidList;
    }

    public UpdateEvent updateLhTaskList() {
        updateLhTaskList = true;
        return this;
    }

    public boolean isUpdateLhTaskList() {
        return updateLhTaskList;
    }

    public UpdateEvent updateLhUnpaidList() {
        updateLhUnpaidList = true;
        return this;
    }

    public boolean isUpdateLhUnpaidList() {
        return updateLhUnpaidList;
    }

    public UpdateEvent updateOutsourceDetails() {
        updateOutsourceDetails = true;
        return this;
    }

    public boolean isUpdateOutsourceDetails() {
        return updateOutsourceDetails;
    }

    public UpdateEvent updateRecruitDetails() {
        updateRecruitDetails = true;
        return this;
    }

    public boolean isUpdateRecruitDetails() {
        return updateRecruitDetails;
    }

    public UpdateEvent updateResumeList() {
        updateResumeList = true;
        return this;
    }

    public boolean isUpdateResumeList() {
        return updateResumeList;
    }

    public UpdateEvent updateSybxDetails() {
        updateSybxDetails = true;
        return this;
    }

    public boolean isUpdateSybxDetails() {
        return updateSybxDetails;
    }

    public UpdateEvent updateSybxTaskList() {
        updateSybxTaskList = true;
        return this;
    }

    public boolean isUpdateSybxTaskList() {
        return updateSybxTaskList;
    }

    public UpdateEvent updateUserInfo() {
        updateUserInfo = true;
        return this;
    }

    public boolean isUpdateUserInfo() {
        return updateUserInfo;
    }

    public UpdateEvent updateWbSettleList() {
        updateWbSettleList = true;
        return this;
    }

    public UpdateEvent updateZpTaskList() {
        updateZpTaskList = true;
        return this;
    }

    public boolean isUpdateZpTaskList() {
        return updateZpTaskList;
    }
}
