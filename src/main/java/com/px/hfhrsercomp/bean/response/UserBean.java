/*
 * Holds a user's profile as strings and implements Android's Parcelable, so the object can be
 * passed through a Parcel, such as inside an Intent or Bundle. writeToParcel writes the nine
 * fields in one fixed order, and both the Parcel constructor and readFromParcel read them back in
 * that same order. CREATOR is the static entry point Android uses to rebuild the object.
 */
package com.px.hfhrsercomp.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {
    private String account;
    private String address;
    private String headImg;
    private String id;
    private String idCard;
    private String mobilePhone;
    private String role;
    private String sex;
    private String userName;

    public UserBean() {
        super();
    }

    /**
     * Reads in the order writeToParcel writes: id first, then account, address, headImg, idCard,
     * mobilePhone, sex, userName and role. A Parcel carries no field names, so reading in any
     * other order would put values into the wrong fields.
     */
    public UserBean(Parcel source) {
        this.id = source.readString();
        this.account = source.readString();
        this.address = source.readString();
        this.headImg = source.readString();
        this.idCard = source.readString();
        this.mobilePhone = source.readString();
        this.sex = source.readString();
        this.userName = source.readString();
        this.role = source.readString();
    }

    /**
     * Returns 0 because the bean holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getAccount() {
        return this.account;
    }

    public String getAddress() {
        return this.address;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public String getId() {
        return this.id;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    public String getRole() {
        return this.role;
    }

    public String getSex() {
        return this.sex;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Repeats the constructor's reads so an existing instance can be refilled; when a field is
     * added, keep this, the constructor and writeToParcel in step.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.account = source.readString();
        this.address = source.readString();
        this.headImg = source.readString();
        this.idCard = source.readString();
        this.mobilePhone = source.readString();
        this.sex = source.readString();
        this.userName = source.readString();
        this.role = source.readString();
    }

    public void setAccount(String value) {
        this.account = value;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public void setHeadImg(String value) {
        this.headImg = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setIdCard(String value) {
        this.idCard = value;
    }

    public void setMobilePhone(String value) {
        this.mobilePhone = value;
    }

    public void setRole(String value) {
        this.role = value;
    }

    public void setSex(String value) {
        this.sex = value;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    /**
     * The write order starts with id even though account is declared first, and both readers
     * depend on exactly this order; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.account);
        dest.writeString(this.address);
        dest.writeString(this.headImg);
        dest.writeString(this.idCard);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.sex);
        dest.writeString(this.userName);
        dest.writeString(this.role);
    }

    /**
     * Android looks up this static field by name to rebuild UserBean objects from a Parcel.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new UserBean[size];
        }
    };
}
