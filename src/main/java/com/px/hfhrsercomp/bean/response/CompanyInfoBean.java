package com.px.hfhrsercomp.bean.response;

/**
 * The company information: registration details, contact, and the account balance (yuan, as text).
 */
public class CompanyInfoBean {
    private String companyName;
    private String creditCode;
    private String legalPerson;
    private String address;
    private String businessName;
    private String businessScope;
    private String belongTaxBureau;
    private String linkName;
    private String linkPhone;
    private String balance;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getBelongTaxBureau() {
        return belongTaxBureau;
    }

    public void setBelongTaxBureau(String belongTaxBureau) {
        this.belongTaxBureau = belongTaxBureau;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
